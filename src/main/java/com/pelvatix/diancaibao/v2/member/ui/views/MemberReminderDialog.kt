/*
 * Shows a non-cancelable notice that puts an amount into a string resource and colours that amount
 * orange. newInstance stores the amount in the arguments, and init reads it when the view is
 * created. The single OK button calls the optional listener first and then dismisses the dialog.
 * The dialog is sized to 80% of the screen width in onResume, the same way as the remark dialog.
 * The JvmName sets the Java class name that holds the top-level TAG_AMOUNT constant.
 */
@file:JvmName("MemberReminderDialogKt")

package com.pelvatix.diancaibao.v2.member.ui.views

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.pelvatix.diancaibao.v2.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.dialog_balance_not_enough.*

const val TAG_AMOUNT = "tag_amount"

class MemberReminderDialog : DialogFragment() {

    companion object {
        fun newInstance(amount: String?): MemberReminderDialog {
            val fragment = MemberReminderDialog()
            val bundle = Bundle()
            bundle.putString(TAG_AMOUNT, amount)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var amount = ""

    private var onOkClickListener: OnOkClickListener? = null

    fun setOnClickListener(listener: OnOkClickListener) {
        onOkClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply { requestFeature(Window.FEATURE_NO_TITLE) }
        dialog?.window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // Touching outside does not close this dialog, so the OK button is the only on-screen way
        // to close it.
        dialog.setCanceledOnTouchOutside(false)
        return inflater?.inflate(R.layout.dialog_balance_not_enough, container, false)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = (QMUIDisplayHelper.getScreenWidth(activity) * 0.8).toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.7f
        window?.attributes = params
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // If the amount is missing or null, it becomes "".
        amount = arguments.getString(TAG_AMOUNT, "")
        val builder = SpannableStringBuilder()
        builder.append(String.format(getString(R.string.txt_render), amount))
        // Highlight the amount inside the formatted message
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF6600"))
        // The colour covers the first place where the amount text appears in the formatted
        // message. For example, if it starts at index 8 and is 5 characters long, the span is 8 to
        // 13. If the amount is empty, the span is zero-length at index 0 and nothing is coloured.
        builder.setSpan(colorSpan, builder.toString().indexOf(amount), builder.toString().indexOf(amount) + amount.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvContent?.setText(builder)
        btnOK?.setOnClickListener {
            // The listener runs before dismiss, while the fragment is still attached.
            onOkClickListener?.onOkClick()
            dismiss()
        }
    }

    interface OnOkClickListener {
        fun onOkClick()
    }
}
