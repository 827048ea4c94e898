/*
 * Holds one member-card transaction record as a flat set of mutable, nullable properties with no
 * behaviour of its own. A few amounts and balances are typed BigDecimal while most are String, so
 * string amounts must be parsed before any arithmetic.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.math.BigDecimal

/**
 * Only the implicit no-argument constructor exists, so every field starts as null and is filled by
 * assignment afterwards.
 */
class MemberTransDetailItemModel {
    /*
    * 金额变化-绝对值
    */
    var absMoneyChange: String? = null
    /*
    * 积分变化-绝对值
    */
    var absPointChange: String? = null
    /*
    * action
    */
    var action: String? = null

    var actionTime: String? = null
    /*
    * 1:正常,0:已撤单
    */
    var cancelStatus: String? = null

    var cardID: String? = null
    /*
    * 卡等级id
    */
    var cardLevelID: String? = null
    /**
     * Set independently of cardLevelID; nothing here keeps the id and the name consistent.
     */
    var cardLevelName: String? = null
    /*
    * 卡号
    */
    var cardNO: String? = null
    /*
    * 现金变化
    */
    var cashMoneyChange: BigDecimal? = null

    /**
     * City, group and shop identifiers are text here, not numbers.
     */
    var cityID: String? = null

    var cityName: String? = null
    /*
    *客户端IP
    */
    var clientIP: String? = null
    /** 101-CardPos 102-AndroiOS  */
    var clientTypeName: String? = null
    /*
    * 符合积分抵现金额
    */
    var consumptionAmount: String? = null
    /** 可使用积分抵换金额 */
    var consumptionCanPointAmount: String? = null

    var createTime: String? = null
    /*
    * 挂账
    */
    var creditPay: String? = null
    /*
    * 电话
    */
    var customerMobile: String? = null
    /*
    * 姓名
    */
    var customerName: String? = null

    /**
     * Paired with customerSexName; the model never derives one from the other.
     */
    var customerSex: String? = null

    var customerSexName: String? = null
    /**赠送金额抵扣 */
    var deductionGiftAmount: String? = null
    /*
    * 抵扣现金金额
    */
    var deductionMoneyAmount: String? = null
    /*
    * 抵扣积分
    */
    var deductionPointAmount: String? = null
    /*
    *抵换积分金额
    */
    var deductionPointMoneyAmount: String? = null
    /*
    * 优惠金额（折扣、减免、抹零）
    */
    var discountAmount: String? = null
    /*
    * 交易类型  Addpoint(加积分)、Tips(小费)等
    */
    var eventID: String? = null
    /*
 * 赠送余额支付
 */
    var giveBalancePay: String? = null
    /** 赠送余额合计 */
    var giveBalancePaySum: String? = null
    /*
    * 赠送金额变化
    */
    var giveMoneyChange: BigDecimal? = null

    /**
     * Stored as String here, whereas MemberVerifyCodeModel keeps groupID as Int, so matching the
     * two needs a conversion.
     */
    var groupID: String? = null
    /*
     * 关联订单号
    */
    var linkOrderNo: String? = null
    /*
    * 金额变化，格式化过的
    */
    var moneyChange: String? = null

    var operator: String? = null
    /*
        * 挂账现金支付
        */
    var pay4creditByCash: String? = null
    /*
        * 挂账赠送支付
        */
    var pay4creditByGiven: String? = null
    /*
        * 积分变化
        */
    var pointChange: BigDecimal? = null
    /**订单号*/
    var posOrderNo: String? = null
    /**
     * Text, like most amounts, so a blank or malformed value only fails when a caller parses it.
     */
    var returnPointAmount: String? = null
    /** 存金金额 */
    var saveMoneyAmount: String? = null
    /** 存金余额合计 */
    var saveMoneyAmountSum: String? = null
    /*
    * 存金返还金额
    */
    var saveReturnMoneyAmount: String? = null
    /** 当前交易是否已结算 */
    var save_isSettled: String? = null
    /** 现金可使用的余额充值 */
    var save_pay_HLLCashBalance: String? = null
    /** 挂账余额充值 */
    var save_pay_HLLCredit: String? = null
    /** 赠送现金余额 */
    var save_pay_HLLReturnCashBalance: String? = null
    /** 交易流水号 */
    var save_pay_TransNo: String? = null

    /**
     * The three third-party payment fields are separate strings, and nothing checks that they are
     * set together.
     */
    var save_pay_thirdPartyAmount: String? = null

    var save_pay_thirdPartyName: String? = null

    var save_pay_thirdPartyType: String? = null
    /** 存金方案ID */
    var save_saveMoneySetID: String? = null
    /** 结算时间 */
    var save_settledTime: String? = null
    /**
     * Balances typed BigDecimal should be compared with compareTo, because equals also checks
     * scale (1.0 is not equal to 1.00).
     */
    var transAfterGiveBalance: BigDecimal? = null
    var transAfterMoneyBalance: BigDecimal? = null
    /**
     * Unlike transAfterMoneyBalance, this total is a string and needs parsing before arithmetic.
     */
    var transAfterMoneyBalanceSum: String? = null
    /*
     * 交易后积分余额
    */
    var transAfterPointBalance: BigDecimal? = null

    /**
     * transIDFormat is stored separately and is not computed from this raw id.
     */
    var transID: String? = null
    /*
    * 交易号格式化
    */
    var transIDFormat: String? = null
    /** 交易小票文本 */
    var transReceiptsTxt: String? = null

    var transRemark: String? = null

    var transShopID: String? = null

    var transShopName: String? = null

    /**
     * transTimeFormat holds its own formatted copy, and nothing here keeps it in step with this
     * raw value.
     */
    var transTime: String? = null
    /*
        * 交易时间 格式化
        */
    var transTimeFormat: String? = null

    /**
     * transTypeName is assigned independently, so a code and its name can disagree.
     */
    var transType: String? = null

    var transTypeName: String? = null
    /*
    * 交易平台：Pos、Shop
    */
    var transWay: String? = null


}
