/*
 * Hosts a full-screen WebView that loads a drinks-management page and passes group, shop and
 * employee values from the app config as query parameters. The page calls back through a
 * JavaScript object named pelvatix to ask for a code scan, to close the screen or to reload. Those
 * calls become Handler messages that run on the main thread. A scanned code goes back to the page
 * as a JSON argument to pelvatix.scanResult. The init method runs initView, initEvent, then
 * initData, so the WebView is set up and attached before the first URL loads.
 */
package com.pelvatix.diancaibao.v2.more.drink

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup
import com.pelvatix.diancaibao.v2.misc.OnClickUtils
import com.pelvatix.diancaibao.v2.more.drink.misc.AndroidBug5497Workaround
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.lang.reflect.Field
import java.lang.reflect.Method

import okhttp3.HttpUrl

class DrinksManagerActivity : BaseActivity() {
    private val LOG_TAG = DrinksManagerActivity::class.java.simpleName
    // The system property "mdb.drinksUrl" points the page at another host (tests: 127.0.0.1)
    private val URL = System.getProperty("mdb.drinksUrl", "http://drinks-manage.example/")
    /**
     * Filled once in initData from URL plus the query string. It is also copied into the hidden
     * URL input.
     */
    private val urlWithParams by lazy { StringBuilder() }

