/*
 * Base class that receive-order operation results extend, holding order keys, status strings,
 * confirm and delivery times, and print data as nullable read-only fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord

open class BaseRecvOrderOperationData {
    val orderKey: String? = null
    val saasOrderKey: String? = null
    val saasOrderNo: String? = null
    val orderStatus: String? = null
    val payStatus: String? = null
    val takeoutConfirmTime: String? = null
    val takeoutDeliveryTime: String? = null
    /**
     * printLst holds structured print items, while printText is a separate single string; either
     * may be null.
     */
    val printLst: List<OrderPrintItemRecord>? = null
    val printText: String? = null
}
