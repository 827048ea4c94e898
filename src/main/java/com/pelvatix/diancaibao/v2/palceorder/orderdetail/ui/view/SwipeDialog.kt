/*
 * Shows a non-cancelable confirmation dialog in which the user swipes a button to confirm saving
 * or placing an order. initView picks the title, tips and button texts from isFast first and then
 * from mode, and the tips embed thresholdValue. A completed swipe calls listener after a 250 ms
 * delay, while the close icon only dismisses the dialog.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.view.button.SwipeableButton

class SwipeDialog : Dialog {
    //滑动阈值
    private var thresholdValue : Int = 15
    //模式
    private var mode = MODE_SAVE
    //是否极速
    private var isFast = false
    //LogTag
    private val LOG_TAG = SwipeDialog::class.java.simpleName

    val showMode = MODE_SUBMIT
    var listener : (()->Unit)? = null


    /**
     * These fields are assigned after the delegated constructor runs, but they are read only in
     * onCreate, which runs on the first show, so the texts reflect these values.
     */
    constructor(thresholdValue: Int, mode: Int, context: Context) : this(context){
        this.mode = mode
        this.thresholdValue = thresholdValue
    }

    constructor(thresholdValue: Int, mode: Int, isFast:Boolean,context: Context) : this(thresholdValue,mode,context){
        this.isFast = isFast
    }


    constructor(context: Context) : super(context,R.style.common_dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_swipe)
        // Back presses and outside taps are ignored, leaving the swipe and the close icon as the
        // dialog's own ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        init()
    }

    private fun init() {
        initView()
        initEvent()
    }

    private fun initView() {
        var tips = String.format(getString(R.string.caption_swipe_notice_warn), thresholdValue.toString())
        tips += getTypeText()
        findViewById<TextView>(R.id.tv_swipe_dialog_tips).text = tips

        findViewById<TextView>(R.id.tv_swipe_dialog_title).text =
            if (isFast){
                getString(R.string.caption_swipe_order_verify)
            }else{
                if (mode == MODE_SAVE){
                    getString(R.string.caption_swipe_save_order_verify)
                }else{
                    getString(R.string.caption_swipe_place_order_verify)
                }
            }

        findViewById<SwipeableButton>(R.id.customSwipeButton).setCheckedText(
            getString(R.string.caption_swipe_verify) + getString(
                R.string.caption_swipe_verify_success
            ) + getTypeText()
        )
        findViewById<SwipeableButton>(R.id.customSwipeButton).setUncheckedText(getString(R.string.caption_swipe_touch) + getTypeText())
    }

    /**
     * isFast overrides mode, and any mode other than MODE_SAVE, not just MODE_SUBMIT, gets the
     * place-order text.
     */
    private fun getTypeText() = if (isFast) getString(R.string.caption_swipe_order) else if (mode == MODE_SAVE) getString(R.string.caption_swipe_save_order) else getString(
        R.string.caption_swipe_place_order
    )

    private fun initEvent() {
        findViewById<SwipeableButton>(R.id.customSwipeButton).setOnSwipedOnListener{
            // The swipe does not dismiss the dialog, so listener, which is read when the delay
            // ends, must do so. Handler() posts on the looper of the thread running the swipe
            // callback.
            val handler = Handler()
            handler.postDelayed({ listener?.invoke() },250)
        }

        findViewById<ImageView>(R.id.img_swipe_dialog_close).setOnClickListener{
            dismiss()
        }

    }

    private fun getString(res:Int) = context.getString(res)

    companion object {
        /**
         * 模式 保存
         */
        const val MODE_SAVE = 0


        /**
         * 模式 提交
         */
        const val MODE_SUBMIT = 1
    }
}
