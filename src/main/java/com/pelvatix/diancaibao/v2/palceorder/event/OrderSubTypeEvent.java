/*
 * Field-less event obtained only through forOrderSubTypeChange, which creates a new instance per
 * call because the constructor is private.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

/**
 * 当订单子类型发生改变时引发的事件
 */
public class OrderSubTypeEvent extends BasePlaceOrderEvent {

    public static OrderSubTypeEvent forOrderSubTypeChange(){
        return new OrderSubTypeEvent();
    }

    private OrderSubTypeEvent(){
    }

}
