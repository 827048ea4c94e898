/*
 * Converts dp to pixels by density, rounding to nearest: 10dp at 1.5 gives 15.
 */
package com.pelvatix.md_log.util

import android.content.Context

/**
 * dp 与 px 换算
 */
object DensityUtils {

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
