/*
 * Chain step that stops with a toast when the cart reports it is empty, and otherwise hands the
 * same context and cart to the next link.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

/**
 * 购物车为空 拦截链
 */
public class OrderEmptyVerifyHandler extends AbstractHandler {
    private final static String LOG_TAG = OrderEmptyVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 拦截购物车是否为空");
        if (shopCart.isEmptyCart()) {
            ToastUtil.showWithoutIconToast(context, R.string.caption_menu_shop_cart_empty);
            return;
        }
        mHandler.requestProgress(context,shopCart);
    }
}
