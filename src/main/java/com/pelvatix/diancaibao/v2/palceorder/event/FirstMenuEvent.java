/*
 * Field-less event. forFirstMenu returns a fresh instance on every call.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class FirstMenuEvent extends BasePlaceOrderEvent {
    public static FirstMenuEvent forFirstMenu() {
        return new FirstMenuEvent();
    }
}
