/*
 * Shows a payment-result toast when the broadcast arrives. The boolean extra "isPaySuc" chooses
 * between a positive-icon toast and a negative-icon toast. The toast uses the application context
 * from App, not the receiver's context.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

public class ReceiveBroadCast extends BroadcastReceiver {
    private static final String TAG = "ReceiveBroadCast";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as false, so any intent without it shows the failure toast.
        boolean isPaySuc = intent.getBooleanExtra("isPaySuc", false);
        Log.i(TAG, "onReceive: " + isPaySuc);
        if (isPaySuc) {
            ToastUtil.showPositiveIconToast(App.getContext(), "支付成功");
        } else {
            ToastUtil.showNegativeIconToast(App.getContext(), "支付失败");
        }
    }
}
