/*
 * Modal dialog asking to put a taste or cooking method back on sale; back presses and outside
 * touches cannot cancel it, so only its two buttons close it. Confirm dismisses first, then runs
 * onConfirmListener, so a null listener just closes the dialog.
 */
package com.pelvatix.diancaibao.v2.home.ui.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.pelvatix.diancaibao.v2.R
import kotlinx.android.synthetic.main.dialog_taste_make_confirm.*

/**
 * 确认恢复销售对话框
 */
class TasteMakeConfirmDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    var onConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_taste_make_confirm)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
        initEvent()
    }

    private fun initView() {

    }

    // The synthetic view exists only once onCreate has set the layout, so call this after show().
    fun setContent(content: String) {
        tv_confirm_taste_make_content.text = "确认要将口味做法【$content】恢复售卖?"
    }

    private fun initEvent() {
        tv_confirm_taste_make_cancel.setOnClickListener {
            this@TasteMakeConfirmDialog.dismiss()
        }

        tv_confirm_taste_make_confirm.setOnClickListener {
            this@TasteMakeConfirmDialog.dismiss()
            onConfirmListener?.invoke()
        }
    }
}
