package com.pelvatix.diancaibao.v2.more.drink.misc

import android.app.Activity
import android.view.View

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
