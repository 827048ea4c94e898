/*
 * One link in a refund handler chain. It claims orders paid under one fixed subject key and hands
 * them to the callback. Any other order is forwarded to the next link.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

/**
 * 旺Pos
 */
class RejectAmountWithJalraRixHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?) : AbstractUsedSubjectHandler() {

    private val LOG_TAG = RejectAmountWithJalraRixHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {

        with(orderPay) {

            // TextUtils.equals treats two nulls as equal, so a null paySubjectKey never matches
            // this non-null literal and falls through to progress.
            if (TextUtils.equals("ps_10020072", paySubjectKey)){

                Log.i(LOG_TAG, "requestProgress:  旺Pos退款链节点")

                // If callBack is null, a matching order stops here and nothing else runs.
                callBack?.callBack(context, this)

            } else {

                progress?.requestProgress(context, this)
            }
        }
    }

}
