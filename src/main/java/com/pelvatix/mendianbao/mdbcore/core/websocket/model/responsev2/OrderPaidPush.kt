/*
 * Payload for an order paid push, carrying the order key and a numeric status.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc OrderPaidPush
 */
class OrderPaidPush : BasePushData<OrderPaidPush.MsgData>() {
    class MsgData {
        var orderKey: String? = null
        var orderStatus = 0

        /**
         * The default status of 0 reads as not paid; only an exact 40 counts as paid.
         */
        fun isPaid() = orderStatus == 40
    }
}
