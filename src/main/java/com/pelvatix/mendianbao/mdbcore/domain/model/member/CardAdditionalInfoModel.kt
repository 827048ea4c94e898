/*
 * Serializable holder of a member card's running totals and last transaction date, all kept as
 * nullable strings with no parsing or checks.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable

/**
 * <会员卡信息扩展类>
 */
class CardAdditionalInfoModel : Serializable {
    var lastTransTime: String? = null// 上次消费日期
    var consumptionCount: String? = null// 消费次数
    var consumptionTotal: String? = null// 总消费金额
    var pointGetTotal: String? = null// -- 总积分
    var pointDeductTotal: String? = null// -- 总使用积分-
    var saveMoneyTotal: String? = null // -- 总充值金额
}
