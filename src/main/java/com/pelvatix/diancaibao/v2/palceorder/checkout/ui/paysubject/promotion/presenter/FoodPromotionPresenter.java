/*
 * Drives the promotion steps for one order: it fetches the promotions that fit a food item,
 * applies a chosen promotion, cancels one, submits the order and reloads it. Each public method
 * builds the Params for one use case and runs it with a fresh observer. Every observer shows
 * loading when it starts and hides it on a result or an error. Results go to the view, and errors
 * go to ErrorUtil. The account and password stored by setPermissionAccount are shared state, read
 * only when a promotion is applied. flushLastPromotion chains an order reload into a promotion
 * request for the order's last food item.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.presenter;

import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.CurrentFoodPromotionView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.foodpromotion.FoodPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.foodpromotion.PromotionCancelUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.foodpromotion.PromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelList;

import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FoodPromotionPresenter extends BasePresenter<CurrentFoodPromotionView> {
    /**
     * All five use cases are created once per presenter from App.getMdbService() and are disposed
     * together in destroy.
     */
    private final PromotionUseCase promotionUseCase = App.getMdbService().create(PromotionUseCase.class);
    private final SubmitOrderUseCase mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
    private final GetOrderByKeyUseCase getOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
    private final FoodPromotionUseCase mFoodPromotionUseCase = App.getMdbService().create(FoodPromotionUseCase.class);
    private final PromotionCancelUseCase promotionCancelUseCase = App.getMdbService().create(PromotionCancelUseCase.class);

    /**
     * Temporary authorization credentials stay null until setPermissionAccount runs, and only
     * executePromotion reads them.
     */
    private String account;
    private String password;

    @Override
    public void destroy() {
        // The base teardown runs first, and then each of the five use cases this presenter created
        // is disposed.
        super.destroy();
        promotionUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        getOrderByKeyUseCase.dispose();
        mFoodPromotionUseCase.dispose();
        promotionCancelUseCase.dispose();
    }

    public void submitOrder(OrderModel orderModel, boolean isFJZ) {
        mSubmitOrderUseCase.execute(new SubmitOrderObserver(), buildParams(orderModel, isFJZ));
    }

    /**
     * The front printer's page size is looked up only when that printer is enabled. With it
     * disabled, the params get pageSize 0 and enabled false.
     */
    private SubmitOrderUseCase.Params buildParams(OrderModel orderModel, boolean isFJZ) {
        boolean enabled = PrintManager.getInstance().isFrontPrinterEnabled();
        int pageSize = 0;
        if (enabled) {
            pageSize = PrintManager.getInstance().getSelectedFrontPrinterPageSize();
        }
        return SubmitOrderUseCase.Params.forSubmitPromotionFoods(orderModel, pageSize, isFJZ, enabled);
    }


    /**
     * The request is fixed to promotion type "P_FOOD" and scoped to one item through currItemKey.
     * foodNumber is not sent; it is held by the observer and handed back to the view with the
     * promotion list.
     */
    public void requestPromotion(String orderKey, String foodKey, BigDecimal foodNumber, boolean isFjz) {
        PromotionUseCase.Params params = PromotionUseCase.Params.forOrder(orderKey, isFjz);
        params.setPromotionType("P_FOOD").setCurrItemKey(foodKey);
        promotionUseCase.execute(new PromotionObserver(foodKey, foodNumber), params);
    }

    /**
     * Passes empty voucher ID and count, which the full overload then leaves unset.
     */
    public void executePromotion(String orderKey, String promotionCode, String currItemKey, boolean isFjz) {
        executePromotion(orderKey, promotionCode, "", "", currItemKey, isFjz);
    }

    /**
     * Voucher ID, voucher count and item key are set only when they are neither null nor empty.
     * The stored credentials and isFjz are always attached, so the credentials are sent as null if
     * setPermissionAccount was never called.
     */
    public void executePromotion(String orderKey, String promotionCode, String groupVoucherID, String groupVoucherCount
            , String currItemKey, boolean isFjz) {
        FoodPromotionUseCase.Params params = FoodPromotionUseCase.Params.forOrder(orderKey, promotionCode);
        if (!TextUtils.isEmpty(groupVoucherID)) {
            params.setGroupVoucherID(groupVoucherID);
        }

        if (!TextUtils.isEmpty(groupVoucherCount)) {
            params.setGroupVoucherCount(groupVoucherCount);
        }

        if (!TextUtils.isEmpty(currItemKey)) {
            params.setCurrItemKey(currItemKey);
        }

        params.setTempAllowEmpCode(account).setTempAllowEmpPWD(password).isFJZ(isFjz);

        mFoodPromotionUseCase.execute(new FoodPromotionObserver(), params);
    }

    /**
     * The item key is added only when it is non-empty. The observer reports success without using
     * the returned order.
     */
    public void cancelPromotion(String orderKey, String promotionId, String currFoodItemKey, boolean isFjz) {
        PromotionCancelUseCase.Params params = PromotionCancelUseCase.Params.forOrder(orderKey, promotionId, isFjz);
        if (!TextUtils.isEmpty(currFoodItemKey)) {
            params.setCurrFoodItemKey(currFoodItemKey);
        }
        promotionCancelUseCase.execute(new CancelFoodPromotion(), params);
    }


    /**
     * Forwards its arguments unchanged to requestPromotion.
     */
    public void fetchFoodPromotion(String orderKey, String foodItemKey, BigDecimal foodNumber, boolean isFjz) {
        requestPromotion(orderKey, foodItemKey, foodNumber, isFjz);
    }

    /**
     * Reloads the order and passes it to the view's flushOrder. If the food list is non-empty, it
     * then requests promotions for the last food in it, at index size - 1. With an empty list,
     * only the view refresh happens.
     */
    public void flushLastPromotion(String orderKey, boolean isFjz) {
        GetOrderByKeyUseCase.Params params = GetOrderByKeyUseCase.Params.forOrder(orderKey);
        getOrderByKeyUseCase.execute(new DisposableObserver<OrderModel>() {
            @Override
            protected void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(@NotNull OrderModel orderModel) {
                mView.hideLoading();
                getView().flushOrder(orderModel);
                List<OrderFoodModel> foodList = orderModel.getFoodList();
                if (!CollectionUtil.isEmpty(foodList)) {
                    // Loading is hidden before this request starts, and PromotionObserver then
                    // shows it again for the second call.
                    OrderFoodModel orderFoodModel = foodList.get(foodList.size() - 1);
                    requestPromotion(orderModel.getSaasOrderKey()
                            , orderFoodModel.getItemKey()
                            , orderFoodModel.getFoodNumber(), isFjz);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                ErrorUtil.handle(mView.getContext(), e);
            }

            @Override
            public void onComplete() {

            }
        }, params);
    }

    /**
     * Must be called before executePromotion for the credentials to be sent. They stay in place
     * for every later call until they are replaced.
     */
    public void setPermissionAccount(String account, String password) {
        this.account = account;
        this.password = password;
    }


    public final class FoodPromotionObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        /**
         * Hands the updated order to the view after loading is hidden.
         */
        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            mView.handleFoodPromotionSucceed(orderModel);
        }

        /**
         * Errors here hide loading and, like the other observers, are passed to ErrorUtil.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Each requestPromotion call gets its own instance, so the food key and number reported back
     * always belong to that call's request.
     */
    public final class PromotionObserver extends DefaultObserver<ExecuteV2ModelList> {

        private final String foodItemKey;
        private final BigDecimal foodNumber;

        public PromotionObserver(String foodItemKey, BigDecimal foodNumber) {
            this.foodItemKey = foodItemKey;
            this.foodNumber = foodNumber;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull ExecuteV2ModelList executeV2ModelList) {
            super.onNext(executeV2ModelList);
            mView.hideLoading();
            // Only the promotion detail list is taken from the result and passed on with the
            // stored key and number.
            mView.handleRequestPromotionSucceed(executeV2ModelList.getPromotionDetailList(), foodItemKey, foodNumber);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }


    /**
     * Drops the returned order and only tells the view that the cancel succeeded.
     */
    private final class CancelFoodPromotion extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            mView.handleCancelPromotionSucceed();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Passes the submitted order to the view's submitOrder once loading is hidden.
     */
    private final class SubmitOrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            mView.submitOrder(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
