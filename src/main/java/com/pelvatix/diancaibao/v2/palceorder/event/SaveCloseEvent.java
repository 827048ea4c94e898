/*
 * Field-less event with no factory; callers create it through the default constructor.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class SaveCloseEvent extends BasePlaceOrderEvent {
}
