/*
 * Callbacks for a table-selection screen: it renders table status, receives orders to show or
 * submit, a free-table flag, the QR codes bound to a table and a bind result.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.QueryQRCodesBindedByTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;

import java.util.List;

public interface TableSelectedView extends BaseView {
    Context getContext();

    void render(TableStatusBundleModel tableStatusBundleModel);

    void success(OrderModel orderModel);

    void change(boolean isFreeTable);

    void submitOrder(OrderModel orderModel);

    void queryResult(List<QueryQRCodesBindedByTableModel> list);

    void bindResult();
}
