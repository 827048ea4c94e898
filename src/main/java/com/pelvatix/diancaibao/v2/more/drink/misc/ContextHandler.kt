/*
 * Shares one Handler on the main looper for posting work there.
 */
package com.pelvatix.diancaibao.v2.more.drink.misc

import android.os.Handler
import android.os.Looper

internal object ContextHandler {
    val handler = Handler(Looper.getMainLooper())
}
