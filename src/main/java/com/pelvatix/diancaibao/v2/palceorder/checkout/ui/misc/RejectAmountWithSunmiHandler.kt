/*
 * Chain link that stops on one fixed paySubjectKey and reports that order through the callback.
 * Every other key is passed along unchanged.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

/**
 * 商米退款
 */
class RejectAmountWithSunmiHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?) : AbstractUsedSubjectHandler() {

    private val LOG_TAG = RejectAmountWithSunmiHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        with(orderPay) {

            if (TextUtils.equals("ps_11310105", paySubjectKey)) {

                Log.i(LOG_TAG, "requestProgress:  商米退款链节点")

                // This runs inside with(orderPay), so this is the OrderPayModel that was received,
                // not the handler itself.
                callBack?.callBack(context, this)

            } else {

                progress?.requestProgress(context, this)
            }

        }
    }
}
