/*
 * Callbacks for a screen that reports a finished food operation with the resulting OrderModel.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface SingleFoodView extends BaseView {
    Context getContext();

    void operateSuccess(OrderModel orderModel);
}
