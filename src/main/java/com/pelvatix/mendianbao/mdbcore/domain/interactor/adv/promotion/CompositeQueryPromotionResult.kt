/*
 * Holds a list of promotion execution models together with an order model as one mutable
 * data-class result value.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model

/**
 *
 * @file       CompositeQueryPromotionResult.kt
 * @brief      CompositeQueryPromotionResult
 */
data class CompositeQueryPromotionResult(var promotions: List<ExecuteV2Model>,
                                        var order: OrderModel) {

    companion object {

        /**
         * JvmStatic lets Java callers write CompositeQueryPromotionResult.from(...) without going
         * through Companion; it only calls the constructor.
         */
        @JvmStatic
        fun from(promotions: List<ExecuteV2Model>, order: OrderModel): CompositeQueryPromotionResult {
            return CompositeQueryPromotionResult(promotions, order)
        }
    }
}
