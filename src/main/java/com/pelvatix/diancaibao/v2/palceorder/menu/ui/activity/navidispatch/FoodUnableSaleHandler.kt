/*
 * Chain step that drops any food whose foodId appears in FoodManager.hideFoodIDs, ending the
 * dispatch with no callback or message. Every other food goes on to the next step.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class FoodUnableSaleHandler(val foodManager: FoodManager) : AbstractNavHandler() {

    private val LOG_TAG = FoodUnableSaleHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 非售卖菜品链")
        val list: List<String> = foodManager.hideFoodIDs
        if (list.isNotEmpty() && list.contains(foodModel.foodId)) return

        progress?.naviDispatch(context, foodModel)
    }
}
