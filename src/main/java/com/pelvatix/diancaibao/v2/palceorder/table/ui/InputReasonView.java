/*
 * Callbacks through which a screen receives a list of order notes and a refund-in-bill result,
 * plus the Android Context it runs in.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;

import java.util.List;

public interface InputReasonView extends BaseView {
    void renderReason(List<OrderNoteModel> list);

    void progressRefund(RefundInBillModel refundInBillModel);

    Context getContext();
}
