/*
 * Event that wraps an order model passed to forLocalOrderUpdate. The private constructor makes
 * that factory the only way to build it, and the reference is kept as passed, null included.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public class CacheOrderUpdateEvent extends BasePlaceOrderEvent {
    private OrderModel orderModel;

    private CacheOrderUpdateEvent(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public static CacheOrderUpdateEvent forLocalOrderUpdate(OrderModel orderModel){
        return new CacheOrderUpdateEvent(orderModel);
    }
}
