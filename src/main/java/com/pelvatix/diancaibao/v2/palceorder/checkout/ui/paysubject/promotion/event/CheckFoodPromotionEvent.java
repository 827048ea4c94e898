/*
 * Carries an item key and a food quantity as a plain event object; each setter returns this, so
 * both fields can be set in one chained expression.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event;

import java.math.BigDecimal;

public class CheckFoodPromotionEvent {
    private String itemKey;
    private BigDecimal foodNumber;

    public BigDecimal getFoodNumber() {
        return foodNumber;
    }

    public CheckFoodPromotionEvent setFoodNumber(BigDecimal foodNumber) {
        this.foodNumber = foodNumber;
        return this;
    }

    public String getItemKey() {
        return itemKey;
    }

    public CheckFoodPromotionEvent setItemKey(String itemKey) {
        this.itemKey = itemKey;
        return this;
    }
}
