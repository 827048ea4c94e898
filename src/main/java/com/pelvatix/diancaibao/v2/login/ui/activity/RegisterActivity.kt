/*
 * Collects a server IP and port for registration and hands confirmation to a SaasPresenter, which
 * reads and fills the two fields back through this activity's getIP, getPort, setIP and setPort.
 * init shows the keyboard on the IP field, then wires the agreement links, creates the presenter
 * and attaches click listeners, in that order. Tapping the login link goes straight to
 * UserLoginActivity when a stored config already holds a base URL. On success, navigateLogin opens
 * login and closes this screen.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.login.persenter.SaasPresenter
import com.pelvatix.diancaibao.v2.login.ui.SaasView
import com.pelvatix.diancaibao.v2.login.ui.widget.UrAgreementTextView
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity(), SaasView, HasPresenter<SaasPresenter> {
    companion object {
        private val LOG_TAG = RegisterActivity::class.java.simpleName

        fun startActivity(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }

        fun startActivityWithClearTask(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair discards the existing
            // task so this screen becomes its root.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private var mPresenter: SaasPresenter? = null

    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
    }

    override fun init() {
        tv_select_debug?.visibility = View.GONE
        // The numeric raw input type is applied only on devices for which isAOSPorGoogle returns
        // false.
        if (!DeviceInfoUtil.isAOSPorGoogle()) {
            tv_saas_ip?.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        }
        tv_saas_ip?.requestFocus()
        QMUIKeyboardHelper.showKeyboard(tv_saas_ip, true)
        initEvent()
        // The presenter must exist before initListener, because the confirm handler dereferences
        // mPresenter with !!.
        initPresenter()
        initListener()
    }

    override fun getDeviceName(): String = DeviceInfoUtil.getDeviceName()

    private fun initEvent() {
        tv_service_protocol?.setAgreementClickListener(object : UrAgreementTextView.OnAgreementClickListener{
            override fun clickListener(tag: String, clickText: String, isPrivacy: Boolean) {
                Log.i(LOG_TAG,"initEvent: tag"+tag+"   clickText"+clickText)
                navigateToProtocol(tag)
            }
        })
    }

    private fun initListener() {
        btn_select_confirm?.setOnClickListener {
            // Writes 15 under "boundaryKey" and sets the default language before the presenter
            // confirms, so both are in place when confirm runs.
            MMKV.defaultMMKV().putInt("boundaryKey",15)
            LocalManageUtil.setDefaultLanguageEnvironment(context)
            mPresenter!!.confirm()
            UmengCustomEventBuriedPointUtils.Event.register()
        }
        tv_saas_to_login?.setOnClickListener {
            //  保存了之前的ip,直接跳登录
            if (App.getMdbService()!=null) {
                val mdbConfig = App.getMdbConfig()
                if (mdbConfig!=null){
                    if (!TextUtils.isEmpty(mdbConfig.baseUrl)) {
                        navigateLogin()
                    }else{
                        ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_saas_register_please_login)
                    }
                }
            }else {
                ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_saas_register_please_login)
            }
        }
        tv_select_debug?.setOnClickListener {
            debug()
        }
    }

    override fun getIP(): String {
            val ip = tv_saas_ip?.text.toString()
            // Trims every leading and trailing char whose code is at most a space, control chars
            // included, so "  abc\n" becomes "abc".
            return ip.trim { it <= ' ' }
        }

    override fun setIP(ip: String) {
            tv_saas_ip?.setText(ip)
            val text = tv_saas_ip?.text
            // Puts the cursor after the last char, e.g. at index 4 for a 4-char value, so further
            // typing appends.
            text?.apply { tv_saas_ip?.setSelection(length) }
        }

    override fun getPort(): String {
            val port = tv_saas_port?.text.toString()
            return port.trim { it <= ' ' }
        }

    override fun setPort(port: String) {
            tv_saas_port?.setText(port)
        }

    override fun finishView() {
        super.finishView()
        // super.finishView runs first, then the activity itself is finished.
        finish()
    }

    override fun navigateLogin() {
        startActivity(Intent(context, UserLoginActivity::class.java))
        // Finishing after the start keeps this screen out of the back stack behind login.
        finishView()
    }

    private fun initPresenter() {
        mPresenter = SaasPresenter()
        mPresenter!!.setView(this)
        mPresenter!!.init()
    }

    override fun getPresenter(): SaasPresenter {
        // Throws if called before initPresenter has run.
        return mPresenter!!
    }

    private fun navigateToProtocol(tag: String) {
        val intent = Intent(context, AppProtocolActivity::class.java)
        // The tag reported by the clicked agreement link is forwarded as the "tag" extra.
        intent.putExtra("tag", tag)
        startActivity(intent)
    }
    fun debug(){
        val shopInfos = resources.getStringArray(R.array.debug_saas_server)
        AlertDialog.Builder(this)
                .setItems(shopInfos) { dialog, which ->
                    val shopInfo = shopInfos[which]
                    // Each array entry is split on single spaces: the first token fills the IP
                    // field and the second fills the port field, so "host 8080" sets "host" and
                    // "8080".
                    val splits = shopInfo.split(" ".toRegex()).toTypedArray()
                    tv_saas_ip?.setText(splits[0])
                    tv_saas_port?.setText(splits[1])
                }
                .create()
                .show()
    }


}
