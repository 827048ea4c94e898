/*
 * Shows one of two bundled protocol pages, chosen by the "tag" intent extra. "0" sets the service
 * protocol title and loads its asset HTML into the WebView, and "1" does the same for the privacy
 * protocol. init reads the extra first and then binds the views. Any other or missing tag leaves
 * the title and page untouched, but the back button is wired in every case.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity

/**
 * 应用协议界面
 *
 */
class AppProtocolActivity : BaseActivity() {

    // 0-服务协议，1-隐私协议
    private var mTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocol)
    }

    override fun init() {
        getIntentData()
        initView()
    }

    /**
     * 获取数据
     */
    private fun getIntentData() {
        // Returns null when the extra is absent, which matches neither branch below.
        mTag = intent.getStringExtra("tag")
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        when (mTag) {
            "0" -> {//拉起服务协议
                findViewById<TextView>(R.id.img_protocol_title)?.setText(R.string.caption_hll_service_protocol_title)
                findViewById<WebView>(R.id.web_content)?.loadUrl("file:///android_asset/hll_service_protocol.html")
            }
            "1" -> {//隐私协议
                findViewById<TextView>(R.id.img_protocol_title)?.setText(R.string.caption_hll_privacy_protocol_title)
                findViewById<WebView>(R.id.web_content)?.loadUrl("file:///android_asset/hll_privacy_protocol.html")
            }
        }
        // Set outside the when so the screen can be closed even for an unknown tag.
        findViewById<ImageView>(R.id.img_protocol_back)?.setOnClickListener { finishView() }
    }
}
