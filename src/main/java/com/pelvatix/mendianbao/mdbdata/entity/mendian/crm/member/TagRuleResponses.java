/*
 * Holds one tag rule's fields: category ID and name, customer count, definition, tag name,
 * operation-power value, rule ID and type ID. All eight are Strings with plain getters and
 * setters, so each reads null until set, and none is checked or converted.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

public class TagRuleResponses {
    private String tagCategoryID;
    private String tagCategoryName;
    /**
     * tagCustomerNum is a count kept as a String, so comparing or summing it needs parsing by the
     * caller, and a non-numeric value is not rejected here.
     */
    private String tagCustomerNum;
    private String tagDefine;
    private String tagName;
    /**
     * tagOperPower is stored as raw text, and this class gives no meaning to its values.
     */
    private String tagOperPower;
    private String tagRuleID;
    private String tagTypeID;

    public String getTagOperPower() {
        return tagOperPower;
    }

    public void setTagOperPower(String tagOperPower) {
        this.tagOperPower = tagOperPower;
    }

    public String getTagCustomerNum() {
        return tagCustomerNum;
    }

    public void setTagCustomerNum(String tagCustomerNum) {
        this.tagCustomerNum = tagCustomerNum;
    }

    public String getTagRuleID() {
        return tagRuleID;
    }

    public void setTagRuleID(String tagRuleID) {
        this.tagRuleID = tagRuleID;
    }

    public String getTagCategoryID() {
        return tagCategoryID;
    }

    public void setTagCategoryID(String tagCategoryID) {
        this.tagCategoryID = tagCategoryID;
    }

    public String getTagDefine() {
        return tagDefine;
    }

    public void setTagDefine(String tagDefine) {
        this.tagDefine = tagDefine;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagTypeID() {
        return tagTypeID;
    }

    public void setTagTypeID(String tagTypeID) {
        this.tagTypeID = tagTypeID;
    }

    public String getTagCategoryName() {
        return tagCategoryName;
    }

    public void setTagCategoryName(String tagCategoryName) {
        this.tagCategoryName = tagCategoryName;
    }
}
