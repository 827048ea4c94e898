/*
 * Searches for nearby stores while showing a radar animation and a 30-second countdown, then
 * routes the user onward. resetDefaultStatus starts the animation, the scan timer and
 * viewModel.find(). When dataList emits a non-empty list while the window is visible, the list is
 * posted on the "STORES_RADAR" bus and SelectStoreActivity opens. If the scan timer finishes
 * first, a no-result panel appears and a 5-second timer opens RegisterActivity unless the user
 * refreshes or registers manually. Both timers share cancelTimer, which cancels and nulls them
 * together.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.login.ui.widget.RadarView
import com.pelvatix.diancaibao.v2.login.viewmodel.RadarScanViewModel
import com.pelvatix.diancaibao.v2.misc.CountDownUtils
import com.pelvatix.diancaibao.v2.misc.LiveDataBus
import com.pelvatix.diancaibao.v2.misc.SpanUtils
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil

class RadarScanActivity : BaseActivity() {

    /**
     * Each timer field is replaced when restarted and set to null once cancelled, so a non-null
     * value marks a countdown that may still be pending.
     */
    private var scanCountDownUtils: CountDownUtils? = null
    private var registerCountDownUtils: CountDownUtils? = null

    /**
     * Durations in milliseconds, 30 s for the scan and 5 s before automatic registration; both
     * tick every 1000 ms.
     */
    private val scanTime = 30000L
    private val registerTime = 5000L

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, RadarScanActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel: RadarScanViewModel by lazy {
        ViewModelProviders.of(this).get(RadarScanViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_radar_scan)
    }

    /**
     * Each return to the foreground restarts the search from the beginning and drops a pending
     * auto-register countdown.
     */
    override fun onResume() {
        super.onResume()
        resetDefaultStatus()
        registerCountDownUtils?.cancle()
        registerCountDownUtils = null
    }

    override fun init() {

        observerData()

        findViewById<TextView>(R.id.tvToRegister).setOnClickListener {
            RegisterActivity.startActivity(this@RadarScanActivity)
            finishView()
        }

        findViewById<TextView>(R.id.tvManualRegister)?.setOnClickListener {
            RegisterActivity.startActivity(this@RadarScanActivity)
            finishView()
        }

        // Refresh performs the same restart as onResume: a new scan, the no-result panel hidden
        // and no auto-register countdown.
        findViewById<TextView>(R.id.tvRefresh)?.setOnClickListener {
            resetDefaultStatus()
            if (registerCountDownUtils != null) {
                registerCountDownUtils?.cancle()
                registerCountDownUtils = null
            }
        }

    }

    private fun observerData() {

        viewModel.dataList.observe(this, Observer { list ->
            if (window.decorView.visibility == View.VISIBLE) {
                // Results are acted on only while the window's decor view is VISIBLE and the list
                // has at least one entry; empty or null lists keep the scan running.
                if (!list.isNullOrEmpty()) {
                    LiveDataBus.getInstance().with<Any>("STORES_RADAR")
                        .postValue(viewModel.dataList.value)//扫描结果
                    SelectStoreActivity.startActivity(this@RadarScanActivity)
                    findViewById<RadarView>(R.id.radarView).stop()
                    // Cancelling both timers stops the scan timeout from later showing the
                    // no-result panel or launching registration after stores were found.
                    cancelTimer()
                }
            }
        })
    }

    private fun initScanTimer() {

        scanCountDownUtils?.cancle()
        scanCountDownUtils = CountDownUtils(scanTime, 1000L)
        scanCountDownUtils?.setUpdateListener(object : CountDownUtils.CountDownUpdateListener {
            override fun onTick(l: Long) {
                // Integer division drops the remainder, e.g. 27999 gives "27 s"; the size change
                // covers only the final character, from length-1 to length, at 0.75 scale.
                val countTime = "${l / 1000} s"
                findViewById<TextView>(R.id.tvTimer)?.text = SpanUtils.spanSizeChange(
                    countTime,
                    countTime.length - 1, countTime.length, 0.75f
                )
            }
        })
        scanCountDownUtils?.setFinishListener(object : CountDownUtils.CountDownFinishListener {
            override fun onFinish() {

                // Reduced from the scanning size of 40; resetDefaultStatus sets it back.
                findViewById<TextView>(R.id.tvTimer)?.textSize = 24f
                findViewById<TextView>(R.id.tvTimer)?.text = "未搜索到门店"
                findViewById<TextView>(R.id.tvSearchTip)?.text = "您可以输入店铺IP进行手动登录"

                findViewById<LinearLayout>(R.id.llNoResult).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvToRegister).visibility = View.GONE

                // Automatic registration is scheduled only after a scan times out without a
                // result.
                initRegisterScanTimer()
                findViewById<RadarView>(R.id.radarView)?.stop()
            }
        })
        scanCountDownUtils?.start()
    }

    private fun initRegisterScanTimer() {

        // Cancelling first keeps at most one register countdown alive if this runs again.
        registerCountDownUtils?.cancle()
        registerCountDownUtils = CountDownUtils(registerTime, 1000L)
        registerCountDownUtils?.setUpdateListener(object : CountDownUtils.CountDownUpdateListener {
            override fun onTick(l: Long) {
                // A value of 3400 shows 手动注册(3).
                val countTime = l / 1000
                findViewById<TextView>(R.id.tvManualRegister)?.text =
                    "手动注册(${countTime})"
            }
        })
        registerCountDownUtils?.setFinishListener(object : CountDownUtils.CountDownFinishListener {
            override fun onFinish() {
                RegisterActivity.startActivity(context)
                finishView()
            }
        })
        registerCountDownUtils?.start()
    }

    private fun cancelTimer() {
        if (scanCountDownUtils != null) {
            scanCountDownUtils?.cancle()
            scanCountDownUtils = null
        }

        if (registerCountDownUtils != null) {
            registerCountDownUtils?.cancle()
            registerCountDownUtils = null
        }
    }


    /**
     * Every exit through finishView, including the register timer's onFinish, also stops the radar
     * and cancels both timers.
     */
    override fun finishView() {
        super.finishView()
        findViewById<RadarView>(R.id.radarView).stop()
        cancelTimer()
    }

    /**
     * Restores the scanning layout and text size 40 that the scan timeout replaced.
     */
    private fun resetDefaultStatus() {
        findViewById<RadarView>(R.id.radarView)?.start()
        initScanTimer()
        findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
        findViewById<TextView>(R.id.tvToRegister).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTimer)?.textSize = 40f
        findViewById<TextView>(R.id.tvSearchTip)?.text = "自动搜索附近门店中..."

        // The search request is issued after the scan timer has started, so the 30 s window is
        // already running when the search begins.
        viewModel.find()
    }

    override fun setImmersiveLayout() {
        StatusBarUtil.StatusBarLightMode(
            this,
            R.color.color_FB9A38,
            R.color.color_FB9A38
        )
    }
}
