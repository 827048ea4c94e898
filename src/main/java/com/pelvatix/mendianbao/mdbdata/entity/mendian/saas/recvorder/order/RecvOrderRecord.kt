/*
 * Holds one order record as nullable read-only fields: identifiers, channel, table, customer,
 * takeout delivery details, status codes and timestamps. Times, coordinates and amounts stay
 * strings and status codes stay raw integers, so any parsing, arithmetic or mapping to meanings
 * must happen in the code that reads them.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order

// 单子
class RecvOrderRecord {
    /**
     * Every property is a val that starts as null, with no constructor parameter, so Kotlin code
     * that builds an instance with the constructor gets only nulls and cannot set values
     * afterwards.
     */
    val acceptTime: String? = null
    val advanceorderflag: String? = null
    val batchingFoodCategoryID: String? = null
    val batchingFoodTagID: String? = null
    val cancelOrderCause: String? = null
    val cancelOrderTime: String? = null
    val cardNO: String? = null
    val channelKey: String? = null
    val channelName: String? = null
    val checkEndTime: String? = null
    val checkPWDTime: String? = null
    val checkRemark: String? = null
    val checkStartTime: String? = null
    val clientType: Int? = null
    val createTime: String? = null
    val deliverSource: Int? = null
    val deliverStatus: Int? = null
    val invoiceTitle: String? = null
    val lat: String? = null
    val lon: String? = null
    val netOrderTypeCode: String? = null
    val orderID: String? = null
    val orderKey: String? = null
    val orderNo: String? = null
    val orderRemark: String? = null
    /**
     * Raw integer status code; no mapping to named states is given here.
     */
    val orderStatus: Int? = null
    val orderSubtype: Int? = null
    val orderTime: String? = null
    /**
     * The total is a string, so parse it before comparing or adding amounts.
     */
    val orderTotal: String? = null
    val orderTransformStatus: Int? = null
    val payEndTime: String? = null
    val payStatus: Int? = null
    val person: Int? = null
    val platformOrderID: String? = null
    val posMsgAdvanceSendMinutes: Int? = null
    val shopOrderKey: String? = null
    val shopRefundAmount: String? = null
    val sumOrderTotalAmount: String? = null
    val tableID: String? = null
    val tableName: String? = null
    val takeoutAddress: String? = null
    val takeoutConfirmRemark: String? = null
    val takeoutConfirmTime: String? = null
    val takeoutDeliveryRemark: String? = null
    val takeoutDeliveryTime: String? = null
    val userMobile: String? = null
    val userName: String? = null
    val userSex: Int? = null
}
