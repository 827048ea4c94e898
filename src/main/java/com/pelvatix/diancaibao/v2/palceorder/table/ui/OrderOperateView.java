/*
 * Callbacks for a screen that shows an order, its food list and linked tables grouped in a
 * MultiLinkedHashMap, and hears of a finished operation through success.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;

import java.util.List;

public interface OrderOperateView extends BaseView {
    void renderOrder(OrderModel orderModel);

    void renderOrderInfo(List<OrderFoodModel> list);

    void renderTableLinked(MultiLinkedHashMap<String, UnionTablesModel> multiLinkedHashMap);

    void success();

    Context getContext();

    /**
     * Two string constants, HOST and VICE, each equal to its own name.
     */
    public static class Conncetion {
        public static final String HOST = "HOST";
        public static final String VICE = "VICE";
    }
}
