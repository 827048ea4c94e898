/*
 * Contract for one cart-verification step: requestProgress checks the cart, and next accepts
 * another VerifyHandler.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;

public interface VerifyHandler {

    void requestProgress(Context context, ShopCartManager shopCartManager);

    void next(VerifyHandler handler);
}
