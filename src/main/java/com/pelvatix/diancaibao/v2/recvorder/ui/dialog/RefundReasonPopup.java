/*
 * Collects a refund reason from the user, submits a refund for one received order, then prints
 * what the result carries. Callers supply the order through setData and an optional listener. init
 * creates both use cases and loads note type "100" into the reason list through renderReasons. On
 * confirm, the typed reason is checked and sent with the selected front printer page size, and
 * loading stays visible until RefundObserver hides it. dismiss disposes both use cases, so init
 * must run before dismiss.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RefundModel;

import java.util.List;

public class RefundReasonPopup extends BaseReasonSelectedPopup{
    private static final String LOG_TAG = "RefundReasonPopup";
    private OnRefundListener mListener;
    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private RefundUseCase mRefundUseCase;
    /**
     * Set by setData and read both when building the request and when RefundObserver branches on
     * its subtype, so it must be set before confirm.
     */
    private RecvOrderModel mOrder;

    public RefundReasonPopup(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        mGetOrderNoteListUseCase.dispose();
        mRefundUseCase.dispose();

        super.dismiss();
    }

    @Override
    protected void onConfirmClick() {
        // An empty reason stops here with an error message, and no request is sent.
        if (!validate()) return;

        // The reason is read from mEtReason at click time, and the page size of the currently
        // selected front printer is passed along with the order.
        mRefundUseCase.execute(
                new RefundObserver(),
                new RefundUseCase.Params.Builder(mOrder)
                    .refundCause(mEtReason.getText().toString())
                    .printPaperSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                    .build());
        // Loading is shown after the request starts, and both RefundObserver callbacks hide it.
        showLoading();
    }

    private boolean validate() {
        // Only an empty string fails; a reason made only of spaces passes, because
        // TextUtils.isEmpty does not trim.
        if (TextUtils.isEmpty(mEtReason.getText().toString())) {
            showError(R.string.msg_recv_order_refund_reason_empty);
            return false;
        }
        return true;
    }

    @Override
    public void init() {
        initUseCase();

        // Reason suggestions are requested for note type "100"; the results arrive in
        // OrderNoteObserver.
        mGetOrderNoteListUseCase.execute(
                new OrderNoteObserver(),
                GetOrderNoteListUseCase.Params.forNoteType(
                        "100"
                )
        );
    }

    public void setData(RecvOrderModel orderModel) {
        mOrder = orderModel;
    }

    private void initUseCase() {
        mRefundUseCase = App.getMdbService().create(RefundUseCase.class);
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    /**
     * The listener passed here receives refund results.
     */
    public void setOnRefundListener(OnRefundListener listener) {
        mListener = listener;
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            // Hands the loaded notes to the base class, which fills the selectable reason list.
            renderReasons(orderNoteModels);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtil.handle(getContext(), throwable);
        }

    }

    private class RefundObserver extends DefaultObserver<RefundModel> {
        @Override
        public void onNext(RefundModel refundModel) {
            super.onNext(refundModel);
            hideLoading();
            // For any subtype other than 41, the print text and the print list are each printed
            // when present, and the listener is told of the refund. For subtype 41, only the print
            // list is printed and the listener is not called.
            if (mOrder.getOrderSubtype() != 41) {
                if (!TextUtils.isEmpty(refundModel.getPrintText())) {
                    PrintManager.getInstance().print(refundModel.getPrintText());
                }

                // The list is printed only when it is non-null and has at least one entry.
                if (refundModel.getPrintList() != null && refundModel.getPrintList().size() > 0) {
                    PrintManager.getInstance().print(refundModel.getPrintList());
                }

                if (mListener != null)
                    mListener.onRefund(refundModel);
            } else if (mOrder.getOrderSubtype() == 41) {
                if (refundModel.getPrintList() != null && refundModel.getPrintList().size() > 0)
                    PrintManager.getInstance().print(refundModel.getPrintList());
            }
            // Dismissing on success also disposes both use cases through the overridden dismiss.
            dismiss();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // On failure the popup is not dismissed, so the reason stays editable for another
            // confirm, and the error goes to ErrorUtil.
            hideLoading();
            ErrorUtil.handle(getContext(), throwable);
        }
    }

    public interface OnRefundListener {
        void onRefund(RefundModel model);
    }
}
