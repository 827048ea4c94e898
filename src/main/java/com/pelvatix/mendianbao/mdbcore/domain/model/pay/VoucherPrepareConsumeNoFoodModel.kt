/*
 * Mutable holder for a prepare-consume result; text fields default to empty strings, while the
 * three amounts stay nullable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay

import java.math.BigDecimal

/**
 * ////无食品券
 */
class VoucherPrepareConsumeNoFoodModel() {
    var minConsume: Long=0
    var couponEndTime: String = ""
    var result: String = ""
    var dealBeginTime: String = ""
    var dealPrice: BigDecimal?=null
    /**
     * dealid, count and result are strings here, unlike the Int fields in PrepareConsumeModel.
     */
    var dealid: String = ""
    var dealTitle: String = ""
    var count: String = ""
    var message: String = ""
    var dealValue: BigDecimal?=null
    var couponBuyPrice: BigDecimal? = null
    var couponCode: String = ""
    var foodLst: List<Any> = emptyList()
}
