/*
 * Collects a reason for declining a refund request on a received order and submits it. init
 * creates the note-list and reject-refund use cases and loads note type "90" as reason
 * suggestions. setData supplies the order used to build the request. On confirm, a non-empty
 * reason is sent without any printer settings and loading is shown. RejectRefundObserver then
 * reports success to the listener as true and dismisses, which disposes both use cases.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RejectRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;

import java.util.List;

public class RejectRefundReasonPopup extends BaseReasonSelectedPopup {
    private static final String LOG_TAG = "RejectRefundReasonPopup";

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private RejectRefundUseCase mRejectRefundUseCase;
    /**
     * Set by setData and passed to the request builder, so it must be assigned before confirm.
     */
    private RecvOrderModel mOrder;

    private OnRejectRefundListener mListener;

    public RejectRefundReasonPopup(Context context) {
        super(context);
    }

    public void setData(RecvOrderModel orderModel) {
        mOrder = orderModel;
    }

    /**
     * Both use cases are disposed on dismiss. init() must have run, or these use cases are
     * null.
     */
    @Override
    public void dismiss() {
        mGetOrderNoteListUseCase.dispose();
        mRejectRefundUseCase.dispose();

        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        if (!validate()) return;

        // Only the order and the reason go into the request, and nothing is printed for this
        // action.
        mRejectRefundUseCase.execute(
                new RejectRefundObserver(),
                new RejectRefundUseCase.Params.Builder(mOrder)
                    .refundCause(mEtReason.getText().toString())
                    .build()
        );
        // Loading is shown after the request starts, and the observer hides it on both outcomes.
        showLoading();
    }

    public void setOnRejectRefundListener(OnRejectRefundListener listener) {
        mListener = listener;
    }

    @Override
    public void init() {
        initUseCase();

        mGetOrderNoteListUseCase.execute(
                new OrderNoteObserver(),
                GetOrderNoteListUseCase.Params.forNoteType("90"));
    }

    private void initUseCase() {
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        mRejectRefundUseCase = App.getMdbService().create(RejectRefundUseCase.class);
    }

    private boolean validate() {
        // A reason made only of spaces passes, because TextUtils.isEmpty checks length without
        // trimming.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_reject_refund_reason_empty);
            return false;
        }
        return true;
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            // Logs the received list at verbose level using its toString.
            Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + orderNoteModels);
            renderReasons(orderNoteModels);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtil.handle(getContext(), throwable);
        }
    }

    /**
     * The Boolean result is not inspected, so any onNext counts as success and the listener is
     * passed true.
     */
    private class RejectRefundObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            hideLoading();
            if (mListener != null)
                mListener.onOrderReject(true);
            dismiss();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            hideLoading();
            // On failure the popup stays open with the entered reason, and ErrorUtil handles the
            // error.
            ErrorUtil.handle(getContext(), throwable);
        }
    }

    /**
     * This popup passes only true here; failures go to ErrorUtil and never reach the listener.
     */
    public interface OnRejectRefundListener {
        void onOrderReject(boolean isRejected);
    }

}
