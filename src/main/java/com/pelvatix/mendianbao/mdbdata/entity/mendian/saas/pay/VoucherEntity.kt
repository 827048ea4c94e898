/*
 * Holds one voucher's fields as read-only properties initialized to null, with no constructor or
 * setter, so values appear only when the backing fields are written outside normal Kotlin
 * assignment; monetary amounts are kept as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay

class VoucherEntity {
    val couponItemIDs: String? = null

    val voucherID: String? = null

    val giftType: Int? = null

    val discountType: Int? = null

    val maxDeductionAmount: String? = null

    val minConsuAmount: String? = null

    val voucherName: String? = null

    val giftShareType: Int? = null

    val stageAmount: String? = null

    val giveFoodCount: Int? = null

    val giftCount: Int? = null

    val voucherFaceValueAmount: String? = null

    val voucherPrice: String? = null

    val voucherPasswords: String? = null

    val usingTimeInterval: List<*>? = null

    val supportOrderTypeLst: String? = null

    val transID: String? = null

    val printText: String? = null

    val crmChannelID: Int? = null
}
