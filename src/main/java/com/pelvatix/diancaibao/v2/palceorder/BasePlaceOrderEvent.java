/*
 * An empty class with no fields or methods of its own.
 */
package com.pelvatix.diancaibao.v2.palceorder;

public class BasePlaceOrderEvent {

}
