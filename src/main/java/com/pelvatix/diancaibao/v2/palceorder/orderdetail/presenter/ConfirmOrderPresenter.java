/*
 * Confirms and submits the order held in the shared OrderStoreV2 instance, turning the store's
 * state into request params for one of four use cases. Submission goes through the composite
 * promotion use case when the store reports a promotion, and otherwise through the plain submit
 * use case in save, append or submit form. Two calls chain into submission: getOrderByKey
 * refreshes the stored order and, unless told only to query, submits it as a non-append order,
 * while updateOrderHead submits through the fast first-menu path once the header update returns an
 * order. Each result comes back through an inner observer that drives the view's loading state and
 * error display.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.ConfirmOrderView;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion.CompositeSubmitPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {
    private static final String TAG = ConfirmOrderPresenter.class.getSimpleName();
    /**
     * Shared singleton store; the order, the add-food cache and the promotion food list are read
     * from it at each call rather than kept here.
     */
    private final OrderStoreV2 mOrderStore;
    private final SoldOutManager mSoldOutManager;
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private SubmitOrderUseCase mSubmitOrderUseCase;
    private CompositeSubmitPromotionUseCase mCompositeSubmitPromotionUseCase;
    private UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    /**
     * Read by both submit paths when params are built; it stays false until setMode is called, so
     * setMode must run before a submit to use save mode.
     */
    private boolean mIsSaveMode;

    public ConfirmOrderPresenter() {
        mOrderStore = OrderStoreV2.getInstance();
        mSoldOutManager = App.getMdbService().getSoldOutManager();
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        mCompositeSubmitPromotionUseCase = App.getMdbService().create(CompositeSubmitPromotionUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
    }

    /**
     * Disposes every use case this presenter created, after the base presenter's own cleanup.
     */
    @Override
    public void destroy() {
        super.destroy();
        mSubmitOrderUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mCompositeSubmitPromotionUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
    }

    public OrderModel getOrder() {
        return mOrderStore.getOrder();
    }

    /**
     * Only foods in the store's add-food cache are changed, in place, so foods already on the
     * order keep their make status.
     */
    public void setOrderFoodListMakeStatus(int makeStatus) {
        List<OrderFoodModel> addFoodList = mOrderStore.getAddFoodCache();
        for (OrderFoodModel model : addFoodList) {
            model.setMakeStatus(makeStatus);
        }
    }

    public void setMode(boolean isSaveMode) {
        mIsSaveMode = isSaveMode;
    }

    public void getOrderByKey()  { getOrderByKey(false); }
    /**
     * The flag becomes the observer's queryOnly: true only refreshes the stored order, while false
     * (the no-argument overload) refreshes and then calls submitOrder(false). The key is taken
     * from the order currently in the store.
     */
    public void getOrderByKey(boolean isBaoCuHasRechargeCard) {
        mGetOrderByKeyUseCase.execute(new OrderObserver(isBaoCuHasRechargeCard),
            GetOrderByKeyUseCase.Params.forOrder(mOrderStore.getOrder().getSaasOrderKey()));
    }

    public void updateOrderHead() {
        mUpdateOrderHeadUseCase.execute(new UpdateOrderHeadObserver(), buildUpdateOrderHeadParams());
    }

    private UpdateOrderHeadUseCase.Params buildUpdateOrderHeadParams() {
        return UpdateOrderHeadUseCase.Params.forOrder(mOrderStore.getOrder());
    }

    /**
     * The add list must be merged into the order list before params are built, since both builders
     * read the order from the store. isAppend matters only on the plain path; the promotion path
     * ignores it.
     */
    public void submitOrder(boolean isAppend) {
        mOrderStore.mergeAddAndOrderList();
        if (hasPromotion()) {
            mCompositeSubmitPromotionUseCase.execute(new PromotionObserver(),
                buildPromotionParams(mIsSaveMode));
        } else {
            mSubmitOrderUseCase.execute(new SubmitOrderObserver(),
                buildParams(mIsSaveMode, isAppend));
        }
    }

    /**
     * Chooses its path the same way as submitOrder, but refreshes the origin food cache instead of
     * merging the add list, and it never appends.
     */
    public void submitFastFirstMenuOrder() {
        mOrderStore.updateOriginOrderFoodCache();
        if (hasPromotion()) {
            mCompositeSubmitPromotionUseCase.execute(new PromotionObserver(),
                buildPromotionParams(mIsSaveMode));
        } else {
            mSubmitOrderUseCase.execute(new SubmitOrderObserver(),
                buildParams(mIsSaveMode, false));
        }
    }

    private boolean hasPromotion() {
        return mOrderStore.hasPromotion();
    }

    /**
     * Builds one rule for each food the store lists for promotion, in list order; an empty list
     * still submits, with no rules.
     */
    private CompositeSubmitPromotionUseCase.Params buildPromotionParams(boolean isSaveMode) {
        List<ExecuteV2Model> rules = new ArrayList<>();
        List<OrderFoodModel> list = mOrderStore.getPromotionFoodListItem();
        for (OrderFoodModel promotionFoodItem : list) {
            rules.add(buildPromotionRule(promotionFoodItem));
        }
        return CompositeSubmitPromotionUseCase.Params.forFoodPromotion(
            mOrderStore.getOrder(), rules, mOrderStore.isFjz(), isSaveMode
        );
    }

    /**
     * Sets the item key on the food's original FoodModel itself, and that key later becomes the
     * Food's sequence ID and the only entry in the food order keys. Only the first promotion and
     * the first unit are used, so each food needs at least one of each or get(0) throws.
     */
    private ExecuteV2Model buildPromotionRule(OrderFoodModel orderFoodModel) {
        String itemKey = orderFoodModel.getItemKey();
        FoodModel foodModel = orderFoodModel.getOriginalFood();
        foodModel.setItemKey(itemKey);

        PromotionListModel.Master master =
            foodModel.getPromotionListModels().get(0).getMaster();

        ExecuteV2Model executeModel = new ExecuteV2Model();
        executeModel.setProgramType(10);
        executeModel.setCardIDList(Collections.emptyList());
        executeModel.setPromotionAmount(BigDecimal.ZERO);
        executeModel.setReceivableAmount(
            foodModel.getUnits().get(0).getPrice());

        ExecuteV2Model.Promotion promotion = new ExecuteV2Model.Promotion();
        promotion.setCategoryName(master.getCategoryName());
        promotion.setPromotionId(master.getPromotionID());
        promotion.setPromotionCode(master.getPromotionCode());
        promotion.setPromotionName(master.getPromotionName());
        // A master promotion type of "1020" is sent as FOOD_BUY_THEN_GIVE with a one-item present
        // list. Any other type, null included, is sent as FOOD_DISCOUNT_WHEN with a single food
        // discount.
        if (TextUtils.equals("1020", master.getPromotionType())) {
            promotion.setPromotionType("FOOD_BUY_THEN_GIVE");
            ExecuteV2Model.SelectFoodList selectFoodList = buildSelectFoodLists(foodModel);
            executeModel.setSelectPresentFoodList(selectFoodList);
        } else {
            promotion.setPromotionType("FOOD_DISCOUNT_WHEN");
            List<ExecuteV2Model.FoodDiscount> list = new ArrayList<>();
            ExecuteV2Model.FoodDiscount discount = buildExecuteV2ModelFoodDiscount(foodModel);
            list.add(discount);
            executeModel.setFoodDiscountList(list);
        }

        executeModel.setPromotion(promotion);

        List<ExecuteV2Model.Food> foodList = new ArrayList<>();
        foodList.add(buildExecuteV2ModelFood(foodModel));
        executeModel.setFoodLst(foodList);

        List<String> orderKeys = new ArrayList<>();
        orderKeys.add(foodModel.getItemKey());
        executeModel.setFoodOrderKeys(orderKeys);
        return executeModel;
    }

    /**
     * Offers exactly one unit of the same food as the present: max count 1 and selected count 1,
     * listed at the first unit's price and paid at zero.
     */
    private ExecuteV2Model.SelectFoodList buildSelectFoodLists(FoodModel foodModel) {
        ExecuteV2Model.SelectFoodList selectFoodList = new ExecuteV2Model.SelectFoodList();
        selectFoodList.setMaxCount(1);
        selectFoodList.setDiscountRate(BigDecimal.ZERO);
        List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoods = new ArrayList<>();
        ExecuteV2Model.SelectFoodList.OptionalFood optionalFood = new ExecuteV2Model.SelectFoodList.OptionalFood();
        optionalFood.setFoodName(foodModel.getFoodName());
        optionalFood.setFoodUnit(foodModel.getUnits().get(0).getUnit());
        optionalFood.setSelectedCount(1);
        optionalFood.setPrice(foodModel.getUnits().get(0).getPrice());
        optionalFood.setPayPrice(BigDecimal.ZERO);
        optionalFoods.add(optionalFood);
        selectFoodList.setOptionalFood(optionalFoods);

        return selectFoodList;
    }

    /**
     * Price is the first unit's price and pay price is its discount-rate price, for a present
     * count of one.
     */
    private ExecuteV2Model.FoodDiscount buildExecuteV2ModelFoodDiscount(FoodModel foodModel) {
        ExecuteV2Model.FoodDiscount discount = new ExecuteV2Model.FoodDiscount();
        discount.setFoodName(foodModel.getFoodName());
        discount.setFoodUnit(foodModel.getUnits().get(0).getUnit());
        discount.setPrice(foodModel.getUnits().get(0).getPrice());
        discount.setPayPrice(foodModel.getUnits().get(0).getDiscountRatePrice());
        discount.setPresentCount(BigDecimal.ONE);
        discount.setSendFood(BigDecimal.ZERO);
        return discount;
    }

    private ExecuteV2Model.Food buildExecuteV2ModelFood(FoodModel foodModel) {
        ExecuteV2Model.Food food = new ExecuteV2Model.Food();
        food.setFromSequenceID("");
        food.setCount(BigDecimal.ONE);
        food.setDiscount(true);
        food.setFoodCategoryName(foodModel.getFoodCategoryName());
        food.setIsSetFood("0");
        food.setSequenceID(foodModel.getItemKey());
        food.setFoodName(foodModel.getFoodName());
        FoodUnitModel unit = foodModel.getUnits().get(0);
        food.setPayTotal(unit.getOriginalPrice());
        food.setVipPrice(unit.getVipPrice());
        food.setPayPrice(unit.getPrice());
        food.setFoodUnit(unit.getUnit());
        food.setPrice(unit.getPrice());
        food.setGift(false);
        food.setMark("");
        // This compares the food's own promotion type, not the master's, so it must not be null
        // here. For "1020" both reduce price and pay total are zero. Otherwise both are price
        // times promotion discount; for example, a price of 20 and a discount of 0.8 give 16 for
        // each.
        if (foodModel.getPromotionType().equals("1020")) {
            food.setReducePrice(BigDecimal.ZERO);
            food.setPayTotal(BigDecimal.ZERO);
        } else {
            food.setReducePrice(unit.getPrice().multiply(foodModel.getPromotionDiscount()));
            food.setPayTotal(unit.getPrice().multiply(foodModel.getPromotionDiscount()));
        }
        return food;
    }

    private SubmitOrderUseCase.Params buildParams(boolean isSaveMode, boolean isAppend) {
        // The page size is 0 when the front printer is disabled, and the enabled flag is passed on
        // to every form as well.
        int selectedFrontPrinterPageSize = PrintManager.getInstance().isFrontPrinterEnabled() ? PrintManager.getInstance().getSelectedFrontPrinterPageSize() : 0;
        // Save mode wins over isAppend: when save mode is on, isAppend is ignored and forSave is
        // used. With save mode off and isAppend true, the request goes through forAppend, which
        // takes no page size.
        if (isSaveMode) {
            return SubmitOrderUseCase.Params.forSave(mOrderStore.getOrder(), selectedFrontPrinterPageSize, mOrderStore.isFjz(), PrintManager.getInstance().isFrontPrinterEnabled());
        } else {
            if (isAppend) {
                return SubmitOrderUseCase.Params.forAppend(mOrderStore.getOrder(), mOrderStore.isFjz(), PrintManager.getInstance().isFrontPrinterEnabled());
            } else {
                return SubmitOrderUseCase.Params.forSubmit(mOrderStore.getOrder(), selectedFrontPrinterPageSize, mOrderStore.isFjz(), PrintManager.getInstance().isFrontPrinterEnabled());
            }
        }
    }

    private class OrderObserver extends DefaultObserver<OrderModel> {

        /**
         * When true, the fetched order only replaces the stored one; when false, the presenter
         * resubmits after the refresh.
         */
        boolean queryOnly;

        public OrderObserver (boolean queryOnly) { this.queryOnly = queryOnly; }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel item) {
            super.onNext(item);
            mView.hideLoading();
            // The all-food remark on the stored order is copied onto the fetched one before the
            // fetched one replaces it, so a remark set locally survives the refresh.
            item.setAllFoodRemark(mOrderStore.getOrder().getAllFoodRemark());
            mOrderStore.updateOrder(item);
            if (!queryOnly) {
                submitOrder(false);
            }
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            // A failure only hides loading; no error is shown and nothing is submitted.
            mView.hideLoading();
        }
    }

    private class SubmitOrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
            // Submit status is set to false while the request runs and back to true on both
            // success and error.
            mView.submitOrderStatus(false);
            Logger.INSTANCE.id("开始落单");
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            Logger.INSTANCE.id("落单返回 : " + orderModel.toString());
            mView.hideLoading();
            mView.submitOrderStatus(true);
            // Pending sold-out quantities are reset from the returned order before the view
            // receives it.
            mSoldOutManager.resetPendingFoodQuantity(orderModel);
            mView.submitOrder(orderModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            Logger.INSTANCE.id("落单完成");
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            Logger.INSTANCE.id("落单异常: " + error.toString());
            mView.hideLoading();
            mView.submitOrderStatus(true);
            // A failed submit clears the shop cart's add cache before the error is shown.
            ShopCartManager.getInstance().removeAddCache();
            ErrorUtil.handle(mView.getContext(), error);
        }
    }

    private class PromotionObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // Unlike the plain submit path, a successful promotion submit clears the add cache,
            // and this observer never changes the submit status.
            ShopCartManager.getInstance().removeAddCache();
            mSoldOutManager.resetPendingFoodQuantity(orderModel);
            Log.i(TAG, "orderModel: " + orderModel.getSaasOrderKey());
            mView.submitOrder(orderModel);
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), error);
        }
    }

    private class UpdateOrderHeadObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // A null result ends the chain with loading hidden and nothing submitted; any returned
            // order starts the fast first-menu submission.
            if (null != orderModel) {
                submitFastFirstMenuOrder();
            }
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), error);
        }
    }
}
