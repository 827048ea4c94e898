/*
 * Chain step that shows a FoodConfirmNumDialog and halts the chain when
 * FoodAide.confirmFoodQuantity is true, resuming only from the confirm callback; otherwise it
 * passes the model straight on. No cancel listener is set, so closing the dialog without
 * confirming ends the dispatch.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log

import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodConfirmNumDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

import java.math.BigDecimal

class ConfirmCountNaviHandler : AbstractNavHandler() {

    private val LOG_TAG = ConfirmCountNaviHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 确认数量链")
        if (FoodAide.confirmFoodQuantity(foodModel)) {
            showConfirmDialog(context, foodModel)
            return
        }

        progress?.naviDispatch(context, foodModel)
    }

    private fun showConfirmDialog(context: Context, food: FoodModel) {
        var confirmFoodNumDialog = FoodConfirmNumDialog(context)
        confirmFoodNumDialog.show()
        confirmFoodNumDialog.setData(food)

        confirmFoodNumDialog.setOnConfirmNumListener(object :
            FoodConfirmNumDialog.OnConfirmNumListener {
            override fun confirmNum(number: BigDecimal?, attachUnit: BigDecimal?) {
                food.setConfirmCount(number)
                // The attach unit is copied only for foods that have one, while number is stored
                // either way. The need-confirm flag is then set to 0 before the same model
                // continues down the chain.
                if (!FoodAide.hasNoAttachUnit(food)) {
                    food.setAttachUnit(attachUnit)
                }
                food.setIsNeedConfirmFoodNumber(0)
                progress?.naviDispatch(context, food)
            }
        })
    }
}
