/*
 * For temporary foods, continues the chain only if Permission.validatePermission grants
 * P_LINSHICAI; without it, dispatch just returns. Foods that are not temporary always pass to
 * progress.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.misc.Permission
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 * 临时菜权限验证
 */
class TempFoodPermissionValidateHandler : AbstractNavHandler() {
    private val LOG_TAG = TempFoodPermissionValidateHandler::class.java.simpleName

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(LOG_TAG, "naviDispatch:  临时菜权限验证")
        //如果是临时菜,则需要判断是否拥有操作权限
        if (foodModel.isTempFood) {
            if (!Permission.validatePermission(context, Permission.P_LINSHICAI)) {
                // No toast or revert callback is fired here, unlike the sale checks.
                return
            }
        }
        //传递到下一step
        progress?.naviDispatch(context, foodModel)
    }
}
