/*
 * Bottom-anchored dialog that lists linked tables in a four-column grid and hands the adapter's
 * selection to onConfirmListener. After show(), callers fill it through renderHostTableName and
 * renderLinkedInfo, because both look up views in the layout set in onCreate.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.misc.OnClickUtils
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter.LinkedTableInfoAdapter
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.util.Objects

class LinkedInfoDialog(context: Context) : Dialog(context, R.style.Theme_bottom_Dialog) {

    private val mAdapter: LinkedTableInfoAdapter by lazy { LinkedTableInfoAdapter() }

    var onConfirmListener: ((List<UnionTablesModel>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_linked_table_info)
        val wlp = Objects.requireNonNull(window).attributes
        wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
        val screenHeight = QMUIDisplayHelper.getScreenHeight(context)
        // Width takes the smaller screen dimension, so in landscape the dialog is no wider than
        // the screen height.
        wlp.width = Math.min(screenWidth, screenHeight)
        // The division runs first in integer math. For example, a 1000 px screen gives 333 * 2 =
        // 666 px.
        wlp.height = screenHeight / 3 * 2
        window!!.attributes = wlp
        // Touches outside do not close the dialog, but the back key still does.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        init()
    }

    private fun init() {
        val rv = findViewById<RecyclerView>(R.id.rv_dialog_linked_table_info)
        rv.layoutManager = GridLayoutManager(rv.context, 4)
        rv.adapter = mAdapter

        findViewById<Button>(R.id.btn_dialog_linked_table_confirm).setOnClickListener {
            // Fast repeated taps are dropped so the listener fires only once.
            if (OnClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The dialog is dismissed before the selected tables are handed to the listener.
            dismiss()
            onConfirmListener?.invoke(mAdapter.getSelected() as MutableList<UnionTablesModel>)
        }
        findViewById<Button>(R.id.btn_dialog_linked_table_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun renderHostTableName(hostName: String) {
        findViewById<TextView>(R.id.tv_dialog_linked_table_info_host_name).text = hostName
    }

    fun renderLinkedInfo(linkedTables: List<UnionTablesModel>) {
        mAdapter.setData(linkedTables as MutableList<UnionTablesModel>)
    }

}
