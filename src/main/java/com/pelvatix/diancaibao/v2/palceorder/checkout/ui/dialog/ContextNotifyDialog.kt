/*
 * Shows a notice dialog that the user cannot cancel, whose confirm button counts down and confirms
 * by itself when the count reaches zero. The handler starts ticking from onCreate, ticks once a
 * second and rewrites the button caption on each tick. A tap and the automatic path both dismiss
 * first and then call onConfirmListener, and dismiss removes pending ticks so no later tick fires.
 * The setters look up views by id, so they need onCreate to have run, which happens on show().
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
import android.widget.TextView
import com.pelvatix.diancaibao.v2.R

class ContextNotifyDialog : Dialog {
    private var MSG_CODE = 0
    var onConfirmListener: (() -> Unit)? = null
    private var mCountTime = 4
    /**
     * Each tick decrements before updating, so starting from 4 the button reads 3s, 2s, 1s, then
     * 0s just before autoClick runs; no further tick is queued at zero.
     */
    private val hander: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_CODE) {
                mCountTime--
                updateButton(mCountTime)
                if (mCountTime == 0) {
                    autoClick()
                } else {
                    this.sendEmptyMessageDelayed(MSG_CODE, 1000)
                }
            }
        }
    }

    constructor(context: Context) : super(context, R.style.common_dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_context_notify)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        init()
    }

    /**
     * Removing messages here covers both paths, so a manual tap stops the countdown and autoClick
     * cannot fire afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        hander.removeMessages(MSG_CODE)
    }

    private fun init() {
        initView()
        initEvent()
    }

    private fun initView() {
        hander.sendEmptyMessage(MSG_CODE)
    }

    private fun initEvent() {
        val confirmBtn =
            findViewById<View>(R.id.btn_common_notify_confirm) as Button
        confirmBtn.setOnClickListener {
            this@ContextNotifyDialog.dismiss()
            onConfirmListener?.invoke()
        }
    }

    private fun autoClick(){
        this@ContextNotifyDialog.dismiss()
        onConfirmListener?.invoke()
    }

    fun setContext(context: CharSequence) {
        val btnContext =
            findViewById<View>(R.id.tv_dialog_notify_content) as TextView
        btnContext.text = context
    }

    fun setButtonText(text: String) {
        val btnContext =
            findViewById<View>(R.id.btn_common_notify_confirm) as Button
        btnContext.text = text
    }

    fun setButtonText(res: Int) {
        val btnContext =
            findViewById<View>(R.id.btn_common_notify_confirm) as Button
        btnContext.setText(res)
    }

    fun updateButton(time: Int) {
        val btnContext =
            findViewById<View>(R.id.btn_common_notify_confirm) as Button
        btnContext.text = context.getString(R.string.caption_know) + "(" + time.toString() + "s)"
    }
}
