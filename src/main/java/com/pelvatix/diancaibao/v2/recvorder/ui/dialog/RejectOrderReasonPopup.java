/*
 * Collects a reason for rejecting a received order, submits the rejection, prints any returned
 * text and notifies a listener. The order comes from setData and the listener from
 * setOnOrderRejectListener. init creates both use cases and loads note type "40" as reason
 * suggestions. Confirm checks the typed reason and sends it with the selected front printer page
 * size. RejectOrderObserver then prints, reports and dismisses on success, and dismiss disposes
 * both use cases, so init must run first.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RejectOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RejectModel;

import java.util.List;

public class RejectOrderReasonPopup extends BaseReasonSelectedPopup {
    private static final String LOG_TAG = "RejectOrderReasonPopup";

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private RejectOrderUseCase mRejectOrderUseCase;
    private OnOrderRejectListener mListener;
    /**
     * Set by setData and used to build the rejection request, so it must be assigned before
     * confirm is clicked.
     */
    private RecvOrderModel mOrder;

    public RejectOrderReasonPopup(Context context, RecvOrderModel orderModel) {
        super(context);
    }

    @Override
    public void dismiss() {
        mGetOrderNoteListUseCase.dispose();
        mRejectOrderUseCase.dispose();

        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        if (!validate()) return;

        // The reason comes from mEtReason at click time, together with the page size of the
        // currently selected front printer.
        mRejectOrderUseCase.execute(
                new RejectOrderObserver(),
                new RejectOrderUseCase.Params.Builder(mOrder)
                        .rejectOrderCause(mEtReason.getText().toString())
                        .printPaperSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                        .build());
    }

    public void setOnOrderRejectListener(OnOrderRejectListener listener) {
        mListener = listener;
    }

    @Override
    public void init() {
        initUseCase();

        // Suggestions for note type "40" are loaded into the reason list through
        // OrderNoteObserver.
        mGetOrderNoteListUseCase.execute(
                new OrderNoteObserver(),
                GetOrderNoteListUseCase.Params.forNoteType(
                        "40"));
    }

    public void setData(RecvOrderModel orderModel) {
        mOrder = orderModel;
    }

    private void initUseCase() {
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mRejectOrderUseCase = App.getMdbService().create(RejectOrderUseCase.class);
    }

    private boolean validate() {
        // Only an empty string fails here; a reason of only spaces is sent, because
        // TextUtils.isEmpty does not trim.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_cancel_order_reason_empty);
            return false;
        }
        return true;
    }

    /**
     * Receives the rejection result from the server after any returned text has been printed.
     */
    public interface OnOrderRejectListener {
        void onOrderReject(RejectModel model);
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            // Logs the whole list at verbose level, relying on the list's toString.
            Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + orderNoteModels);
            renderReasons(orderNoteModels);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtil.handle(getContext(), throwable);
        }
    }

    private class RejectOrderObserver extends DefaultObserver<RejectModel> {
        @Override
        public void onNext(RejectModel rejectModel) {
            super.onNext(rejectModel);
            hideLoading();
            // Only a non-empty print text is printed for a rejection; the model's print list is
            // not read here.
            if (!TextUtils.isEmpty(rejectModel.getPrintText())) {
                PrintManager.getInstance().print(rejectModel.getPrintText());
            }

            // The listener is optional; when it is set, it gets the full RejectModel before the
            // popup closes.
            if (mListener != null)
                mListener.onOrderReject(rejectModel);
            // Dismissing here also disposes both use cases through the overridden dismiss.
            dismiss();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // The popup is not dismissed on failure, so the user can confirm again; ErrorUtil
            // reports the error.
            hideLoading();
            ErrorUtil.handle(getContext(), throwable);
        }
    }

}
