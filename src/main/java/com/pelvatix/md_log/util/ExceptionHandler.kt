/*
 * Singleton process-wide uncaught-exception handler. When a thread crashes, it logs the throwable
 * through Logger.ed at once. It then posts a toast and, two seconds later, passes the crash to the
 * handler that was default when the instance was built. start installs it and stop restores that
 * earlier handler. Until attachAppContext is called, the toast is skipped, enable reads false and
 * enable writes are dropped.
 */
package com.pelvatix.md_log.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.widget.Toast
import com.pelvatix.md_log.Logger

@SuppressLint("StaticFieldLeak")
class ExceptionHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Captured once on first access to instance, not when start runs.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Bound to the looper of its own "ExceptionHandler" thread, so the toast and the delayed
     * forwarding run off the crashing thread.
     */
    private var handler: Handler
    private var context: Context? = null

    companion object {
        const val TAG = "ExceptionHandler"
        const val SAVE_ERROR_INFO_ENABLE = "com.pelvatix.md_log.util.save_error_info"

        /**
         * 单例
         */
        val instance: ExceptionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExceptionHandler() }
    }

    /**
     * 是否开启错误信息
     */
    var enable
        get() = context?.run { SpUtil.getBoolean(this, SAVE_ERROR_INFO_ENABLE, false) } ?: false
        set(value) {
            context?.run { SpUtil.putBoolean(this, SAVE_ERROR_INFO_ENABLE, value) }
        }

    init {
        // The thread must be started before its looper is read.
        handler = HandlerThread("ExceptionHandler").run {
            start()
            Handler(looper)
        }
    }

    fun attachAppContext(context: Context) {
        this.context = context
    }

    /**
     * @function 启动全局异常捕获
     */
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler(this@ExceptionHandler)
    }

    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /**
     * 延时
     */
    private fun postDelay(r:Runnable, delay:Long) {
        handler.postDelayed(r, delay)
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {

        //立刻保存好异常信息
        Logger.ed(e, TAG)

        //启动toast
        handler.post {
            context?.run {
                Toast.makeText(this, "程序发生异常，正在收集错误信息，请稍后。。", Toast.LENGTH_SHORT).show()
            }
        }

        //调用原生系统error提示
        postDelay({
            // The 2,000 ms delay gives the queued toast time to appear before default handling
            // runs.
            defaultHandler?.uncaughtException(t, e)
        }, 2 * 1000L)
    }
}
