/*
 * Shows a modal guidance dialog from the dialog_pay_guidance layout whose confirm button closes
 * it. onCreateView strips the window title and background and turns off cancel-on-outside-touch,
 * onViewCreated wires the button through init, and onResume sizes and centres the window.
 * newInstance creates the fragment with an empty arguments bundle.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.view

import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.pelvatix.diancaibao.v2.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class PayGuidanceDialog : DialogFragment() {
    private var remark: String? = null
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature can only be requested before the window gets its content, so this runs
        // before the layout is inflated and returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Colour 0 has zero alpha, so the window background is fully transparent and only the
        // layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x0000))
        dialog.setCanceledOnTouchOutside(false)
        return inflater?.inflate(R.layout.dialog_pay_guidance, container, false)
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        // The width is 88% of the screen width, truncated to an Int: a 1080 px screen gives 950
        // px.
        params?.width = (QMUIDisplayHelper.getScreenWidth(activity) * 0.88).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.7f
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    companion object {
        fun newInstance(): PayGuidanceDialog {
            val args = Bundle()
            val fragment = PayGuidanceDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun init() {
        // The safe call means nothing is wired if the layout has no btnConfirm.
        view.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
            dismiss()
        }
    }



}
