/*
 * Declares an order model type that has no fields or methods of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

public class DeleteOrderModel {
}
