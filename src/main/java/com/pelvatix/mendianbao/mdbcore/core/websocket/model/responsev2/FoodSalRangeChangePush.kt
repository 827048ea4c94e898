/*
 * Push payload whose MsgData wraps a single FoodSalModel. foodSal stays null until the incoming
 * message supplies one, so readers must null-check it.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSalModel

/**
 * @desc FoodSalRangeChangePush
 */
class FoodSalRangeChangePush : BasePushData<FoodSalRangeChangePush.MsgData>() {
    class MsgData {
        var foodSal: FoodSalModel? = null
    }
}
