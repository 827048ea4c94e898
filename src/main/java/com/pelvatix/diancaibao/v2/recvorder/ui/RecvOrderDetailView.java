/*
 * View side of the received-order detail screen: it renders a loaded detail model and supplies the
 * Context the presenter uses for error handling.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;

public interface RecvOrderDetailView extends BaseView {

    void renderRecvOrderDetail(RecvOrderDetailModel recvOrderDetailModel);

    /**
     * The presenter uses this context to show errors through ErrorUtil.
     */
    Context getContext();
}
