/*
 * Describes an order's discount: its way, rate and range, the VIP-price flag, the promotion amount
 * and text, and the special stat amount, all as nullable strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class OrderDiscountInfoRecord {
    var discountRange: String? = null
        private set
    var discountRate: String? = null
        private set
    var discountWayKey: String? = null
        private set
    var discountWayName: String? = null
        private set
    var isVipPrice: String? = null
        private set
    /**
     * The only non-string field; it starts at 0.
     */
    var moneyWipeZeroType: Int = 0
        private set
    var promotionAmount: String? = null
        private set
    var promotionDesc: String? = null
        private set
    var specialStatAmount: String? = null
        private set
}
