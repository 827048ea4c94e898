/*
 * Models the full detail of one received order, and is the payload type of
 * GetCloudOrderDetailResponse. It holds identifiers, shop and user data, a delivery address with
 * coordinates, many timestamps, money amounts, and nested lists of food lines and payments. Every
 * property is a val set to null with no constructor, so Kotlin code cannot assign it and it stays
 * null unless reflection fills it. Readers must null-check each one.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail

class RecvOrderDetailRecord {
    val orderKey: String? = null
    val orderID: String? = null
    val userCardNo: String? = null
    val channelKey: String? = null
    val channelName: String? = null
    val tableName: String? = null
    /**
     * Status, subtype and source codes are nullable integers, and this class defines no meaning
     * for their values.
     */
    val person: Int? = null
    val orderStatus: Int? = null
    val payStatus: Int? = null
    val deliverStatus: Int? = null
    val orderTransformStatus: Int? = null
    val orderSubtype: Int? = null
    val netOrderTypeCode: String? = null
    val shopOrderKey: String? = null
    val shopOrderFlowNo: String? = null
    val groupID: String? = null
    val groupName: String? = null
    val shopID: String? = null
    val shopName: String? = null
    val transShopID: String? = null
    val transShopName: String? = null
    val userKey: String? = null
    val userID: String? = null
    val userName: String? = null
    val userMobile: String? = null
    val userSex: Int? = null
    val userCardKey: String? = null
    val transporter: String? = null
    val takeoutAddress: String? = null
    /**
     * Coordinates are strings, so they must be parsed before any numeric use, and parsing fails on
     * empty or non-numeric text.
     */
    val lat: String? = null
    val lon: String? = null
    val orderTime: String? = null
    val invoiceTitle: String? = null
    val orderRemark: String? = null
    val checkStartTime: String? = null
    val checkEndTime: String? = null
    val isVIPPrice: String? = null
    val isAutoRefundAmount: String? = null
    /**
     * Money fields are strings rather than numbers, so compare or sum them only after parsing.
     */
    val orderTotalAmount: String? = null
    val foodAmount: String? = null
    val serviceAmount: String? = null
    val giftAmount: String? = null
    val freeAmount: String? = null
    val paidAmount: String? = null
    val orderRefundAmount: String? = null
    val shopRefundAmount: String? = null
    val receivableAmount: String? = null
    val prepaymentAmount: String? = null
    val discountAmount: String? = null
    val takeoutPackagingAmount: String? = null
    val userInvoiceAmount: String? = null
    val promotionDesc: String? = null
    val discountRate: String? = null
    val discountRange: String? = null
    /**
     * Timestamps are plain strings, and this class fixes no format for them.
     */
    val createTime: String? = null
    val checkPWDTime: String? = null
    val payEndTime: String? = null
    val acceptTime: String? = null
    val orderSubmitTime: String? = null
    val cancelOrderTime: String? = null
    val cancelOrderCause: String? = null
    val takeoutConfirmTime: String? = null
    val takeoutConfirmType: String? = null
    val takeoutConfirmRemark: String? = null
    val takeoutDeliveryTime: String? = null
    val takeoutDeliveryRemark: String? = null
    val deliverCancelTime: String? = null
    val deliverSource: Int? = null
    val inviteCode: String? = null
    /**
     * Food lines and payments nest as lists of RecvOrderDetailFoodRecord and
     * RecvOrderDetailPaymentRecord, and either list may be null rather than empty.
     */
    val foodLst: List<RecvOrderDetailFoodRecord>? = null
    val payLst: List<RecvOrderDetailPaymentRecord>? = null
}
