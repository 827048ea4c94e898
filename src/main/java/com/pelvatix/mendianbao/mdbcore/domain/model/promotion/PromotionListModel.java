/*
 * Holds one promotion record in three parts: a Master header with the promotion's scalar settings,
 * a list of Price entries and a list of Scope entries, each entry carrying its own promotionID and
 * itemID. Callers create the objects through the implicit no-argument constructors and then fill
 * fields with setters. No field is validated, derived or defaulted, so anything not set stays
 * null. The three toString methods read through the getters, so printing the outer object renders
 * the header and every list entry in one string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable so a whole record, including the nested header and list entries, can go through
 * Java serialization. That only succeeds when the List objects passed to the setters are
 * themselves serializable; otherwise writing the object throws NotSerializableException.
 */
public class PromotionListModel implements Serializable {

    /**
     * A single header object, null until setMaster is called; toString then prints "master=null".
     */
    private Master master;
    /**
     * Both null and an empty list are accepted here, and they print as "null" and "[]"
     * respectively.
     */
    private List<Price> priceLst;
    /**
     * Handled like priceLst: no copy, no sorting, no duplicate removal. Scope keeps Object's
     * identity equals, so two entries with identical fields still count as distinct elements.
     */
    private List<Scope> scopeLst;

    /**
     * Stores the reference as given, so later changes the caller makes to that Master object show
     * through getMaster.
     */
    public void setMaster(Master master) {
        this.master = master;
    }

    /**
     * Replaces the whole list rather than appending. The same list object is stored and later
     * returned by getPriceLst, so the caller and this model share it.
     */
    public void setPriceLst(List<Price> priceLst) {
        this.priceLst = priceLst;
    }

    public void setScopeLst(List<Scope> scopeLst) {
        this.scopeLst = scopeLst;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in the order scope, price, master, which is the reverse
        // of field declaration order. List.toString calls each element's toString, so the output
        // nests the Scope and Price renderings, e.g. "PromotionListModel(scopeLst=[],
        // priceLst=null, master=null)" for a model with an empty scope list and nothing else set.
        return "PromotionListModel(scopeLst=" + this.getScopeLst() + ", priceLst=" + this.getPriceLst() + ", master=" + this.getMaster() + ")";
    }

