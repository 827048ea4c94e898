/*
 * Push payload whose MsgData holds the list of sold-out foods; that list is null when absent.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel

class SoldOutPush : BasePushData<SoldOutPush.MsgData>() {
    class MsgData {
        var soldOutFoods: List<SoldOutModel>? = null
    }
}
