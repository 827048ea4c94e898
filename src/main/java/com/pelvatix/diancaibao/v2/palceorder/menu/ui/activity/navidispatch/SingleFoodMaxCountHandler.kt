/*
 * Stops a food that FoodAide.isSingleUnitMaxAmountFood marks as capped once the cart already holds
 * its maximum, showing a toast and ending the chain. Other foods, and capped foods under the
 * limit, go on to progress.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class SingleFoodMaxCountHandler : AbstractNavHandler() {

    private val LOG_TAG = SingleFoodMaxCountHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 单次点击最大数量链")
        //如果是单次最大份量菜，同时已点菜数量 大于等于 设定的最大份量菜数量 则阻止
        if (FoodAide.isSingleUnitMaxAmountFood(foodModel)) {
            val foodAmountMax = foodModel.foodAmountMax
            val foodMaxCount =
                ShopCartManager.getInstance().foodMaxCount[foodModel.foodUnitKey]
            // The count comes from ShopCartManager, keyed by foodUnitKey, and no entry lets the
            // food pass. With foodAmountMax 3, a count of 3 or more is blocked and a count of 2
            // goes on.
            if (foodMaxCount != null && foodMaxCount >= foodAmountMax) {
                ToastUtil.showWithoutIconToast(
                    context,
                    "已达到最大单次最大点菜数量，不允许再增加数量"
                )
                // Returning here ends the chain without any revert callback.
                return
            }

        }
        //传递到下一step
        progress?.naviDispatch(context, foodModel)
    }
}
