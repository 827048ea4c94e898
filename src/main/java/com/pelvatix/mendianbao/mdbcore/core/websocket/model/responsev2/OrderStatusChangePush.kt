/*
 * Payload for an order status change push, with keys and Int codes for status, subtype, transform
 * state and payment.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc OrderStatusChangePush
 */
class OrderStatusChangePush : BasePushData<OrderStatusChangePush.MsgData>() {
    class MsgData {
        var orderKey: String? = null
        var orderTransformStatus: Int = 0
        var orderSubType: Int = 0
        var channelKey: String? = null
        var orderStatus: Int = 0
        var payStatus: Int = 0
    }
}
