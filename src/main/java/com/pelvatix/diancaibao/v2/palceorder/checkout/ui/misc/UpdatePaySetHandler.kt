/*
 * Terminal chain link. It never checks the order and never forwards it, so any link placed after
 * it is never reached.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

/**
 * 删除科目
 */
class UpdatePaySetHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?) : AbstractUsedSubjectHandler() {

    private val LOG_TAG = UpdatePaySetHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        Log.i(LOG_TAG, "requestProgress:  删除科目链节点")
        // With a null callBack, the order is logged and then dropped.
        callBack?.callBack(context, orderPay)
    }
}
