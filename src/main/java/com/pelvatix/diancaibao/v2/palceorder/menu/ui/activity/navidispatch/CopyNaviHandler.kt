/*
 * Chain step that deep-copies the food model through a Gson round trip and sends the copy, not the
 * original, down the chain, so later steps work on their own object. If the copy comes back null,
 * the dispatch stops here with no further step.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class CopyNaviHandler : AbstractNavHandler() {

    private val LOG_TAG = CopyNaviHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 菜品拷贝链")
        var copy = ObjectCopy.deepObjCopyWithGson(foodModel, FoodModel::class.java)
        copy?.let {
            FoodAttachHelper.newInstance().setFoodModel(it, true)
            progress?.naviDispatch(context, it)
        }
    }
}
