/*
 * Loads one received order's detail and sends the accept request for it, reporting progress to a
 * RecvOrderDetailView. fetchOrderDetail runs the detail use case, and its observer stores the
 * returned model and renders it. accept reads the order key from that stored model, so it can only
 * run after a detail has arrived. Both observers show loading on start and hide it on result or
 * error, and errors go to ErrorUtil with the view's context.
 */
package com.pelvatix.diancaibao.v2.recvorder.presenter;

import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.recvorder.ui.RecvOrderDetailView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.AcceptOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;

public class RecvOrderDetailPresenter extends BasePresenter<RecvOrderDetailView> {

    private GetRecvOrderDetailUseCase mGetRecvOrderDetailUseCase;
    private AcceptOrderUseCase mAcceptOrderUseCase;

    private RecvOrderDetailModel mOrderDetail;

    /**
     * Both use cases are created from the app service once per presenter and released in destroy.
     */
    public RecvOrderDetailPresenter() {
        mGetRecvOrderDetailUseCase = App.getMdbService().create(GetRecvOrderDetailUseCase.class);
        mAcceptOrderUseCase = App.getMdbService().create(AcceptOrderUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposing both use cases stops pending results from reaching a view after it has been
        // destroyed.
        mGetRecvOrderDetailUseCase.dispose();
        mAcceptOrderUseCase.dispose();
    }

    public void fetchOrderDetail(String orderKey) {
        mGetRecvOrderDetailUseCase.execute(new RecvOrderDetailObserver(), GetRecvOrderDetailUseCase.Params.forOrder(orderKey));
    }

    /**
     * Needs mOrderDetail from a finished fetchOrderDetail; before that, mOrderDetail is still
     * null.
     */
    public void accept() {
        mAcceptOrderUseCase.execute(new OrderOperationObserver<>("onAccept"), AcceptOrderUseCase.Params.forOrderByOrderKey(mOrderDetail.getOrderKey()));
    }

    private final class RecvOrderDetailObserver extends DefaultObserver<RecvOrderDetailModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(RecvOrderDetailModel recvOrderDetailModel) {
            super.onNext(recvOrderDetailModel);
            // Stored so that accept can later take the order key from this model.
            mOrderDetail = recvOrderDetailModel;
            mView.hideLoading();
            mView.renderRecvOrderDetail(recvOrderDetailModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Shared result handler for order operations; the type string passed in decides what extra
     * work a result triggers.
     */
    private class OrderOperationObserver<T extends BaseRecvOrderOperationModel> extends DefaultObserver<T> {

        String mOrderOperationType;

        public OrderOperationObserver(String orderOperationType) {
            mOrderOperationType = orderOperationType;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(T t) {
            super.onNext(t);
            mView.hideLoading();
            // Printing happens only for the type onAcceptRefund; the accept flow passes onAccept,
            // so its results only hide loading.
            if (mOrderOperationType.equals("onAcceptRefund")) {
                // Text and list are printed independently, so a result carrying both prints both,
                // text first.
                if (!TextUtils.isEmpty(t.getPrintText())) {
                    PrintManager.getInstance().print(t.getPrintText());
                }
                // A null or empty print list is skipped.
                if (null != t.getPrintList() && t.getPrintList().size() > 0) {
                    PrintManager.getInstance().print(t.getPrintList());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
