/*
 * A FrameLayout that intercepts every touch event from its children, so touches go to its own
 * onTouchEvent instead of any child view.
 */
package com.pelvatix.md_log.view.debugwindow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 说明：可以交互的日志内容View
 */

class LogContainerView constructor(context: Context? = null, attributeSet: AttributeSet? = null) : FrameLayout(
    context, attributeSet
)  {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
