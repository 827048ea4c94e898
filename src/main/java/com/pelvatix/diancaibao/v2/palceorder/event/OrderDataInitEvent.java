/*
 * Field-less event. The private constructor leaves forOrderDataInitCompleted as its only source,
 * and it returns a new instance each time.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

/**
 * 订单初始化好的事件
 */
public class OrderDataInitEvent extends BasePlaceOrderEvent {

    public static OrderDataInitEvent forOrderDataInitCompleted() {
        return new OrderDataInitEvent();
    }

    private OrderDataInitEvent() {
    }
}
