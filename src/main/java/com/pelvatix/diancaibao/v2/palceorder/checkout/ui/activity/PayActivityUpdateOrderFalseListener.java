/*
 * Order-update callback. On success it asks PayActivity to refresh order info with false and
 * ignores the returned order. On error it hides the loading indicator and hands the error to
 * ErrorUtil with the activity's context.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

class PayActivityUpdateOrderFalseListener implements OnResultListener<OrderModel> {
    final PayActivity activity;

    PayActivityUpdateOrderFalseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderModel data) {
        activity.updateOrderInfo(false);
    }

    @Override
    public void onError(Throwable error) {
        // Loading is hidden before the error is handled, so the indicator does not stay up after a
        // failed update.
        activity.hideLoading();
        ErrorUtil.handle(activity.getContext(), error);
    }
}
