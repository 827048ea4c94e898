/*
 * Drives the ordering-menu screen. init builds the data use cases, and then each public method
 * starts one request for the MenuView; the results come back through the private DefaultObserver
 * subclasses at the bottom. Menu loading checks FoodManager's cache first and calls the food-list
 * use case only on a miss. Submits read the current order from the OrderStoreV2 singleton and pick
 * a promotion-aware composite submit or a plain submit, depending on whether the store holds
 * promotion items. Promotions fetched during init are kept in mPromotionListModels and matched to
 * a food by category or SKU scope. Errors mostly go through ErrorUtil.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.ModelsTransform;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.MenuView;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchSingleFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion.CompositeSubmitPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetCategorizedSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetTasteMakeSettingLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.saas.flipmenu.GetFlipMenuOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.DeleteOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.CancelAllPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.GetPromotionListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.flipmenu.WeChatStdReplyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.DeleteOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MenuPresenter extends BasePresenter<MenuView> {

    private static final String TAG = MenuPresenter.class.getSimpleName();
    /**
     * These are obtained once, at construction, from process-wide accessors. The presenter reads
     * and changes the order, menu cache and sold-out state held by these objects and keeps no copy
     * of its own.
     */
    private final OrderStoreV2 mOrderStore = OrderStoreV2.getInstance();
    private final FoodManager foodManager = App.getMdbService().getFoodManager();
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();
    private final SoldOutForTasteMakeManager soldOutForTasteMakeManager = App.getMdbService().getSoldOutForTasteMakeManager();

    /**
     * Each use-case field stays null until init assigns it, and destroy disposes each one.
     */
    private CheckRightUseCase checkRightUseCase;
    private SearchFoodUseCase mSearchFoodUseCase;
    private SubmitOrderUseCase mSubmitOrderUseCase;
    private DeleteOrderUseCase mDeleteOrderUseCase;
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private GetCategorizedFoodListUseCase mGetFoodLstUseCase;
    private UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    private GetFlipMenuOrderUseCase mGetFlipMenuOrderUseCase;
    private SearchSingleFoodUseCase mSearchSingleFoodUseCase;
    private GetPromotionListUseCase mGetPromotionListUseCase;
    private CancelAllPromotionUseCase mCancelAllPromotionUseCase;
    private CompositeSubmitPromotionUseCase mCompositeSubmitPromotionUseCase;
    private GetCategorizedSoldOutFoodListUseCase mGetSoldOutUseCase;
    private GetTasteMakeSettingLstUseCase mGetTasteMakeSettingLstUseCase;

    /**
     * Holds -1 until init stores the caller's sale-price value.
     */
    private int mFoodSalePrice = -1;
    /**
     * Set through setMode and passed as the draft flag by both submit paths. True makes
     * buildParams choose forSave and false makes it choose forSubmit; the composite promotion
     * submit receives the same flag as isDraft.
     */
    private boolean mIsSaveMode;
    /**
     * Null until FetchPromotionObserver delivers a result. While it is null, getPromotionWithFood
     * returns an empty list, so foods show no promotions until the fetch from init completes.
     */
    private List<PromotionListModel> mPromotionListModels;

    /**
     * These tags are stored by FoodObserver as flatType to record which fetch path created it.
     * FoodObserver.onNext picks its storage method from multiMerge, not from this tag.
     */
    private static final int FLAT = 0;  // 拍平
    private static final int MERGE = 1; // 规格合并

    private String allFoodRemark;
    /**
     * Read once from the shop parameters and pushed into FoodManager. FoodObserver later uses it
     * to decide whether a fetched bundle is stored as merged or as flat lists.
     */
    private final boolean multiMerge;

    /**
     * Touches only the shop config and FoodManager, so no request can start before init has
     * created the use cases.
     */
    public MenuPresenter() {
        multiMerge = App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive();//商品规格合并  （规格规格显示折叠）
        foodManager.setFlatOrMergeState(multiMerge);
    }

    /**
     * super.destroy runs first, and then all fourteen use cases created in init are disposed.
     */
    @Override
    public void destroy() {
        super.destroy();
        checkRightUseCase.dispose();
        mGetFoodLstUseCase.dispose();
        mGetSoldOutUseCase.dispose();
        mSearchFoodUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
        mSearchSingleFoodUseCase.dispose();
        mGetPromotionListUseCase.dispose();
        mGetFlipMenuOrderUseCase.dispose();
        mCancelAllPromotionUseCase.dispose();
        mCompositeSubmitPromotionUseCase.dispose();
        mDeleteOrderUseCase.dispose();
        mGetTasteMakeSettingLstUseCase.dispose();
    }

    /**
     * Must run before any other public method: every use case is created here, and destroy
     * dereferences them. It also starts the sold-out, taste-make and promotion fetches immediately.
     */
    public void init(int salePrice) {

        //当前商品售价示范
        mFoodSalePrice = salePrice;

        //创建权限校验用例
        checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
        //创建搜索商品用例
        mSearchFoodUseCase = App.getMdbService().create(SearchFoodUseCase.class);
        //创建提交订单用例
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        //创建删除订单用例
        mDeleteOrderUseCase = App.getMdbService().create(DeleteOrderUseCase.class);
        //创建查询订单用例
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        //创建更新订单用例
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
        //创建拍单数据用例
        mGetFlipMenuOrderUseCase = App.getMdbService().create(GetFlipMenuOrderUseCase.class);

        // Backs getSingleOriginalFood, whose results go to renderSingleSearch instead of
        // renderSearch.
        mSearchSingleFoodUseCase = App.getMdbService().create(SearchSingleFoodUseCase.class);
        //拉取商品列表用例
        mGetFoodLstUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        //拉取已下架商品
        mGetSoldOutUseCase = App.getMdbService().create(GetCategorizedSoldOutFoodListUseCase.class);
        //拉取口味做法沽清设置
        mGetTasteMakeSettingLstUseCase = App.getMdbService().create(GetTasteMakeSettingLstUseCase.class);

        // Backs fetchPromotion, which runs at the end of init and fills mPromotionListModels.
        mGetPromotionListUseCase = App.getMdbService().create(GetPromotionListUseCase.class);

        // Backs cancelAllPromotion.
        mCancelAllPromotionUseCase = App.getMdbService().create(CancelAllPromotionUseCase.class);

        // Used by submitOrder and submitFastFirstMenuOrder instead of mSubmitOrderUseCase whenever
        // the order store reports promotion items.
        mCompositeSubmitPromotionUseCase = App.getMdbService().create(CompositeSubmitPromotionUseCase.class);

        // Started last, after every use case exists. FetchPromotionObserver calls
        // mView.showLoading as soon as it starts, so the view must already be attached when init
        // is called.
        fetchSoldOut();
        fetchPromotion();

    }

    /**
     * Both outcomes end in fetchOrder. On success, the key comes from the returned order; on
     * failure, CancelAllPromotionObserver falls back to the key passed here. Either way the screen
     * is re-rendered from the server copy of the order.
     */
    public void cancelAllPromotion(String saasOrderKey) {
        CancelAllPromotionUseCase.Params params = CancelAllPromotionUseCase.Params.forCancelAllPromotion(saasOrderKey);
        mCancelAllPromotionUseCase.execute(new CancelAllPromotionObserver(saasOrderKey), params);
    }


    /**
     * OrderObserver replaces the store's order with the result before rendering. Anything built
     * from OrderStoreV2 afterwards, such as submit params, uses this server copy.
     */
    public void fetchOrder(String saasOrderKey) {
        mGetOrderByKeyUseCase.execute(
                new OrderObserver(),
                GetOrderByKeyUseCase.Params.forOrder(saasOrderKey));
    }

    /**
     * The channel list asks only for buy-then-give and discount-when promotions.
     * buildPromotionRule handles exactly that split: type "1020" becomes FOOD_BUY_THEN_GIVE and
     * any other type becomes FOOD_DISCOUNT_WHEN.
     */
    private void fetchPromotion() {
        GetPromotionListUseCase.Params params = new GetPromotionListUseCase.Params.Builder()
                .channelLst("FOOD_BUY_THEN_GIVE(1020),FOOD_DISCOUNT_WHEN(1050)")
                .build();
        mGetPromotionListUseCase.execute(new FetchPromotionObserver(), params);
    }

    /**
     * FlipMenuObserver turns each reply into a FoodModel with ModelsTransform. It uses
     * FoodManager's food-id cache and the current order's person count, so the order store must
     * already hold an order.
     */
    public void fetchFlipMenuOrder(String orderKey) {
        GetFlipMenuOrderUseCase.Params params = new GetFlipMenuOrderUseCase.Params.Builder()
                .setOrderKey(orderKey)
                .build();
        mGetFlipMenuOrderUseCase.execute(
                new FlipMenuObserver(),
                params);
    }

    /**
     * 单独搜索商品
     *
     * @param keyword 传递的搜索关键词
     */
    public void getSingleOriginalFood(String keyword, int salePrice, int orderSubType) {
        // salePrice and orderSubType go into the params alongside the keyword.
        SearchSingleFoodUseCase.Params useCaseParams = SearchSingleFoodUseCase.Params.forKeyword(keyword)
                .foodSalPrice(salePrice)
                .orderSubType(orderSubType);

        mSearchSingleFoodUseCase.execute(new FoodSingleSearchObserver(), useCaseParams);
    }

    /**
     * The previous search is disposed before the new one runs, so a search for an earlier keyword
     * is released before the next keyword is executed.
     */
    public void getOriginalFood(String keyword, int salePrice, int orderSubType) {
        SearchFoodUseCase.Params useCaseParams = SearchFoodUseCase.Params.forKeyword(keyword)
                .foodSalPrice(salePrice)
                .orderSubType(orderSubType);
        mSearchFoodUseCase.dispose();
        mSearchFoodUseCase.execute(new FoodSearchObserver(), useCaseParams);
    }

    /**
     * Both requests start with null params. Only the taste-make result is stored, in
     * soldOutForTasteMakeManager; SoldOutObserver passes its bundle to the superclass and keeps
     * nothing itself.
     */
    private void fetchSoldOut() {
        mGetSoldOutUseCase.execute(new SoldOutObserver(), null);
        mGetTasteMakeSettingLstUseCase.execute(new GetTasteMakeObserver(), null);
    }


    /**
     * Read from the shop settings on every call. FoodManager keys its cache on this value, so the
     * cache check and the read-back in FoodObserver both depend on it.
     */
    public boolean isFlat() {
       return ShopInfoUtils.Params.activeFoodFlat();
    }

    /**
     * salPrice  售价示意
     */
    public void fetchFoodLst(int salPrice, String group, String area) {
        // Cache hit path: the price is applied to the cached bundle and categories render right
        // away, with no loading indicator and no request. For example, a second visit to the same
        // area renders immediately.
        FoodBundleModel cache = foodManager.getFoodCache(isFlat());
        if (cache != null) {
            foodManager.setFoodSalPrice(salPrice, isFlat());

            // Group filtering applies only when the shop sorts by group and a non-empty group is
            // passed. A null or empty group falls back to filtering by area alone.
            if (ShopInfoUtils.Params.foodSortingByGroup() && !TextUtils.isEmpty(group)) {
                mView.renderMenu(cache.getCategories(group, area));
            } else {
                mView.renderMenu(cache.getCategories(area));
            }
        } else {
            //获取商品时,如果 开启了多规格商品合并,设置为拉取商品时不带多规格商品
            if (App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive()) {
                fetchMergeFoodLst(salPrice, area);
            } else {
                fetchFlatFoodList(salPrice, area);
            }
        }
    }

    /**
     * Merged fetch: the NO_FLAT params with the special price applied. The area travels inside
     * FoodObserver so the categories can be rendered once the result arrives.
     */
    private void fetchMergeFoodLst(int salPrice, String area) {
        mGetFoodLstUseCase.execute(
                new FoodObserver(MERGE, area),
                GetCategorizedFoodListUseCase.Params.NO_FLAT_USE_CACHE
                        .specialPrice(salPrice));
    }

    /**
     * Flat fetch: the same as the merged path but with the FLAT params, and the observer is tagged
     * FLAT.
     */
    private void fetchFlatFoodList(int salePrice, String area) {
        mGetFoodLstUseCase.execute(
                new FoodObserver(FLAT, area),
                GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE
                        .specialPrice(salePrice));
    }


    /**
     * Returns a new list without the "key_all" entries, leaving the input unchanged. The capacity
     * is sized for removing exactly one entry, so the list must not be empty: a capacity of -1
     * makes ArrayList throw IllegalArgumentException.
     */
    private List<String> filterKeyAll(List<String> areaLst) {
        List<String> filterLst = new ArrayList<>(areaLst.size() - 1);
        for (String area : areaLst) {
            if (!area.equals("key_all")) {
                filterLst.add(area);
            }
        }
        return filterLst;
    }

    /**
     * Disposes the store's current order by its saas key, with an empty second argument.
     * DisposeOrderObserver also counts a NullCloudEntityDataException that carries a success flag
     * as a success.
     */
    public void disposeOrder() {
        mSubmitOrderUseCase.execute(
                new DisposeOrderObserver(),
                SubmitOrderUseCase.Params.forDisposeOrder(
                        mOrderStore.getOrder().getSaasOrderKey(), ""));
    }

    /**
     * DeleteOrderObservable calls deleteOrderSuccess on failure too, after a toast, so the screen
     * moves on whatever the outcome.
     */
    public void deleteOrder() {
        mDeleteOrderUseCase.execute(
                new DeleteOrderObservable(),
                DeleteOrderUseCase.Params.forDeleteOrderParams(
                        mOrderStore.getOrder().getSaasOrderKey()
                ));
    }

    /**
     * Only stores the flag. It takes effect at the next submitOrder or submitFastFirstMenuOrder,
     * through buildParams or buildPromotionParams.
     */
    public void setMode(boolean isSaveMode) {
        mIsSaveMode = isSaveMode;
    }

    /**
     * Merging the added items into the order list must come first, because both param builders
     * read mOrderStore.getOrder(). Without the merge, newly added foods would be left out of the
     * submit.
     */
    public void submitOrder() {
        mOrderStore.mergeAddAndOrderList();

        if (hasPromotion()) {
            mCompositeSubmitPromotionUseCase.execute(
                    new PromotionObserver(), buildPromotionParams(mIsSaveMode));
        } else {
            mSubmitOrderUseCase.execute(
                    new SubmitOrderObserver(), buildParams(mIsSaveMode));
        }
    }

    /**
     * Used after an order-head update (see UpdateOrderHeadObserver). It refreshes the origin food
     * cache instead of merging added items, then takes the same promotion-or-plain branch as
     * submitOrder.
     */
    public void submitFastFirstMenuOrder() {

        mOrderStore.updateOriginOrderFoodCache();

        if (hasPromotion()) {
            mCompositeSubmitPromotionUseCase.execute(
                    new PromotionObserver(), buildPromotionParams(mIsSaveMode));
        } else {
            mSubmitOrderUseCase.execute(
                    new SubmitOrderObserver(), buildParams(mIsSaveMode));
        }
    }

    /**
     * Removes saved foods from the store's own list in place. The iterator's remove avoids the
     * ConcurrentModificationException that removing inside a for-each would cause. The trimmed
     * order is then saved with page size 0, not FJZ, and without front printing.
     */
    public void delEmenuOrderFoods() {
        List<OrderFoodModel> saveList = mOrderStore.getOrder().getFoodList();

        Iterator<OrderFoodModel> iterator = saveList.iterator();
        while (iterator.hasNext()) {
            OrderFoodModel onerFood = iterator.next();
            if (onerFood.isSavedFood()) {
                iterator.remove();
            }
        }

        // The observer writes the returned order back into the store and passes it to emptyOrder,
        // so the store afterwards mirrors the server rather than this locally trimmed list.
        SubmitOrderUseCase.Params Params = SubmitOrderUseCase.Params.forSave(
                mOrderStore.getOrder(), 0, false, false);
        mSubmitOrderUseCase.execute(new delEmenuOrderListObserver(), Params);
    }

    /**
     * Clears every food from the store's order, then saves it with the same params and observer as
     * delEmenuOrderFoods.
     */
    public void submitEmptyOrder() {
        mOrderStore.getOrder().getFoodList().clear();
        SubmitOrderUseCase.Params Params = SubmitOrderUseCase.Params.forSave(
                mOrderStore.getOrder(), 0, false, false);
        mSubmitOrderUseCase.execute(new delEmenuOrderListObserver(), Params);
    }


    private boolean hasPromotion() {
        return mOrderStore.hasPromotion();
    }

    /**
     * Builds one ExecuteV2Model per promotion food item in the store, in the store's order. An
     * empty item list yields an empty rule list. The order, the FJZ flag and isDraft pass through
     * unchanged.
     */
    private CompositeSubmitPromotionUseCase.Params buildPromotionParams(boolean isDraft) {

        List<ExecuteV2Model> executeV2Models = new ArrayList<>();
        for (OrderFoodModel model : mOrderStore.getPromotionFoodListItem()) {
            ExecuteV2Model rule = buildPromotionRule(model);
            executeV2Models.add(rule);
        }

        return CompositeSubmitPromotionUseCase.Params.forFoodPromotion(
                mOrderStore.getOrder(), executeV2Models, mOrderStore.isFjz(), isDraft);
    }

    @NotNull
    private ExecuteV2Model buildPromotionRule(@NotNull OrderFoodModel orderFood) {
        String itemKey = orderFood.getItemKey();
        FoodModel food = orderFood.getOriginalFood();
        // This changes the shared FoodModel. It is needed because buildExecuteV2ModelFood and the
        // foodOrderKeys list below both read the item key back from food, not from orderFood.
        food.setItemKey(itemKey);

        List<PromotionListModel> models = food.getPromotionListModels();
        PromotionListModel.Master rootRule = models.get(0).getMaster();

        ExecuteV2Model v2Model = new ExecuteV2Model();
        v2Model.setProgramType(10);
        v2Model.setCardIDList(Collections.emptyList());
        v2Model.setPromotionAmount(BigDecimal.ZERO);
        // The receivable amount is the first unit's original price. For example, a unit with
        // original price 30 gives receivable 30 and promotion amount 0.
        v2Model.setReceivableAmount(food.getUnits().get(0).getOriginalPrice());

        ExecuteV2Model.Promotion promotion = new ExecuteV2Model.Promotion();
        promotion.setCategoryName(rootRule.getCategoryName());
        promotion.setPromotionId(rootRule.getPromotionID());
        promotion.setPromotionCode(rootRule.getPromotionCode());
        promotion.setPromotionName(rootRule.getPromotionName());
        // Buy-then-give gets a one-item present list from buildSelectFoodLists. Any other type
        // gets a single FoodDiscount instead.
        if (TextUtils.equals("1020", rootRule.getPromotionType())) {
            promotion.setPromotionType("FOOD_BUY_THEN_GIVE");
            List<ExecuteV2Model.SelectFoodList> selectFoodLists = new ArrayList<>();
            ExecuteV2Model.SelectFoodList selectFoodList = buildSelectFoodLists(food);
            selectFoodLists.add(selectFoodList);
            v2Model.setSelectPresentFoodList(selectFoodList);
        } else {
            promotion.setPromotionType("FOOD_DISCOUNT_WHEN");
            List<ExecuteV2Model.FoodDiscount> foodDiscounts = new ArrayList<>();
            ExecuteV2Model.FoodDiscount foodDiscount = buildExecuteV2ModelFoodDiscount(food);

            foodDiscounts.add(foodDiscount);
            v2Model.setFoodDiscountList(foodDiscounts);
        }
        v2Model.setPromotion(promotion);

        // Each rule carries exactly one food and one order key, both taken from the same item key,
        // so the composite submit sees one rule per promotion item.
        List<ExecuteV2Model.Food> foodLst = new ArrayList<>();
        foodLst.add(buildExecuteV2ModelFood(food));
        v2Model.setFoodLst(foodLst);

        List<String> foodOrderKeys = new ArrayList<>();
        foodOrderKeys.add(food.getItemKey());
        v2Model.setFoodOrderKeys(foodOrderKeys);
        return v2Model;
    }

    @NotNull
    private ExecuteV2Model.SelectFoodList buildSelectFoodLists(@NotNull FoodModel foodModel) {
        ExecuteV2Model.SelectFoodList selectFoodList = new ExecuteV2Model.SelectFoodList();
        selectFoodList.setMaxCount(1);
        selectFoodList.setDiscountRate(BigDecimal.ZERO);
        List<ExecuteV2Model.SelectFoodList.OptionalFood> foodLst = new ArrayList<>();
        ExecuteV2Model.SelectFoodList.OptionalFood item = new ExecuteV2Model.SelectFoodList.OptionalFood();
        item.setFoodName(foodModel.getFoodName());
        item.setFoodUnit(foodModel.getUnits().get(0).getUnit());
        item.setSelectedCount(1);
        item.setPrice(foodModel.getUnits().get(0).getPrice());
        item.setPayPrice(BigDecimal.ZERO);
        foodLst.add(item);
        selectFoodList.setOptionalFood(foodLst);
        return selectFoodList;
    }

    @NotNull
    private ExecuteV2Model.FoodDiscount buildExecuteV2ModelFoodDiscount(@NotNull FoodModel foodModel) {
        ExecuteV2Model.FoodDiscount foodDiscount = new ExecuteV2Model.FoodDiscount();
        foodDiscount.setFoodName(foodModel.getFoodName());
        foodDiscount.setFoodUnit(foodModel.getUnits().get(0).getUnit());
        foodDiscount.setPrice(foodModel.getUnits().get(0).getPrice());
        foodDiscount.setPayPrice(foodModel.getUnits().get(0).getDiscountRatePrice());
        foodDiscount.setPresentCount(BigDecimal.ONE);
        foodDiscount.setSendFood(BigDecimal.ZERO);
        return foodDiscount;
    }

    @NotNull
    private ExecuteV2Model.Food buildExecuteV2ModelFood(@NotNull FoodModel foodModel) {
        ExecuteV2Model.Food food = new ExecuteV2Model.Food();
        food.setFromSequenceID("");
        food.setCount(BigDecimal.ONE);
        food.setDiscount(true);
        food.setFoodCategoryName(foodModel.getFoodCategoryName());
        food.setIsSetFood("0");
        food.setSequenceID(foodModel.getItemKey());
        food.setFoodName(foodModel.getFoodName());
        FoodUnitModel unitModel = foodModel.getUnits().get(0);
        food.setPayTotal(unitModel.getOriginalPrice());
        food.setVipPrice(unitModel.getVipPrice());
        food.setPayPrice(unitModel.getPrice());
        food.setFoodUnit(unitModel.getUnit());
        food.setPrice(unitModel.getPrice());
        food.setGift(false);
        food.setMark("");
        // Buy-then-give: the reduce price and pay total are both 0. Otherwise both are price ×
        // promotion discount. For example, price 20 with discount 0.8 gives 16 for each, replacing
        // the original-price pay total set above.
        if (foodModel.getPromotionType().equals("1020")) {
            food.setReducePrice(BigDecimal.ZERO);
            food.setPayTotal(BigDecimal.ZERO);
        } else {
            food.setReducePrice(unitModel.getPrice().multiply(foodModel.getPromotionDiscount()));
            food.setPayTotal(unitModel.getPrice().multiply(foodModel.getPromotionDiscount()));
        }
        return food;
    }

    /**
     * Page size is the selected front printer's page size when front printing is on, and 0
     * otherwise. Draft and submit get the same order, FJZ flag and printer flag; only the factory
     * differs.
     */
    private SubmitOrderUseCase.Params buildParams(boolean isDraft) {
        int pageSize = PrintManager.getInstance().isFrontPrinterEnabled() ?
                PrintManager.getInstance().getSelectedFrontPrinterPageSize() : 0;

        if (isDraft) {
            return SubmitOrderUseCase.Params.forSave(mOrderStore.getOrder(),
                    pageSize, mOrderStore.isFjz(), PrintManager.getInstance().isFrontPrinterEnabled());
        }

        return SubmitOrderUseCase.Params.forSubmit(mOrderStore.getOrder(),
                pageSize, mOrderStore.isFjz(), PrintManager.getInstance().isFrontPrinterEnabled());
    }

    /**
     * On success, UpdateOrderHeadObserver chains straight into submitFastFirstMenuOrder, so a head
     * update is always followed by a submit of the same store order.
     */
    public void updateOrderHead() {
        mUpdateOrderHeadUseCase.execute(
                new UpdateOrderHeadObserver(),
                buildUpdateOrderHeadParams());
    }

    private UpdateOrderHeadUseCase.Params buildUpdateOrderHeadParams() {
        return UpdateOrderHeadUseCase.Params.forOrder(mOrderStore.getOrder());
    }

    /**
     * @param model 查询单个关联的活动
     */
    public List<PromotionListModel> getPromotionWithFood(@NotNull FoodModel model) {
        // Promotions haven't arrived yet, or the fetch failed. The caller still gets a non-null
        // list.
        if (mPromotionListModels == null) {
            return Collections.emptyList();
        }
        List<PromotionListModel> promotionLst = new ArrayList<>();
        // A promotion is added once for every scope that matches and, for SKU scopes, once for
        // every matching unit. So it can appear more than once; for example, two SKU scopes that
        // each match a unit add it twice. Scope types "4" and "5", and any other value, are
        // skipped.
        for (PromotionListModel promotion : mPromotionListModels) {
            promotion.getMaster();
            promotion.getPriceLst();
            List<PromotionListModel.Scope> scopeLst = promotion.getScopeLst();
            for (PromotionListModel.Scope scope : scopeLst) {
                switch (scope.getScopeType()) {
                    case "1"://商品类别
                        // Category scope: matches when the food's category id equals the scope's
                        // target id.
                        if (model.getFoodCategoryId().equals(scope.getTargetID())) {
                            promotionLst.add(promotion);
                        }
                        break;
                    case "2"://SKU
                        // SKU scope: the key is the target code followed by the target id,
                        // compared with each unit's key from getFoodUnitKey. For example, code "A"
                        // and id "7" give "A7", which must equal a unit key.
                        String unitKey = scope.getTargetCode() + scope.getTargetID();

                        for (FoodUnitModel unitModel : model.getUnits()) {
                            String itButKey = model.getFoodUnitKey(unitModel);
                            if (TextUtils.equals(itButKey, unitKey)) {
                                promotionLst.add(promotion);
                            }
                        }
                        break;
                    case "5":
                        break;
                    case "4":
                        break;
                }
            }
        }

        return promotionLst;
    }

    /**
     * Returns a new list holding only the saved items, in their original order, and leaves the
     * input list unchanged.
     */
    private List<OrderFoodModel> filterSaved(List<OrderFoodModel> pointFoodList) {
        List<OrderFoodModel> saveLst = new ArrayList<>();
        for (OrderFoodModel item : pointFoodList) {
            if (item.isSavedFood()) {
                saveLst.add(item);
            }
        }
        return saveLst;
    }


    /*********************************************  Observers  *************************************************/

    private class UpdateOrderHeadObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        /**
         * Hides the loading indicator before chaining, because submitFastFirstMenuOrder's observer
         * opens its own.
         */
        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            if (orderModel != null) {
                submitFastFirstMenuOrder();
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class FlipMenuObserver extends DefaultObserver<List<WeChatStdReplyModel>> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull List<WeChatStdReplyModel> flipMenuOrderReplyModels) {
            super.onNext(flipMenuOrderReplyModels);
            mView.hideLoading();

            // The order's person count is passed as a BigDecimal. The store must hold an order
            // when the reply arrives, or getOrder fails here.
            List<FoodModel> foodModels = ModelsTransform.transform(
                    foodManager.getAllFoodIdCatch(),
                    flipMenuOrderReplyModels,
                    BigDecimal.valueOf(mOrderStore.getOrder().getPerson()));

            mView.renderFlipMenu(foodModels);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), throwable);
        }
    }

    private class DisposeOrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            mView.disposeOrderSuccess();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();

            // This exception can carry a success flag. When the flag is set, the dispose is
            // treated as having worked and the view gets the normal success callback; otherwise,
            // as with any other error, ErrorUtil shows it.
            if (t instanceof NullCloudEntityDataException) {
                NullCloudEntityDataException succ = (NullCloudEntityDataException) t;
                if (succ.getSuccess()) {
                    mView.disposeOrderSuccess();
                } else {
                    ErrorUtil.handle(mView.getContext(), t);
                }
            } else {
                ErrorUtil.handle(mView.getContext(), t);
            }
        }

    }

    private class DeleteOrderObservable extends DefaultObserver<DeleteOrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull DeleteOrderModel success) {
            super.onNext(success);
            mView.hideLoading();
            mView.deleteOrderSuccess();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            // After the toast, the view still gets deleteOrderSuccess, so the screen closes the
            // same way on failure as on success.
            ToastUtil.showWithoutIconToast(mView.getContext(), "删除订单失败，请去POS端操作");
            mView.deleteOrderSuccess();
        }
    }

    private class delEmenuOrderListObserver extends DefaultObserver<OrderModel> {

        @Override
        public void onNext(@NonNull OrderModel OrderModel) {
            // Neither callback touches the loading indicator. The store is updated before
            // emptyOrder, so the view reads the saved order from both places consistently.
            super.onNext(OrderModel);
            OrderStoreV2.getInstance().updateOrder(OrderModel);
            mView.emptyOrder(OrderModel);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class OrderObserver extends DefaultObserver<OrderModel> {

        @Override
        public void onNext(@NotNull OrderModel model) {
            // Hides loading without having shown it, which closes any indicator left open by the
            // caller's flow.
            super.onNext(model);
            mView.hideLoading();
            // 将获取到的订单缓存在Store
            OrderStoreV2.getInstance().updateOrder(model);
            // 渲染订单详情
            mView.renderOrderInfo(model);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class GetTasteMakeObserver extends DefaultObserver<TasteMakeBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(@NotNull TasteMakeBundleModel tasteMakeBundleModel) {
            super.onNext(tasteMakeBundleModel);
            soldOutForTasteMakeManager.setTasteMakeSoldOut(tasteMakeBundleModel);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // This callback checks mView for null before using it.
            if (mView != null) {
                ErrorUtil.handle(mView.getContext(), t);
            }
        }
    }

    private class SoldOutObserver extends DefaultObserver<SoldOutBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(@NonNull SoldOutBundleModel soldOutBundleModel) {
            super.onNext(soldOutBundleModel);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class FoodSearchObserver extends DefaultObserver<List<FoodModel>> {

        @Override
        public void onNext(@NonNull List<FoodModel> foodModels) {
            super.onNext(foodModels);
            mView.renderSearch(foodModels);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class FoodSingleSearchObserver extends DefaultObserver<List<FoodModel>> {

        @Override
        public void onNext(@NonNull List<FoodModel> foodModels) {
            super.onNext(foodModels);
            mView.renderSingleSearch(foodModels);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class FetchPromotionObserver extends DefaultObserver<List<PromotionListModel>> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull List<PromotionListModel> promotionListModels) {
            super.onNext(promotionListModels);
            // Replaces the whole cached list. getPromotionWithFood matches against this latest
            // copy from then on.
            mPromotionListModels = promotionListModels;
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class CancelAllPromotionObserver extends DefaultObserver<OrderModel> {

        /**
         * Kept so onError can still reload the order, because no OrderModel arrives on failure.
         */
        private final String mSaasOrderKey;

        public CancelAllPromotionObserver(String saasOrderKey) {
            this.mSaasOrderKey = saasOrderKey;
        }

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);
            fetchOrder(orderModel.getSaasOrderKey());
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            fetchOrder(mSaasOrderKey);
        }
    }

    private class PromotionObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // The sold-out manager's pending quantities are reset from the returned order before
            // the view receives it.
            mSoldOutManager.resetPendingFoodQuantity(orderModel);
            mView.submitOrder(orderModel);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class SubmitOrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // The same completion as PromotionObserver: reset pending sold-out quantities, then
            // hand the order to the view.
            mSoldOutManager.resetPendingFoodQuantity(orderModel);
            mView.submitOrder(orderModel);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

    private class FoodObserver extends DefaultObserver<FoodBundleModel> {

        /**
         * areaName picks which categories to render. flatType records the fetch path but isn't
         * read.
         */
        String areaName;
        int flatType;

        private FoodObserver(int flatType, String areaName) {
            this.areaName = areaName;
            this.flatType = flatType;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull FoodBundleModel foodBundleModel) {
            super.onNext(foodBundleModel);

            // The bundle is stored in FoodManager first, so the render below and every later
            // fetchFoodLst call hit the same cache.
            if (multiMerge) {
                foodManager.setMergeFoodList(foodBundleModel);
            } else {
                foodManager.setCategoriesFlatFoodList(foodBundleModel);
            }
            // Reads back through getFoodCache with the current isFlat value and renders only by
            // area, with no group filter.
            mView.renderMenu(foodManager.getFoodCache(isFlat()).getCategories(areaName));
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), t);
        }
    }

}
