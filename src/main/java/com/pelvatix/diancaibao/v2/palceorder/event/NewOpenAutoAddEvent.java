/*
 * Field-less event whose private constructor leaves forNewOpenAutoAdd as the only way to build
 * one, with a fresh instance on each call.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class NewOpenAutoAddEvent extends BasePlaceOrderEvent {
    private NewOpenAutoAddEvent() {
    }

    public static NewOpenAutoAddEvent forNewOpenAutoAdd() {
        return new NewOpenAutoAddEvent();
    }
}
