/*
 * Tree used when Logger is not in debug mode; only WARN and ERROR reach logcat.
 */
package com.pelvatix.md_log

import android.util.Log.ERROR
import android.util.Log.WARN

class ReleaseTree : Tree() {
    override fun isLoggable(tag:String?, priority: Int): Boolean {
        return when (priority) {
            WARN, ERROR -> true
            else -> false
        }
    }
}
