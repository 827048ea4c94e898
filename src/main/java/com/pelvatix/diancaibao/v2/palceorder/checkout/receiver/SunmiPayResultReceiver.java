package com.pelvatix.diancaibao.v2.palceorder.checkout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the payment app's result broadcast ("sunmi.payment.action.result", registered at run
 * time) and hands the result JSON, carried in the "response" extra, to the callback. A broadcast
 * without that extra is ignored.
 */
public class SunmiPayResultReceiver extends BroadcastReceiver {
    private static final String TAG = "SunmiPayResultReceiver";
    public static final String EXTRA_RESPONSE = "response";

    private ResultCallback mCallback;

    public void setCallback(ResultCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(EXTRA_RESPONSE);
        Log.i(TAG, "onReceive: " + json);
        if (json != null && mCallback != null) {
            mCallback.onResult(json);
        }
    }

    public interface ResultCallback {
        void onResult(String json);
    }
}
