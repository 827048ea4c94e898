/*
 * Serializable bag of a member card's discount and points settings: rates and caps as BigDecimal,
 * yes/no settings mostly as String, all nullable except the two Boolean flags. It only stores
 * values; callers do any parsing and arithmetic.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable
import java.math.BigDecimal

/**
 * <会员卡计算工具>
 */
class CardDiscountParamModel : Serializable {
    var pointRate: BigDecimal? = null // 积分兑换比例
    var isInterestVipPrice: String? = null//是否参与会员特价
    var pointMaxDeductAmount: String? = null//积分最多可抵金额
    var isViPPrice: Boolean = false//是否会员价
    var interestDiscountRate: String? = null//是否参与会员折扣
    var discountRate: Boolean = false//是否是折扣
    var discountRange: BigDecimal? = null// -- 折扣
    var shopDiscountRate: BigDecimal? = null// -- 折扣上限
    var shopPointRate: BigDecimal? = null
    var notEnoughLevelBalanceLimit: String? = null// -- 余额不足能否点单
    var notEnoughLevel: String? = null// -- 余额不足是否允许升级
    var specialPriceShare: String? = null// -- 折扣是否算为菜品原价
    var cardPointAsMoney: BigDecimal? = null
    var cardPrivilegeRemark: String? = null
    var pointRulesRemark: String? = null
}
