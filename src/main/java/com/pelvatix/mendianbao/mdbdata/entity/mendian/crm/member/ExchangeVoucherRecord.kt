/*
 * Holds one voucher or gift record as read-only data. Every property has a private setter, and the
 * class has no constructor parameters or methods. Outside code can therefore only read the values,
 * which stay at their defaults (0, 0.0 or null) unless filled by something that writes fields
 * directly. Nested classes model the items of its lists.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class ExchangeVoucherRecord {
    /**
     * Int fields default to 0, so a value missing from the source reads the same as an explicit 0;
     * this holds for every Int property below.
     */
    var crmChannelID: Int = 0//礼品渠道ID
        private set
    var isOfflineCanUsing: Int = 0//礼品是否线上线下可用
        private set
    /**
     * Nullable lists keep null apart from empty, so callers must handle both before iterating.
     */
    var sharedGiftID: List<String>? = null//共享的礼品ID
        private set
    var voucherID: String? = null//电子券ID
        private set
    var voucherName: String? = null//电子券名称
        private set
    var giftType: Int = 0//礼品类型
        private set
    var giftCount: Int = 0//礼品数量
        private set
    /**
     * Money values such as this price, the deduction limit and the amount limits are text, while
     * voucherValue is a Double, so callers must parse these strings themselves and handle null or
     * non-numeric text.
     */
    var voucherPrice: String? = null//电子券市场价格
        private set
    var maxUseLimit: Int = 0
        private set
    var trdOuterTypeId: String? = null
        private set
    var maxDeductionAmount: String? = null//最大抵扣金额
        private set
    var voucherValue: Double = 0.toDouble()//电子券面值
        private set
    var foodNameList: String? = null
        private set
    var isFoodCatNameList: String? = null
        private set
    var customerUseCountLimit: String? = null//会员可使用的会员券张数限制
        private set
    var trdMemberCouponType: String? = null
        private set
    var reduceType: String? = null//减免方式
        private set
    var voucherValidDate: String? = null//电子券有效期
        private set
    var EGiftEffectTime: String? = null
        private set
    var voucherUsingNotes: String? = null//电子券使用规则
        private set
    var giftPWD: String? = null
        private set
    /**
     * shareType is text while giftShareType below is an Int; nothing in this class links the two,
     * so each must be read on its own.
     */
    var shareType: String? = null//礼品是否共享的类型
        private set
    var giftShareType: Int = 0
        private set
    var trdVoucherCode: String? = null
        private set
    var trdMinConsuAmount: String? = null
        private set
    var moneyLimitType: String? = null//金额限制类型
        private set
    var moneyLimitValue: String? = null//金额限制值
        private set
    /**
     * supportOrderType and supportOrderTypeLst are separate strings with no conversion between
     * them here.
     */
    var supportOrderType: String? = null//支持的订单类型
        private set
    var isUseMerge: String? = null
        private set
    var reduceValue: String? = null
        private set
    var priceSortRule: String? = null//价格排序
        private set
    var stageAmount: Int = 0
        private set
    var usingTimeInterval: List<UsingTimeIntervalBean>? = null//使用时段
        private set
    var useStatistic: String? = null
        private set
    var isHolidaysUsing: String? = null//节假日是否使用
        private set
    var subjectList: List<SubjectRecord>? = null//费用科目
        private set

    var couponFoodOffers: List<CouponFoodOffersRecord>? = null
        private set
    var amountType: String? = null
        private set
    var couponFoodScopes: List<MemberCouponFoodScopesRecord>? = null
        private set
    var discountOffMax: String? = null
        private set
    var discountRate: String? = null
        private set
    var discountType: Int = 0
        private set

    var foodScope: String? = null//货品范围
        private set
    var giftItemID: String? = null
        private set
    var supportOrderTypeLst: String? = null
        private set
    var usingDateType: String? = null//有效期计算方式
        private set
    var usingTimeType: String? = null//时间段类型
        private set
    var giveFoodCount: Int = 0//赠菜券固定赠送的数量
        private set

    var couponItemIDs: String? = null
        private set
    var couponPeriodSettings: List<CouponPeriodSettingsBean>? = null
        private set
    var promotionID: String? = null
        private set

    /**
     * Nested, not inner, classes hold no reference to the outer record, so their items can be
     * created and read on their own.
     */
    class SubjectRecord {
        var subjectCode: String? = null
            private set
        var subjectName: String? = null
            private set
        var subjectType: String? = null
            private set
        var subjectValue: String? = null
            private set
    }

    class UsingTimeIntervalBean {
        var periodStart: String? = null
            private set
        var periodEnd: String? = null
            private set
    }

    class CouponFoodOffersRecord {
        var brandID: String? = null
            private set
        var targetUnitName: String? = null
            private set
        var targetName: String? = null
            private set
    }

    /**
     * Carries its own periodStart and periodEnd, like UsingTimeIntervalBean, but in
     * couponPeriodSettings; this class does not keep the two lists in step.
     */
    class CouponPeriodSettingsBean {
        var groupID: String? = null
            private set
        var periodInterval: String? = null
            private set
        var periodLabel: String? = null
            private set
        var periodType: String? = null
            private set
        var periodStart: String? = null
            private set
        var periodEnd: String? = null
            private set
        var activeType: String? = null
            private set
        var boardID: String? = null
            private set
        var periodID: String? = null
            private set
    }
}
