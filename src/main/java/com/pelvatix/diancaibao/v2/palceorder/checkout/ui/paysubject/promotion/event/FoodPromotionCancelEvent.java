/*
 * Pairs a food item key with a promotion id in a mutable event object; each setter returns the
 * same instance, so both fields can be filled by chaining.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event;

public class FoodPromotionCancelEvent {
    private String currFoodItemKey;
    private String promotionId;

    public String getCurrFoodItemKey() {
        return currFoodItemKey;
    }

    public FoodPromotionCancelEvent setCurrFoodItemKey(String currFoodItemKey) {
        this.currFoodItemKey = currFoodItemKey;
        return this;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public FoodPromotionCancelEvent setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }
}
