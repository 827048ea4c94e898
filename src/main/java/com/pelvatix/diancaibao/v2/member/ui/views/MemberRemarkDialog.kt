/*
 * Shows a dialog for editing one customer's remark and saving it through the update-customer use
 * case. The caller builds it with newInstance, then calls setRemark and setOnRemarkEditListener
 * before it is shown, because init copies the remark into the text field only once. Pressing
 * confirm sends the customer ID and the typed text. On success, the listener gets the sent text
 * and the dialog closes. On error, ErrorUtil handles the exception and the dialog stays open, so
 * the user can try again.
 */
package com.pelvatix.diancaibao.v2.member.ui.views

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.UpdateCustormerUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.dialog_member_remark.*

class MemberRemarkDialog : DialogFragment() {

    companion object {
        /**
         * The ID goes into the arguments bundle rather than a field, so it survives when the
         * fragment is recreated. A null ID is later read back as "".
         */
        fun newInstance(customerID: String?): MemberRemarkDialog {
            val fragment = MemberRemarkDialog()
            val bundle = Bundle()
            bundle.putString("customerID", customerID)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var customerID = ""

    private var remark = ""

    // This keeps the text of the latest request, so that onNext reports what was sent rather than
    // what is in the field when the response arrives.
    private var submittedRemark = ""

    private var onRemarkEditListener: OnRemarkEditListener? = null

    // One use case instance is created per dialog, when the fragment is constructed.
    private val updateCustomerUseCase = App.getMdbService().create(UpdateCustormerUseCase::class.java)

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun setOnRemarkEditListener(listener: OnRemarkEditListener) {
        onRemarkEditListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before any content is set on the window, which is why it comes
        // before the layout is inflated.
        dialog?.window?.apply { requestFeature(Window.FEATURE_NO_TITLE) }
        dialog?.window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        dialog.setCanceledOnTouchOutside(true)
        return inflater?.inflate(R.layout.dialog_member_remark, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The ID is read here, after onViewCreated. That is still in time, because the confirm
        // button can only be pressed once the dialog is showing.
        customerID = arguments.getString("customerID", "")
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px.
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
        etRemark.setText(remark)
        // This puts the cursor after the existing remark, so typing adds to its end.
        etRemark.setSelection(etRemark.text.length)
        ivClose?.setOnClickListener {
            dismiss()
        }
        btnConfirm?.setOnClickListener {
            updateRemark(customerID, etRemark?.text.toString())
        }
    }

    fun updateRemark(customerID: String?, description: String?) {
        val params = UpdateCustormerUseCase.Params.Builder()
                .customerID(customerID)
                .description(description)
                .build()
        // A null description is stored as "", so the listener always receives a non-null string.
        submittedRemark = description ?: ""
        updateCustomerUseCase.execute(UpdateCustomerRemarkObservable(), params)
    }

    inner class UpdateCustomerRemarkObservable : DefaultObserver<UpdateCustomerModel>() {
        override fun onNext(customerRespEntity: UpdateCustomerModel) {
            super.onNext(customerRespEntity)
            // The listener gets the text that was sent with the request, which is what the server
            // saved.
            onRemarkEditListener?.onRemarkEdit(submittedRemark)
            // The response can arrive after the user has closed the dialog, so dismiss is called
            // only while the fragment is still added.
            if (isAdded) dismiss()
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            ErrorUtil.handle(App.getContext(), exception)
        }
    }

    interface OnRemarkEditListener {
        fun onRemarkEdit(remark: String)
    }
}
