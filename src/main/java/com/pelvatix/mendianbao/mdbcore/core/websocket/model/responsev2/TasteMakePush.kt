/*
 * Push message whose MsgData payload, supplied through BasePushData's type parameter, carries a
 * nullable read-only list of TasteMakeModel settings.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel

class TasteMakePush : BasePushData<TasteMakePush.MsgData>() {

    class MsgData {

        var tasteMakeSettings: List<TasteMakeModel>? = null

    }

}
