/*
 * Order-update callback that matches the false variant except that on success it calls
 * updateOrderInfo(true). The returned order is ignored. Errors hide the loading indicator and go
 * to ErrorUtil.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

class PayActivityUpdateOrderTrueListener implements OnResultListener<OrderModel> {
    final PayActivity activity;

    PayActivityUpdateOrderTrueListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderModel data) {
        activity.updateOrderInfo(true);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        ErrorUtil.handle(activity.getContext(), error);
    }
}
