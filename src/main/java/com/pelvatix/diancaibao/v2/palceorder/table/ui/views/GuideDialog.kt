/*
 * Full-screen guide overlay that stays open on outside touches and closes when its root layout is
 * tapped. onCreate sizes the window to the display and then calls init.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.widget.LinearLayout
import com.pelvatix.diancaibao.v2.R

class GuideDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_guide)
        // The window width and height are taken from the display's pixel size, so the guide layout
        // covers the whole screen.
        val display = window!!.windowManager.defaultDisplay
        val attr = window!!.attributes
        val size = Point()
        display.getSize(size)
        attr.width = size.x
        attr.height = size.y

        window!!.attributes = attr
        init()
    }

    private fun init() {
        findViewById<LinearLayout>(R.id.ll_guide_root).setOnClickListener {
            dismiss()
        }
    }
}
