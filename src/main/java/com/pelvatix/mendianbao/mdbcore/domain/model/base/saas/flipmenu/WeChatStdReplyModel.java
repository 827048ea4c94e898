/*
 * Holds one food line of a flip-menu reply (identifiers, names, unit, prices, count, flags and
 * timestamps) and derives the line's role from them. FlipMenuMapper fills it through the setters.
 * The classification methods at the end read the isBatching code together with the isSetFood and
 * isSFDetail flags, and getFoodIDUnitID builds a combined key from the food and unit IDs. The
 * object is a plain mutable holder with no validation, so any setter call can change a later
 * classification result.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.flipmenu;

import android.text.TextUtils;

import java.math.BigDecimal;

public class WeChatStdReplyModel {

    /**
     * Codes compared against isBatching by the classifiers below. NORMAL and MAIN both feed the
     * set-food logic, while PC and RECIPE each pick out one kind of line on their own.
     */
    private static final String MAIN = "1";

    private static final String NORMAL = "0";

    private static final String PC = "2";

    private static final String RECIPE = "3";

    private String action;
    private String actionTime;
    private String batchNo;
    private String childPromotionTags;
    private String cookMethod;
    private String createTime;
    private String customFoodCategoryID;
    private String customFoodCategoryName;
    private BigDecimal duePrice;
    private String foodAlias;
    private String foodCategoryID;
    private String foodCategoryName;
    private String foodCode;
    private BigDecimal foodCount;
    private String foodID;
    private String foodName;
    private BigDecimal foodOrigPrice;
    private String foodRemark;
    private String foodUnit;
    private String foodUnitAlias;
    private String foodUnitID;
    /**
     * These boolean flags default to false, so a model built without the mapper classifies as
     * neither set food nor set-food detail.
     */
    private boolean isDiscount;
    private boolean isGift;
    /**
     * Unlike the other flags, this is a code string matched exactly against NORMAL, MAIN, PC or
     * RECIPE. A null or any other value fails every classifier below.
     */
    private String isBatching;
    private boolean isSetFood;
    private boolean isSFDetail;
    private String itemID;
    private String promoteTags;
    private String sfmunitCode;
    private String taste;
    /**
     * Kept as a string, unlike duePrice and foodOrigPrice, so it is printed as stored and needs
     * parsing before any arithmetic.
     */
    private String vipPrice;

    /**
     * Setters store values as given, without trimming or checks. The mapper calls each one once
     * per mapped field.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setChildPromotionTags(String childPromotionTags) {
        this.childPromotionTags = childPromotionTags;
    }

    public void setCookMethod(String cookMethod) {
        this.cookMethod = cookMethod;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomFoodCategoryID(String customFoodCategoryID) {
        this.customFoodCategoryID = customFoodCategoryID;
    }

    public void setCustomFoodCategoryName(String customFoodCategoryName) {
        this.customFoodCategoryName = customFoodCategoryName;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setDuePrice(BigDecimal duePrice) {
        this.duePrice = duePrice;
    }

    public void setFoodAlias(String foodAlias) {
        this.foodAlias = foodAlias;
    }

    public void setFoodCategoryID(String foodCategoryID) {
        this.foodCategoryID = foodCategoryID;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodCount(BigDecimal foodCount) {
        this.foodCount = foodCount;
    }

    public void setFoodID(String foodID) {
        this.foodID = foodID;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodOrigPrice(BigDecimal foodOrigPrice) {
        this.foodOrigPrice = foodOrigPrice;
    }

    public void setFoodRemark(String foodRemark) {
        this.foodRemark = foodRemark;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public void setFoodUnitAlias(String foodUnitAlias) {
        this.foodUnitAlias = foodUnitAlias;
    }

    public void setFoodUnitID(String foodUnitID) {
        this.foodUnitID = foodUnitID;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setIsBatching(String isBatching) {
        this.isBatching = isBatching;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setPromoteTags(String promoteTags) {
        this.promoteTags = promoteTags;
    }

    public void setSFDetail(boolean SFDetail) {
        isSFDetail = SFDetail;
    }

    public void setSetFood(boolean setFood) {
        isSetFood = setFood;
    }

    public void setSfmunitCode(String sfmunitCode) {
        this.sfmunitCode = sfmunitCode;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Lists every field through its getter, in an order unlike the declaration order. Derived
     * values such as getFoodIDUnitID and the classifiers are left out.
     */
    @Override
    public String toString() {
        return "WeChatStdReplyModel(" +
                "actionTime=" + getActionTime() +
                ", taste=" + getTaste() +
                ", isDiscount=" + isDiscount() +
                ", isSFDetail=" + isSFDetail() +
                ", foodOrigPrice=" + getFoodOrigPrice() +
                ", foodRemark=" + getFoodRemark() +
                ", isBatching=" + getIsBatching() +
                ", duePrice=" + getDuePrice() +
                ", foodUnitID=" + getFoodUnitID() +
                ", itemID=" + getItemID() +
                ", customFoodCategoryName=" + getCustomFoodCategoryName() +
                ", foodCount=" + getFoodCount() +
                ", foodName=" + getFoodName() +
                ", cookMethod=" + getCookMethod() +
                ", childPromotionTags=" + getChildPromotionTags() +
                ", foodUnitAlias=" + getFoodUnitAlias() +
                ", vipPrice=" + getVipPrice() +
                ", action=" + getAction() +
                ", isGift=" + isGift() +
                ", foodUnit=" + getFoodUnit() +
                ", batchNo=" + getBatchNo() +
                ", sfmunitCode=" + getSfmunitCode() +
                ", customFoodCategoryID=" + getCustomFoodCategoryID() +
                ", foodID=" + getFoodID() +
                ", foodCategoryName=" + getFoodCategoryName() +
                ", isSetFood=" + isSetFood() +
                ", promoteTags=" + getPromoteTags() +
                ", foodCategoryID=" + getFoodCategoryID() +
                ", createTime=" + getCreateTime() +
                ", foodAlias=" + getFoodAlias() +
                ", foodCode=" + getFoodCode() +
                ")";
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getTaste() {
        return taste;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isSFDetail() {
        return isSFDetail;
    }

    public BigDecimal getFoodOrigPrice() {
        return foodOrigPrice;
    }

    public String getFoodRemark() {
        return foodRemark;
    }

    public String getIsBatching() {
        return isBatching;
    }

    public BigDecimal getDuePrice() {
        return duePrice;
    }

    public String getFoodUnitID() {
        return foodUnitID;
    }

    public String getItemID() {
        return itemID;
    }

    public String getCustomFoodCategoryName() {
        return customFoodCategoryName;
    }

    public BigDecimal getFoodCount() {
        return foodCount;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getCookMethod() {
        return cookMethod;
    }

    public String getChildPromotionTags() {
        return childPromotionTags;
    }

    public String getFoodUnitAlias() {
        return foodUnitAlias;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getAction() {
        return action;
    }

    public boolean isGift() {
        return isGift;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getSfmunitCode() {
        return sfmunitCode;
    }

    public String getCustomFoodCategoryID() {
        return customFoodCategoryID;
    }

    public String getFoodID() {
        return foodID;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public boolean isSetFood() {
        return isSetFood;
    }

    public String getPromoteTags() {
        return promoteTags;
    }

    public String getFoodCategoryID() {
        return foodCategoryID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFoodAlias() {
        return foodAlias;
    }

    public String getFoodCode() {
        return foodCode;
    }

    /**
     * Joins the food ID and unit ID with no separator. For example, foodID "101" with foodUnitID
     * "7" gives "1017", while a null or empty unit ID returns foodID alone, "101".
     */
    public String getFoodIDUnitID() {
        if (!TextUtils.isEmpty(foodUnitID)) {
            return getFoodID() + getFoodUnitID();
        }
        return foodID;
    }

    /**
     * True only for code RECIPE with a non-empty cook method. A RECIPE line whose cookMethod is
     * null or empty is not treated as a recipe.
     */
    public boolean isRecipe() {
        return !TextUtils.isEmpty(getCookMethod()) && TextUtils.equals(getIsBatching(), RECIPE);
    }

    /**
     * Requires code MAIN with both isSetFood and isSFDetail false. With isSetFood true, the same
     * code is reported by isSetFoodMain instead.
     */
    public boolean isMain() {
        return TextUtils.equals(getIsBatching(), MAIN) && !isSetFood && !isSFDetail;
    }

    /**
     * Requires code NORMAL with isSetFood, whatever isSFDetail holds, so a NORMAL line with both
     * flags set passes both this check and isChildFood.
     */
    public boolean isSetFoodHeader() {
        return TextUtils.equals(getIsBatching(), NORMAL) && isSetFood;
    }

    /**
     * Requires code NORMAL with neither flag set. This check and isSetFoodHeader cannot both be
     * true, since one requires isSetFood and the other forbids it.
     */
    public boolean isNormal() {
        return TextUtils.equals(getIsBatching(), NORMAL) && !isSetFood && !isSFDetail;
    }

    /**
     * Requires code MAIN with isSetFood. isSFDetail is ignored, so a MAIN line with both flags set
     * also counts as isChildFood.
     */
    public boolean isSetFoodMain() {
        return TextUtils.equals(getIsBatching(), MAIN) && isSetFood();
    }

    /**
     * Accepts NORMAL or MAIN but needs both isSetFood and isSFDetail. For example, code "1" with
     * both flags true is a child, while code "1" with only isSetFood is not.
     */
    public boolean isChildFood() {
        return (TextUtils.equals(getIsBatching(), NORMAL) || TextUtils.equals(getIsBatching(), MAIN)) && isSetFood && isSFDetail;
    }

    /**
     * Decided by the code alone: PC ignores the set-food flags and the cook method, and no other
     * classifier accepts it.
     */
    public boolean isPC() {
        return TextUtils.equals(getIsBatching(), PC);
    }

}
