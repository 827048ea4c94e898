/*
 * Mutable holder for one voucher's payment data; every field starts as null or zero, so unset
 * values must be checked before use.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay

import java.math.BigDecimal

class PayVoucherModel{
    /**
     * These two limits are nullable strings, not BigDecimal like stageAmount, so they need parsing
     * before any arithmetic.
     */
    var minConsuAmount: String?=null
    var maxDeductionAmount: String?=null
    var transID: String?=null
    var voucherID: String?=null
    var voucherName: String?=null
    var couponItemIDs: String?=null
    var stageAmount: BigDecimal? = null
    var giftShareType: Int = 0
    var giftType: Int = 0
    var giftCount: Int = 0
    var giveFoodCount: Int = 0
    var voucherPrice: BigDecimal? = null
    var voucherFaceValueAmount: BigDecimal?=null
    var discountType: Int=0
    var supportOrderTypeLst: String?=null
    var crmChannelID: Int=0
    var voucherPasswords: String?=null
    var usingTimeInterval: List<*>?=null
    var printText: String?=null
}
