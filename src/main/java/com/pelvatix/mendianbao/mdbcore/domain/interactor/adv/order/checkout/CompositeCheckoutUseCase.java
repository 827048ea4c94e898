/*
 * Checks out an order by submitting it to the cloud repository and emits the resulting OrderModel.
 * Params.forOrder captures the order and its checkout flags. It first clears the order's food list
 * when save mode is on and the checkout is not fast. buildUseCaseObservable turns the order and
 * flags into a request map through SubmitOrderUtil.forCheckoutParams and sends it with
 * submitOrder. Precondition.checkSuccess gates the response, and SubmitOrderModelMapper turns the
 * response entity into the emitted model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.PlaceOrderUseCaseUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.Map;

public class CompositeCheckoutUseCase extends MdbUseCase<OrderModel, CompositeCheckoutUseCase.Params> {

    public CompositeCheckoutUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return checkout(params);
    }

    private Observable<OrderModel> checkout(Params params) {
        // The order comes from Params, and the fjz, local-print, e-invoice QR code and
        // fast-checkout flags pass through unchanged; mIsSaveMode is not part of the request.
        Map<String, String> checkoutParams = SubmitOrderUtil.forCheckoutParams(mContext, params.mOrder, params.mFjz,
                params.mLocalPrint, params.mPrintEInvoiceQRCode, params.mIsFastCheckOut);
        // The response goes through the success check before mapping, so a failed submit never
        // reaches SubmitOrderModelMapper.
        return mRepositoryFactory.getCloudRepository()
                .submitOrder(checkoutParams)
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }

    private Observable<OrderModel> checkout(Params params, final OrderModel mOldOrderModel) {
        Map<String, String> checkoutParams = SubmitOrderUtil.forCheckoutParams(mContext, mOldOrderModel, params.mFjz,
                params.mLocalPrint, params.mPrintEInvoiceQRCode, params.mIsFastCheckOut);
        return mRepositoryFactory.getCloudRepository()
                .submitOrder(checkoutParams)
                .map(entity -> Precondition.checkSuccessForOrderRequest(entity, mOldOrderModel))
                .map(SubmitOrderModelMapper::transform)
                .map(newOrder -> PlaceOrderUseCaseUtil.insertPrintContent(mOldOrderModel, newOrder));
    }

    public static class Params {

        private final OrderModel mOrder;
        private final boolean mFjz;
        private final boolean mLocalPrint;
        private final boolean mPrintEInvoiceQRCode;
        private final boolean mIsSaveMode;
        private final boolean mIsFastCheckOut;

        /**
         * Private, so Params instances are made through forOrder.
         */
        private Params(OrderModel order, boolean fjz, boolean localPrint, boolean printEInvoiceQRCode, boolean isSaveMode, boolean isFastCheckOut) {
            this.mOrder = order;
            this.mFjz = fjz;
            this.mLocalPrint = localPrint;
            this.mPrintEInvoiceQRCode = printEInvoiceQRCode;
            this.mIsSaveMode = isSaveMode;
            this.mIsFastCheckOut = isFastCheckOut;
        }

        /**
         * Mutates the caller's OrderModel in place before wrapping it. For example, (isSaveMode
         * true, isFastCheckOut false) empties getFoodList(), while (true, true) and (false,
         * either) leave the foods as they are.
         */
        public static Params forOrder(OrderModel order, boolean fjz, boolean localPrint, boolean printEInvoiceQRCode, boolean isSaveMode, boolean isFastCheckOut) {
            if (isSaveMode && !isFastCheckOut) {
                order.getFoodList().clear();// 保存模式且非快速结账时，结账不再提交菜品
            }
            return new Params(order, fjz, localPrint, printEInvoiceQRCode, isSaveMode, isFastCheckOut);
        }
    }

}
