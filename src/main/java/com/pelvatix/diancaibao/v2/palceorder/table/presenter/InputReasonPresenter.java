/*
 * Drives a screen where a reason is picked for cancelling an order. init loads the preset note
 * list for an order module and hands it to the view. rejectOrder sends a refund request for the
 * order currently held in OrderStoreV2, carrying the chosen reason and the current print settings.
 * Each request runs through its own use case from the shared service, with an observer that
 * updates the view, and destroy disposes both use cases.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.InputReasonView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundInBillFromSaasUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;

import java.util.List;

public class InputReasonPresenter extends BasePresenter<InputReasonView> {

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase = App.getMdbService()
            .create(GetOrderNoteListUseCase.class);

    private RefundInBillFromSaasUseCase mRefundInBillFromSaasUseCase = App.getMdbService()
            .create(RefundInBillFromSaasUseCase.class);

    @Override
    public void destroy() {
        super.destroy();
        // Both use cases are disposed so that pending replies are not delivered once the view is
        // gone.
        mGetOrderNoteListUseCase.dispose();
        mRefundInBillFromSaasUseCase.dispose();
    }

    /**
     * orderModule is passed as the note type, and the resulting list reaches the view through
     * OrderNoteObserver.
     */
    public void init(String orderModule) {
        mGetOrderNoteListUseCase.execute(
                new OrderNoteObserver(),
                GetOrderNoteListUseCase.Params.forNoteType(orderModule, true));
    }

    public void rejectOrder(String reason) {
        // The order is read from OrderStoreV2 at call time, so the store must already hold the
        // order to refund. Printer page size and print way are also read now, so the request
        // carries whatever front printer settings are selected when the reason is confirmed.
        mRefundInBillFromSaasUseCase.execute(new RefundInBillObserver(), new RefundInBillFromSaasUseCase.Params.Builder(OrderStoreV2.getInstance().getOrder())
                .cancelReason(reason)
                .printerPageSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                .printWay(PrintManager.getInstance().getPrintWay())
                .build());
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            mView.renderReason(orderNoteModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed load only reports the error, and the reason list on screen stays as it was.
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Shows loading when the refund starts and hides it on both success and error, so the
     * indicator does not stay up after a reply.
     */
    private class RefundInBillObserver extends DefaultObserver<RefundInBillModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(RefundInBillModel model) {
            super.onNext(model);
            mView.hideLoading();
            mView.progressRefund(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Loading is hidden before the error is shown, so the error message is not left behind
            // a spinner.
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

}
