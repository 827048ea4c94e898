/*
 * Presenter for an order detail screen that holds the current order in mOrder, sends food, submit,
 * refund, print and table requests through use cases, and pushes results to the view and to the
 * OrderStoreV2 singleton. Most food operations build their params from mOrder, so an order must be
 * loaded first through init, fetchOrderByTableName, fetchOrderWithPrintContent or setOrderModel.
 * Order results mostly arrive in OrderObserver, which either replaces mOrder or merges into it
 * when the mFinishFood or mConfirmFood flag was set by the calling method. Inner observers show
 * and hide the view's loading state around each request and send errors to ErrorUtil, with the
 * exceptions noted on them. destroy disposes every use case and the composite that holds
 * hand-built subscriptions.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableDetailView;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.QueryCheckoutTableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.CancelTableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.TableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CleanCheckoutTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByTableNameUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.CashPledgeRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundInBillFromSaasUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.CleanCheckoutTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TableDetailPresenter extends BasePresenter<TableDetailView> {
    private static final String TAG = TableDetailPresenter.class.getSimpleName();
    /**
     * Current order that food operations are built from. OrderObserver, PrintResultObserver,
     * SubmitOrderObserver and setOrderModel replace it; it stays null until one of them has run.
     */
    private OrderModel mOrder;
    private final boolean isNewOpen = false;
    private final OpenTableUseCase mOpenTableUseCase;
    private final CheckRightUseCase checkRightUseCase;
    private final SubmitOrderUseCase mSubmitOrderUseCase;
    private final GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private final TableLockedUseCase mTableLockedUseCase;
    private final FoodOperationUseCase mFoodOperationUseCase;
    private final TableOperationUseCase mTableOperationUseCase;
    private final CashPledgeRefundUseCase mCashPledgeRefundUseCase;
    private final CancelTableLockedUseCase mCancelTableLockedUseCase;
    private final GetOrderByTableNameUseCase mGetOrderByTableNameUseCase;
    private final GetPrintContentUseCase mGetPrintContentUseCase;
    /**
     * The singleton is captured once, but page size, enabled flag and print way are read from it
     * on each call, so a printer change applies to the next request.
     */
    private final PrintManager printManager = PrintManager.getInstance();
    /**
     * One-shot flags set by finishFoodLifeCycle and confirmOrderNum and cleared by the next
     * OrderObserver onNext (PrintResultObserver also clears mFinishFood), whichever request that
     * result belongs to. onError does not clear them, so after a failed request the flag still
     * changes how the next successful result is handled.
     */
    private boolean mFinishFood = false;
    private boolean mConfirmFood = false;
    /**
     * Foods passed to the last finishFoodLifeCycle call; the observers mark these same objects
     * when mFinishFood is set.
     */
    private List<OrderFoodModel> finishFoodLifeCycle;
    private final RefundInBillFromSaasUseCase mRefundInBillFromSaasUseCase;
    private final CleanCheckoutTableUseCase cleanCheckoutTableUseCase;
    private final QueryCheckoutTableLockedUseCase mQueryCheckoutTableLockedUseCase;
    /**
     * Holds subscriptions built straight from use case observables rather than through execute, so
     * destroy can dispose them too.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Each use case comes from the App's service factory; all fourteen created here are disposed
     * in destroy.
     */
    public TableDetailPresenter() {
        mOpenTableUseCase = App.getMdbService().create(OpenTableUseCase.class);
        checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
        mTableLockedUseCase = App.getMdbService().create(TableLockedUseCase.class);
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mFoodOperationUseCase = App.getMdbService().create(FoodOperationUseCase.class);
        mTableOperationUseCase = App.getMdbService().create(TableOperationUseCase.class);
        mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
        mCashPledgeRefundUseCase = App.getMdbService().create(CashPledgeRefundUseCase.class);
        mCancelTableLockedUseCase = App.getMdbService().create(CancelTableLockedUseCase.class);
        cleanCheckoutTableUseCase = App.getMdbService().create(CleanCheckoutTableUseCase.class);
        mGetOrderByTableNameUseCase = App.getMdbService().create(GetOrderByTableNameUseCase.class);
        mRefundInBillFromSaasUseCase = App.getMdbService().create(RefundInBillFromSaasUseCase.class);
        mQueryCheckoutTableLockedUseCase = App.getMdbService().create(QueryCheckoutTableLockedUseCase.class);
    }

    /**
     * super.destroy runs first, then each use case is disposed, then the composite for the chains
     * built in removeFoodForSave and foodTransfer.
     */
    @Override
    public void destroy() {
        super.destroy();
        mOpenTableUseCase.dispose();
        checkRightUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        mTableLockedUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mFoodOperationUseCase.dispose();
        mTableOperationUseCase.dispose();
        mGetPrintContentUseCase.dispose();
        mCashPledgeRefundUseCase.dispose();
        mCancelTableLockedUseCase.dispose();
        cleanCheckoutTableUseCase.dispose();
        mGetOrderByTableNameUseCase.dispose();
        mRefundInBillFromSaasUseCase.dispose();
        mQueryCheckoutTableLockedUseCase.dispose();
        mDisposables.dispose();
    }

    /**
     * False when no order is loaded or the order has no food lines; unlike validateToPay it does
     * not check for a null food list.
     */
    public boolean canCheckout() {
        if (mOrder == null) {
            return false;
        }
        return !mOrder.getFoodList().isEmpty();
    }

    /**
     * Submits with merge and an empty food list, so no food lines are sent with the request. The
     * food list is replaced on mOrder itself before submitting and put back when the request ends.
     */
    public void progressLinkedTableInfo() {
        // order and mOrder are the same object here; the local reference lets the observer restore
        // the list on that object even if mOrder is replaced before the request ends.
        OrderModel order = mOrder;
        List<OrderFoodModel> foodList = order.getFoodList();
        mOrder.setFoodList(Collections.emptyList());
        SubmitOrderUseCase.Params submitWithMerge = SubmitOrderUseCase.Params.forSubmitWithMerge(
                mOrder
                , PrintManager.getInstance().getSelectedFrontPrinterPageSize()
                , false
                , PrintManager.getInstance().isFrontPrinterEnabled()
        );
        mSubmitOrderUseCase.execute(new LinkedTableInfoObservable(order, foodList), submitWithMerge);
    }

    /**
     * Does not replace mOrder with the merged result: it restores the food list on the original
     * object, puts the returned order in the store with updateOrder and hands it to
     * renderProgressLinkedData.
     */
    private final class LinkedTableInfoObservable extends DefaultObserver<OrderModel> {
        private final OrderModel order;
        private final List<OrderFoodModel> foodList;

        LinkedTableInfoObservable(OrderModel order, List<OrderFoodModel> foodList) {
            this.order = order;
            this.foodList = foodList;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            order.setFoodList(foodList);
            mView.hideLoading();
            // The store gets the returned order while mOrder keeps the previous object with its
            // restored food list.
            OrderStoreV2.getInstance().updateOrder(orderModel);
            mView.renderProgressLinkedData(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            order.setFoodList(foodList);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Takes the fjz flag from the store; the overload below lets the caller pass it, and
     * urgingForComplete always passes true.
     */
    public void urging(List<OrderFoodModel> urgingLst) {
        urging(urgingLst, OrderStoreV2.getInstance().isFjz());
    }

    public void urging(List<OrderFoodModel> urgingLst, boolean isFjz) {
        // Params start from mOrder, so an order must be loaded; the result replaces mOrder through
        // OrderObserver.
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder).urging(urgingLst).fjzFlag(isFjz).build());
    }

    public void urgingForComplete(List<OrderFoodModel> urgingLst) {
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder).urging(urgingLst).fjzFlag(true).build());
    }

    /**
     * isFrontCall is passed as the full call-up flag and fjz comes from the store; the result goes
     * through OrderObserver.
     */
    public void callFood(List<OrderFoodModel> callLst, boolean isFrontCall) {
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder).callFood(callLst).fjzFlag(OrderStoreV2.getInstance().isFjz()).isFullCallUp(isFrontCall).build());
    }

    /**
     * After a refund the order is fetched again by orderKey so the view shows the new state.
     */
    public void cashPledgeRefund(String orderKey, String refundAmount, String refundChannel) {

        CashPledgeRefundUseCase.Params params = new CashPledgeRefundUseCase.Params.Builder()
                .setOrderKey(orderKey)
                .setRefundAmount(refundAmount)
                .setRefundChannel(refundChannel)
                .build();
        mCashPledgeRefundUseCase.execute(new CashPledgeRefundObserver(orderKey, refundAmount), params);
    }

    /**
     * Keeps the key and amount of the request so onNext and onError can refetch the order or build
     * the toast text.
     */
    private final class CashPledgeRefundObserver extends DefaultObserver<Boolean> {
        private final String orderKey;
        private final String refundAmount;

        public CashPledgeRefundObserver(String orderKey, String refundAmount) {
            this.orderKey = orderKey;
            this.refundAmount = refundAmount;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            mView.hideLoading();
            fetchOrder(orderKey);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // Two server error codes get their own handling; any other failure, including errors
            // that are not RequestFailedException, goes to ErrorUtil.
            if (e instanceof RequestFailedException) {
                String code = ((RequestFailedException) e).getCode();
                // For this code a toast says the refund is being processed and the order is
                // refetched, the same as on success.
                if (TextUtils.equals("0101020299", code)) {
                    ToastUtil.showWithoutIconToast(mView.getContext(), "退款处理中，结果稍后可在账单查看");
                    fetchOrder(orderKey);
                    return;
                } else if (TextUtils.equals("0101020226", code)) {
                    ToastUtil.showWithoutIconToast(mView.getContext(), "最大可退金额" + refundAmount);
                    return;
                }
            }

            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Returns the set food followed by its non-recipe children from mOrder's food list, matched on
     * parent item key. For a parent with item key K and foods [c1 under K, recipe r1 under K, c2
     * under another set], the result is [parent, c1]. A food that is not a set, or is a set detail
     * line, gets an immutable empty list. Needs mOrder loaded and every food's parent key
     * non-null, since equals is called on it.
     */
    public List<OrderFoodModel> getSetFood(OrderFoodModel orderFood) {
        List<OrderFoodModel> setFoodList = Collections.emptyList();
        if (orderFood.isSetFood() && !orderFood.isSfDetail()) {
            setFoodList = new ArrayList<>();
            setFoodList.add(orderFood);
            List<OrderFoodModel> foodList = mOrder.getFoodList();
            for (OrderFoodModel foodModel : foodList) {
                String parentItemKey = foodModel.getParentFoodFromItemKey();
                if (parentItemKey.equals(orderFood.getItemKey()) && !foodModel.isRecipe()) {
                    setFoodList.add(foodModel);
                }
            }
        }

        return setFoodList;
    }

    /**
     * Loads the order by key; the result replaces mOrder via OrderObserver, so call this before
     * any food operation.
     */
    public void init(String orderKey) {
        fetchOrder(orderKey);
    }

    public OrderModel getOrder() {
        return mOrder;
    }

    /**
     * Shared refetch used after refunds and removals. The result goes through OrderObserver, so a
     * pending mFinishFood or mConfirmFood flag applies to it as well.
     */
    private void fetchOrder(String orderKey) {
        mGetOrderByKeyUseCase.execute(new OrderObserver(), GetOrderByKeyUseCase.Params.forOrder(orderKey));
    }

    /**
     * Result observer for submit and save requests. On success the returned order replaces mOrder
     * and goes to the view and, through updateOrder, to the store. With isRemoveFood the order is
     * fetched again by key afterwards, on success and on failure.
     */
    private class SubmitOrderObserver extends DefaultObserver<OrderModel> {
        private final boolean isRemoveFood;

        private SubmitOrderObserver(boolean isRemoveFood) {
            this.isRemoveFood = isRemoveFood;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            mView.renderData(orderModel);
            mOrder = orderModel;
            OrderStoreV2.getInstance().updateOrder(mOrder);
            if (isRemoveFood) {
                // The refetched order arrives through OrderObserver and replaces mOrder a second
                // time.
                fetchOrder(orderModel.getSaasOrderKey());
            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The refetch on failure uses the key of the order held before the request, since
            // mOrder was not replaced.
            if (isRemoveFood) fetchOrder(mOrder.getSaasOrderKey());
            ErrorUtil.handle(mView.getContext(), e);
            if (isRemoveFood) fetchOrder(mOrder.getSaasOrderKey());
        }
    }

    /**
     * Looks up the order on a table by its name; the result replaces mOrder through OrderObserver.
     */
    public void fetchOrderByTableName(String tableName) {
        GetOrderByTableNameUseCase.Params params = GetOrderByTableNameUseCase.Params.forOrder(tableName);
        mGetOrderByTableNameUseCase.execute(new OrderObserver(), params);
    }

    /**
     * Print content of the given type code is requested only when the front printer is enabled,
     * and the same flag sets localPrint. The result goes through OrderObserver, which does not
     * print it.
     */
    public void fetchOrderWithPrintContent(String saasOrder) {
        mGetOrderByKeyUseCase.execute(new OrderObserver(),
                new GetOrderByKeyUseCase.Params.Builder()
                        .saasOrderKey(saasOrder)
                        .printerPageSize(printManager.getSelectedFrontPrinterPageSize())
                        .returnPrintContentType("XFQD")
                        .isReturnPrintContent(printManager.isFrontPrinterEnabled())
                        .localPrint(printManager.isFrontPrinterEnabled())
                        .build());
    }

    /**
     * Does nothing without an order; any printing happens in GetPrintContentObserver.
     */
    public void fetchDetailPrint() {
        if (mOrder == null) {
            return;
        }
        mGetPrintContentUseCase.execute(new GetPrintContentObserver(),
                GetPrintContentUseCase.Params.forDetailPrint(mOrder.getSaasOrderKey(),
                        printManager.getSelectedFrontPrinterPageSize(),
                        printManager.getPrintWay()));
    }

    /**
     * Has no null check, so mOrder must be loaded. It shares GetPrintContentObserver, so this
     * content is printed only when the detail-print config is on and uses the same success message
     * as fetchDetailPrint.
     */
    public void fetchKitchenPrint() {
        mGetPrintContentUseCase.execute(new GetPrintContentObserver(),
                GetPrintContentUseCase.Params.forKitchenPrint(mOrder.getSaasOrderKey(),
                        printManager.getSelectedFrontPrinterPageSize(),
                        printManager.getPrintWay()));
    }

    /**
     * mOrder must be loaded; SupplementOrderPrintContentObserver prints without checking the
     * config.
     */
    public void fetchSupplementOrder() {
        mGetPrintContentUseCase.execute(new SupplementOrderPrintContentObserver(),
                GetPrintContentUseCase.Params.forSupplementPrint(mOrder.getSaasOrderKey(),
                        printManager.getSelectedFrontPrinterPageSize(),
                        printManager.getPrintWay()));
    }

    /**
     * TableStateObserver(false) ignores the result of a lock; only a successful unlock reaches the
     * view.
     */
    public void lockTable(String tableName) {
        mTableLockedUseCase.execute(new TableStateObserver(false), TableLockedUseCase.Params.forTableLocked(tableName));
    }

    public void unLockTable(String tableName) {
        mCancelTableLockedUseCase.execute(new TableStateObserver(true), CancelTableLockedUseCase.Params.forCancelTableLocked((tableName)));

    }

    /**
     * Saves the given order, not mOrder, with page size 0 and both flags false. The result only
     * updates the store, so mOrder and the view keep their current state.
     */
    public void delOrderFoods(OrderModel order) {
        SubmitOrderUseCase.Params saveOrderCommonparams = SubmitOrderUseCase.Params.forSave(order
                , 0
                , false
                , false
        );
        mSubmitOrderUseCase.execute(new DelOrderListObserver(), saveOrderCommonparams);
    }

    /**
     * Checks run in order: no order, null or empty food list, then any food still needing its
     * quantity confirmed; the first failing check shows its toast and returns false. With two
     * foods where only the second needs confirmation, the loop stops at the second and returns
     * false.
     */
    public boolean validateToPay() {
        if (mOrder == null) {
            ToastUtil.showWithoutIconToast(mView.getContext(), R.string.caption_empty_order_not_allow_pay);
            return false;
        }
        List<OrderFoodModel> foodList = mOrder.getFoodList();
        if (foodList == null || foodList.isEmpty()) {
            ToastUtil.showWithoutIconToast(mView.getContext(), R.string.caption_empty_order_not_allow_pay);
            return false;
        }
        for (OrderFoodModel food : foodList) {
            if (food.isNeedConfirmFoodNumber()) {
                ToastUtil.showWithoutIconToast(mView.getContext(), R.string.caption_any_food_need_confirm_count);
                return false;
            }
        }
        return true;
    }

    /**
     * False when no order is loaded, without calling OrderAide.
     */
    public boolean abnormalOrder() {
        return mOrder != null && OrderAide.abnormalOrder(mOrder);
    }

    /**
     * The observer reports isBalance of the fetched order when mOrder is set. The fetched order
     * goes to the store and the view but does not replace mOrder.
     */
    public void validateIsPaid(String orderKey) {
        mGetOrderByKeyUseCase.execute(new OrderIsPaidObserver(), GetOrderByKeyUseCase.Params.forOrder(orderKey));
    }

    /**
     * The employee pair is applied after build, first as the code and second as the password; a
     * null pair sends neither.
     */
    public void reject(List<OrderFoodModel> rejects, String rejectReason, boolean isFjz, Pair<String, String> mEmpInfo) {

        FoodOperationUseCase.Params params = new FoodOperationUseCase.Params.Builder(mOrder)
                .reject(rejects, rejectReason)
                .fjzFlag(isFjz)
                .build();
        if (mEmpInfo != null) {
            params.setEmpCode(mEmpInfo.first);
            params.setEmpPWD(mEmpInfo.second);
        }
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * Sets mFinishFood before the request so OrderObserver keeps mOrder instead of the returned
     * order and marks the matching foods in finishLst. fjz is always false here.
     */
    public void finishFoodLifeCycle(List<OrderFoodModel> finishLst) {
        mFinishFood = true;
        finishFoodLifeCycle = finishLst;
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder)
                .finishFoodLifeCycle(finishFoodLifeCycle)
                .fjzFlag(false)
                .build());
    }

    public void foodFree(List<OrderFoodModel> free) {
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder).free(free).fjzFlag(false).build());
    }

    public void cancelFoodFrees(List<OrderFoodModel> freeCancel) {
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder).cancelFrees(freeCancel).fjzFlag(false).build());
    }

    /**
     * The employee code and password are set only when empCode is non-empty; an empty code also
     * drops empPwd.
     */
    public void modifyPrice(OrderFoodModel orderFood, BigDecimal newPrice, String modifyReason, String empCode, String empPwd) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase.Params.Builder(mOrder).modifyPrice(orderFood, newPrice, modifyReason).fjzFlag(false).build();
        if (!TextUtils.isEmpty(empCode)) {
            params.setEmpCode(empCode)
                    .setEmpPWD(empPwd);
        }
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * The result replaces mOrder through OrderObserver.
     */
    public void splitFood(OrderFoodModel orderFood) {
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder)
                .splitFood(orderFood).fjzFlag(false).build());
    }

    /**
     * Sets mConfirmFood so OrderObserver copies the returned foods, payments and food amount into
     * the existing mOrder instead of replacing it, which keeps the object returned earlier by
     * getOrder current.
     */
    public void confirmOrderNum(OrderFoodModel foodModel, BigDecimal number, BigDecimal unitNumber) {
        mConfirmFood = true;
        mFoodOperationUseCase.execute(new OrderObserver(),
                new FoodOperationUseCase.Params.Builder(mOrder).confirmQuantity(foodModel, number, unitNumber).fjzFlag(false).build());
    }

    /**
     * Uses PrintResultObserver, which updates the order like OrderObserver and also shows a print
     * success toast, but has no mConfirmFood branch.
     */
    public void printMakingList(List<OrderFoodModel> selectPrintFood) {
        mFoodOperationUseCase.execute(new PrintResultObserver(),
                new FoodOperationUseCase.Params.Builder(mOrder).printSelectedMakingList(selectPrintFood).fjzFlag(false).build());
    }

    public void urgingAllOrder() {
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase.Params.Builder(mOrder).urgingAllOrder().fjzFlag(false).build());
    }

    /**
     * fjz comes from the store, as in callFood; the result goes through OrderObserver.
     */
    public void submittedWaitCall(List<OrderFoodModel> selectCallLst) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase.Params.Builder(mOrder)
                .submittedWaitFood(selectCallLst)
                .fjzFlag(OrderStoreV2.getInstance().isFjz())
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * Replaces the contents of mOrder's food list in place with waitList, then saves mOrder with
     * page size 0. waitList must be a different list from mOrder's own, since clear runs first and
     * would empty both.
     */
    public void updateWaitCall(List<OrderFoodModel> waitList) {
        mOrder.getFoodList().clear();
        mOrder.getFoodList().addAll(waitList);
        SubmitOrderUseCase.Params params = SubmitOrderUseCase.Params.forSave(mOrder, 0, false, false);
        mSubmitOrderUseCase.execute(new SubmitOrderObserver(false), params);
    }

    /**
     * Sends one confirm-quantity request per food, each confirming the food's current number and
     * unit number. flatMap merges the requests, so results may arrive in any order; each one
     * replaces mOrder in OrderObserver and the last to arrive stays. mConfirmFood is not set here,
     * and the first error ends the whole chain.
     */
    public void removeFoodForSave(List<OrderFoodModel> removeFoodLst) {
        mDisposables.add(Observable.fromIterable(removeFoodLst)
                .map(this::buildRemoveFoodForSaveParams)
                .flatMap(params -> mFoodOperationUseCase.buildUseCaseObservable(params))
                .subscribeOn(Schedulers.io())
                .observeOn(UiThread.getInstance().getScheduler())
                .subscribeWith(new OrderObserver()));
    }

    private FoodOperationUseCase.Params buildRemoveFoodForSaveParams(OrderFoodModel orderFood) {
        return new FoodOperationUseCase.Params.Builder(mOrder)
                .confirmQuantity(orderFood, orderFood.getFoodNumber(), orderFood.getUnitAdjuvantNumber())
                .fjzFlag(false)
                .build();
    }

    /**
     * The result replaces mOrder through SubmitOrderObserver(false), with no refetch.
     */
    public void submitOrder(OrderModel order) {
        SubmitOrderUseCase.Params params = SubmitOrderUseCase.Params.forSubmit(order
                , PrintManager.getInstance().getSelectedFrontPrinterPageSize()
                , false
                , PrintManager.getInstance().isFrontPrinterEnabled()
        );
        mSubmitOrderUseCase.execute(new SubmitOrderObserver(false), params);
    }

    /**
     * mEmpInfo is handed to the save params; SubmitOrderObserver(true) refetches the order
     * afterwards.
     */
    public void removeFood(OrderModel modifyOrder, Pair<String, String> mEmpInfo) {
        SubmitOrderUseCase.Params saveOrderCommonparams = SubmitOrderUseCase.Params.forSave(
                modifyOrder
                , PrintManager.getInstance().getSelectedFrontPrinterPageSize()
                , false
                , PrintManager.getInstance().isFrontPrinterEnabled()
                , mEmpInfo
        );
        mSubmitOrderUseCase.execute(new SubmitOrderObserver(true), saveOrderCommonparams);
    }

    /**
     * Updates only the store: no loading state, and mOrder and the view are not changed.
     */
    private class DelOrderListObserver extends DefaultObserver<OrderModel> {

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);
            OrderStoreV2.getInstance().updateOrder(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Handles detail and kitchen print content. With content present it prints the first entry
     * only when the detail-print config is on; with the config off nothing is printed or shown.
     * With no content it shows the success toast without printing.
     */
    private class GetPrintContentObserver extends DefaultObserver<PrintContentModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull PrintContentModel printContentDTO) {
            super.onNext(printContentDTO);
            mView.hideLoading();
            if (!printContentDTO.getPrintContent().isEmpty()) {
                if (Config.getInstance().isPrintCheckDetail()) {
                    printManager.print(printContentDTO.getPrintContent().get(0)
                            , 1
                            , new PrintManager.PrintResultListener() {
                                @Override
                                public void onComplete() {
                                    ToastUtil.showWithoutIconToast(mView.getContext(), R.string.msg_print_mxd_success);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showWithoutIconToast(mView.getContext(), e.getMessage());
                                }
                            });
                }
            } else {
                ToastUtil.showWithoutIconToast(mView.getContext(), R.string.msg_print_mxd_success);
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
     * Same flow as GetPrintContentObserver, but the first entry is passed through
     * formatPrintContentWithQrCode and printed without a config check.
     */
    private class SupplementOrderPrintContentObserver extends DefaultObserver<PrintContentModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull PrintContentModel printContentDTO) {
            super.onNext(printContentDTO);
            mView.hideLoading();
            if (!printContentDTO.getPrintContent().isEmpty()) {
                String printContent = printContentDTO.formatPrintContentWithQrCode(printContentDTO.getPrintContent().get(0));
                printManager.print(printContent
                        , 1
                        , new PrintManager.PrintResultListener() {
                            @Override
                            public void onComplete() {
                                ToastUtil.showWithoutIconToast(mView.getContext(), R.string.msg_print_buda_order_success);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showWithoutIconToast(mView.getContext(), e.getMessage());
                            }
                        });
            } else {
                ToastUtil.showWithoutIconToast(mView.getContext(), R.string.msg_print_buda_order_success);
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
     * Shared by both foodTransfer overloads; only success or failure is used and the returned
     * model is ignored.
     */
    private class TableOperationObserver extends DefaultObserver<TableOperationModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull TableOperationModel tableOperationModel) {
            super.onNext(tableOperationModel);
            mView.hideLoading();
            mView.foodTransFormSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Moves the given foods between tables with the table operation type code; no table is opened
     * first.
     */
    public void foodTransfer(String from, String to, List<OrderFoodModel> transFormLst) {
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("CPHT")
                .toTableName(to)
                .fromTableName(from)
                .foodItemKeyLst(transFormLst)
                .build();

        mTableOperationUseCase.execute(new TableOperationObserver(), params);
    }

    /**
     * With needOpenTable the target table is opened first and the transfer is chained after it;
     * otherwise this falls through to the three-argument overload.
     */
    public void foodTransfer(String from, String to, List<OrderFoodModel> transFormLst, boolean needOpenTable) {
        if (needOpenTable) {
            OpenTableUseCase.Params openTableParams = OpenTableUseCase.Params.forTransForm(to);
            Observable openTableObservable = mOpenTableUseCase.buildUseCaseObservable(openTableParams);
            TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("CPHT")
                    .toTableName(to)
                    .fromTableName(from)
                    .foodItemKeyLst(transFormLst)
                    .build();
            Observable transformObservable = mTableOperationUseCase.buildUseCaseObservable(params);

            TableOperationObserver observer = new TableOperationObserver();
            // This chain bypasses execute, so the observer is added to mDisposables for destroy to
            // cancel it.
            mDisposables.add(observer);
            // flatMap ignores the opened order and subscribes to the transfer for each emission of
            // the open request; if opening fails the transfer never runs and the error reaches the
            // observer.
            openTableObservable
                    .flatMap((Function<OrderModel, ObservableSource>) orderModel -> transformObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UiThread.getInstance().getScheduler())
                    .subscribe(observer);
        } else {
            foodTransfer(from, to, transFormLst);
        }
    }

    /**
     * Has no onStart or onError override, so lock and unlock show no loading state and failures
     * get only DefaultObserver's own handling.
     */
    private final class TableStateObserver extends DefaultObserver<Boolean> {
        private final boolean cancelLock;

        TableStateObserver(boolean cancelLock) {
            this.cancelLock = cancelLock;
        }

        @Override
        public void onNext(@NonNull Boolean aBoolean) {
            super.onNext(aBoolean);
            if (cancelLock) {
                mView.cancelLockSuccess();
            }
        }
    }

    /**
     * Default result observer for order reads and food operations. It chooses one of three merges
     * from the one-shot flags, checking mFinishFood first, then stores and renders the chosen
     * order.
     */
    private class OrderObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);

            // Finish branch: the server result is dropped and mOrder is kept. Each food in
            // finishFoodLifeCycle whose food key appears in mOrder's list gets make status 3; for
            // finishLst [a, b] where only a's key is in mOrder, only a changes.
            if (mFinishFood) {
                orderModel = mOrder;
                mFinishFood = false;
                for (OrderFoodModel finishFood : finishFoodLifeCycle) {
                    for (OrderFoodModel order : orderModel.getFoodList()) {
                        if (finishFood.getFoodKey().equals(order.getFoodKey())) {
                            /*说明该菜品已完成*/
                            finishFood.setMakeStatus(3);
                            break;
                        }
                    }
                }
            } else if (mConfirmFood) {
                // Confirm branch: mOrder keeps its identity and its list objects; only the food
                // list, pay list and food amount are copied from the result, and other fields of
                // the returned order are not taken.
                mConfirmFood = false;
                List<OrderFoodModel> foodList = orderModel.getFoodList();
                List<OrderFoodModel> foodList1 = mOrder.getFoodList();
                foodList1.clear();
                foodList1.addAll(foodList);

                List<OrderPayModel> payList = orderModel.getPayList();
                List<OrderPayModel> payList1 = mOrder.getPayList();
                payList1.clear();
                payList1.addAll(payList);

                mOrder.setFoodAmount(orderModel.getFoodAmount());
                orderModel = mOrder;
            } else {
                // Plain case: the returned order becomes mOrder.
                mOrder = orderModel;
            }

            // Uses setOrder, while the submit and linked-table observers use updateOrder.
            OrderStoreV2.getInstance().setOrder(orderModel);

            mView.renderData(orderModel);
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
     * Like OrderObserver without the confirm branch, plus a print success toast; a set
     * mConfirmFood flag is left untouched here.
     */
    private class PrintResultObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);

            if (mFinishFood) {
                orderModel = mOrder;
                mFinishFood = false;
                for (OrderFoodModel finishFood : finishFoodLifeCycle) {
                    for (OrderFoodModel order : orderModel.getFoodList()) {
                        if (finishFood.getFoodKey().equals(order.getFoodKey())) {
                            /*说明该菜品已完成*/
                            finishFood.setMakeStatus(3);
                            break;
                        }
                    }
                }
            } else {
                mOrder = orderModel;
            }

            OrderStoreV2.getInstance().setOrder(orderModel);

            mView.renderData(orderModel);
            mView.hideLoading();
            ToastUtil.showWithoutIconToast(mView.getContext(), R.string.msg_print_zzd_success);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * No onStart override, so no loading is shown. The paid flag is reported only when mOrder is
     * loaded, but the store and view get the fetched order either way.
     */
    private class OrderIsPaidObserver extends DefaultObserver<OrderModel> {
        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            if (mOrder != null) {
                mView.orderIsPaid(OrderAide.isBalance(orderModel));
            }

            OrderStoreV2.getInstance().setOrder(orderModel);

            mView.renderData(orderModel);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Sets the current order directly without touching the store or view; later food operations
     * build from this object.
     */
    public void setOrderModel(OrderModel orderModel) {
        mOrder = orderModel;
    }

    /**
     * Calls cleanCheckoutTableSuccess before hiding loading; errors hide loading and go to
     * ErrorUtil.
     */
    private class CleanCheckoutTableObserver extends DefaultObserver<CleanCheckoutTableModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull CleanCheckoutTableModel cleanCheckoutTableModel) {
            super.onNext(cleanCheckoutTableModel);
            mView.cleanCheckoutTableSuccess();
            mView.hideLoading();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    public void cleanCheckoutTable(String tableName) {
        cleanCheckoutTableUseCase.execute(new CleanCheckoutTableObserver(), CleanCheckoutTableUseCase.Params.forParams(tableName));
    }

    /**
     * Params come from the Kotlin companion object; the result goes straight to checkLockedInfo.
     */
    public void queryLockCheckOut(String tableName) {
        QueryCheckoutTableLockedUseCase.Params params = QueryCheckoutTableLockedUseCase.Params.Companion.
                queryLockInfoByTableName(tableName);
        mQueryCheckoutTableLockedUseCase.execute(new QueryCheckLockInfoObserver(), params);
    }

    /**
     * No loading state and no error message: failures reach only DefaultObserver's own onError.
     */
    private final class QueryCheckLockInfoObserver extends DefaultObserver<TableLockedInfoModel> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(@NonNull TableLockedInfoModel tableLockedInfoModel) {
            super.onNext(tableLockedInfoModel);
            mView.checkLockedInfo(tableLockedInfoModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
