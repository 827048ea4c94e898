/*
 * Declares the callbacks a confirm-order screen gets from its presenter: the result of a submit
 * and the finished order, plus a Context for it to use.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface ConfirmOrderView extends BaseView {

    void submitOrderStatus(boolean isConfirm);

    void submitOrder(OrderModel orderModel);

    Context getContext();
}
