/*
 * Adds an order-detail toggle callback to the BaseRecvOrderListener operations.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

public interface RecvOrderOperationListener extends BaseRecvOrderListener {
    /** 查看详情 */
    void onToggleDetail(int idx);
}
