/*
 * Shows a centered dialog that asks for a user ID and password to authorize one permission, checks
 * them through AuthorizationViewModel, and passes the accepted credentials to a callback. Callers
 * go through newDialogBuilder(), set the permission ID and name, call build(), which packs both
 * into fragment arguments read back in onCreate, and then attach a CallBack with setCallBack.
 * Confirm checks that both fields are non-empty, calls checkRight and keeps the entered values.
 * The isAuthorized observer later hands those kept values to the callback and dismisses. The tip
 * card is shown only when a permission name was given.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.misc.ModelUtil
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.AuthorizationViewModel
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * Bundle keys written by newInstance and read in onCreate, so the two must stay in sync.
 */
private const val ARG_PERMISSION_ID = "argPermissionId"
private const val ARG_PERMISSION_NAME = "argPermissionName"

/**
 * 操作授权Dialog
 * 权限为空时 提示框不显示，默认要验证Right
 */
class AuthorizationDialog : DialogFragment() {
    /**
     * Created on first use in the click handler or observeData, and scoped to this fragment
     * through ViewModelProviders.of(this).
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)
            .get(AuthorizationViewModel::class.java)
    }
    private var permissionId: String? = null
    private var permissionName: String? = null
    /**
     * Set by the confirm handler and read by the isAuthorized observer, which passes them to the
     * callback.
     */
    private var userId: String? = null
    private var userPwd: String? = null
    /**
     * Held only as a field, not in the arguments, so it is attached with setCallBack after
     * build().
     */
    private var callBack: CallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both values stay null, so the tip card is hidden and checkRight
        // receives a null permission ID.
        arguments?.let {
            permissionId = it.getString(ARG_PERMISSION_ID)
            permissionName = it.getString(ARG_PERMISSION_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_authorization_temp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        // Opens the keyboard on the user ID field if it already has focus, otherwise on the
        // password field.
        QMUIKeyboardHelper.showKeyboard(
            view?.findViewById(
                if (view?.findViewById<EditText>(R.id.etUserId)
                        ?.hasFocus() == true
                ) R.id.etUserId else R.id.etPwd
            ), true
        )
        view?.findViewById<TextView>(R.id.tvTip)?.text =
            getString(R.string.txt_authorize_tip, permissionName)
        // The tip card is hidden when permissionName is null or empty, even though the tip text
        // was still formatted with it.
        view?.findViewById<CardView>(R.id.tipCard)?.visibility =
            if (TextUtils.isEmpty(permissionName)) View.GONE else View.VISIBLE

        view?.apply {
            findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
                val user = findViewById<EditText>(R.id.etUserId)?.text.toString()
                val pwd = findViewById<EditText>(R.id.etPwd)?.text.toString()

                // The user ID is checked first, so when both fields are empty only the user ID
                // toast appears.
                if (TextUtils.isEmpty(user)) {
                    ToastUtil.showWithoutIconToast(
                        this@AuthorizationDialog.context,
                        R.string.caption_hint_input_no
                    )
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showWithoutIconToast(
                        this@AuthorizationDialog.context,
                        R.string.msg_user_login_missing_pwd
                    )
                    return@setOnClickListener
                }

                // EMUI系统上，在点击确认按钮后隐藏键盘
                if (ModelUtil.isEMUI()) {
                    QMUIKeyboardHelper.hideKeyboard(view?.findViewById<EditText>(R.id.etPwd))
                }

                // The result comes back through isAuthorized rather than as a return value, so the
                // credentials are kept for the observer.
                viewModel.checkRight(user, pwd, permissionId)
                userId = user
                userPwd = pwd
            }
            findViewById<Button>(R.id.cancelBtn)?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val window = dialog?.window
        val layoutParams = window?.attributes
        // Uses 83% of the screen width, for example 1080 px gives 896 after truncation. This runs
        // on every resume.
        layoutParams?.width = (QMUIDisplayHelper.getScreenWidth(activity) * 0.83).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.dimAmount = 0.7f
        window?.attributes = layoutParams
    }

    private fun observeData() {
        // Only true triggers the callback and dismisses; false or null leaves the dialog open so
        // the user can try again.
        viewModel.isAuthorized.observe(this, Observer {
            if (it == true) {
                callBack?.callBack(userId, userPwd)
                dismiss()
            }
        })
    }

    companion object {
        fun newDialogBuilder(): Builder {
            return Builder()
        }

        /**
         * Private, so the Builder is the only way to fill the arguments.
         */
        private fun newInstance(builder: Builder): AuthorizationDialog {
            val dialog = AuthorizationDialog()
            val bundle = Bundle()
            bundle.putString(ARG_PERMISSION_ID, builder.id)
            bundle.putString(ARG_PERMISSION_NAME, builder.name)
            dialog.arguments = bundle

            return dialog
        }
    }

    class Builder {
        // 权限操作的ID
        var id: String? = null

        // 权限操作的名称，用于在对话框中文字说明
        var name: String? = null

        fun setPermissionID(permissionId: String): Builder {
            this.id = permissionId
            return this
        }

        fun setPermissionName(permissionName: String): Builder {
            this.name = permissionName
            return this
        }

        /**
         * Does not attach a callback; chain setCallBack on the returned dialog.
         */
        fun build(): AuthorizationDialog {
            return newInstance(this)
        }
    }

    interface CallBack {
        fun callBack(id: String?, pw: String?)
    }

    fun setCallBack(callBack: CallBack): AuthorizationDialog {
        this.callBack = callBack

        return this
    }
}
