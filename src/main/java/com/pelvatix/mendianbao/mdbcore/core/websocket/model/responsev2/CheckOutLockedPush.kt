/*
 * Typed payload for a checkout-lock push. MsgData says which kind of lock applies and, for an
 * order lock, who holds it and at which table.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc CheckOutLockedPush
 */
class CheckOutLockedPush : BasePushData<CheckOutLockedPush.MsgData>() {
    /**
     * Declared inner, so creating a MsgData needs an enclosing CheckOutLockedPush instance.
     */
    inner class MsgData {
        val lockedType: String? = null //  option1（商品锁定），option2（订单锁定）
        val lockedBy: String? = null //订单锁定 (msgData.lockedType = option2)时，这里小于应 wsChannelKey
        val tableName: String? = null //订单锁定（msgData.lockedType = option2）时，这里表示锁定所在的台位
    }
}
