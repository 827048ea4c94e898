/*
 * Lists servers that arrive on the LiveDataBus channel named by storesKey and lets the user
 * confirm one through SelectStoreViewModel or switch to manual entry in RegisterActivity. The view
 * model's isLoading drives the loading indicator, and isSuccess opens UserLoginActivity. One list
 * instance is shared by the bus observer, the adapter and the click callback.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.login.ui.adapter.SelectorStoreAdapter
import com.pelvatix.diancaibao.v2.login.viewmodel.SelectStoreViewModel
import com.pelvatix.diancaibao.v2.misc.LiveDataBus
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_select_store.*

class SelectStoreActivity : BaseActivity() {

    private var adapter: SelectorStoreAdapter? = null

    // Created on first access and scoped to this activity, so it survives configuration changes.
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(SelectStoreViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_store)
    }

    private fun obServeData() {
        viewModel.run {
            isLoading.observe(this@SelectStoreActivity, Observer {
                // A null or false value hides the loading indicator.
                if (it == true) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
            isSuccess.observe(this@SelectStoreActivity, Observer {
                if (it == true) {
                    // Only true navigates; unlike RegisterActivity, this screen is not finished
                    // afterwards.
                    navigateToLogin()
                }

            })
        }
    }

    override fun init() {
        imgBack?.setOnClickListener{this.finish()}
        val list = arrayListOf<ServerDiscoveryModel>()
        // Each non-empty emission is appended to the list the adapter already holds, not swapped
        // in for it.
        LiveDataBus.getInstance().with(storesKey, List::class.java).observe(this, Observer {
            if (it?.size!! > 0) {
                list.addAll(it as MutableList<ServerDiscoveryModel>)
            }
        })
        // onRegisterClick receives an index into the shared list; that entry's IP and port, with
        // the port turned into a String, go to confirm.
        adapter = SelectorStoreAdapter(0, data = list, onStoreChecked = {

        }, onRegisterClick = {
            MMKV.defaultMMKV().putInt("boundaryKey",15)
            LocalManageUtil.setDefaultLanguageEnvironment(this.context)
            viewModel.confirm(list[it].httpServerIP, list[it].httpServerPort.toString())
        }, onRegisterManualClick = {
            //sass 登录
            navigateToRegister()
        })
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(this)


        obServeData()
    }


    private fun navigateToRegister() {
        RegisterActivity.startActivity(this)
    }

    private fun navigateToLogin() {
        startActivity(Intent(context, UserLoginActivity::class.java))
    }

    companion object {

        /**
         * Publishers must post server lists under this exact key for the observer in init to
         * receive them.
         */
        const val storesKey = "STORES_RADAR"

        fun startActivity(context: Context) {
            val intent = Intent(context, SelectStoreActivity::class.java)
            context.startActivity(intent)
        }
    }

}
