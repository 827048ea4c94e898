/*
 * Single-method source of the current OrderSession for the checkout UI.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;

public interface OrderProvider {

    OrderSession getOrderSession();

}
