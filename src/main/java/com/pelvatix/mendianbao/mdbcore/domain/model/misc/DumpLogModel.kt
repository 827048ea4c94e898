/*
 * Holds a block of log text together with its line count.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.misc

class DumpLogModel(
    /** 日志内容 */
    var content: String,
    /** 日志行数 */
    var lines: Int
)
