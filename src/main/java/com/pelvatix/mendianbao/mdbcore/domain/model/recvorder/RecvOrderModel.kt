/*
 * Holds one received order's fields as mutable properties with defaults, plus an optional nested
 * detail model; it has no logic, so callers fill and read it directly.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder

import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel
import java.math.BigDecimal

class RecvOrderModel {

    /**
     * Int status and type fields start at 0, so an order never given a value reads as 0 rather
     * than null.
     */
    var orderStatus = 0
    var orderKey: String? = null
    var shopOrderKey: String? = null
    var orderId: String? = null

    var takeoutConfirmTime // 接单时间
            : String? = null

    var orderSubtype = 0
    var tableId: String? = null
    var tableName: String? = null


    var orderNo: String? = null

    var takeoutAddress: String? = null
    var userMobile: String? = null


    /**
     * Money amounts are nullable BigDecimal, so unset totals stay null and callers must handle
     * that before arithmetic.
     */
    var sumOrderTotalAmount: BigDecimal? = null


    var orderTotal: BigDecimal? = null
    var userName: String? = null
    var netOrderTypeCode: String? = null
    var person = 0
    var channelKey: String? = null
    var channelName: String? = null
    var shopRefundAmount: BigDecimal? = null
    var takeoutDeliveryRemark: String? = null
    var takeoutConfirmRemark: String? = null
    /**
     * Times are kept as raw strings; nothing here parses or checks their format.
     */
    var createTime: String? = null

    var clientType = 0
    var advanceorderflag: String? = null
    var takeoutDeliveryTime // 送达时间
            : String? = null


    var payStatus = 0
    var payEndTime: String? = null
    var userSex = 0

    var orderTime: String? = null
    var acceptTime: String? = null

    // 发票抬头内容
    var invoiceTitle: String? = null

    var orderRemark: String? = null

    var cancelOrderCause: String? = null
    var cancelOrderTime: String? = null

    var batchingFoodCategoryId // 备菜选中id
            : String? = null
    var batchingFoodTagId // 备菜选中id
            : String? = null


    var posMsgAdvanceSendMinutes = 0

    var checkPwdTime: String? = null
    var checkStartTime: String? = null
    var checkEndTime: String? = null
    var checkRemark: String? = null


    var deliverStatus //配送状态
            = 0

    var deliverSource = 0


    /**
     * Coordinates are strings, so any numeric use needs parsing by the caller.
     */
    var lat: String? = null
    var lon: String? = null


    var platformOrderID: String? = null

    var detail: RecvOrderDetailModel? = null
    /**
     * Defaults to false independently of detail; nothing here ties it to whether detail is set.
     */
    var showDetail = false


    var orderTransformStatus = 0
    var cardNO: String? = null

}
