/*
 * Holds one member card record for the CRM member area. Identity, status, balances, points and
 * contact fields are top-level properties, and the card's points scheme and discount settings sit
 * in two nested holders, reached through cardSchemeDetail and cardDiscountDetail. Every property
 * is a read-only, nullable val set to null, and the class has no constructor parameters. Kotlin
 * code can therefore only read values, and anything non-null must be written into the backing
 * fields directly, for example by a reflection-based mapper. Amounts, codes and flags are all kept
 * as strings, so callers must parse and null-check them before doing arithmetic or comparisons.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

/**
 * Coded values are compared as text, so a normal card is cardStatus == "2", not the number 2. An
 * amount such as moneyBalance "100.50" needs toBigDecimal() or a similar parse before any
 * arithmetic. A null field means the value was absent, not that it is zero, so a null balance must
 * not be treated as 0 without a deliberate choice.
 */
class MemberCouponsEntity {
    /**
     * 支付锁定余额
     */
    val lockMoneyGive: String? = null

    /**
     * 充值锁定余额
     */
    val lockMoneySave: String? = null

    /**
     * 锁定金额
     */
    val lockMoney: String? = null

    /**
     * 信用额度
     */
    val creditAmount: String? = null

    /**
     * 最后交易时间
     */
    val lastTransTime: String? = null

    /**
     * 会员来源
     */
    val sourceWay: String? = null

    /**
     * 折扣信息
     */
    val cardDiscountDetail: CardDiscountDetailEntity? = null

    /**
     * 会员卡不能用备注
     */
    val cardNotCanUsingNotes: String? = null

    /**
     * 会员卡代码
     */
    val cardSerialNumber: String? = null

    /**
     * 卡等级代码
     */
    val cardLevelID: String? = null

    /**
     * 联系电话
     */
    val customerMobile: String? = null

    /**
     * 密码
     */
    val cardPWD: String? = null

    /**
     * 特价锁定余额
     */
    val frozenAmount: String? = null

    /**
     * 会员卡类别名称
     */
    val cardTypeName: String? = null

    /**
     * 会员卡状态 1：未激活 2：正常 7：引参状态 11：待转会 20：已挂失 30：已报废
     */
    val cardStatus: String? = null

    /**
     * 会员卡号
     */
    val cardNO: String? = null

    /**
     * 会员卡账户代码
     */
    val cardID: String? = null

    /**
     * 会员卡是否可用
     */
    val cardIsCanUsing: String? = null

    /**
     * 会员代码
     */
    val customerID: String? = null

    /**
     * 会员等级名称
     */
    val cardLevelName: String? = null

    /**
     * 会员卡状态备注
     */
    val cardStatusRemark: String? = null

    /**
     * 会员卡类别代码
     */
    val cardTypeID: String? = null

    /**
     * 会员卡积分方案
     */
    val cardSchemeDetail: CardSchemeDetailEntity? = null

    /**
     * 集团组织代码
     */
    val groupID: String? = null

    /**
     * 注册门店代码
     */
    val crmChannelID: String? = null

    /**
     * 赠送余额
     */
    val giveBalance: String? = null

    /**
     * 充值余额
     */
    val moneyBalance: String? = null

    /**
     * 会员使用余额（实时余额）
     */
    val cardBalance: String? = null

    /**
     * 积分余额
     */
    val pointBalance: String? = null

    /**
     * 会员姓名
     */
    val customerName: String? = null

    /**
     * 子集团组织
     */
    val subGroupID: String? = null

    /**
     * 会员卡可刷卡余额限制
     */
    val cardBalanceLimit: String? = null

    /**
     * This is a nested class rather than an inner one, so it holds no reference to the enclosing
     * card record and can be read on its own. When the record carries no points scheme, the
     * cardSchemeDetail property pointing here stays null and must be checked first. Exchange rate,
     * base and upper limit are all strings that need parsing before use.
     */
    class CardSchemeDetailEntity {
        /**
         * 交易安全等级
         */
        val transSafeLevel: String? = null

        /**
         * 积分标准上限
         */
        val pointBaseResUpperLimit: String? = null

        /**
         * 积分基准
         */
        val pointBase: String? = null

        /**
         * 积分使用优惠券，是否与现金支付排斥
         */
        val pointCouponExclusionStatus: String? = null

        /**
         * 积分兑换比例
         */
        val pointExchangeRate: String? = null

        /**
         * 积分使用现金支付，是否与优惠券排斥
         */
        val pointMoneyExclusionStatus: String? = null

        /**
         * 积分消费规则
         */
        val pointDeductionRule: String? = null

        /**
         * 积分方案
         */
        val cardScheme: String? = null

        /**
         * 会员卡类别代码
         */
        val cardTypeID: String? = null
    }

    /**
     * discountRange is a coded string: "0" covers all dishes and "2" only special or combined
     * dishes, so checks must match the text exactly. Like the outer record's fields, every value
     * here defaults to null. A missing discountRate or deductPoint therefore reads as null rather
     * than as zero, and callers need to check for that.
     */
    class CardDiscountDetailEntity {
        /**
         * 是否特价同享
         */
        val specialPriceShare: String? = null

        /**
         * 抵扣积分
         */
        val deductPoint: String? = null

        /**
         * 积分现金抵扣金额
         */
        val pointMaxDeductAmount: String? = null

        /**
         * 抵扣限制余额
         */
        val notEnoughLevelBalanceLimit: String? = null

        /**
         * 抵扣压位
         */
        val notEnoughLevel: String? = null

        /**
         * 折扣率
         */
        val discountRate: String? = null

        /**
         * 是否VIP特价
         */
        val isViPPrice: String? = null

        /**
         * 积分抵现比例
         */
        val cardPointAsMoney: String? = null

        /**
         * 适用菜品（0：全部，1：仅正单，2：仅特价菜/拼菜）
         */
        val discountRange: String? = null
    }
}
