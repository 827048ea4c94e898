package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * A scanned payment was added to an order (HLL_SAAS_MSG_PAY_ADD).
 */
class ScanPaidPush : BasePushData<ScanPaidPush.MsgData>() {
    class MsgData {
        var orderKey: String? = null
        var orderStatus = 0
        var payStatus = 0

        /**
         * The scanned payment itself went through (pay status 40), whether or not the order is
         * closed.
         */
        fun isSinglePaid() = payStatus == 40
    }
}
