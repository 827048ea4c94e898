/*
 * Records one payment line of an order: a settled payment subject with its amounts, member card,
 * promotion and refund references. Every var has a private setter and the class contains no code
 * that assigns them, so a new instance reads null for its String and List properties and 0 for its
 * Int ones. Amounts are stored as text for callers to parse.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class OrderPayRecord {

        // 结算人员
        var checkoutBy: String? = null
                private set

        // 挂账金额
        var creditAmount: String? = null
                private set

        // CRM渠道店铺编号
        var crmChannelID: String? = null
                private set

        // 支付金额
        var debitAmount: String? = null
                private set

        // 赠送合计
        var debitAmountGiftTotal: String? = null
                private set

        // 赠送流水号
        var giftItemNoLst: String? = null
                private set

        // 是否参与营业款日结（1-参与，0-不参与）；
        var isJoinReceived: Int = 0
                /**
                 * The default 0 means 不参与, so an unfilled record counts as excluded from daily
                 * settlement wherever this flag is checked.
                 */
                private set

        // 是否为促销
        var isPromotion: Int = 0
                private set

        // 菜品行号
        var itemID: String? = null
                private set

        // 会员卡ID
        var memberCardID: String? = null
                private set

        // 会员卡号
        var memberCardNO: String? = null
                private set

        // 订单状态（0-已预定，1-已点菜，2-已下单，3-已打印，4-已传菜，5-已出品，6-已支付，7-已评价，9-时候已作废，10-已退单）
        var orderStatus: Int = 0
                /**
                 * The default 0 matches 已预定, so an unset record reads as a reserved order.
                 */
                private set

        // 支付备注
        var payRemark: String? = null
                private set

        // 支付科目下属分项金额和
        var paySubjectAllDiscountAmount: String? = null
                private set

        // 支付科目代码
        var paySubjectCode: String? = null
                private set

        // 优惠金额
        var paySubjectDiscountAmount: String? = null
                private set

        // 附加费用
        var paySubjectFeeAmount: String? = null
                private set

        // 支付科目组名称
        var paySubjectGroupName: String? = null
                private set

        // 支付科目组多语言
        var paySubjectGroupNameMutiLangs: List<String>? = null
                private set

        // 支付科目ID
        var paySubjectKey: String? = null
                private set

        //  支付科目名称
        var paySubjectName: String? = null
                private set

        //支付科目多语言
        var paySubjectNameMutiLangs: List<String>? = null
                private set

        //  实收金额（实收金额(优惠金额+挂账金额)）；
        var paySubjectRealAmount: String? = null
                /**
                 * Nothing here computes or checks the sum in the note above: with
                 * paySubjectDiscountAmount "5" and creditAmount "20" the expected text is "25",
                 * but the field holds whatever value was stored.
                 */
                private set

        // 预计实收金额
        var paySubjectReceivedAmount: String? = null
                private set

        // 支付方式流水编号
        var payTransNo: String? = null
                private set

        //  支付机构类型（支付机构基本字段PayType）；
        var payType: String? = null
                private set

        //  支付编号
        var paymentID: String? = null
                private set

        /**
         * An Int code with no documented values; it is 0 until set.
         */
        var programType: Int = 0
                private set

        //  促销ID
        var promotionID: String? = null
                private set

        //  退单人员
        var refundBy: String? = null
                private set

        // 支付退款流水号
        var upstreamRefundNo: String? = null
                private set
}
