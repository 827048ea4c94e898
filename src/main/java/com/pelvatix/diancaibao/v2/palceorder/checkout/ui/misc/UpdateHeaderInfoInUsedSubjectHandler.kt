/*
 * Chain link that claims orders flagged isShowMember and passes them to the callback. Unflagged
 * orders move on to progress.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.util.Log

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

/**
 * 会员卡信息
 */
class UpdateHeaderInfoInUsedSubjectHandler(val callBack: UsedSubjectHandler.UsedSubjectHandlerCallbacks?) : AbstractUsedSubjectHandler() {

    private val LOG_TAG = UpdateHeaderInfoInUsedSubjectHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        with(orderPay) {
            // Only the boolean flag is tested and no payment key is looked at, so this link can
            // claim orders of any subject.
            if (isShowMember) {
                Log.i(LOG_TAG, "requestProgress:  删除空会员卡信息链节点")
                callBack?.callBack(context, this)
            } else {
                progress?.requestProgress(context, this)
            }
        }
    }
}
