/*
 * Chain step that shows a dialog listing the linked tables for the current table. It does so when
 * the order has linked-table info without a host and that info is not yet merged. Confirming
 * replaces the order's union tables with the user's selection and continues the chain. Fast mode,
 * save mode, no linked info and merged info all forward directly.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.LinkedInfoDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;

import java.util.List;

/**
 * 联台单链校验
 */
public class LinkedTableInfoVerifyHandler extends AbstractHandler {

    private final static String LOG_TAG = LinkedTableInfoVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context,ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 联台信息链");
        OrderModel order = shopCart.getOrder();
        String tableName = order.getTableName();
        // Any one of these conditions is enough to skip the dialog.
        if (ShopInfoUtils.Params.isFastMode() || !OrderAide.hasLinkedTableInfoWithoutHost(tableName,order) || OrderAide.linkedTableInfoMerged(order) || ShopInfoUtils.Params.isSaveMode()) {
            mHandler.requestProgress(context,shopCart);
            return;
        }
        showLinkedTableInfoNotify(context,shopCart);
    }

    private void showLinkedTableInfoNotify(Context context,ShopCartManager shopCart) {
        OrderModel order = shopCart.getOrder();
        String tableName = order.getTableName();
        List<UnionTablesModel> linkedTableInfo = OrderAide.getLinkedTableInfo(tableName,order);
        LinkedInfoDialog linkedInfoDialog = new LinkedInfoDialog(context);
        // Only the confirm listener continues the chain from here.
        linkedInfoDialog.show();
        linkedInfoDialog.renderHostTableName(tableName);
        linkedInfoDialog.renderLinkedInfo(linkedTableInfo);
        linkedInfoDialog.setOnConfirmListener(unionTablesModels -> {
            // Empties the existing list object first, then points the order at the selected list.
            order.getUnionTables().clear();
            // 更新桌台联台信息
            order.setUnionTables(unionTablesModels);
            mHandler.requestProgress(context,shopCart);
            return null;
        });
    }
}
