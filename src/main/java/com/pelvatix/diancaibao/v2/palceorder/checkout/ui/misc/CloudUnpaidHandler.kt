/*
 * Stops the chain for payments whose paySubjectCode equals the fixed code below. For those it
 * shows a message dialog that touching outside does not close and whose only button closes it; any
 * other payment goes to the next handler.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel

class CloudUnpaidHandler : AbstractUsedSubjectHandler() {

    private val LOG_TAG = CloudUnpaidHandler::class.java.simpleName

    override fun requestProgress(context: Context, orderPay: OrderPayModel) {
        // TextUtils.equals treats a null code as unequal to the literal, so such payments are
        // forwarded.
        if (TextUtils.equals(
                orderPay.paySubjectCode,
                "90000002"
            )
        ) {
            Log.i(LOG_TAG, "requestProgress: 云挂账链节点")
            MessageDialog.Builder(context)
                .setTitle("操作失败")
                .setMessage("该支付方式不允许在点菜宝上删除请到POS端操作")
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setTouchOutSetDismiss(false)
                .setOperationButton(R.string.caption_know,
                    MessageDialog.OnClickListener { dialog -> dialog.dismiss() })
                .show()
        } else {
            // With no successor set, the chain ends here without action.
            progress?.requestProgress(context, orderPay)
        }
    }
}
