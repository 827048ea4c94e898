/*
 * Wraps one ExecuteV2Model promotion detail in an event object; the setter returns this so the
 * event can be built in one chained expression.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

public class FoodPromotionSelectEvent {
    private ExecuteV2Model promotionDetail;

    public ExecuteV2Model getPromotionDetail() {
        return promotionDetail;
    }

    public FoodPromotionSelectEvent setPromotionDetail(ExecuteV2Model promotionDetail) {
        this.promotionDetail = promotionDetail;
        return this;
    }
}
