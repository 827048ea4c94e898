/*
 * Mutable holder for one voucher prepare-consume entry; amounts default to null, and counts and
 * types default to zero.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay

import java.math.BigDecimal

class VoucherPrepareConsumeModel{
    var giftName: String?=null
    var giftValue: BigDecimal?=null
    var couponCode: String?=null
    var debitAmount: BigDecimal?=null
    var giftCount: Int=0
    var couponBuyPrice: BigDecimal?=null
    var giftType: Int=0
}
