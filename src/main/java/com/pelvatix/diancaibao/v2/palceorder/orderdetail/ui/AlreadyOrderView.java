/*
 * Declares what a presenter needs from a screen that shows an already placed order: render the
 * order, toggle an empty view, and supply a Context.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface AlreadyOrderView extends BaseView{

    void renderData(OrderModel model);

    Context getContext();

    void visibleEmptyView(boolean visible);
}
