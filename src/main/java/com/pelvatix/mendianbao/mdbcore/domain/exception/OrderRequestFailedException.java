/*
 * Request failure that also carries the OrderModel it concerns, next to the message and code kept
 * by RequestFailedException.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public class OrderRequestFailedException extends RequestFailedException {

    private final OrderModel mOrder;

    public OrderRequestFailedException(String message, String code, OrderModel order) {
        super(message, code);
        mOrder = order;
    }

    public OrderModel getOrder() {
        return mOrder;
    }

}
