/*
 * Declares one step of a dispatch chain over a FoodModel, a method to link the following step, and
 * a callback that takes no arguments for reverting.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

interface NavDispatchHandler {
    fun naviDispatch(context: Context, foodModel: FoodModel)

    fun nextStep(next: NavDispatchHandler)

    interface RevertCallBack {
        fun callBack()
    }
}