    /**
     * Created on first use with the activity context. initView sets it up and attaches it to the
     * container.
     */
    private val mWebView by lazy { WebView(context) }
    private val mGson by lazy { Gson() }
    private val androidBug5497Workaround by lazy { AndroidBug5497Workaround(this) }
    /**
     * Created while the activity is constructed, so it handles messages on the main thread. Code 0
     * opens the scanner, 1 finishes the screen and 2 reloads; other codes are ignored. JavaScript
     * interface calls arrive off the main thread and only post these codes.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> navigateScan()
                1 -> finishView()
                2 -> reloadPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature and fullscreen flags are set before super.onCreate and setContentView,
        // because window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drinks)
    }

    override fun onResume() {
        super.onResume()
        androidBug5497Workaround.onResume()
    }

    override fun onPause() {
        super.onPause()
        androidBug5497Workaround.onPause()
    }

    override fun onDestroy() {
        // Pending messages are dropped first, so no scan, finish or reload runs against a
        // destroyed WebView. The WebView is then detached from its container before destroy is
        // called.
        mHandler.removeCallbacksAndMessages(null)
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        mWebView.destroy()
        super.onDestroy()
        androidBug5497Workaround.onDestroy()
    }


    override fun init() {
        initView()
        initEvent()
        initData()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // Runs the reflection step before the WebView is set up. Any failure in it is only
        // printed.
        closeAndroidPDialog()
        val mLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // JavaScript, DOM storage and automatic window opening are switched on because the page
        // drives the native side through the pelvatix interface.
        mWebView.settings.run {
            databaseEnabled = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptCanOpenWindowsAutomatically = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setSupportZoom(true)
        }
        with(mWebView) {
            webChromeClient = WebChromeClient()
            layoutParams = mLayoutParams
            webViewClient = DrinksWebView()
            addJavascriptInterface(JsInteractWithAndroid(), "pelvatix")
        }
        findViewById<FrameLayout>(R.id.fl_drinks_container).addView(mWebView)
        // The manual URL input, its go button and the close bar are hidden. That leaves Back and
        // the page's closeH5 call as the ways out.
        findViewById<Button>(R.id.btn_drink_go).visibility = View.GONE
        findViewById<EditText>(R.id.et_url_input).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_drinks_close).visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history. Only when there is no history does the
        // activity handle it, which finishes it by default.
        if (mWebView.canGoBack()) {
            mWebView.goBack()// 返回前一个页面
            mWebView.removeAllViews()
        } else {
            super.onBackPressed()
        }
    }

    private fun initEvent() {
        findViewById<Button>(R.id.btn_drink_go).setOnClickListener { visitPage() }
        findViewById<LinearLayout>(R.id.ll_drinks_close).setOnClickListener { finishView() }
    }

    private fun initData() {
        val mConfig = App.getMdbConfig()
        val mShop = mConfig.shopParam
        val mEmp = mConfig.user
        urlWithParams.append(URL).append("?")
            .append("groupId=").append(mShop.groupId).append("&groupName=")
            .append(encodeParam(mShop.groupName)).append("&shopId=").append(mShop.shopId).append("&shopName=")
            .append(encodeParam(mShop.shopName)).append("&empCode=")
            .append(mEmp.empCode).append("&empName=").append(encodeParam(mEmp.empName))
        findViewById<EditText>(R.id.et_url_input).setText(urlWithParams)
        mWebView.loadUrl(urlWithParams.toString())
        Log.i(LOG_TAG, "url: $urlWithParams")
    }

    // Spaces are left for the WebView, which sends them as %20.
    private fun encodeParam(value: Any?): String = Uri.encode(value.toString(), " ")

    private fun postResultToJs(result: String) {
        // Gson turns the one-entry map into a JSON object and escapes quotes, so code 123 becomes
        // javascript:pelvatix.scanResult({"result":"123"}). Whatever the page returns goes to
        // AndroidInteractWithJS, which ignores it.
        val map = mutableMapOf("result" to result)
        val jsonString = mGson.toJson(map).toString()
        val jsString = "javascript:pelvatix.scanResult($jsonString)"
        Log.i(LOG_TAG, "onScanSuccess: $jsString")
        mWebView.evaluateJavascript(jsString, AndroidInteractWithJS())
    }

    private fun reloadPage() {
        mWebView.reload()
    }

    private fun navigateScan() {
        // A new popup is built for each request. It fills the screen and uses the member scan
        // type. Only non-null scan results are forwarded to the page, and QR-code requests are
        // ignored.
        val mScannerPopup = ScannerPopup(context).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            setScanType("member")
            setOnScanResultListener(object : ScannerPopup.OnScanResultListener {
                override fun onScanSuccess(code: String?) {
                    code?.let {
                        postResultToJs(it)
                    }
                }

                override fun onRequestQrCode(channel: String?) {}
            })
        }
        if (!mScannerPopup.isShowing) {
            // The close bar serves only as the anchor for the popup's window. The popup is placed
            // at the top-left and pushed down by the status bar height.
            mScannerPopup.showAtLocation(
                findViewById<LinearLayout>(R.id.ll_drinks_close),
                Gravity.TOP or Gravity.START, 0, QMUIDisplayHelper.getStatusBarHeight(context)
            )
        }
    }

    // 访问h5页面
    private fun visitPage() {
        val url = findViewById<EditText>(R.id.et_url_input).text.toString()
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showWithoutIconToast(context, "url不能为空")
            return
        }
        if (HttpUrl.parse(url) == null) {
            ToastUtil.showWithoutIconToast(context, "url输入错误")
            return
        }
        mWebView.loadUrl(url)
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun closeAndroidPDialog() {
        try {
            // Looks up the PackageParser$Package constructor that takes a String and makes it
            // accessible. If the class or constructor is missing, the exception is printed and the
            // next block still runs.
            val aClass: Class<*>? = Class.forName("android.content.pm.PackageParser\$Package")

            val declaredConstructor = aClass?.getDeclaredConstructor(String::class.java)
            declaredConstructor!!.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Gets the current ActivityThread through its static currentActivityThread method and
            // sets its mHiddenApiWarningShown field to true, which marks that warning as already
            // shown. Any reflection failure is printed and ignored.
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod: Method = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown: Field = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered under the name pelvatix. Each method only posts a message code to mHandler, so
     * the real work happens on the main thread.
     */
    private inner class JsInteractWithAndroid {
        // 调用扫码
        @JavascriptInterface
        fun scanCode() {
            // A call that OnClickUtils reports as a fast repeat is dropped, so a quick double call
            // does not post two scan requests.
            if (OnClickUtils.isFastDoubleClick()) {
                return
            }
            mHandler.sendEmptyMessage(0)
        }

        // 关闭h5
        @JavascriptInterface
        fun closeH5() {
            mHandler.sendEmptyMessage(1)
        }

        // 刷新页面
        @JavascriptInterface
        fun refresh() {
            mHandler.sendEmptyMessage(2)
        }
    }

    private inner class DrinksWebView : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Every navigation is loaded into this same WebView and reported as handled, so links
            // open in the WebView rather than another app.
            mWebView.loadUrl(url)
            return true
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Passes the request to the URL-string overload, which is not overridden here and
            // returns null, so the WebView loads the request normally. A null request throws.
            return shouldInterceptRequest(view, request!!.url.toString())
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Reject pages whose certificate could not be verified
            handler!!.cancel()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Skips the loading indicator while the activity is finishing. onPageFinished hides it
            // in every case.
            if (!isFinishing) {
                showLoading()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            hideLoading()
        }
    }

    private class AndroidInteractWithJS : ValueCallback<String> {
        /**
         * The result of evaluateJavascript is discarded here.
         */
        override fun onReceiveValue(value: String?) {
        }
    }

}
