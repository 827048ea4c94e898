package com.pelvatix.diancaibao.v2.palceorder.misc

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Colours the status and navigation bars. "Light mode" keeps the status bar icons light (for a
 * dark or coloured bar); "dark mode" draws them dark (for a white bar, API 23 and up).
 */
object StatusBarUtil {

    @JvmStatic
    fun StatusBarLightMode(activity: Activity, @ColorRes statusColor: Int, @ColorRes navigationColor: Int) {
        setBarColors(activity, statusColor, navigationColor)
        setDarkIcons(activity, false)
    }

    @JvmStatic
    fun StatusBarDarkMode(activity: Activity, @ColorRes statusColor: Int, @ColorRes navigationColor: Int) {
        setBarColors(activity, statusColor, navigationColor)
        setDarkIcons(activity, true)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes statusColor: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, statusColor)
    }

    /**
     * Lets the popup lie over the status bar when needFullScreen is set, so a full-screen popup
     * covers the whole screen.
     */
    @JvmStatic
    fun fitPopupWindowOverStatusBar(popupWindow: PopupWindow, needFullScreen: Boolean) {
        popupWindow.isClippingEnabled = !needFullScreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupWindow.setIsLaidOutInScreen(needFullScreen)
        }
    }

    /**
     * 0 when the platform does not define the status bar height.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    private fun setBarColors(activity: Activity, @ColorRes statusColor: Int, @ColorRes navigationColor: Int) {
        setStatusBarColor(activity, statusColor)
        activity.window.navigationBarColor = ContextCompat.getColor(activity, navigationColor)
    }

    private fun setDarkIcons(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
