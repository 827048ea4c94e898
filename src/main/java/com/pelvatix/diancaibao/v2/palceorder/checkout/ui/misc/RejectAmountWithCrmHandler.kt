/*
 * Routes payments whose paySubjectGroupName equals the member-card group name to callBack instead
 * of the chain, and forwards every other payment to the next handler. With a null callBack,
 * member-card payments end the chain without any action.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

class RejectAmountWithCrmHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?)
    : AbstractUsedSubjectHandler() {

    private val LOG_TAG = RejectAmountWithCrmHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        if (TextUtils.equals(
                "会员卡",
                orderPay.paySubjectGroupName
            )
        ) {
            Log.i(LOG_TAG, "requestProgress: 会员退款链节点")
            callBack?.callBack(context, orderPay)
        } else {
            progress?.requestProgress(context, orderPay)
        }
    }
}
