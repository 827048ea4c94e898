/*
 * Chain link that claims any order whose programType is nonzero and hands it to the callback.
 * Orders with programType 0 go on to progress.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

/**
 * 营销科目
 */
class RejectAmountWithPromotionHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?) : AbstractUsedSubjectHandler() {

    private val LOG_TAG = RejectAmountWithPromotionHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {

        with(orderPay) {

            if (programType != 0) {

                Log.i(LOG_TAG, "requestProgress: 取消营销科目链节点")

                callBack?.callBack(context, this)

            } else {

                // If progress is null, the chain ends here and no callback is invoked for this
                // order.
                progress?.requestProgress(context, this)
            }
        }
    }
}
