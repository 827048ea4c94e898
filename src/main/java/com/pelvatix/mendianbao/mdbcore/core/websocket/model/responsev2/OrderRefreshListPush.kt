/*
 * Payload for a push asking that an order list be refreshed. It carries the order key, its type
 * and status codes, both print text variants and the raw detail record.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord

/**
 * @desc OrderRefreshListPush
 */
class OrderRefreshListPush : BasePushData<OrderRefreshListPush.MsgData>() {
    class MsgData {
        var orderKey: String? = null
        var orderSubtype: Int = 0 // orderSubtype == 1003 外卖订单
        /**
         * orderStatus is a String here, while payStatus and orderSubtype are Ints.
         */
        var orderStatus: String? = null
        var payStatus: Int = 0
        var printContent80: String? = null
        var printContent58: String? = null
        /**
         * This is the raw record; unlike RecvNewOrderPush, nothing here maps it to a domain model.
         */
        var orderDetail: RecvOrderDetailRecord? = null
    }
}
