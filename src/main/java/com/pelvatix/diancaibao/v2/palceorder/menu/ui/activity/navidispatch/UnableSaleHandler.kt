/*
 * Refuses foods that FoodAide.unableSale finds unsellable against the FoodManager's hidden food
 * IDs. It shows the no-sale toast, fires the optional revert callback and ends the chain. Sellable
 * foods pass to progress.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 * 不可点击链
 */
class UnableSaleHandler : AbstractNavHandler {
    private val LOG_TAG = UnableSaleHandler::class.java.simpleName
    private var revertCallBack: NavDispatchHandler.RevertCallBack? = null
    /**
     * Held for the handler's whole life; its hideFoodIDs are read again on every dispatch, so
     * changes to that list apply to the next dispatch.
     */
    val foodManager :FoodManager

    constructor(foodManager: FoodManager) :super() {
        this.foodManager = foodManager
    }

    constructor(foodManager: FoodManager,revertCallBack: NavDispatchHandler.RevertCallBack) : this(foodManager) {
        this.revertCallBack = revertCallBack
    }

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 不可点击链 ")

        val hideFoodIDs: List<String> = foodManager.hideFoodIDs
        if (FoodAide.unableSale(hideFoodIDs, foodModel)) {
            ToastUtil.showWithoutIconToast(
                context,
                R.string.msg_food_no_sale
            )
            // Unlike SingleFoodSaleHandler, this handler shows the toast before the revert
            // callback fires.
            revertCallBack?.callBack() // 回滚
            return
        }
        progress?.naviDispatch(context, foodModel)
    }
}
