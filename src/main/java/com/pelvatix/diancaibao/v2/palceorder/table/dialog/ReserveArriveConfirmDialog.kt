/*
 * Bottom-anchored dialog that shows a reservation's arrival details (customer, meal time, remark,
 * tables) with cancel and confirm buttons. onCreate sets the layout and window size and wires the
 * buttons. setReserveArriveInfo fills the views through findViewById, so it relies on the content
 * view already set in onCreate. Confirm only forwards to onConfirmListener, which receives this
 * dialog and decides whether to dismiss it.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.misc.OnClickUtils
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.text.SimpleDateFormat
import kotlin.math.min

/**
 * @描述: 预订到店确认信息框
 */
class ReserveArriveConfirmDialog(context: Context) :
    Dialog(context, R.style.Theme_bottom_Dialog) {

    /**
     * Confirm never dismisses the dialog by itself; the listener must do it if needed.
     */
    var onConfirmListener: ((Dialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_reserve_arrive_confirm)
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
// 获取屏幕的尺寸
        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
        val windowHeight =
            QMUIDisplayHelper.getScreenHeight(context)
// 确定Dialog的宽高
        lp.width = min(screenWidth, windowHeight)
        lp.height = windowHeight / 4 * 3
        window?.attributes = lp
        // The back key can still cancel the dialog, but touching outside it cannot.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        init()
    }

    private fun init() {
        initView()
        initEvent()
    }

    @SuppressLint("SimpleDateFormat")
    fun setReserveArriveInfo(
        reserveModel: ReserveByTableModel?,
        tables: String,
        remark: String
    ) {
        reserveModel?.run {
            val name =
                customerName
            val mobile = telephone
            var gender = ""
            // An empty gender shows as unknown, "0" as male, and any other value as female.
            gender = if (TextUtils.isEmpty(this.gender)) {
                context.getString(R.string.caption_common_unknown)
            } else {
                if (TextUtils.equals(this.gender, "0")) context.getString(R.string.caption_common_male) else context.getString(
                    R.string.caption_common_female
                )
            }

            // Names longer than four characters are cut to four plus an ellipsis, for example
            // "ABCDEF" becomes "ABCD…".
            val customerStr = if (name != null && name.length > 4) {
                "${name.substring(0, 4)}…(${gender})  $mobile"
            } else "${name ?: ""}(${gender})  $mobile"

            findViewById<TextView>(R.id.tv_open_table_check_name).text = customerStr
            // mealTime must match yyyyMMddHHmm, otherwise parse throws. It is redisplayed as
            // yyyy/MM/dd HH:mm.
            val beforeSdf = SimpleDateFormat("yyyyMMddHHmm")
            val date = beforeSdf.parse(mealTime)
            val afterSdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
            val formatDate = afterSdf.format(date)
            findViewById<TextView>(R.id.tv_open_table_check_time).text = formatDate
            // The remark view shows the model's favor field.
            findViewById<TextView>(R.id.tv_open_table_check_remark).text = favor
        }

        // The tables are set even when reserveModel is null.
        findViewById<TextView>(R.id.tv_open_table_check_tables).text = tables
    }

    private fun initEvent() {
        findViewById<Button>(R.id.btn_open_table_check_cancel)
            .setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btn_open_table_check_confirm)
            .setOnClickListener {
                // Ignores rapid repeat taps so the listener is not called twice.
                if (OnClickUtils.isFastDoubleClick())
                    return@setOnClickListener

                onConfirmListener?.invoke(this@ReserveArriveConfirmDialog)
            }
    }

    private fun initView() {}

    companion object {
        private val LOG_TAG = ReserveArriveConfirmDialog::class.java.simpleName
    }
}