    public List<Scope> getScopeLst() {
        return scopeLst;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * model.
     */
    public List<Price> getPriceLst() {
        return priceLst;
    }

    public Master getMaster() {
        // Nothing sets the header by default, so this returns null until setMaster has been
        // called.
        return master;
    }

    /**
     * Static nested, so a Master can be created without an outer PromotionListModel. Every field
     * is a String, including values whose names suggest dates, flags, lists or JSON. Any parsing
     * of them happens outside this class.
     */
    public static class Master implements Serializable{

        /**
         * Kept as raw text, like startDate; nothing here compares the two or checks their format.
         */
        private String endDate;
        private String maintenanceOrgID;
        /**
         * Each field ending in Lst is one String, not a collection. Any separator inside it is
         * preserved exactly as set and never split here.
         */
        private String roleIDLst;
        private String validCycle;
        private String description;
        private String maintenanceLevel;
        /**
         * A String rather than a boolean, so null, empty text and any spelling of a flag value can
         * all be stored; defaultRun is handled the same way.
         */
        private String isActive;
        private String categoryName;
        private String subjectType;
        private String excludedShopIDLst;
        private String promotionName;
        private String brandIDLst;
        private String submitTimeLst;
        private String modifiedBy;
        private String orgIDLst;
        private String brief;
        private String promotionType;
        private String channelLst;
        private String groupID;
        /**
         * Stored unparsed, as are ruleJson and script, so malformed content is not detected when
         * it is set.
         */
        private String crmConditionsJson;
        private String promotionCode;
        private String tagLst;
        private String excludedSubjectLst;
        /**
         * The same identifier name appears on every Price and Scope entry, but nothing in these
         * classes ties the entries to this header or checks that the values agree.
         */
        private String promotionID;
        private String script;
        private String cityLst;
        private String createBy;
        private String promotionShowName;
        private String crmLevelLst;
        private String foodScopeType;
        private String shopIDLst;
        private String orderTypeLst;
        private String defaultRun;
        private String ruleJson;
        private String excludedDate;
        private String userType;
        private String consumeTimeLst;
        private String sharedPromotionIDLst;
        private String startDate;
        private String status;

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setMaintenanceOrgID(String maintenanceOrgID) {
            this.maintenanceOrgID = maintenanceOrgID;
        }

        public void setRoleIDLst(String roleIDLst) {
            this.roleIDLst = roleIDLst;
        }

        public void setValidCycle(String validCycle) {
            this.validCycle = validCycle;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMaintenanceLevel(String maintenanceLevel) {
            this.maintenanceLevel = maintenanceLevel;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public void setExcludedShopIDLst(String excludedShopIDLst) {
            this.excludedShopIDLst = excludedShopIDLst;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public void setBrandIDLst(String brandIDLst) {
            this.brandIDLst = brandIDLst;
        }

        public void setSubmitTimeLst(String submitTimeLst) {
            this.submitTimeLst = submitTimeLst;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public void setOrgIDLst(String orgIDLst) {
            this.orgIDLst = orgIDLst;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setChannelLst(String channelLst) {
            this.channelLst = channelLst;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setCrmConditionsJson(String crmConditionsJson) {
            this.crmConditionsJson = crmConditionsJson;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setTagLst(String tagLst) {
            this.tagLst = tagLst;
        }

        public void setExcludedSubjectLst(String excludedSubjectLst) {
            this.excludedSubjectLst = excludedSubjectLst;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        public void setScript(String script) {
            this.script = script;
        }

        public void setCityLst(String cityLst) {
            this.cityLst = cityLst;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setPromotionShowName(String promotionShowName) {
            this.promotionShowName = promotionShowName;
        }

        public void setCrmLevelLst(String crmLevelLst) {
            this.crmLevelLst = crmLevelLst;
        }

        public void setFoodScopeType(String foodScopeType) {
            this.foodScopeType = foodScopeType;
        }

        public void setShopIDLst(String shopIDLst) {
            this.shopIDLst = shopIDLst;
        }

        public void setOrderTypeLst(String orderTypeLst) {
            this.orderTypeLst = orderTypeLst;
        }

        public void setDefaultRun(String defaultRun) {
            this.defaultRun = defaultRun;
        }

        public void setRuleJson(String ruleJson) {
            this.ruleJson = ruleJson;
        }

        public void setExcludedDate(String excludedDate) {
            this.excludedDate = excludedDate;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setConsumeTimeLst(String consumeTimeLst) {
            this.consumeTimeLst = consumeTimeLst;
        }

        public void setSharedPromotionIDLst(String sharedPromotionIDLst) {
            this.sharedPromotionIDLst = sharedPromotionIDLst;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Includes all forty fields in declaration order, each read through its getter. A null
            // field renders as the literal text "null" through string concatenation, so
            // "endDate=null" cannot be told apart from a field holding those four characters. Long
            // text fields such as ruleJson and script appear in full, so the result can be large.
            return "PromotionListModel.Master(endDate=" + this.getEndDate() + ", maintenanceOrgID=" + this.getMaintenanceOrgID() + ", roleIDLst=" + this.getRoleIDLst() + ", validCycle=" + this.getValidCycle() + ", description=" + this.getDescription() + ", maintenanceLevel=" + this.getMaintenanceLevel() + ", isActive=" + this.getIsActive() + ", categoryName=" + this.getCategoryName() + ", subjectType=" + this.getSubjectType() + ", excludedShopIDLst=" + this.getExcludedShopIDLst() + ", promotionName=" + this.getPromotionName() + ", brandIDLst=" + this.getBrandIDLst() + ", submitTimeLst=" + this.getSubmitTimeLst() + ", modifiedBy=" + this.getModifiedBy() + ", orgIDLst=" + this.getOrgIDLst() + ", brief=" + this.getBrief() + ", promotionType=" + this.getPromotionType() + ", channelLst=" + this.getChannelLst() + ", groupID=" + this.getGroupID() + ", crmConditionsJson=" + this.getCrmConditionsJson() + ", promotionCode=" + this.getPromotionCode() + ", tagLst=" + this.getTagLst() + ", excludedSubjectLst=" + this.getExcludedSubjectLst() + ", promotionID=" + this.getPromotionID() + ", script=" + this.getScript() + ", cityLst=" + this.getCityLst() + ", createBy=" + this.getCreateBy() + ", promotionShowName=" + this.getPromotionShowName() + ", crmLevelLst=" + this.getCrmLevelLst() + ", foodScopeType=" + this.getFoodScopeType() + ", shopIDLst=" + this.getShopIDLst() + ", orderTypeLst=" + this.getOrderTypeLst() + ", defaultRun=" + this.getDefaultRun() + ", ruleJson=" + this.getRuleJson() + ", excludedDate=" + this.getExcludedDate() + ", userType=" + this.getUserType() + ", consumeTimeLst=" + this.getConsumeTimeLst() + ", sharedPromotionIDLst=" + this.getSharedPromotionIDLst() + ", startDate=" + this.getStartDate() + ", status=" + this.getStatus() + ")";
        }

        public String getEndDate() {
            return endDate;
        }

        public String getMaintenanceOrgID() {
            return maintenanceOrgID;
        }

        public String getRoleIDLst() {
            return roleIDLst;
        }

        public String getValidCycle() {
            return validCycle;
        }

        public String getDescription() {
            return description;
        }

        public String getMaintenanceLevel() {
            return maintenanceLevel;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getExcludedShopIDLst() {
            return excludedShopIDLst;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getBrandIDLst() {
            return brandIDLst;
        }

        public String getSubmitTimeLst() {
            return submitTimeLst;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public String getOrgIDLst() {
            return orgIDLst;
        }

        public String getBrief() {
            return brief;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getChannelLst() {
            return channelLst;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getCrmConditionsJson() {
            return crmConditionsJson;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getTagLst() {
            return tagLst;
        }

        public String getExcludedSubjectLst() {
            return excludedSubjectLst;
        }

        public String getPromotionID() {
            return promotionID;
        }

        public String getScript() {
            return script;
        }

        public String getCityLst() {
            return cityLst;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getPromotionShowName() {
            return promotionShowName;
        }

        public String getCrmLevelLst() {
            return crmLevelLst;
        }

        public String getFoodScopeType() {
            return foodScopeType;
        }

        public String getShopIDLst() {
            return shopIDLst;
        }

        public String getOrderTypeLst() {
            return orderTypeLst;
        }

        public String getDefaultRun() {
            return defaultRun;
        }

        public String getRuleJson() {
            return ruleJson;
        }

        public String getExcludedDate() {
            return excludedDate;
        }

        public String getUserType() {
            return userType;
        }

        public String getConsumeTimeLst() {
            return consumeTimeLst;
        }

        public String getSharedPromotionIDLst() {
            return sharedPromotionIDLst;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * One target a promotion applies to, described by an id, code, name and unit name. Its
     * scopeType string is stored as given and not interpreted here.
     */
    public static class Scope implements Serializable{

        private String itemID;
        private String targetName;
        private String targetID;
        private String scopeType;
        private String targetUnitName;
        private String targetCode;
        /**
         * Each entry carries its own promotion identifier, so an entry read on its own, outside
         * the list, still names its promotion.
         */
        private String promotionID;

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public void setScopeType(String scopeType) {
            this.scopeType = scopeType;
        }

        public void setTargetUnitName(String targetUnitName) {
            this.targetUnitName = targetUnitName;
        }

        public void setTargetCode(String targetCode) {
            this.targetCode = targetCode;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        @Override
        public String toString() {
            // Follows field declaration order. The outer toString places this text inside the list
            // brackets, separated from other entries by ", ".
            return "PromotionListModel.Scope(itemID=" + this.getItemID() + ", targetName=" + this.getTargetName() + ", targetID=" + this.getTargetID() + ", scopeType=" + this.getScopeType() + ", targetUnitName=" + this.getTargetUnitName() + ", targetCode=" + this.getTargetCode() + ", promotionID=" + this.getPromotionID() + ")";
        }

        public String getItemID() {
            return itemID;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getTargetID() {
            return targetID;
        }

        public String getScopeType() {
            return scopeType;
        }

        public String getTargetUnitName() {
            return targetUnitName;
        }

        public String getTargetCode() {
            return targetCode;
        }

        /**
         * Returns whatever was last set, or null; nothing here checks it against the header's
         * promotionID.
         */
        public String getPromotionID() {
            return promotionID;
        }
    }

    /**
     * One priced line that pairs a food unit (id, code, name) and a food name with a price and a
     * stage number. The price is the only non-String field in the whole model.
     */
    public static class Price implements Serializable {

        private String foodUnitID;
        private String itemID;
        private String foodName;
        /**
         * BigDecimal keeps the exact decimal value and its scale. For example, 12.5 and 12.50 are
         * stored differently: BigDecimal.equals treats them as unequal, while compareTo returns 0.
         */
        private BigDecimal price;
        private String foodUnitName;
        /**
         * A String, so any ordering by it is textual: "10" sorts before "2".
         */
        private String stageNo;
        private String foodUnitCode;
        private String promotionID;

        public void setFoodUnitID(String foodUnitID) {
            this.foodUnitID = foodUnitID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        /**
         * Accepts null, zero and negative values; no rounding or scale is applied.
         */
        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setFoodUnitName(String foodUnitName) {
            this.foodUnitName = foodUnitName;
        }

        public void setStageNo(String stageNo) {
            this.stageNo = stageNo;
        }

        public void setFoodUnitCode(String foodUnitCode) {
            this.foodUnitCode = foodUnitCode;
        }

        public void setPromotionID(String promotionID) {
            this.promotionID = promotionID;
        }

        @Override
        public String toString() {
            // The price appears through BigDecimal.toString, which can use exponent form. A value
            // built from "1E+3" prints as "1E+3", whereas toPlainString gives "1000".
            return "PromotionListModel.Price(foodUnitID=" + this.getFoodUnitID() + ", itemID=" + this.getItemID() + ", foodName=" + this.getFoodName() + ", price=" + this.getPrice() + ", foodUnitName=" + this.getFoodUnitName() + ", stageNo=" + this.getStageNo() + ", foodUnitCode=" + this.getFoodUnitCode() + ", promotionID=" + this.getPromotionID() + ")";
        }

        public String getFoodUnitID() {
            return foodUnitID;
        }

        public String getItemID() {
            return itemID;
        }

        public String getFoodName() {
            return foodName;
        }

        /**
         * Returns the stored BigDecimal itself. BigDecimal is immutable, so callers cannot alter
         * the stored price through this reference.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public String getFoodUnitName() {
            return foodUnitName;
        }

        public String getStageNo() {
            return stageNo;
        }

        public String getFoodUnitCode() {
            return foodUnitCode;
        }

        public String getPromotionID() {
            return promotionID;
        }
    }
}
