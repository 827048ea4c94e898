/*
 * Declares the same methods as MemberManagerView without extending it, and adds checkRightSuccess,
 * which receives an employee code, a password and a card id as three strings.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface NewMemberManagerView extends BaseView {

    void renderMemberList(MemberCardListModel model);

    void getProductInfoSuccess(boolean isFinish);

    void updateOrderHeaderSuccess(OrderModel orderModel);

    void onErrorDialogDismiss();

    void onAffirmanceCode();

    void  checkRightSuccess(String empCode, String empPwd, String cardId);

    Context  getContext();
}
