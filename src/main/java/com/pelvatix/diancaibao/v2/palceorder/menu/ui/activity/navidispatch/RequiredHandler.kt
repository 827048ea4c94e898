/*
 * Gates the chain on a prompt for required items. When FoodAide.popupRequired says the food needs
 * it, RequiredFoodAttachDialog is shown and the chain resumes only from its confirm callback.
 * Otherwise the food passes to progress at once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.RequiredFoodAttachDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class RequiredHandler() : AbstractNavHandler() {

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        if (FoodAide.popupRequired(foodModel)) {
            // Dispatch returns here without reaching progress; the next step runs later, if at
            // all, from the dialog's confirm listener.
            showRequiredDialog(context)
        } else {
            progress?.naviDispatch(context, foodModel)
        }
    }

    /**
     * 必选菜提示弹框
     */
    private fun showRequiredDialog(context: Context) {
        val dialog: RequiredFoodAttachDialog = RequiredFoodAttachDialog(context)
        dialog.setOnConfirmListener(object : RequiredFoodAttachDialog.OnConfirmListener {
            override fun onConfirm(foodModel: FoodModel) {
                dialog.dismiss()
                // The dialog hands back its own FoodModel, and that one, not the food this handler
                // received, goes on down the chain.
                progress?.naviDispatch(context, foodModel)
            }

        })
        dialog.show()
    }
}
