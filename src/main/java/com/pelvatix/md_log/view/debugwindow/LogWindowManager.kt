/*
 * A lazily created singleton that passes log messages on to LogService. attachAppContext must be
 * called first: until then, enable reads false, setting it does nothing, and push and stop do
 * nothing. The enable switch is stored through SpUtil, and each enabled push starts LogService as
 * a foreground service with the message as an extra.
 */
package com.pelvatix.md_log.view.debugwindow

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import com.pelvatix.md_log.util.SpUtil

/**
 * 日志管理器
 */
class LogWindowManager {
    /**
     * Stays null until attachAppContext is called.
     */
    private var context: Context? = null

    fun attachAppContext(context: Context) {
        this.context = context
    }

    companion object {
        val instance: LogWindowManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogWindowManager()
        }

        const val SHOW_LOG_WINDOW = "com.pelvatix.md_log.view.show_log_window"
    }

    /**
     * Persisted flag under SHOW_LOG_WINDOW, false by default or when there is no context.
     */
    var enable: Boolean
        get() {
            return context?.let {
                SpUtil.getBoolean(it, SHOW_LOG_WINDOW, false)
            } ?: false
        }
        set(value) {
            context?.let {
                SpUtil.putBoolean(it, SHOW_LOG_WINDOW, value)
            }
        }

    fun push(msg: String) {
        if (enable) {
            Log.i("log", "push")
            context?.let {
                val intent = Intent(it, LogService::class.java)
                // The key must match LogService.EXTRA_LOG_MESSAGE.
                intent.putExtra("logMessage", msg)
                ContextCompat.startForegroundService(it, intent)
            }
        } else {
            Log.i("log", "else")
        }
    }

    fun stop(){
        context?.let {
            val intent = Intent(it, LogService::class.java)
            // Stopping the service runs its onDestroy, which removes the overlay.
            it.stopService(intent)
        }
    }
}
