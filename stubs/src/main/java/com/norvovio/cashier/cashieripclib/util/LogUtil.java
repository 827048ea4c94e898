package com.norvovio.cashier.cashieripclib.util;

import android.util.Log;

/**
 * Stand-in for the cashier-plus IPC library's LogUtil (not served): logcat output while
 * allowDebug is on.
 */
public class LogUtil {

    public static boolean allowDebug = false;

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        if (allowDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (allowDebug) {
            Log.e(tag, msg);
        }
    }
}
