/*
 * Checks sold-out state through FoodAide and the given SoldOutManager, with three outcomes. A food
 * that is not sold out passes on. A sold-out food whose state FoodAide.soldOutNegative says can be
 * cleared also passes on. A sold-out food whose state cannot be cleared fires the optional revert
 * callback, shows the sold-out toast and ends the chain.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 * 校验菜品是否沽清的handler
 */
class ValidateFoodSoldOutStateHandler : AbstractNavHandler {
    private val LOG_TAG = ValidateFoodSoldOutStateHandler::class.java.simpleName
    /**
     * Only read here, and passed to both FoodAide checks on each dispatch.
     */
    private val soldOutManager: SoldOutManager
    private var revertCallBack: NavDispatchHandler.RevertCallBack? = null

    constructor(soldOutManager: SoldOutManager) : super() {
        this.soldOutManager = soldOutManager
    }

    constructor(soldOutManager: SoldOutManager, revertCallBack: NavDispatchHandler.RevertCallBack?) : this(
        soldOutManager
    ) {
        // May be null, in which case a blocked food only gets the toast.
        this.revertCallBack = revertCallBack
    }

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch: 点菜沽清校验链")
        //如果已经沽清了 而且该沽清状态无法消除 则toast阻止
        if (FoodAide.isSoldOut(foodModel, soldOutManager)) {
            //沽清无法取消,就显示提示
            if (!FoodAide.soldOutNegative(foodModel, soldOutManager)) {
                //1.1 开启回滚
                revertCallBack?.callBack()
                // No return follows, but the if/else structure already keeps progress from being
                // reached in this branch.
                ToastUtil.showWithoutIconToast(
                    context,
                    R.string.caption_menu_food_sold_out
                )
            } else {
                //1.2 可以取消沽清状态,传递给下一step
                progress?.naviDispatch(context, foodModel)
            }
        } else { //菜品未沽清,传递到下一step
            progress?.naviDispatch(context, foodModel)
        }
    }
}
