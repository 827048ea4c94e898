/*
 * Loads one order by its key and hands it to the view. init starts the use case, and the inner
 * observer shows loading on start. On success it renders the returned order and then hides
 * loading; on failure it hides loading and passes the error to ErrorUtil with the view's context.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.AlreadyOrderView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public class AlreadyOrderPresenter extends BasePresenter<AlreadyOrderView> {

    /**
     * Created from the app's service when the presenter is built; destroy disposes it after the
     * base presenter's own cleanup.
     */
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);

    @Override
    public void destroy() {
        super.destroy();
        mGetOrderByKeyUseCase.dispose();
    }

    public void init(String orderKey) {
        fetchOrder(orderKey);
    }

    private void fetchOrder(String orderKey) {
        // The key is sent as the SaaS order key field of the request params.
        mGetOrderByKeyUseCase.execute(new OrderObserver(), new GetOrderByKeyUseCase.Params.Builder()
            .saasOrderKey(orderKey).build());
    }

    private class OrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.renderData(orderModel);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), error);
        }
    }
}
