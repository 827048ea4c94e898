/*
 * Chain link that claims orders whose paySubjectKey equals either of two fixed keys, so one
 * handler covers both. All other orders go on to the next link.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

/**
 * 银联商务
 */
class RejectAmountWithUnionBusinessHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?) : AbstractUsedSubjectHandler() {

    private val LOG_TAG = RejectAmountWithUnionBusinessHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        with(orderPay) {
            // Kotlin == on a String is null-safe, so a null key fails both checks and is
            // forwarded.
            if ("ps_10020050" == paySubjectKey || "ps_130000015" == paySubjectKey) {
                Log.i(LOG_TAG, "requestProgress:  银联商务退款链节点")

                callBack?.callBack(context, this)

            } else {

                progress?.requestProgress(context, this)
            }
        }
    }
}
