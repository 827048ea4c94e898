/*
 * Routes logging through the cn.weipass POS SDK Logger fetched at class load, tagging every
 * message with TAG and sending all four levels to verbose while allowDebug is true.
 */
package com.jalrarix.by.cashier3.util;

import cn.weipass.pos.sdk.Logger;
import cn.weipass.pos.sdk.impl.WeiposImpl;

public class LogUtil {

    private static String TAG = "【CashierHelper】";

    public static boolean allowDebug = true;

    public static Logger logger = (Logger) WeiposImpl.as().getService(Logger.class);

    public static void d(String tag, String msg) {
        // The tag argument is ignored; every method logs under the fixed TAG.
        if (allowDebug) logger.v(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (allowDebug) logger.v(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (allowDebug) logger.v(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (allowDebug) logger.v(TAG, msg);
    }
}
