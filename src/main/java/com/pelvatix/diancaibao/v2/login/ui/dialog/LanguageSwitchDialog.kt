/*
 * Shows a bottom-anchored dialog listing shop languages. Picking a language dismisses the dialog
 * and passes the index and model to the callback set through setCallBackListener. onCreate sets
 * the content view and window size. The list lookups rely on that content, so renderLanguageLst
 * and measureHeight belong after the dialog has been created.
 */
package com.pelvatix.diancaibao.v2.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.more.language.LanguageAdapter
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.util.Objects

class LanguageSwitchDialog(context: Context) :
    Dialog(context, R.style.Theme_bottom_Dialog) {
    private val LOG_TAG = LanguageSwitchDialog::class.java.simpleName
    /**
     * While this is null, picking a language still dismisses the dialog, but nothing is reported.
     */
    private var listener: ((Int, ShopLanguageModel) -> Unit)? = null

    fun setCallBackListener(listener: ((Int, ShopLanguageModel) -> Unit)) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_language)

        // The !! throws if the dialog has no window.
        val attr = window?.attributes!!
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Width is the shorter screen side, so a 1080x1920 screen gives 1080 in either
        // orientation.
        attr.width = kotlin.math.min(
            QMUIDisplayHelper.getScreenWidth(context),
            QMUIDisplayHelper.getScreenHeight(context)
        )
        window?.attributes = attr
        init()

    }

    private fun init() {
        initEvent()
    }

    private fun initEvent() {
        // Confirm only closes the dialog and does not call the listener.
        findViewById<Button>(R.id.btn_language_confirm).setOnClickListener {
            dismiss()
        }

    }

    fun renderLanguageLst(position: Int, languageLst: List<ShopLanguageModel>) {
        initLst(position, languageLst)
    }

    private fun initLst(position: Int, languageLst: List<ShopLanguageModel>) {
        val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // requireNonNull throws if the divider drawable cannot be loaded.
        divider.setDrawable(
            Objects.requireNonNull(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_common_split_line
                )
            )!!
        )
        findViewById<RecyclerView>(R.id.rl_language).addItemDecoration(divider)

        val languageAdapter = LanguageAdapter()
        findViewById<RecyclerView>(R.id.rl_language).adapter = languageAdapter
        languageAdapter.setData(position, languageLst)
        languageAdapter.setListener(object : LanguageAdapter.OnItemSelected {
            override fun selectedItem(i: Int, shopLanguageModel: ShopLanguageModel) {
                // The dialog is dismissed before the callback runs.
                dismiss()
                listener?.invoke(i, shopLanguageModel)
            }
        })
    }

    // Fit the dialog to its content, capped at two thirds of the screen height
    fun measureHeight() {
        val attr = window?.attributes!!
        val decorView = window?.decorView!!
        // UNSPECIFIED specs let the decor view report its natural size without limits.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        decorView.measure(widthSpec, heightSpec)
        // With a screen height of 1920 the cap is 1280: content measuring 1500 gets 1280, while
        // 900 stays 900.
        attr.height = kotlin.math.min(
            decorView.measuredHeight,
            QMUIDisplayHelper.getScreenHeight(context) * 2 / 3
        )
        window?.attributes = attr
    }

}
