/*
 * Holds one voucher's data as a mutable Serializable bean. Every property is a public var
 * defaulting to null, false or 0, and nothing here validates or derives values. Two nested
 * Serializable classes carry the entries of the time-interval and period-setting lists, so a whole
 * voucher can be written with Java serialization as long as its food-scope entries are
 * serializable too.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable
import java.math.BigDecimal

class VoucherModel : Serializable {
    /**
     * Defaults to false, so a newly built voucher starts unselected.
     */
    var selected = false

    var voucherID: String? = null
    var crmChannelID: Int = 0

    var voucherName: String? = null

    // 券面值
    var voucherValue: BigDecimal? = null

    // 券售价
    var voucherPrice: BigDecimal? = null
    var printContent: String? = null
    var trdOuterTypeId: String? = null
    var trdMemberCouponType: String? = null
    var trdVoucherCode: String? = null
    var trdMinConsuAmount: String? = null
    var giftType: Int = 0
    var giftPWD: String? = null


    var voucherValidDate: String? = null
    var voucherUsingNotes: String? = null
    var supportOrderType: String? = null
    var supportOrderTypeLst: String? = null
    var usingDateType: String? = null

    var usingTimeType: String? = null
    /**
     * Each entry is a start/end pair kept as raw strings, and no parsing happens in this model.
     */
    var usingTimeInterval: List<UsingTimeIntervalModel>? = null

    var moneyLimitType: String? = null
    var moneyLimitValue: BigDecimal? = null

    var sharedGiftID: List<String>? = null
    var discountType: Int = 0
    var giftShareType: Int = 0

    var discountRate: String? = null
    var discountOffMax: String? = null
    var foodScope: String? = null
    var amountType: String? = null
    var giveFoodCount: Int = 0
    var giftItemID: String? = null
    var isFoodCatNameList: String? = null
    /**
     * Java serialization throws NotSerializableException when the voucher is written if any
     * element of this list is not serializable.
     */
    var couponFoodScopes: List<MemberCouponFoodScopesModel>? = null
    var foodNameList: String? = null
    var couponItemIDs: String? = null
    var reduceValue: BigDecimal? = null
    var reduceType: Int = 0
    var EGiftEffectTime: String? = null
    var maxDeductionAmount: String? = null
    var stageAmount: Int = 0
    var isCheck: String? = null
    var useStatistic: String? = null
    var promotionID: String? = null
    var maxUseLimit: Int = 0
    var priceSortRule: String? = null
    var customerUseCountLimit: String? = null
    var isHolidaysUsing: String? = null
    var tsHolidaysUsing: String? = null
    var isOfflineCanUsing: String? = null
    var isUseMerge: String? = null
    var giftCount: Int = 0
    var couponPeriodSettings: List<CouponPeriodSettingsModel>? = null
    var shareType: String? = null

    /**
     * Implements Serializable because a VoucherModel field holds it, and without it serializing a
     * voucher that has intervals would fail.
     */
    class UsingTimeIntervalModel : Serializable {
        var periodStart: String? = null
        var periodEnd: String? = null
    }

    /**
     * Serializable for the same reason, since couponPeriodSettings entries are written along with
     * their voucher.
     */
    class CouponPeriodSettingsModel : Serializable {
        var boardID: String? = null
        var groupID: String? = null
        var periodID: String? = null
        var periodLabel: String? = null
        var periodType: String? = null
        var periodStart: String? = null
        var periodEnd: String? = null
        var periodInterval: String? = null
        var activeType: String? = null
    }
}
