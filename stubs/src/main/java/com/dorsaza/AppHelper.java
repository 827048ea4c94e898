package com.dorsaza;

import android.app.Activity;

import com.dorsaza.anypay.service.IOnTransEndListener;

import org.json.JSONObject;

/**
 * Stand-in for the UMS anypay helper, which hands a transaction (JSON) to the terminal's payment
 * app and reports its end through the listener. There is no payment app here: a transaction is
 * kept as pending and ends only when a test answers it through the kept listener.
 */
public class AppHelper {

    private static JSONObject sPendingTransaction;
    private static IOnTransEndListener sPendingListener;

    private AppHelper() {
    }

    public static synchronized void callTrans(Activity activity, String appName, String transId, JSONObject transData,
                                              IOnTransEndListener listener) {
        sPendingTransaction = transData;
        sPendingListener = listener;
    }

    public static synchronized JSONObject getPendingTransaction() {
        return sPendingTransaction;
    }

    public static synchronized IOnTransEndListener getPendingListener() {
        return sPendingListener;
    }
}
