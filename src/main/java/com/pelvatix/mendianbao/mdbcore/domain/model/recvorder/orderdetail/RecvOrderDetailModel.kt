/*
 * Holds the full detail of a received order as a mutable bean. Money is kept as BigDecimal, times
 * as strings, and status codes as Int. It also carries a payment list and a list of dish lines.
 * Both lists start empty rather than null, so callers can iterate them without null checks. Unlike
 * the per-dish check, the order-level needBinding does not look at any field.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail

import java.math.BigDecimal

/**
 * 订单详情model
 */
class RecvOrderDetailModel {
    /**
     * Always returns false, whatever values are set. A per-dish answer comes from
     * RecvOrderDetailFoodModel.needBinding, which tests that dish's unitKey.
     */
    fun needBinding(): Boolean {
        return false;
    }

    /**
     * 配送信息
     */
    var takeoutDeliveryRemark: String? = null

    /**
     * Amount fields are nullable, so an unset amount stays null and can be told apart from an
     * explicit zero.
     */
    var discountRate: BigDecimal? = null
    var prepaymentAmount: BigDecimal? = null
    var discountAmount: BigDecimal? = null

    var shopOrderFlowNo: String? = null

    /**
     * 外卖平台标签code
     */
    var netOrderTypeCode: String? = null
    /**
     * Int code fields default to 0 instead of null, so an unset status cannot be told apart from a
     * real code of 0.
     */
    var deliverStatus: Int = 0
    var userId: String? = null

    var isAutoRefundAmount: Boolean = false
    var tableName: String? = null
    var userCardNo: String? = null
    //订单下单时间
    var orderTime: String? = null
    var userMobile: String? = null
    var takeoutAddress: String? = null
    var deliverSource: Int = 0
    var invoiceTitle: String? = null
    var lat: String? = null
    var orderKey: String? = null
    var userSex: Int = 0
    var shopRefundAmount: BigDecimal? = null
    var groupId: String? = null
    //外卖确认接单时间
    var acceptTime: String? = null
    var discountRange: BigDecimal? = null

    /**
     * 订单支付列表
     */
    var payList: List<RecvOrderDetailPaymentModel> = listOf()
    /**
     * 应收金额
     */
    var receivableAmount: BigDecimal? = null
    var shopOrderKey: String? = null
    var userKey: String? = null
    var groupName: String? = null
    var channelKey: String? = null
    //结账完成时间
    var checkEndTime: String? = null


    var person: Int = 0
    /**
     * 订单转移后状态
     */
    var orderTransformStatus: Int = 0
    //外卖确认完单时间
    var takeoutConfirmTime: String? = null
    var shopId: String? = null
    /**
     * 已支付金额
     */
    var paidAmount: BigDecimal? = null
    //取消原因
    var cancelOrderCause: String? = null

    var isVipPrice: Boolean = false
    //外卖送达时间
    var takeoutDeliveryTime: String? = null
    /**
     * 订单备注
     */
    var orderRemark: String? = null
    /**
     * 订单状态
     */
    var orderStatus: Int = 0
    var shopName: String? = null
    var deliverCancelTime: String? = null

    var lon: String? = null
    //订单营销优惠文案
    var promotionDesc: String? = null
    //外卖确认接单方式
    var takeoutConfirmType: String? = null

    var serviceAmount: BigDecimal? = null
    //订单关闭时间
    var cancelOrderTime: String? = null
    var orderTotalAmount: BigDecimal? = null
    /**
     * 订单开票金额
     */
    var userInvoiceAmount: BigDecimal? = null


    /**
     * 订单更换门店后，此字段会有值
     */
    var transShopId: String? = null
    var transShopName: String? = null
    /**
     * 赠送金额
     */
    var giftAmount: BigDecimal? = null

    /**
     * 订单包装费
     */
    var takeoutPackagingAmount: BigDecimal? = null

    var userCardKey: String? = null
    var freeAmount: BigDecimal? = null
    var orderId: String? = null

    var checkStartTime: String? = null

    var payEndTime: String? = null
    //外卖确认完单备注
    var takeoutConfirmRemark: String? = null
    var userName: String? = null
    var orderSubtype: Int = 0
    //创建时间，订单入库时间
    var createTime: String? = null
    /**
     * 菜品总额
     */
    var foodAmount: BigDecimal? = null
    //联单码
    var inviteCode: String? = null

    var transporter: String? = null
    //订单提交时间
    var orderSubmitTime: String? = null

    var channelName: String? = null

    //密码校验时间
    var checkPwdTime: String? = null
    var orderRefundAmount: BigDecimal? = null
    /**
     * 支付状态
     */
    var payStatus: Int = 0
    /**
     * 订单菜品列表
     */
    var foodList: List<RecvOrderDetailFoodModel> = listOf()

}
