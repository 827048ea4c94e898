/*
 * Splits dispatch on the shop's quick-pick setting. When the setting is on, the food runs through
 * a new sub-chain of ConfirmFoodCountHandler then FoodRequiredHandler, and this handler's progress
 * is handed to build. When it is off, the food goes straight to progress and both extra steps are
 * skipped.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class QuickPickModeStrategyHandler : AbstractNavHandler {

    private val LOG_TAG = QuickPickModeStrategyHandler::class.java.simpleName
    private var revertCallBack: NavDispatchHandler.RevertCallBack? = null

    /**
     * 快速点击模式
     */
    constructor() : super()

    /**
     * The optional callback is only handed on to ConfirmFoodCountHandler; this class never calls
     * it itself.
     */
    constructor(revertCallBack: NavDispatchHandler.RevertCallBack?) : this() {
        this.revertCallBack = revertCallBack
    }

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 快速点击模式下的策略分发")
        if (ShopInfoUtils.Params.activeQuickPickMode()) {
            // A new sub-chain is built on every dispatch. In quick-pick mode progress must already
            // be set, because the cast to AbstractNavHandler fails on null.
            AbstractNavHandler.Builder()
                .addNext(ConfirmFoodCountHandler(revertCallBack))
                .addNext(FoodRequiredHandler())
                .build(progress as AbstractNavHandler).naviDispatch(context, foodModel)
        } else {
            progress?.naviDispatch(context, foodModel)
        }
    }
}
