/*
 * Holds one food entry of a cached food list as plain text fields: category, identity, unit, sort
 * key, an add/subtract marker, ordered, subtracted and counted quantities, and confirmation and
 * checked flags. Instances start empty and are filled through setters, as CacheFoodLstModelMapper
 * does from a CatchFoodRecord, then read back through getters. No field is validated or converted,
 * so every value, numeric or flag-like, stays a String exactly as it was set.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.inventory;

/**
 * Mutable and unchecked; any field that is never set stays null.
 */
public class CacheFoodLstModel {

    private String foodCategoryKey;     //菜品分类key
    private String foodCategoryName;    //菜品分类名称
    private String foodKey;             //菜品key
    private String foodName;            //菜品名称
    private String foodCode;            //菜品编号
    private String unit;                //菜品单位
    private String unitKey;             //菜品单位序号
    private String orderBy;             //菜品排序字段
    /**
     * Kept as free text; nothing in this class restricts it to particular values.
     */
    private String action;              //标识增减状态
    /**
     * This quantity, foodSubNum and foodCheckNum are strings, so readers must parse them and
     * handle null or non-numeric text themselves.
     */
    private String foodNumber;          //菜品点单数
    private String foodSubNum;          //菜品点单减份数
    /**
     * Stored as text rather than boolean, so its meaning depends on the exact strings the source
     * record supplies; isNeedConfirmCheckNum works the same way.
     */
    private String isNeedConfirmSubNum;     //是否需确认减份
    private String foodCheckNum;        //盘点份数
    private String isNeedConfirmCheckNum;   //是否需确认盘点份数
    /**
     * Has no inline note like its neighbours, but the mapper copies it from
     * CatchFoodRecord.isChecked().
     */
    private String isChecked;

    public CacheFoodLstModel() {
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFoodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCheckNum(String foodCheckNum) {
        this.foodCheckNum = foodCheckNum;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodNumber(String foodNumber) {
        this.foodNumber = foodNumber;
    }

    public void setFoodSubNum(String foodSubNum) {
        this.foodSubNum = foodSubNum;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsNeedConfirmCheckNum(String isNeedConfirmCheckNum) {
        this.isNeedConfirmCheckNum = isNeedConfirmCheckNum;
    }

    public void setIsNeedConfirmSubNum(String isNeedConfirmSubNum) {
        this.isNeedConfirmSubNum = isNeedConfirmSubNum;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, so a subclass that overrides a getter changes this
        // output; unset fields print as the text null.
        return "CacheFoodLstModel(foodCategoryKey=" + this.getFoodCategoryKey() + ", foodCategoryName=" + this.getFoodCategoryName() + ", foodKey=" + this.getFoodKey() + ", foodName=" + this.getFoodName() + ", foodCode=" + this.getFoodCode() + ", unit=" + this.getUnit() + ", unitKey=" + this.getUnitKey() + ", orderBy=" + this.getOrderBy() + ", action=" + this.getAction() + ", foodNumber=" + this.getFoodNumber() + ", foodSubNum=" + this.getFoodSubNum() + ", isNeedConfirmSubNum=" + this.getIsNeedConfirmSubNum() + ", foodCheckNum=" + this.getFoodCheckNum() + ", isNeedConfirmCheckNum=" + this.getIsNeedConfirmCheckNum() + ", isChecked=" + this.getIsChecked() + ")";
    }

    public String getFoodCategoryKey() {
        return foodCategoryKey;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getAction() {
        return action;
    }

    public String getFoodNumber() {
        return foodNumber;
    }

    public String getFoodSubNum() {
        return foodSubNum;
    }

    public String getIsNeedConfirmSubNum() {
        return isNeedConfirmSubNum;
    }

    public String getFoodCheckNum() {
        return foodCheckNum;
    }

    public String getIsNeedConfirmCheckNum() {
        return isNeedConfirmCheckNum;
    }

    public String getIsChecked() {
        return isChecked;
    }
}
