/*
 * Asks for a seat number when a shop that uses seat numbers adds a food that is not a set food and
 * has no seat number, outside fast mode. The number pad dialog fills foodModel.seatNo, and the
 * chain resumes only from its confirm listener. In every other case the food goes straight to
 * progress.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.NumberKeyBoardDialog
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 * 西餐座位号的Handler
 */
class WesternPrintSeatNoHandler : AbstractNavHandler() {
    private val LOG_TAG = WesternPrintSeatNoHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 西餐座位号链")
        // These are the same seat-number, fast-mode and set-food conditions as
        // WesternPrintHandler, plus hasNoSeatNo. When all are met, the chain waits for a seat
        // number.
        if ((ShopInfoUtils.Params.isSeatNo() && !FoodAide.isSetFood(foodModel)) && !ShopInfoUtils.Params.isFastMode() && FoodAide.hasNoSeatNo(
                foodModel
            )
        ) {
            // Dispatch returns here; later steps run only after a seat number is confirmed.
            showSeatNoDialog(context, foodModel)
        } else {
            progress?.naviDispatch(context, foodModel)
        }
    }

    /**
     * 弹出座位号对话框
     */
    private fun showSeatNoDialog(context: Context, foodModel: FoodModel) {
        val numberKeyBoardDialog = NumberKeyBoardDialog(context)
        numberKeyBoardDialog.show()
        // The listener is set after show(). If the dialog closes without confirming, no later step
        // runs.
        numberKeyBoardDialog.onConfirmListener = { seatNo ->
            //填充座位号
            foodModel.seatNo = seatNo
            //将数据传递到下一站
            progress?.naviDispatch(context, foodModel)

        }
    }


}
