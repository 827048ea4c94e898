/*
 * Wraps an ExecuteV2Model promotion detail; CurrentFoodPromotionPopHelper posts it on the default
 * EventBus after writing the selected foods into that model.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

public class PromotionFoodSelectedEvent {
    private ExecuteV2Model promotionDetail;

    public ExecuteV2Model getPromotionDetail() {
        return promotionDetail;
    }

    public PromotionFoodSelectedEvent setPromotionDetail(ExecuteV2Model promotionDetail) {
        this.promotionDetail = promotionDetail;
        return this;
    }
}
