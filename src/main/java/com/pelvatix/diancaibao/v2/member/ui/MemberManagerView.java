/*
 * Extends BaseView with methods that receive a member card list, a product-info flag and an
 * updated OrderModel, two argument-free notifications, and a Context getter.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface MemberManagerView extends BaseView {

    void renderMemberList(MemberCardListModel model);

    void getProductInfoSuccess(boolean isFinish);

    void updateOrderHeaderSuccess(OrderModel orderModel);

    void onErrorDialogDismiss();

    void onAffirmanceCode();

    Context getContext();
}
