/*
 * Acts as the deposit step in a chain of handlers. If neither the cart's foods nor the existing
 * order hold a deposit food and the shop has custom cash rules, it shows a DepositDialog and
 * resumes the chain only from that dialog's confirm callback. In every other case it passes
 * straight on to the next handler, mHandler.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc

import android.content.Context
import android.util.Log

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.DepositDialog
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.CashRuleModel

import java.math.BigDecimal

class DepositHandler : AbstractHandler() {

    private val LOG_TAG = DepositHandler::class.java.simpleName

    override fun requestProgress(context: Context, shopCart: ShopCartManager) {

        Log.i(LOG_TAG, "押金链节点")

        val foods = shopCart.foods
        val orderFoods = OrderAide.hasDepositFood(shopCart.order)

        if (!FoodAide.hasDepositFood(foods) && orderFoods.isEmpty()) {
            Log.i(LOG_TAG, "未点过押金菜品")
            val customCashRuleInfo = ArrayList(ShopInfoUtils.Params.cashRuleInfo())
            if (customCashRuleInfo.isNotEmpty()) {
                // Index 0 gets the default rule, which DepositDialog shows as the locked,
                // non-editable choice. The ArrayList copy made above keeps this insert out of the
                // list returned by ShopInfoUtils.
                customCashRuleInfo.add(0, CashRuleModel.createDefault())
                showCashRuleInfoDialog(context, shopCart, customCashRuleInfo)
                // Returning here pauses the chain. It continues only when the dialog's confirm
                // fires, because the handler sets no cancel listener.
                return
            }
        }
        mHandler.requestProgress(context, shopCart)
    }

    private fun showCashRuleInfoDialog(context: Context, shopCart: ShopCartManager, cashRuleInfo: List<CashRuleModel>) {
        Log.i(LOG_TAG, "showCashRuleInfoDialog: $cashRuleInfo")
        val dialog = DepositDialog(context)
        // show() must come first because it runs onCreate, which sets the layout that setData
        // looks up. suggestChoose must come before setData, which matches the count against each
        // rule's range.
        dialog.show()
        dialog.suggestChoose(shopCart.totalCount.toInt())
        dialog.setData(cashRuleInfo)
        dialog.onConfirmListener = { value: BigDecimal ->
            if (value != BigDecimal.ZERO) {
                val depositFood = FoodAide.createDepositFood(value)
                shopCart.setFood(depositFood, false)
            }
            mHandler.requestProgress(context, shopCart)
        }
    }
}
