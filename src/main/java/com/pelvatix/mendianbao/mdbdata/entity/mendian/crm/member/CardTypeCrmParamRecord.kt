/*
 * Groups card-type display settings, point-exchange rules and service contact text as read-only
 * properties with defaults, so the class has only a no-argument constructor and ordinary Kotlin
 * code cannot reassign any field after construction.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import java.math.BigDecimal

class CardTypeCrmParamRecord {
    val affirmanceCode: String? = null
    val cardBackgroundColor: String? = null
    val cardBackgroundImage: String? = null
    val cardFee: String? = null
    val cardForegroundColor: String? = null
    val cardTypeName: String? = null
    val cardUseShopRemark: String? = null
    val crmChannelID: Int? = null
    val isActiveOnlineSaveMoney: Int? = null
    val isActive: String? = null
    val isNeedSexAndBirthday: String? = null
    val isPointCanPay: Int? = null
    val logoImage: String? = null
    val pointAgainstIntegral: BigDecimal? = null
    /**
     * Unlike most fields these two are non-null and start at 0, so an unset value reads as 0
     * rather than null.
     */
    val pointBase: Long = 0
    val pointBaseResUpperLimit: Long = 0
    val pointExchangeLowerLimit: String? = null
    val pointExchangeMethod: String? = null
    val pointExchangeRate: String? = null
    val pointExchangeUpperLimit: String? = null
    val pointExchangeUpperLimitType: String? = null
    /**
     * Non-null with a default of 1, not 0 or null, so readers get 1 when nothing else was set.
     */
    val pointDeductionRule: Int = 1
    val shopCurbed: String? = null
    val transSafeLevel: String? = null
    val vipServiceRemark: String? = null
    val vipServiceTel: String? = null

}
