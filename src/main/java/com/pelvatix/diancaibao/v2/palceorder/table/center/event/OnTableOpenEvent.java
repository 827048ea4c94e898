/*
 * Carries the order and the table name when a table is opened. There is no constructor that takes
 * them, so both fields stay null until the poster calls the setters, and receivers should read
 * them only after that.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

/**
 * 打开桌台事件
 */
public class OnTableOpenEvent extends BasePlaceOrderEvent {
    private OrderModel sOrderModel;
    private String sTableName;

    public void setOrderModel(OrderModel orderModel) {
        sOrderModel = orderModel;
    }

    public void setTableName(String tableName) {
        sTableName = tableName;
    }

    public OrderModel getOrderModel() {
        return sOrderModel;
    }

    public String getTableName() {
        return sTableName;
    }
}
