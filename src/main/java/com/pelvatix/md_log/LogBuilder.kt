/*
 * Turns a log call's throwable, format string and arguments into a Log. It resolves the tag,
 * formats the message, appends the stack trace and splits the text into lines.
 */
package com.pelvatix.md_log

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

class LogBuilder {
    private val tagBuilder = TagBuilder()

    companion object {
        private const val MAX_LOG_LENGTH = 4000

    }

    fun setTag(tag: String) {
        tagBuilder.setTag(tag)
    }

    fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?): Log? {
        val tag = tagBuilder.tag

        // A null or empty message counts as absent; if there is no throwable either, prepareLog
        // returns null and nothing is logged.
        val formatMessage: String? = if (message?.isEmpty() != false) null else message

        val logMeg = if (formatMessage == null) {
            if (t == null) {
                return null
            } else {
                getStackTraceString(t)
            }
        } else {
            val realFormatMsg = if (args.isNotEmpty()) {
                formatMessage(formatMessage, *args)
            } else {
                formatMessage
            }

            if (t == null) {
                realFormatMsg
            } else {
                realFormatMsg + "\n" + getStackTraceString(t)
            }
        }


        //跳行拆分字符串
        val lines = arrayListOf<String>()
        var i = 0
        val length = logMeg.length
        // Splits at each '\n' and cuts longer lines into chunks of at most 4000 characters. For
        // example, "a\n\nb" gives "a", "" and "b", a 9000-character line gives 4000, 4000 and
        // 1000, and a trailing newline adds no empty line.
        while (i < length) {
            val newlineIndex = logMeg.indexOf('\n', i)
            val end = if (newlineIndex == -1) length else newlineIndex
            do {
                val realEnd = min(end, i + MAX_LOG_LENGTH)
                val line = logMeg.substring(i, realEnd)
                lines.add(line)
                i = realEnd
            } while (i < end)
            // Steps past the newline character itself.
            i ++
        }

        return Log(priority, tag, lines)
    }

    private fun getStackTraceString(t: Throwable): String {
        return StringWriter(256).let {
            val pw = PrintWriter(it, false)
            t.printStackTrace(pw)
            pw.flush()
            it.toString()
        }
    }

    private fun formatMessage(message: String, vararg args: Any?): String {
        return String.format(message, *args)
    }

}
