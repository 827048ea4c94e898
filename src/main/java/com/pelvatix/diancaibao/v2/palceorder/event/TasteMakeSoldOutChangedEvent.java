/*
 * Field-less event shared as one instance, created at class load and returned by every getInstance
 * call.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class TasteMakeSoldOutChangedEvent extends BasePlaceOrderEvent {
    private static TasteMakeSoldOutChangedEvent sEvent = new TasteMakeSoldOutChangedEvent();

    public static TasteMakeSoldOutChangedEvent getInstance() {
        return sEvent;
    }
}
