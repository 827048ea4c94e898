/*
 * Field-less event asking listeners to empty the cart. Each forEmptyShopCart call returns a new
 * instance.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class EnptyShopCartEvent extends BasePlaceOrderEvent {
    public static EnptyShopCartEvent forEmptyShopCart() {
        return new EnptyShopCartEvent();
    }
}
