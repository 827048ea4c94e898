/*
 * Blocks a resubmit of an unchanged cart for the same order. requestProgress fingerprints the cart
 * as the MD5 of its foods list's toString and compares it with the value last stored for the order
 * key. A new or changed fingerprint is stored and the request goes on to mHandler, while a match
 * stops the request here.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.mendianbao.mdbcore.domain.misc.Md5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 下单校验落单菜品是否重复
 */
public class VerifyRepeatOrderHandler extends AbstractHandler {

    private static final String LOG_TAG = "VerifyRepeatOrderHandler";

    private final Map<String, String> repeatOrderCheck = new HashMap<>();
    private final Handler handler = new Handler();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCartManager) {

        Log.i(LOG_TAG, "requestProgress: 检测落单菜品重复链");

        String orderKey = shopCartManager.getSaasOrderKey();
        String foodsHash = Md5Utils.getMD5(shopCartManager.getFoods().toString());
        if (repeatOrderCheck.containsKey(orderKey)) {
            if (TextUtils.equals(foodsHash, repeatOrderCheck.get(orderKey))) {
                Log.i(LOG_TAG, "requestProgress: 检测落单菜品重复链" + foodsHash);
                // A match also schedules a 10 s delayed task on the looper of the thread that
                // created the Handler. The task overwrites the stored hash with the order key, so
                // the same cart can pass again later. For example, a first submit stores H, an
                // identical repeat is dropped, and after 10 s the entry no longer equals H.
                handler.postDelayed(() -> {
                    synchronized (handler) {
                        repeatOrderCheck.put(orderKey, orderKey);
                    }
                }, 1000 * 10);
                return;
            } else {
                repeatOrderCheck.put(orderKey, foodsHash);
            }
        } else {
            repeatOrderCheck.put(orderKey, foodsHash);
        }

        mHandler.requestProgress(context, shopCartManager);

    }

}
