/*
 * Stops a food that FoodAide.isFoodSingleSale says may not be sold alone: it fires the optional
 * revert callback, shows the not-single-sale toast and returns without reaching progress. Foods
 * that may be sold alone pass straight on.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 * 单独销售Handler
 */
class SingleFoodSaleHandler : AbstractNavHandler {
    private val LOG_TAG = SingleFoodSaleHandler::class.java.simpleName
    private var revertCallBack: NavDispatchHandler.RevertCallBack? = null

    constructor() : super()

    /**
     * Only this constructor sets the callback; with the constructor that takes no arguments, a
     * blocked food just gets the toast.
     */
    constructor(revertCallBack: NavDispatchHandler.RevertCallBack) : this() {
        this.revertCallBack = revertCallBack
    }

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 单独销售调用链")
        //菜品不可单独销售时,则阻止点击
        if (!FoodAide.isFoodSingleSale(foodModel)) {
            // The revert callback runs before the toast, so the caller hears of the block before
            // the chain ends.
            revertCallBack?.callBack()
            ToastUtil.showWithoutIconToast(
                context,
                R.string.msg_food_not_single_sale
            )
            return
        }
        progress?.naviDispatch(context, foodModel)
    }
}
