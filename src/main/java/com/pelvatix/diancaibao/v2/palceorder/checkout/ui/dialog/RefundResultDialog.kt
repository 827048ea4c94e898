/*
 * Shows a refund status dialog whose refresh button stays locked during a countdown, and allows up
 * to two manual refreshes before switching to a failure state. A handler tick lowers mCountTime
 * once a second; at zero it enables the button and, only before any manual refresh, calls
 * onOperationListener automatically. Each refresh calls the listener, bumps mUsedCount, restarts
 * the count at 21 and disables the button. When the second refresh's count ends, the failure
 * content replaces the refresh button with the close button, and updateErrorStatus jumps to that
 * state at once.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvatix.diancaibao.v2.R

class RefundResultDialog : Dialog {
    private var MSG_CODE = 0
    private var mUsedCount = 0 //refresh button click count
    //if refresh count < 2 continue check status, == 2 exit
    var onCloseListener: (() -> Unit)? = null
    var onOperationListener: (() -> Unit)? = null
    private var mCountTime = 13

    /**
     * The first tick comes 300 ms after onCreate, so 13 shows as 12 and the count reaches zero
     * about 12.3 s later. updateStatus runs after the scheduling decision, so the zero state is
     * drawn too.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_CODE) {
                mCountTime--
                if (mCountTime == 0) {
                    updateButtonStatus(true)
                    if (mUsedCount == 0) {
                        autoOnClick()
                    }
                } else {
                    this.sendEmptyMessageDelayed(MSG_CODE, 1000)
                }
                updateStatus(mCountTime)
            }
        }
    }

    constructor(context: Context) : super(context, R.style.common_dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_result)
        init()
    }

    override fun dismiss() {
        super.dismiss()
        mCountTime = 13
        mHandler.removeMessages(MSG_CODE)
    }

    private fun init() {
        initView()
        initEvent()
    }

    private fun initView() {
        mHandler.sendEmptyMessageDelayed(MSG_CODE, 300)
    }

    private fun initEvent() {
        findViewById<Button>(R.id.btn_refund_result_close).setOnClickListener {
            onCloseListener?.invoke()
            dismiss()
        }
        findViewById<Button>(R.id.btn_refund_result_refresh).setOnClickListener {
            // Once two refreshes are used, this button only dismisses, which matches its close
            // caption at zero.
            if (mUsedCount == 2) {
                dismiss()
                return@setOnClickListener
            }
            onOperationListener?.invoke()
            mUsedCount++
            updateCountDownTime()
            updateButtonStatus(false)
            // The immediate tick takes 21 to 20, so each refresh waits about 20 s.
            mHandler.sendEmptyMessage(MSG_CODE)
        }
    }

    fun updateStatus(time: Int) {
        if (mUsedCount == 2 && mCountTime == 0) {
            updateContentInfo()
        }
        updateButtonInfo(time)
    }

    fun updateErrorStatus() {
        mHandler.removeMessages(MSG_CODE)
        // Setting the count to 2 makes later caption updates and refresh taps follow the exhausted
        // path.
        mUsedCount = 2
        updateContentInfo()
    }

    private fun updateContentInfo() {
        findViewById<TextView>(R.id.tv_refund_result_content).text = "退款失败"
        findViewById<TextView>(R.id.tv_refund_result_content_tip).text = "未获取到退款状态,请关闭后重试"
        findViewById<ImageView>(R.id.img_refund_result_icon).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.img_refund_result_error_icon
            )
        )
        findViewById<Button>(R.id.btn_refund_result_refresh).visibility = View.GONE
        findViewById<Button>(R.id.btn_refund_result_close).visibility = View.VISIBLE
    }

    /**
     * At zero the button shows the close or refresh caption. Any count after a refresh shows the
     * fetching caption with the seconds left, and the first countdown shows the wait-until-refresh
     * caption.
     */
    private fun updateButtonInfo(time: Int) {
        findViewById<Button>(R.id.btn_refund_result_refresh).text = if (time == 0) {
            if (mUsedCount == 2) "关闭" else "刷新退款状态"
        } else if (mUsedCount == 2 || mUsedCount == 1) {
            "正在获取退款状态,请稍后 ($time)"
        } else {
            "${time}s后可刷新"
        }
    }

    fun updateButtonStatus(status: Boolean) {
        findViewById<Button>(R.id.btn_refund_result_refresh).isEnabled = status
    }

    private fun updateCountDownTime() {
        mCountTime = 21
    }

    private fun autoOnClick() {
        onOperationListener?.invoke()
    }
}
