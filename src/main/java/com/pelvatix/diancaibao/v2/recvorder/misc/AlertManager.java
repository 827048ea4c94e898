/*
 * Picks an alert sound for a received order and plays it repeatedly. create chooses the sound from
 * the order's transform status, while createTest chooses it from the parity of a given integer.
 * play reads the repeat count from the shop parameters each time it is called and hands it to the
 * chosen Alert.
 */
package com.pelvatix.diancaibao.v2.recvorder.misc;

import android.content.Context;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;

public class AlertManager {
    private Alert alert;

    private AlertManager(Context context, RecvOrderModel order) {
        dispatchAlertType(context, order);
    }

    private void dispatchAlertType(Context context, RecvOrderModel order) {
        // A transform status of 10 selects R.raw.sqtd, and every other status selects
        // R.raw.new_order.
        if (order.getOrderTransformStatus() == 10) {
            alert = Alert.getInstance().setDataSource(context, R.raw.sqtd);
        } else {
            // 新订单
            alert = Alert.getInstance().setDataSource(context, R.raw.new_order);
        }
    }

    public static AlertManager create(Context context, RecvOrderModel order) {
        return new AlertManager(context, order);
    }

    public void play() {
        // Read at each play, so a changed shop setting takes effect on the next alert.
        int playCount = App.getMdbConfig().getShopParam().getRevOrderAfterPlayVoiceType();
        alert.loopPlay(playCount);
    }

    private AlertManager(Context context, int test) {
        test(context, test);
    }

    private void test(Context context, int test) {
        // Even values pick R.raw.sqtd and odd values pick R.raw.new_order, e.g. 4 gives sqtd and 3
        // gives new_order.
        if (test % 2 == 0) {
            alert = Alert.getInstance().setDataSource(context, R.raw.sqtd);
        } else {
            // 新订单
            alert = Alert.getInstance().setDataSource(context, R.raw.new_order);
        }
    }
    public static AlertManager createTest(Context context, int test) {
        return new AlertManager(context, test);
    }
}
