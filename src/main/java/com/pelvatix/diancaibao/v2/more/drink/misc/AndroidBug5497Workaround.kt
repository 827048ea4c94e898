package com.pelvatix.diancaibao.v2.more.drink.misc

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Falls back to the activity's own lookup when the window or decor view yields nothing.
 */
fun Activity.getContentRootView(): View? = window?.decorView?.findViewById(android.R.id.content) ?: findViewById(android.R.id.content)

/**
 * Posts the given action to the main thread.
 */
fun runOnMainThread(action: () -> Unit) {
    ContextHandler.handler.post { action() }
}

/**
 * In a full-screen window the content does not shrink when the soft keyboard shows: this keeps the
 * content's first child as tall as the part of the window the keyboard leaves visible.
 */
class AndroidBug5497Workaround(private val activity: Activity) {
    private var childOfContent: View? = null
    private var usableHeightPrevious = 0
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    fun onResume() {
        val content = activity.getContentRootView() as? ViewGroup ?: return
        childOfContent = content.getChildAt(0)
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun onPause() {
        childOfContent?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    fun onDestroy() {
        childOfContent = null
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val rect = Rect()
        child.getWindowVisibleDisplayFrame(rect)
        val usableHeightNow = rect.bottom - rect.top
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = child.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // A difference over a quarter of the window is the keyboard; less is bars.
            child.layoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
                usableHeightSansKeyboard - heightDifference
            } else {
                usableHeightSansKeyboard
            }
            runOnMainThread { child.requestLayout() }
            usableHeightPrevious = usableHeightNow
        }
    }
}
