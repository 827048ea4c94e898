/*
 * Holds the default call-voice options as a JSON array string of five entries, each with a
 * position, name, defaultNumber, checked flag and customValue; only position 0 starts checked.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity.misc

object CallConfig {
    const val CALL_DEFAULT_CONFIG =
        "[\n{\"position\": 0,\"name\": \"默认MP3方式\",\"defaultNumber\": 1234,\"checked\": 1,\"customValue\":\"\"} ,\n" +
                "{\"position\": 1,\"name\": \"请取餐\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"} ,\n{\"position\": 2,\"name\": \"请您取餐\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"} ,\n" +
                "{\"position\": 3,\"name\": \"请取茶\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"} ,\n{\"position\": 4,\"name\": \"自定义\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"}]"
}
