/*
 * Holds the current order and a boolean flag for the session. newOrder swaps in a fresh order with
 * default values, and updateOrder replaces it outright.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public class OrderManager {

    public static final String LOG_TAG = "OrderManager";
    private OrderModel mOrderModel;

    private boolean mFjz;

    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    public boolean getFjz() {
        return mFjz;
    }

    public void setFjz(boolean fjz) {
        mFjz = fjz;
    }

    public void newOrder() {
        // Discards the current order entirely rather than merging any of its values.
        updateOrder(buildDefaultOrder());
    }

    public void updateOrder(OrderModel orderModel) {
        mOrderModel = orderModel;
    }

    private OrderModel buildDefaultOrder() {
        // Fields not set here, such as the table name, keep OrderModel's own defaults.
        OrderModel model = new OrderModel();
        model.setAreaName("");
        model.setSaasOrderKey("");
        model.setPerson(1);
        model.setUserSex(1);
        // Marks new orders with the "100_diancaibao" channel key.
        model.setChannelKey("100_diancaibao");
        model.setChannelName("点菜宝点餐");
        return model;
    }

}
