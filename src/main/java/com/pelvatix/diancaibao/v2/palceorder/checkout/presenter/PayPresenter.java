/*
 * Runs the payment and checkout screen for one order. The constructor takes the current order from
 * the shared OrderStoreV2, wraps it in an OrderSession, creates one use case per server operation
 * and reads the user's isYinshitong flag. Each public method starts a session call or a use case
 * and pairs it with one of the inner observer classes. Most observers hide the view's loading
 * indicator and send failures to ErrorUtil. Observers that receive a new OrderModel pass it
 * through updateOrderInfo(OrderModel), which keeps the field, the store and the session on the
 * same order. destroy disposes the session and all nine use cases.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.OrderProvider;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.PayView;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPayTypeListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.CancelAllPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetPartRefundInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.PartRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.CheckRightModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.PartRefundInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class PayPresenter extends BasePresenter<PayView> implements OrderProvider {
    private static final String LOG_TAG = "PayPresenter";

    /**
     * Set only by PayTypeObserver, and only ever to true; the value is then handed to
     * renderShanHui.
     */
    private boolean hasShanHui;
    /**
     * Local copy of the flag that setFjzFlag also pushes into the session; updateOrderInfo() reads
     * this copy, while fetchPromotion reads the session's copy.
     */
    private boolean isFjz;
    /**
     * Computed once in the constructor and not refreshed afterwards.
     */
    private boolean isYinshitong;

    /**
     * Working order. Every call that needs the order key reads it from here, so it must hold the
     * latest order adopted by updateOrderInfo(OrderModel).
     */
    private OrderModel mOrder;
    /**
     * Built around the same order as mOrder and disposed in destroy; other classes reach it
     * through getOrderSession.
     */
    private OrderSession mOrderSession;

    private PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;
    private CheckRightUseCase checkRightUseCase;
    private PartRefundUseCase mPartRefundUseCase;
    private GetPayTypeListUseCase mGetPayTypeListUseCase;
    private UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    private GetPrintContentUseCase mGetPrintContentUseCase;
    private GetPartRefundInfoUseCase mGetPartRefundInfoUseCase;
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;
    private CancelAllPromotionUseCase mCancelAllPromotionUseCase;

    /**
     * Reads global App state and the order store while constructing, so both must be set up before
     * a presenter is created.
     */
    public PayPresenter() {
        initOrderSession();
        initUseCase();
        initServerType();
    }

    /**
     * The store must already hold an order, because the session is built from it directly. The
     * third argument passed to OrderSession.fromOrder is true.
     */
    private void initOrderSession() {
        mOrder = OrderStoreV2.getInstance().getOrder();
        mOrderSession = OrderSession.fromOrder(App.getMdbService(), mOrder, true);
    }

    /**
     * False when the user's value is null or empty, true for any other text.
     */
    private void initServerType() {
        isYinshitong = !TextUtils.isEmpty(App.getMdbConfig().getUser().getIsYinshitong());
    }

    /**
     * Every use case comes from the same mdb service, and each one created here has a matching
     * dispose call in destroy.
     */
    private void initUseCase() {
        checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
        mPartRefundUseCase = App.getMdbService().create(PartRefundUseCase.class);
        mGetPayTypeListUseCase = App.getMdbService().create(GetPayTypeListUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
        mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
        mGetPartRefundInfoUseCase = App.getMdbService().create(GetPartRefundInfoUseCase.class);
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);
        mCancelAllPromotionUseCase = App.getMdbService().create(CancelAllPromotionUseCase.class);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the session and each use case are disposed, so
        // the presenter must not be used after this call.
        super.destroy();
        mOrderSession.dispose();

        checkRightUseCase.dispose();
        mPartRefundUseCase.dispose();
        mGetPayTypeListUseCase.dispose();
        mGetPrintContentUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
        mGetPaySubjectListUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();
        mCancelAllPromotionUseCase.dispose();
        mGetPartRefundInfoUseCase.dispose();
    }

    public boolean isYinshitong() {
        return isYinshitong;
    }

    /**
     * Keeps the local flag and the session's flag equal, because different requests read different
     * copies.
     */
    public void setFjzFlag(boolean isFjz) {
        this.isFjz = isFjz;
        mOrderSession.setFjz(this.isFjz);
    }

    /**
     * showLoading only decides whether the observer's constructor shows the indicator; success and
     * error both hide it regardless.
     */
    public void fetchOrderInfo(boolean showLoading) {
        String orderKey = mOrder.getSaasOrderKey();
        mOrderSession.load(orderKey, new FetchLastOrderObserver(showLoading));
    }

    /**
     * Single place where a returned order is adopted: the field, the shared store read by
     * initOrderSession and the session are all replaced in that order.
     */
    private void updateOrderInfo(OrderModel order) {
        mOrder = order;
        OrderStoreV2.getInstance().setOrder(order);
        mOrderSession.setOrder(order);
    }

    /**
     * The rounding change goes through the session; OrderChangeObserver adopts the returned order
     * and tells the view.
     */
    public void roundPaySet() {
        mOrderSession.roundPaySet(mOrder.getSaasOrderKey(), new OrderChangeObserver());
    }

    public void fetchPreBill() {
        // Pre-checkout print request built from the order key plus the front printer's current
        // page size and print way, both read at call time.
        GetPrintContentUseCase.Params params = GetPrintContentUseCase.Params.forPreCheckoutPrint(mOrder.getSaasOrderKey(), PrintManager.getInstance().getSelectedFrontPrinterPageSize(), PrintManager.getInstance().getPrintWay());
        mGetPrintContentUseCase.execute(new PrintContentObserver(), params);
    }

    public void fetchBill() {
        // The invoice choice is read from the view at call time, not cached.
        boolean printInvoice = mView.getPrintInvoice();
        String orderKey = mOrder.getSaasOrderKey();
        boolean printFrontEnable = PrintManager.getInstance().isFrontPrinterEnabled();
        int paperSize = PrintManager.getInstance().getSelectedFrontPrinterPageSize();

        // The session reloads the order and fetches print content together. The PRINT_BILL
        // observer shows loading as soon as it is built and renders through renderBill once the
        // order is stored.
        mOrderSession.loadAndGetPrint(orderKey, printFrontEnable, printInvoice, paperSize, new OrderObserver(OrderObserver.INVOKE_TYPE_PRINT_BILL));
    }

    public void resetPromotion() {
        // 重置促销重新计算
        boolean isNeedResetPromotion = OrderAide.isNeedResetPromotion(mOrder);
        if (isNeedResetPromotion) {
            mOrderSession.resetPromotion(new ResetPromotionObserver());
        } else {
            fetchPromotion();
        }
    }

    public void fetchPromotion() {
        // The request is built from mOrder and the session's Fjz flag with fixed auto-execute,
        // source and type values, so mOrder must already be the order the promotions should apply
        // to.
        PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(mOrder)
                .isFjz(mOrderSession.isFjz())
                .autoExecuteByPromotionAutoActivity("1")
                .source("PC")
                .promotionType("BILL")
                .build();

        // PromotionListObserver passes the whole list to renderPromotions.
        mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), params);
    }

    /**
     * The session cancels the promotion attached to this payment line; OrderChangeObserver adopts
     * the result.
     */
    public void cancelPromotion(OrderPayModel orderPayModel) {
        mOrderSession.cancelPromotionV2(orderPayModel, new OrderChangeObserver());
    }

    public void updatePaySet(PaySubjectModel paySubjectModel, BigDecimal amount) {
        // The payment subject and amount go to the session, and the updated order comes back
        // through OrderChangeObserver.
        mOrderSession.updatePaySet(paySubjectModel, amount, new OrderChangeObserver());
    }

    public void removePaySet(String id) {
        // The payment line is identified only by its id string.
        mOrderSession.removePaySet(id, new OrderChangeObserver());
    }

    public void fetchTransRevoke(OrderPayModel orderPayModel) {
        // Revokes the member transaction behind this payment using the current print way; the
        // result model is rendered directly and no new order is adopted.
        mOrderSession.transRevoke(orderPayModel, PrintManager.getInstance().getPrintWay(), new TransRevokeObserver());
    }

    public void fetchPayTypeWithShanHui() {
        // Pay types may come from cache; PayTypeObserver scans them to decide the flag for
        // renderShanHui.
        mGetPayTypeListUseCase.execute(new PayTypeObserver(), CacheParam.USE_CACHE);
    }

    public void fetchActivePaySubject() {
        // Pay subjects may come from cache.
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    /**
     * Overload with no argument: sends a remove-member head update built from mOrder and the local
     * isFjz flag. It is separate from the private updateOrderInfo(OrderModel) that adopts orders.
     */
    public void updateOrderInfo() {
        UpdateOrderHeadUseCase.Params params = UpdateOrderHeadUseCase.Params.forRemoveMemberUpdate(mOrder, isFjz);
        mUpdateOrderHeadUseCase.execute(new OrderInfoObserver(), params);
    }

    public void checkRight(String authId, String authPwd, OrderPayModel orderPayModel) {
        // Checks the employee code and password against a fixed right ID; the observer keeps the
        // payment line and credentials alongside the request.
        CheckRightUseCase.Params params = new CheckRightUseCase.Params()
                .setEmpCode(authId)
                .setEmpPWD(authPwd)
                .setRightID("2010083");

        checkRightUseCase.execute(new CheckRightObserver(orderPayModel, authId, authPwd), params);
    }

    public void fetchMultiPartRefund(OrderPayModel orderPayModel) {
        // Part-refund info is looked up by order key and the payment line's item ID.
        GetPartRefundInfoUseCase.Params params = GetPartRefundInfoUseCase.Params.forOrder(mOrder.getSaasOrderKey(), orderPayModel.getItemId());
        mGetPartRefundInfoUseCase.execute(new GetPartRefundInfoObserver(orderPayModel), params);
    }

    public void multiPartRefund(String remark, OrderPayModel orderPayModel) {
        // The refund needs both the payment ID and the item ID plus the remark; its observer only
        // manages loading and reports errors.
        PartRefundUseCase.Params params = PartRefundUseCase.Params.forOrder(mOrder.getSaasOrderKey(), orderPayModel.getPaymentId(), orderPayModel.getItemId(), remark);
        mPartRefundUseCase.execute(new ExecutePartRefundObserver(), params);
    }

    public void saveOrder() {
        // Saves the session's order to the server; the saved order comes back through
        // OrderChangeObserver.
        mOrderSession.saveOrderToServer(new OrderChangeObserver());
    }

    public void checkout() {
        // Plain checkout is the non-forced case.
        checkOut(false);
    }

    public void checkOut(boolean isForce) {
        // The invoice choice, the shop's save mode and front printer state are all read at call
        // time, and isForce is passed through unchanged.
        boolean printInvoice = mView.getPrintInvoice();
        boolean isSaveMode = App.getMdbConfig().getShopParam().isSaveMode();
        boolean printFrontEnable = PrintManager.getInstance().isFrontPrinterEnabled();

        mOrderSession.checkout(new CheckOutObserver(), printFrontEnable, printInvoice, isSaveMode, isForce);
    }

    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    /**
     * On success the order is stored before renderCheckOutResult receives it; the loading
     * indicator is hidden only on the error path.
     */
    private final class CheckOutObserver implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel order) {
            updateOrderInfo(order);
            mView.renderCheckOutResult(order);
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Follows the DefaultObserver lifecycle: onStart shows loading, onNext hides it, and onError
     * hides it and reports the failure.
     */
    public class ExecutePartRefundObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Keeps the payment line it was created for; success only hides loading.
     */
    private final class GetPartRefundInfoObserver extends DefaultObserver<PartRefundInfoModel> {
        private final OrderPayModel orderPayModel;

        public GetPartRefundInfoObserver(OrderPayModel orderPayModel) {
            this.orderPayModel = orderPayModel;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(PartRefundInfoModel model) {
            super.onNext(model);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Holds the payment line and the credentials that were checked; success hides loading.
     */
    private final class CheckRightObserver extends DefaultObserver<CheckRightModel> {
        private OrderPayModel orderPayModel;
        private String id;
        private String pwd;

        public CheckRightObserver(OrderPayModel orderPayModel, String authId, String authPwd) {
            this.orderPayModel = orderPayModel;
            this.id = authId;
            this.pwd = authPwd;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(CheckRightModel checkRightModel) {
            super.onNext(checkRightModel);
            mView.hideLoading();
            Pair.create(id, pwd);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Shared by every session edit. The order is adopted before onOrderChange fires, so anything
     * the view reads from the session or store is already the new order.
     */
    private final class OrderChangeObserver implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel order) {
            mView.hideLoading();
            updateOrderInfo(order);
            mView.onOrderChange();
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Hides loading and passes the revoke result to renderTransRevoke; no order is adopted.
     */
    private final class TransRevokeObserver implements OnResultListener<MemberTransRevokeModel> {
        @Override
        public void onSuccess(MemberTransRevokeModel model) {
            mView.hideLoading();
            mView.renderTransRevoke(model);
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * The constructor shows loading as soon as the observer is created, which is before the
     * session call begins.
     */
    private final class OrderObserver implements OnResultListener<OrderModel> {
        public static final int INVOKE_TYPE_NONE = 0;
        public static final int INVOKE_TYPE_GET_ORDER = 1;
        public static final int INVOKE_TYPE_ROUND_PAY_SET = 2;
        public static final int INVOKE_TYPE_PRINT_BILL = 3;
        public static final int INVOKE_TYPE_RESET_PROMOTION = 4;

        private final int invokeType;

        public OrderObserver(int invokeType) {
            this.invokeType = invokeType;
            mView.showLoading();
        }

        @Override
        public void onSuccess(OrderModel order) {
            mView.hideLoading();
            updateOrderInfo(order);

            // invokeType picks the follow-up after the order is stored. For example,
            // INVOKE_TYPE_PRINT_BILL (3) goes to renderBill, and RESET_PROMOTION calls
            // fetchPromotion on the newly stored order. NONE and ROUND_PAY_SET have no case, so
            // only the order is stored.
            switch (invokeType) {
                case INVOKE_TYPE_PRINT_BILL:
                    mView.renderBill(order);
                    break;
                case INVOKE_TYPE_GET_ORDER:
                    mView.renderOrder(order);
                    break;
                case INVOKE_TYPE_RESET_PROMOTION:
                    fetchPromotion();
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Stores the reset order before passing it to the view; the loading indicator is hidden only
     * on error.
     */
    private final class ResetPromotionObserver implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel order) {
            updateOrderInfo(order);
            mView.resetPromotion(order);
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * The constructor shows loading only when asked, while both outcomes always hide it.
     */
    private final class FetchLastOrderObserver implements OnResultListener<OrderModel> {
        public FetchLastOrderObserver(boolean load) {
            if (load) {
                mView.showLoading();
            }
        }

        @Override
        public void onSuccess(OrderModel order) {
            mView.hideLoading();
            updateOrderInfo(order);
            mView.renderOrder(order);
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class PrintContentObserver extends DefaultObserver<PrintContentModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull PrintContentModel printContentModel) {
            super.onNext(printContentModel);
            mView.hideLoading();

            // Only the first print content entry is rendered, with its QR code formatted in; an
            // empty content list renders nothing, and loading is still hidden.
            if (!CollectionUtil.isEmpty(printContentModel.getPrintContent())) {
                String printerData = printContentModel.getPrintContent().get(0);
                mView.renderPreBill(printContentModel.formatPrintContentWithQrCode(printerData));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Used for the remove-member head update: loading shows on start, then the returned order is
     * adopted before the view is told of the change.
     */
    private final class OrderInfoObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            updateOrderInfo(orderModel);// refresh member
            mView.onOrderChange();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * There is no onStart override, so this observer never shows loading; success passes the list
     * on, and the indicator is hidden only on error.
     */
    private class PromotionListObserver extends DefaultObserver<List<ExecuteV2Model>> {
        @Override
        public void onNext(@NotNull List<ExecuteV2Model> promotionModels) {
            super.onNext(promotionModels);
            mView.renderPromotions(promotionModels);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Failures are reported without touching the loading indicator.
     */
    private class PaySubjectObserver extends DefaultObserver<PaySubjectData> {
        @Override
        public void onNext(@NotNull PaySubjectData paySubjectData) {
            super.onNext(paySubjectData);
            paySubjectData.getPaySubjectModels();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class PayTypeObserver extends DefaultObserver<List<PayTypeModel>> {
        @Override
        public void onNext(@NotNull List<PayTypeModel> payTypeModels) {
            super.onNext(payTypeModels);
            // Starts from the field's current value. Entries equal to "HLLCRM" are skipped, and
            // the first entry matching any of the three listed codes sets the flag and ends the
            // scan. For example, a list of [HLLCRM, another code, one of the three] skips the
            // first entry, passes over the second, sets the flag on the third and renders true.
            for (PayTypeModel payTypeModel : payTypeModels) {
                if (payTypeModel.getQRCodeType().equals("HLLCRM")) {
                    continue;
                } else if (payTypeModel.getQRCodeType().equals("DIANPING") || payTypeModel.getQRCodeType().equals("MEITUAN") || payTypeModel.getQRCodeType().equals("MEITUANTUANGOUSHANHUI")) {
                    hasShanHui = true;
                    break;
                }
            }

            mView.renderShanHui(hasShanHui);
        }

        @Override
        public void onError(Throwable e) {
            // Failures are reported, and renderShanHui is not called in that case.
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
