/*
 * Saves and reads boolean flags in one private SharedPreferences file named by FILE_NAME. Each
 * call opens the file again through getDefaultSp.
 */
package com.pelvatix.md_log.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object SpUtil {
    private var FILE_NAME = "YUNDIAN_LOG_UTIL"

    fun putBoolean(context: Context, key: String, value: Boolean) {
        val sp = getDefaultSp(context)
        // By default the KTX edit block applies the change asynchronously rather than committing
        // it.
        sp.edit {
            putBoolean(key, value)
        }
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        getDefaultSp(context).let {
            return it.getBoolean(key, defaultValue)
        }
    }

    /**
     * 取得一个默认的sharePreferences
     */
    private fun getDefaultSp(context: Context): SharedPreferences {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }
}
