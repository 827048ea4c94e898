/*
 * Always asks for confirmation before deleting a pay subject, and forwards the payment to the next
 * handler only from the confirm callback. If the user never confirms, the chain stops at this
 * node.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.util.Log
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

class DelNotifyHandler : AbstractUsedSubjectHandler() {

    private val LOG_TAG = DelNotifyHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        Log.i(LOG_TAG, "requestProgress: 删除提示链节点")
        SplitTableDialog(context).run {
            this.show()
            setMessage(context.getString(R.string.caption_confirm_del_pay_subject))
            this.setCanceledOnTouchOutside(false)
            this.setOnConfirmListener(object : SplitTableDialog.OnConfirmListener {
                override fun confirm() {
                    // Dismissing before forwarding closes this prompt before any next handler
                    // shows its own UI.
                    this@run.dismiss()
                    progress?.requestProgress(context, orderPay)
                }
            })
        }
    }
}
