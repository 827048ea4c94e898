/*
 * Supplies each log's tag. A one-shot tag set for the current thread is used if present; otherwise
 * the tag is the simple name of the calling class, taken from the stack.
 */
package com.pelvatix.md_log

import android.os.Build
import java.util.regex.Pattern

internal class TagBuilder {

    companion object {
        /**
         * For a direct call such as Logger.d, frames 0 to 3 are the tag getter, prepareLog,
         * dispatchLog and Logger.d, so frame 4 is the caller.
         */
        private const val CALL_STACK_INDEX = 4
        private const val MAX_TAG_LENGTH = 23
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }

    private val explicitTag = ThreadLocal<String>()

    val tag: String
        get() {
            val tag = explicitTag.get()
            if (tag != null) {
                // Removed on read, so an explicit tag covers one log only.
                explicitTag.remove()
                return tag
            }

            return createStackElementTag(Throwable().stackTrace)
        }

    private fun createStackElementTag(stacks: Array<StackTraceElement>): String {
        if (stacks.size <= CALL_STACK_INDEX) {
            throw IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?")
        }

        val element = stacks[CALL_STACK_INDEX]
        var tag = element.className
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            // Strips anonymous-class suffixes, so "com.app.Main$1$2" becomes "com.app.Main".
            tag = m.replaceAll("")
        }

        // 匹配最后.后面的字符串
        tag = tag.substring(tag.lastIndexOf('.') + 1)
        // Tag length limit was removed in API 24.
        return if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tag
        } else {
            tag.substring(0, MAX_TAG_LENGTH)
        }
    }


    fun setTag(tag: String) {
        explicitTag.set(tag)
    }
}
