/*
 * Callback pair that signals an edited order and a checked-out order.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui;

public interface OnOrderChangedListener {

    void onOrderChanged();

    void onOrderCheckedOut();

}
