/*
 * Push type whose MsgData declares no fields, so this payload adds no data of its own to
 * BasePushData.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc KdsStatusPush
 */
class KdsStatusPush : BasePushData<KdsStatusPush.MsgData>() {
    class MsgData
}
