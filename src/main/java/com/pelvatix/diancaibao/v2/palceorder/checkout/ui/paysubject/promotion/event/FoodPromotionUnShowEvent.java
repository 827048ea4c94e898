/*
 * Empty event type: its class alone carries the signal.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event;

public class FoodPromotionUnShowEvent {
}
