/*
 * Push type whose MsgData has no fields, so it adds no data beyond BasePushData.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData

/**
 * @desc TableCrmInfoPush
 */
class TableCrmInfoPush : BasePushData<TableCrmInfoPush.MsgData>() {
    class MsgData
}
