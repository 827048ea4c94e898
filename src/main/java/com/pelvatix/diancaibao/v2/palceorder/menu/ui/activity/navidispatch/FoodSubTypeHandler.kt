/*
 * Chain step that, only in fast mode, overwrites the food's foodSubType with the order sub-type
 * text from OrderStoreV2, then always forwards the same model to the next step.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log

import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class FoodSubTypeHandler : AbstractNavHandler() {

    private val LOG_TAG = FoodSubTypeHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 快餐foodSubType 链")
        if (ShopInfoUtils.Params.isFastMode()) {
            foodModel.foodSubType = OrderStoreV2.getInstance().getOrderSubTypeCn(context)
        }
        progress?.naviDispatch(context, foodModel)
    }
}
