/*
 * Persists one discount-range entry as three plain strings: a category key list, a discount rate
 * and an exception food key list. DiscountRangeFoodCategoryKeyLst collects these entries for a
 * DiscountRuleRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmObject;

public class DiscountRangeFoodCategoryKey extends RealmObject {

    private String foodCategoryKeyLst;
    /**
     * Stored as a String like every field here, so any numeric use needs parsing by the caller.
     */
    private String discountRate;
    private String exceptionFoodKeyLst;

    public String getFoodCategoryKeyLst() {
        return foodCategoryKeyLst;
    }

    public void setFoodCategoryKeyLst(String foodCategoryKeyLst) {
        this.foodCategoryKeyLst = foodCategoryKeyLst;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getExceptionFoodKeyLst() {
        return exceptionFoodKeyLst;
    }

    public void setExceptionFoodKeyLst(String exceptionFoodKeyLst) {
        this.exceptionFoodKeyLst = exceptionFoodKeyLst;
    }
}
