/*
 * Sets the western print order on a food before passing it on. Only the "westernPrint" entry of
 * the supplied map is read. That entry is applied when the shop uses seat numbers, is not in fast
 * mode, the food is not a set food and the entry is non-empty. The food always goes on to
 * progress, whether it was changed or not.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 *  西餐菜品打印顺序 Handler
 */
class WesternPrintHandler : AbstractNavHandler {
    private val LOG_TAG = WesternPrintHandler::class.java.simpleName
    private var westernPrintCategory: Map<String, String>
        private set
    /**
     * When true, a food's own non-empty westernPrint wins over the map value.
     */
    private val isYstServer: Boolean

    constructor(westernPrintCategory: Map<String, String>, isYstServer: Boolean) : super() {
        this.westernPrintCategory = westernPrintCategory
        this.isYstServer = isYstServer
    }

    override fun naviDispatch(context: Context, foodModel: FoodModel) {
        Log.i(
            LOG_TAG, "naviDispatch : 打印顺序链 打印顺序: -> " + westernPrintCategory + " WesternPrintHandler 对象 : " + this.toString()
        )
        var westernPrint = westernPrintCategory["westernPrint"]
        //西餐座位号模式、非快餐模式、非套餐且配置了打印顺序时,为菜品设置西餐打印顺序
        if (ShopInfoUtils.Params.isSeatNo() && !ShopInfoUtils.Params.isFastMode() && !FoodAide.isSetFood(
                foodModel
            ) && !TextUtils.isEmpty(westernPrint)
        ) {
            // isYstServer 时优先使用菜品自身的打印顺序
            if (isYstServer) {
                // For example, a map value of "2" and a food westernPrint of "1" leaves "1", while
                // an empty food value gives "2". With isYstServer false, the food always gets "2".
                var foodWesternType = foodModel.westernPrint
                if (!TextUtils.isEmpty(foodWesternType)) {
                    westernPrint = foodWesternType
                }
            }
            // The FoodModel is changed in place, so later steps and the caller see the new order.
            foodModel.westernPrint = westernPrint
        }
        progress?.naviDispatch(context, foodModel)
    }
}
