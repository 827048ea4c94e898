/*
 * Single entry point for app logging. init chooses the console filter and wires the debug window
 * and crash handler; it must run before any log call, because logTree is lateinit and throws if
 * read unset. configDiskCacheId enables file output later on. Every log method goes through
 * dispatchLog, which builds one Log and sends it to the console tree, to disk for the methods
 * ending in d, and to the debug window.
 */
package com.pelvatix.md_log

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import com.pelvatix.md_log.util.ExceptionHandler
import com.pelvatix.md_log.util.delTimeOutFile
import com.pelvatix.md_log.view.debugwindow.LogWindowManager
import com.pelvatix.md_upload.config.Config

/**
 * 打印日志
 */
object Logger {

    private lateinit var logTree: Tree

    private val disk by lazy { Disk() }

    private val logBuilder = LogBuilder()

    var screenOrientation: Int = SCREEN_ORIENTATION_PORTRAIT

    val diskDir get() = disk.getDirPath()

    fun init(context: Context, debug: Boolean, screenOrientation: Int = SCREEN_ORIENTATION_PORTRAIT) {
        logTree = if (debug) {
            DebugTree()
        } else {
            ReleaseTree()
        }
        this.screenOrientation = screenOrientation
        LogWindowManager.instance.attachAppContext(context)
        ExceptionHandler.instance.attachAppContext(context)
        if (ExceptionHandler.instance.enable) {
            ExceptionHandler.instance.start()
        } else {
            ExceptionHandler.instance.stop()
        }
    }

    fun configDiskCacheId(activity: Activity, productId: String, shopId: String) {
        // The same productId/shopId pair names both this setting and the log directory.
        Config.OBJECT_PROJECT_NAME = "$productId/$shopId"
        disk.init(activity, productId, shopId)
        // Old logs are cleaned once diskDir is set, which happens only here.
        diskDir.delTimeOutFile()
    }

    fun v(message: String, vararg args: Any?) {
        dispatchLog(VERBOSE, false, null, message, *args)
    }

    fun d(message: String, vararg args: Any?) {
        dispatchLog(DEBUG, false, null, message, *args)
    }

    fun i(message: String, vararg args: Any?) {
        dispatchLog(INFO, false, null, message, *args)
    }

    fun w(message: String, vararg args: Any?) {
        dispatchLog(WARN, false, null, message, *args)
    }

    fun e(t: Throwable?, message: String? = null, vararg args: Any?) {
        dispatchLog(ERROR, false, t, message, *args)
    }

    /**
     * The variants ending in d also write the entry to disk, but only after configDiskCacheId has
     * set a directory.
     */
    fun vd(message: String, vararg args: Any?) {
        dispatchLog(VERBOSE, true, null, message, *args)
    }

    fun dd(message: String, vararg args: Any?) {
        dispatchLog(DEBUG, true, null, message, *args)
    }

    fun id(message: String, vararg args: Any?) {
        dispatchLog(INFO, true, null, message, *args)
    }

    fun wd(message: String, vararg args: Any?) {
        dispatchLog(WARN, true, null, message, *args)
    }

    fun ed(t: Throwable?, message: String? = null, vararg args: Any?) {
        dispatchLog(ERROR, true, t, message, *args)
    }

    /**
     * The tag applies only to the next log call on the same thread, so chain it, as in
     * Logger.tag("Net").d("x").
     */
    fun tag(tag: String): Logger {
        logBuilder.setTag(tag)
        return Logger
    }

    private fun dispatchLog(priority: Int, toDisk: Boolean, t: Throwable?, message: String?, vararg args: Any?) {
        // LogBuilder formats only a message given with args, so a message without args keeps its %
        // as written.
        val log: Log? = logBuilder.prepareLog(priority, t, message, *args)
        // A null log means there was no message and no throwable, so none of the outputs receive
        // anything.
        if (log != null) {
            // The tree's priority filter applies only to logcat; disk and window output are not
            // filtered, so in release mode wd still writes a debug entry to disk.
            logTree.log(log)
            if (toDisk) {
                disk.save(log)
            }
            // The window gets only the message, filled in as on disk, without the stack trace, so
            // a throwable-only call pushes nothing.
            if (message != null) {
                LogWindowManager.instance.push(if (args.isEmpty()) message else String.format(message, *args))
            }
        }
    }
}
