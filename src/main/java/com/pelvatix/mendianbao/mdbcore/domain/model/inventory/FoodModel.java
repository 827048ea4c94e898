/*
 * Holds one food item of a food list as text fields: names, codes, key, category, mnemonic code,
 * default order number, price, units, and subtract and count quantities with a
 * subtract-confirmation flag. It extends BasePinYinModel, and FoodModelMapper fills it from a
 * FoodRecord through its setters. Every value stays a String exactly as set, including price and
 * quantities, and any field never set stays null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.inventory;

public class FoodModel extends BasePinYinModel {


    /**
     * typeFoodName, typeFoodPrice and typeFoodKey are each copied one to one from the FoodRecord
     * getters of the same names.
     */
    private String typeFoodName;

    /**
     * Held as text like the other counts, so callers must parse it.
     */
    private String defaultNumber;       //默认点单数

    /**
     * The price is held as text, so any arithmetic needs parsing by the caller.
     */
    private String typeFoodPrice;

    private String foodMnemonicCode;    //拼音码

    /**
     * Separate from unit and unitKey below; the mapper fills each from its own record getter, so
     * nothing here keeps them consistent.
     */
    private String foodUnit;

    private String foodName;            //菜品名称

    private String foodCode;            //菜品编号

    private String foodKey;             //菜品key

    private String typeFoodKey;

    private String foodCategoryName;    //分类

    /**
     * Copied as-is from FoodRecord.getQianNumber().
     */
    private String qianNumber;

    /**
     * Text flag; compare it against the exact strings the record supplies.
     */
    private String isNeedConfirmSubNum;     //是否需要减份确认

    private String unit;

    private String unitKey;

    private String foodSubNum;          //减份

    /**
     * Unlike CacheFoodLstModel, this class has no isNeedConfirmCheckNum, orderBy, action,
     * foodNumber or isChecked fields.
     */
    private String foodCheckNum;        //盘点


    public FoodModel() {
    }

    public void setDefaultNumber(String defaultNumber) {
        this.defaultNumber = defaultNumber;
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

    public void setFoodMnemonicCode(String foodMnemonicCode) {
        this.foodMnemonicCode = foodMnemonicCode;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodSubNum(String foodSubNum) {
        this.foodSubNum = foodSubNum;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public void setIsNeedConfirmSubNum(String isNeedConfirmSubNum) {
        this.isNeedConfirmSubNum = isNeedConfirmSubNum;
    }

    public void setQianNumber(String qianNumber) {
        this.qianNumber = qianNumber;
    }

    public void setTypeFoodKey(String typeFoodKey) {
        this.typeFoodKey = typeFoodKey;
    }

    public void setTypeFoodName(String typeFoodName) {
        this.typeFoodName = typeFoodName;
    }

    public void setTypeFoodPrice(String typeFoodPrice) {
        this.typeFoodPrice = typeFoodPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    @Override
    public String toString() {
        // Builds from getters and covers only the fields declared in this class, so nothing held
        // by BasePinYinModel appears in the output.
        return "FoodModel(typeFoodName=" + this.getTypeFoodName() + ", defaultNumber=" + this.getDefaultNumber() + ", typeFoodPrice=" + this.getTypeFoodPrice() + ", foodMnemonicCode=" + this.getFoodMnemonicCode() + ", foodUnit=" + this.getFoodUnit() + ", foodName=" + this.getFoodName() + ", foodCode=" + this.getFoodCode() + ", foodKey=" + this.getFoodKey() + ", typeFoodKey=" + this.getTypeFoodKey() + ", foodCategoryName=" + this.getFoodCategoryName() + ", qianNumber=" + this.getQianNumber() + ", isNeedConfirmSubNum=" + this.getIsNeedConfirmSubNum() + ", unit=" + this.getUnit() + ", unitKey=" + this.getUnitKey() + ", foodSubNum=" + this.getFoodSubNum() + ", foodCheckNum=" + this.getFoodCheckNum() + ")";
    }

    public String getTypeFoodName() {
        return typeFoodName;
    }

    public String getDefaultNumber() {
        return defaultNumber;
    }

    public String getTypeFoodPrice() {
        return typeFoodPrice;
    }

    public String getFoodMnemonicCode() {
        return foodMnemonicCode;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public String getTypeFoodKey() {
        return typeFoodKey;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getQianNumber() {
        return qianNumber;
    }

    public String getIsNeedConfirmSubNum() {
        return isNeedConfirmSubNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getFoodSubNum() {
        return foodSubNum;
    }

    public String getFoodCheckNum() {
        return foodCheckNum;
    }

}
