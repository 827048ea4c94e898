/*
 * Holds one discount rule: its key, name, remark, full-minus way and range code, a rate, a
 * VIP-price flag, and optional lists of full-minus tiers and per-category discount entries.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule

import java.math.BigDecimal

class DiscountRuleModel {

    companion object {
        /**
         * The three range codes are strings "0", "1" and "2", so they are matched as text.
         */
        const val DISCOUNT_RANGE_PARTIAL = "0"
        const val DISCOUNT_RANGE_ALL = "1"
        const val DISCOUNT_RANGE_BY_CATEGORY = "2"
    }

    var discountWayKey: String? = null
    var discountWayName: String? = null
    var discountWayRemark: String? = null
    var fullMinusWay: String? = null
    var discountRange: String? = null
    var discountRate: BigDecimal? = null
    /**
     * Defaults to false rather than null, unlike the other scalar fields.
     */
    var isVipPrice: Boolean = false

    var fullMinusRuleLst: List<FullMinusRuleModel>? = null
    var discountRangeFoodCategoryKeyLst: List<DiscountRangeFoodCategoryKeyModel>? = null
}
