/*
 * An event object with no state of its own; it can only be created through the static factory,
 * because the constructor is private.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class FoodDataInitEvent extends BasePlaceOrderEvent{
    private FoodDataInitEvent(){}

    public static FoodDataInitEvent forFoodDataInitCompleted(){
        return new FoodDataInitEvent();
    }
}
