/*
 * Describes one cash or gift voucher: value and price, discount and reduction rules, food scope,
 * usage limits, sharing, validity and third-party codes, plus nested records for period settings
 * and allowed time windows. All properties are nullable read-only vals with null defaults, so the
 * type has only a no-argument constructor. Most numeric-looking values such as voucherValue,
 * discountRate and maxDeductionAmount are Strings, while discountType, giftType and maxUseLimit
 * are Ints, so arithmetic on the String ones needs parsing first.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CashVoucherRecord {
    /**
     * Begins with a capital letter unlike the other fields, so keep the name as written wherever
     * fields are matched by name.
     */
    val EGiftEffectTime: String? = null
    val amountType: String? = null
    val couponFoodScopes: List<MemberCouponFoodScopesRecord>? = null
    val couponItemIDs: String? = null
    val couponPeriodSettings: List<CouponPeriodSettingsRecord>? = null
    val crmChannelID: Int? = null
    val customerUseCountLimit: String? = null
    val discountOffMax: String? = null
    val discountRate: String? = null
    val discountType: Int? = null
    val foodNameList: String? = null
    val foodScope: String? = null
    val giftCount: Int? = null
    val giftItemID: String? = null
    val giftPWD: String? = null
    val giftShareType: Int? = null
    val giftType: Int? = null
    val giveFoodCount: Int? = null
    val isCheck: String? = null
    val isFoodCatNameList: String? = null
    val isHolidaysUsing: String? = null
    val isOfflineCanUsing: String? = null
    val isUseMerge: String? = null
    val maxDeductionAmount: String? = null
    val maxUseLimit: Int? = null
    val moneyLimitType: String? = null
    val moneyLimitValue: String? = null
    val priceSortRule: String? = null
    val printContent: String? = null
    val promotionID: String? = null
    val reduceType: String? = null
    val reduceValue: String? = null
    val shareType: String? = null
    val sharedGiftID: List<String>? = null
    val stageAmount: Int? = null
    val supportOrderType: String? = null
    val supportOrderTypeLst: String? = null
    val trdMemberCouponType: String? = null
    val trdMinConsuAmount: String? = null
    val trdOuterTypeId: String? = null
    val trdVoucherCode: String? = null
    val useStatistic: String? = null
    val usingDateType: String? = null
    val usingTimeInterval: List<UsingTimeIntervalRecord>? = null
    val usingTimeType: String? = null
    val voucherID: String? = null
    val voucherName: String? = null
    val voucherPrice: String? = null
    val voucherUsingNotes: String? = null
    val voucherValidDate: String? = null
    val voucherValue: String? = null


    /**
     * Declared as a plain nested class, not inner, so instances exist without any
     * CashVoucherRecord and keep no reference to one.
     */
    class CouponPeriodSettingsRecord {
        val activeType: String? = null
        val boardID: String? = null
        val groupID: String? = null
        val periodEnd: String? = null
        val periodID: String? = null
        val periodInterval: String? = null
        val periodLabel: String? = null
        val periodStart: String? = null
        val periodType: String? = null
    }



    /**
     * Holds only start and end strings; nothing here parses them or checks that start comes before
     * end.
     */
    class UsingTimeIntervalRecord {
        val periodEnd: String? = null
        val periodStart: String? = null
    }
}
