/*
 * Chain step that clears the cart's add cache, then merges the cart data into the order, and
 * continues only when the merge reports success.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

/**
 * 组装落单信息处理类
 */
public class BuildOrderHandler extends AbstractHandler {

    private final static String LOG_TAG = BuildOrderHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 组装落单信息");

        shopCart.cleanAddCache();
        if (shopCart.integrationOrderData()) {
            mHandler.requestProgress(context, shopCart);
        } else {
            // On failure the chain stops after the toast.
            ToastUtil.showWithoutIconToast(context, "未知异常,请返回重新操作");
        }
    }
}
