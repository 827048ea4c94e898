/*
 * Contract the checkout screen implements. Its render methods push order, pay-subject, promotion,
 * bill, pre-bill and revoke data into the view. getPrintInvoice and getContext let the caller read
 * state back from it.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

public interface PayView extends BaseView {

    void renderOrder(OrderModel order);
    /**
     * Pay subjects arrive as a MultiLinkedHashMap keyed by String, not as a flat list.
     */
    void renderPaySubject(MultiLinkedHashMap<String, PaySubjectModel> paySubjects);
    void onOrderChange();
    void renderCheckOutResult(OrderModel order);
    void renderBill(OrderModel order);
    void renderPromotions(List<ExecuteV2Model> list);
    void renderPreBill(String url);
    void resetPromotion(OrderModel orderModel);
    /**
     * Besides getContext, this is the only method that returns a value; it reports a flag held by
     * the view.
     */
    boolean getPrintInvoice();
    void renderTransRevoke(MemberTransRevokeModel memberTransRevokeModel);
    void renderShanHui(boolean enable);
    Context getContext();
}
