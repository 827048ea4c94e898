/*
 * Payload for a separate print push: an order key, a String status, the target printer key and the
 * list of print items.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel

/**
 * @desc RecvSeparatePrintPush
 */
class RecvSeparatePrintPush : BasePushData<RecvSeparatePrintPush.MsgData>() {
    class MsgData {
        var orderKey: String? = null
        var orderStatus: String? = null
        var printerKey: String? = null
        var separatePrints: List<OrderPrintItemModel>? = null
    }
}
