/*
 * Chain step that shows a FoodConfirmNumDialog when FoodAide.confirmFoodQuantity is true and
 * continues the chain only after the user confirms; otherwise it forwards the model at once.
 * Unlike ConfirmCountNaviHandler, it also reports a cancel through the optional RevertCallBack, so
 * the caller learns that the dispatch was abandoned.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log

import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodConfirmNumDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

import java.math.BigDecimal

class ConfirmFoodCountHandler @JvmOverloads constructor(private var revertCallBack: NavDispatchHandler.RevertCallBack? = null) :
    AbstractNavHandler() {
    private val LOG_TAG = ConfirmFoodCountHandler::class.java.simpleName


    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 确认数量")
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
                // The confirmed number is stored and the attach unit is copied only when the food
                // has one. The need-confirm flag is set to 0 before the chain resumes with this
                // model.
                food.setConfirmCount(number)
                if (!FoodAide.hasNoAttachUnit(food)) {
                    food.setAttachUnit(attachUnit)
                }
                food.setIsNeedConfirmFoodNumber(0)
                progress?.naviDispatch(context, food)
            }
        })
        confirmFoodNumDialog.setOnCancelListener(object :
            FoodConfirmNumDialog.OnCancelListener {
            override fun cancel() {
                revertCallBack?.callBack()
            }

        })
    }

}
