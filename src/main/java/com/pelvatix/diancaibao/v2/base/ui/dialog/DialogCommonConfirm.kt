/*
 * A confirm/cancel dialog whose layout is set in onCreate, which also wires both buttons. Every
 * setter writes straight into a view found by id, so setters work only after onCreate has run,
 * which show() or create() triggers the first time. Each button dismisses the dialog first and
 * then runs its optional callback.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pelvatix.diancaibao.v2.R

class DialogCommonConfirm(context: Context) : Dialog(context, R.style.common_dialog) {

  /**
   * Runs after the left (cancel) button dismisses the dialog; when null, that button only
   * dismisses.
   */
  var onCancel:(()->Unit)? = null
  /**
   * Runs after the right (confirm) button dismisses the dialog; when null, that button only
   * dismisses.
   */
  var onConfirm:(()->Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_common_confirm)
    init()
  }

  fun setTitle(title:String) { findViewById<TextView>(R.id.tv_dialog_common_title).text = title }
  fun showSecondTitle(show: Boolean) { findViewById<TextView>(R.id.tv_dialog_common_title_lv2).visibility = if (show) View.VISIBLE else View.GONE }
  fun setSecondTitle(text: CharSequence) { findViewById<TextView>(R.id.tv_dialog_common_title_lv2).text = text }
  /**
   * Centres the text by default; the two-argument form sets gravity before the text.
   */
  fun setContent(content:CharSequence) { setContent(content, Gravity.CENTER)}
  fun setContent(content:CharSequence, gravity: Int) { findViewById<TextView>(R.id.tv_dialog_common_content).gravity = gravity; findViewById<TextView>(R.id.tv_dialog_common_content).text = content}
  /**
   * This and setContentBackgroundColor both replace the same container's background, so whichever
   * is called last takes effect.
   */
  fun setContentBackground(@DrawableRes backGround:Int) {  findViewById<LinearLayout>(R.id.ll_tv_dialog_common_content_container).background = ContextCompat.getDrawable(context, backGround)}
  fun setContentTextColor(@ColorRes color:Int) {  findViewById<TextView>(R.id.tv_dialog_common_content).setTextColor(ContextCompat.getColor(context, color))}
  fun setContentBackgroundColor(@ColorRes color: Int) { findViewById<LinearLayout>(R.id.ll_tv_dialog_common_content_container).setBackgroundColor(ContextCompat.getColor(context, color)) }
  fun setLeft(content: String) { findViewById<Button>(R.id.btn_common_dialog_cancel).text = content }
  fun setRight(content: String) { findViewById<Button>(R.id.btn_common_dialog_confirm).text = content }

  private fun init() {
    initEvent()
  }

  private fun initEvent() {

    findViewById<Button>(R.id.btn_common_dialog_cancel).setOnClickListener {
      // The dialog closes before the callback runs, so the callback sees it already dismissed,
      // even if it opens something new.
      dismiss()
      onCancel?.invoke()
    }

    findViewById<Button>(R.id.btn_common_dialog_confirm).setOnClickListener {
      dismiss()
      onConfirm?.invoke()
    }
  }

}
