/*
 * Event with no fields of its own. getInstance always returns one shared instance created when the
 * class loads.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class SoldOutChangedEvent extends BasePlaceOrderEvent {

    private static SoldOutChangedEvent sEvent = new SoldOutChangedEvent();

    public static SoldOutChangedEvent getInstance() {
        return sEvent;
    }
}
