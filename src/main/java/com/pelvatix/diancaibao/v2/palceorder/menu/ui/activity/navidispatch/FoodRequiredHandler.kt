/*
 * Chain step that stops and shows a RequiredFoodAttachDialog when FoodAide.popupRequired is true
 * for the food; otherwise it forwards the model unchanged.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log

import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.RequiredFoodAttachDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class FoodRequiredHandler : AbstractNavHandler(){
    private val LOG_TAG = FoodRequiredHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 口味做法弹窗")
        if (FoodAide.popupRequired(foodModel)) {
            showRequiredDialog(context)
            return
        }

        progress?.naviDispatch(context, foodModel)
    }

    private fun showRequiredDialog(context: Context) {
        val requiredDialog = RequiredFoodAttachDialog(context)
        // The chain resumes with the model the dialog passes to onConfirm, not the incoming one,
        // and only after the dialog is dismissed. Closing the dialog any other way ends the
        // dispatch.
        requiredDialog.setOnConfirmListener(object : RequiredFoodAttachDialog.OnConfirmListener {
            override fun onConfirm(foodModel: FoodModel) {
                requiredDialog.dismiss()
                progress?.naviDispatch(context, foodModel)
            }
        })
        requiredDialog.show()
    }

}
