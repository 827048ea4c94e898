/*
 * Terminal chain link that never calls a next handler. Instead it runs the subclass's execute once
 * every earlier link has forwarded to it.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;

/**
 * 默认保底链节处理器
 */
public abstract class DefaultHandler extends AbstractHandler {

    private final static String LOG_TAG = DefaultHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context,ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 默认拦截");
        execute();
    }

    public abstract void execute();
}
