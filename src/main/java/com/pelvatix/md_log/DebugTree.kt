/*
 * Tree used when Logger is initialized for debug; it passes every priority to logcat.
 */
package com.pelvatix.md_log

class DebugTree : Tree() {
    override fun isLoggable(tag:String?, priority: Int): Boolean {
        return true
    }
}
