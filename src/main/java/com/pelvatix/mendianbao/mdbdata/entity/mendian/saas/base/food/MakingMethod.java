/*
 * Describes one group of selectable notes for a dish as a plain, non-Realm bean of string fields
 * plus a list of NoteDetail options. The Javadoc sample shows a spice-level group with three
 * options, exactly one marked as the default, and one of them carrying an extra price. Every field
 * is stored as delivered, including numeric-looking flags and limits, and nothing is parsed or
 * checked here.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import java.util.List;

public class MakingMethod {

    /**
     * groupName : 辣度
     * notesType : 0
     * additionSingle : 0
     * additionMust : 0
     * detailList : [{"notesName":"热辣","addPriceType":"-1","addPriceValue":"0","isDefault":"1"},{"notesName":"微辣","addPriceType":"-1","addPriceValue":"0","isDefault":"0"},{"notesName":"中辣","addPriceType":"1","addPriceValue":"10","isDefault":"0"}]
     */
    private String groupName;
    private String notesType;
    /**
     * additionSingle and additionMust are both "0" in the sample. They are kept as strings, so
     * callers compare text values rather than booleans.
     */
    private String additionSingle;
    private String additionMust;
    /**
     * Each entry is a NoteDetail. In the sample, the first option has isDefault "1" and the third
     * adds a price of 10 with type "1", while the others use type "-1" and value "0".
     */
    private List<NoteDetail> detailList;
    /**
     * limit, maxNum and minNum have no sample values, and no relation between them is enforced,
     * such as minNum not exceeding maxNum.
     */
    private String limit;
    private String maxNum;
    private String minNum;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotesType() {
        return notesType;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }

    public String getAdditionSingle() {
        return additionSingle;
    }

    public void setAdditionSingle(String additionSingle) {
        this.additionSingle = additionSingle;
    }

    public String getAdditionMust() {
        return additionMust;
    }

    public void setAdditionMust(String additionMust) {
        this.additionMust = additionMust;
    }

    public List<NoteDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<NoteDetail> detailList) {
        this.detailList = detailList;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getMinNum() {
        return minNum;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }
}
