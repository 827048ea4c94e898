/*
 * Callback contract for the received-order list screen. Its methods render the order list,
 * unhandled counts and delivery platforms, signal position-based list changes, ask the user for a
 * platform, a reason or a table for one order, open an order's detail, and check permissions.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyItemData;

import java.util.List;

public interface RecvOrderView extends BaseView {
    void showListLoading(boolean visible);

    void renderOrderList(List<RecvOrderModel> list);

    /**
     * Receives both the untreated entries and a separate total count to display.
     */
    void updateUnhandledCount(List<UntreatedModel> untreatedModels, int unHandledCount);

    void renderDeliveryPlatform(List<DistributyItemData> data);

    void moveToPosition(int position);

    /**
     * Position-based notices let single rows refresh without passing the whole list to
     * renderOrderList again.
     */
    void notifyOrderChange(int position);

    void notifyOrderInsert(int curPosition);

    /**
     * Range form of notifyOrderChange, covering itemCount positions from startPosition.
     */
    void notifyOrderChange(int startPosition, int itemCount);

    void notifyOrderRemove(int position);

    void requestPlatform(RecvOrderModel order);

    void requestRefundReason(RecvOrderModel order);

    void requestRejectOrderReason(RecvOrderModel order);

    void requestRejectRefundReason(RecvOrderModel order);

    void showTableSelect(RecvOrderModel order);

    /**
     * Receives the list position together with the order it refers to.
     */
    void navigateToOrderDetail(int position, RecvOrderModel order);

    Context getContext();

    boolean validatePermission(String[] permission);
}
