/*
 * Handles the result of a member-card consumption on an order. On success it hides the fragment's
 * loading indicator, refreshes the fragment and the shared order store, and then either warns
 * about an unpaid remainder or finishes navigation. On failure it passes the error to the
 * fragment.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.member.ui.views.MemberReminderDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;

 class MemberConsumeResultListener implements OnResultListener<OrderModel> {
    final MemberConsumeFragment fragment;
    final boolean isNeedShowTip;
    final PayActivity activity;

    MemberConsumeResultListener(MemberConsumeFragment fragment, boolean isNeedShowTip, PayActivity activity) {
        this.fragment = fragment;
        this.isNeedShowTip = isNeedShowTip;
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderModel orderModel) {
        fragment.hideLoading();

        fragment.notifyOrderChanged();

        OrderStoreV2.getInstance().updateOrder(orderModel);

        // The unpaid amount must not be null, because compareTo is called on it directly.
        BigDecimal unSettleAmount = orderModel.getUnpaidAmount();
        // Example: an unpaid amount of 12.50 with the tip enabled sets the CRM page to
        // "crm_un_complete" and shows a dialog, and navigation waits for the dialog's click. An
        // amount of 0 sets "crm_complete" and navigates at once. An amount of 5 with the tip
        // disabled navigates without changing the state.
        if (isNeedShowTip && unSettleAmount.compareTo(BigDecimal.ZERO) > 0) {
            if (TextUtils.equals(fragment.mPayInfoViewModel.renderPageType(), "page_crm")) {
                fragment.mPayInfoViewModel.setCrmPayState("crm_un_complete");
            }
            MemberReminderDialog memberReminderDialog =
                    MemberReminderDialog.Companion.newInstance(unSettleAmount.toPlainString());
            memberReminderDialog.setOnClickListener(() -> fragment.dispatchFinishNavigate(activity));
            memberReminderDialog.show(activity.getFragmentManager(), "dialog");
        } else {
            if (unSettleAmount.compareTo(BigDecimal.ZERO) == 0) {
                fragment.mPayInfoViewModel.setCrmPayState("crm_complete");
            }
            fragment.dispatchFinishNavigate(activity);
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.onRequestError(e);
    }
}
