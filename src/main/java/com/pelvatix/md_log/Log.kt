/*
 * One prepared entry: its priority, resolved tag and message already split into lines.
 */
package com.pelvatix.md_log

data class Log(val priority: Int,
               val tag: String,
               val lines: List<String>)
