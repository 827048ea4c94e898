/*
 * Lets the user pick foods to add to a set meal from a category strip and a menu grid, both built
 * from the food manager's flattened food bundle. Each pick is appended to foodModels, and
 * calculationFoodCount then recomputes per-food counts, per-category counts and the total caption.
 * Picks come from grid taps routed through dispatchNavigator, from the required-attach and
 * confirm-quantity dialogs, and from AddFoodToPackageEvent on EventBus. Searching swaps the grid
 * data for use-case results, and hiding the search restores the category data. When group sorting
 * is on, the first-category list and pull-refresh/load-more switch the first category and rebuild
 * both strip and grid. Confirming hands foodModels to the OnSelectedListener, and dismiss disposes
 * the search and unregisters from EventBus.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchFoodView;
import com.pelvatix.diancaibao.v2.home.ui.views.FoodCategoryView;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.more.soldout.ui.SoldOutSingleSelectToggleGroup;
import com.pelvatix.diancaibao.v2.palceorder.event.AddFoodToPackageEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.SelectFirstCategoryDialog;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.FoodDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.FirstCategoryAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.MenuAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SetFoodHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.RequiredFoodAttachDialog;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodConfirmNumDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐加菜弹窗
 */

public class AddSetFoodPopup extends BasePopupWindow {
    /**
     * Area passed to every bundle query and adapter, so categories and foods are scoped to this
     * area.
     */
    private final String areaName;
    private FirstCategoryAdapter firstCategoryAdapter; // 一级分类适配器
    private final Context context;
    private boolean isSetFood;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_popup_menu_list)
    RecyclerView mRvMenu;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.scg_popup_grid_category)
    SoldOutSingleSelectToggleGroup mScgCategory;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.btn_add_menu_total)
    TextView mTvTotal;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.sc_popup_menu_category)
    ScrollView mSvCategory;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.sv_menu)
    SearchFoodView mSv;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_menu_no_data)
    ImageView mIvMenuNoData;
    @BindView(R.id.rvFirstCategory)
    RecyclerView rvFirstCategory;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.imgShowPop)
    View imgShowPop;

    /**
     * Grid manager replaced by each initGrid call; the scroll listener and category listener read
     * whichever instance is current.
     */
    private GridLayoutManager mLayoutManager;
    private RecyclerView.OnScrollListener mScrollListener;
    private MenuAdapter mAdapter;
    /**
     * Set only for the duration of the scroll listener's programmatic check, so the checked-change
     * listener skips scrolling the grid back and avoids a feedback loop.
     */
    private boolean mPreventScroll;
    /**
     * Set by showSearchView and cleared by handlerSearchHidden; a category click during search
     * first ends the search.
     */
    private boolean isSearching; // 判断数据状态是否正在搜索中

    private SearchFoodUseCase mSearchFoodUseCase;

    /**
     * Last keyword sent to the search use case; reset to empty when the search view is hidden.
     */
    private String mSearchKey = "";
    private FoodManager mFoodManager;
    private SoldOutManager mSoldOutManager;

    private OnSelectedListener mOnSelectedListener;

    /**
     * Picked foods in pick order. Duplicates are kept as separate entries: picking the same unit
     * twice adds two entries whose counts are summed later. Handed as-is to the listener on
     * confirm.
     */
    private final List<FoodModel> foodModels = new ArrayList<>();
    /**
     * Summed confirm count per food unit key, pushed to the menu adapter to badge grid items;
     * entries are overwritten, never removed.
     */
    private final Map<String, BigDecimal> tempCount = new HashMap<>();
    /**
     * Summed confirm count per category name, matched against the text of the category views.
     */
    private final Map<String, BigDecimal> categoriesCount = new HashMap<>();

    /**
     * initView reads mFoodManager, which only init() assigns, so init must have run before the
     * constructor reaches initView.
     */
    public AddSetFoodPopup(Context context, String areaName) {
        super(context);
        this.context = context;
        this.areaName = areaName;
        initView();
        initEvent();
        setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * Fetches the managers and search use case and registers for events; the registration is
     * undone in dismiss.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void init() {
        mFoodManager = App.getMdbService().getFoodManager();
        mSoldOutManager = App.getMdbService().getSoldOutManager();
        mSearchFoodUseCase = App.getMdbService().create(SearchFoodUseCase.class);

        EventBus.getDefault().register(this);
    }


    /**
     * Builds the first-category list, category strip and grid; with a null bundle neither strip
     * nor grid is built and mAdapter stays null.
     */
    private void initView() {
        // Group sorting decides whether the first-category list, its picker button and the
        // pull-to-switch gestures are active at all.
        boolean foodListSortingByGroup = App.getMdbConfig().getShopParam().isFoodListSortingByGroup();
        rvFirstCategory.setVisibility(foodListSortingByGroup ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setEnableLoadMore(foodListSortingByGroup);
        swipeRefreshLayout.setEnableRefresh(foodListSortingByGroup);
        imgShowPop.setVisibility(foodListSortingByGroup ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvFirstCategory.setLayoutManager(layoutManager);
        // The first-category adapter is created before the strip and grid because both read its
        // selected first-category name.
        firstCategoryAdapter = new FirstCategoryAdapter(mFoodManager.getCategoriesFlatFoodBundle(), areaName);
        firstCategoryAdapter.setOnItemClickListener(s -> changeFirstCategory());
        rvFirstCategory.setAdapter(firstCategoryAdapter);


        // Caption starts at zero items and zero price; updateTotal only rewrites it once something
        // is picked.
        mTvTotal.setText(String.format(getContext().getString(R.string.caption_set_food_temp_add), 0, ValueUtil.formatPrice(BigDecimal.ZERO)));

        final FoodBundleModel model = mFoodManager.getCategoriesFlatFoodBundle();
        if (model != null) {
            // In group mode only the categories under the selected first category are shown;
            // otherwise all categories in the area.
            if (App.getMdbConfig().getShopParam().isFoodListSortingByGroup()) {
                initCategory(model.getCategories(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName));
            } else {
                initCategory(model.getCategories(areaName));
            }
            initGrid(model);
        }

        imgShowPop.setOnClickListener(view -> showSelectFirstCategoryPop());
        // Pulling down moves to the previous first category, pulling up to the next one.
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                navigateNextCategory();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                navigatePreviousCategory();
            }
        });
    }

    /**
     * Only set meals contribute; their child foods are appended as picks. The recount is skipped
     * while the grid is unbuilt, because initGrid recounts itself when foodModels is not empty.
     */
    public void setFoodInfo(FoodModel menu) {
        boolean setFood = FoodAide.isSetFood(menu);
        if (setFood) {
            List<FoodModel> foodModels = SetFoodHelper.getAllChildFood(menu);
            this.foodModels.addAll(foodModels);
            if (mAdapter != null) {
                calculationFoodCount();
            }
        }
    }

    /**
     * Forwarded only as the isSetFood extra of the detail screen intent.
     */
    public void setSetFood(boolean setFood) {
        this.isSetFood = setFood;
    }

    /**
     * For each pick, recomputes the total for its unit key and, when it has a category name, for
     * its category, then refreshes caption, grid badges and category badges. Example: two entries
     * with the same key and counts 1 and 2 give that key 3. Picks with an empty category name add
     * to no category badge.
     */
    private void calculationFoodCount() {
        for (FoodModel foodModel : foodModels) {
            String foodUnitKey = foodModel.getFoodUnitKey();
            String categoryName = foodModel.getFoodCategoryName();
            if (!TextUtils.isEmpty(categoryName)) {
                BigDecimal categoryCount = getCountByCategory(categoryName);
                categoriesCount.put(categoryName, categoryCount);
            }
            BigDecimal tempCount = getTempFoodCount(foodUnitKey);
            this.tempCount.put(foodUnitKey, tempCount);
        }
        updateTotal();
        updateAdapterPosition(tempCount);
        updateCategoriesCount(categoriesCount);
    }

    /**
     * 获取总计加菜数量
     *
     * @return 加菜数量
     */
    private BigDecimal getTotalFoodCount() {
        // Sum of all confirm counts, e.g. 1 + 2 = 3; the caption uses intValue, so a fractional
        // total such as 2.5 shows as 2.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        for (FoodModel foodModel : this.foodModels) {
            BigDecimal confirmCount = foodModel.getConfirmCount();
            bigDecimal = bigDecimal.add(confirmCount);
        }
        return bigDecimal;
    }

    /**
     * 获取某个菜品的数量
     *
     * @param foodUnitKey 菜品UnitKey
     * @return 数量实例
     */
    private BigDecimal getTempFoodCount(String foodUnitKey) {
        // Groups all picks by unit key on every call, so the cost grows with the number of picks
        // times the keys looked up.
        final MultiLinkedHashMap<String, FoodModel> foodModelMap = MultiLinkedHashMap.create();
        for (FoodModel foodModel : this.foodModels) {
            foodModelMap.putElement(foodModel.getFoodUnitKey(), foodModel);
        }
        // A key with no picks yields zero rather than null.
        if (foodModelMap.keyList().contains(foodUnitKey)) {
            LinkedList<FoodModel> foodModels = foodModelMap.get(foodUnitKey);
            BigDecimal sum = BigDecimal.ZERO;
            for (FoodModel foodModel : foodModels) {
                BigDecimal confirmCount = foodModel.getConfirmCount();
                sum = sum.add(confirmCount);
            }
            return sum;
        } else {
            return BigDecimal.ZERO;
        }

    }

    /**
     * 获取某个分类加菜数量
     *
     * @param categoryName 分类名称
     * @return 加菜数量
     */
    private BigDecimal getCountByCategory(String categoryName) {
        // Same grouping as getTempFoodCount but keyed by category name.
        final MultiLinkedHashMap<String, FoodModel> foodModelMap = MultiLinkedHashMap.create();
        for (FoodModel foodModel : this.foodModels) {
            foodModelMap.putElement(foodModel.getFoodCategoryName(), foodModel);
        }
        if (foodModelMap.keyList().contains(categoryName)) {
            LinkedList<FoodModel> foodModels = foodModelMap.get(categoryName);
            BigDecimal sum = BigDecimal.ZERO;
            for (FoodModel foodModel : foodModels) {
                BigDecimal confirmCount = foodModel.getConfirmCount();
                sum = sum.add(confirmCount);
            }
            return sum;
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Matches by the visible text of each category view, so a badge updates only if the shown name
     * equals the pick's category name; views with no entry keep their previous count.
     */
    private void updateCategoriesCount(Map<String, BigDecimal> categoriesCount) {
        final int childCount = mScgCategory.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child is a FoodCategoryView because initCategory adds nothing else.
            FoodCategoryView categoryView = (FoodCategoryView) mScgCategory.getChildAt(i);
            final String categoryName = categoryView.getText().toString();
            if (categoriesCount.containsKey(categoryName)) {
                // intValue truncates fractional counts.
                final int categoryCount = categoriesCount.get(categoryName).intValue();
                categoryView.setCount(categoryCount);
            }
        }
    }

    /**
     * 根据临时数量更改adapter position
     *
     * @param tempCount 临时数量
     */
    private void updateAdapterPosition(Map<String, BigDecimal> tempCount) {
        // Adapter is null when no bundle was available at build time.
        if (mAdapter != null) {
            mAdapter.setCount(tempCount);
        }
    }

    /**
     * Configures the search view: hiding it ends the search state and reloads the category data.
     */
    private void initEvent() {
        mSv.setHintContent(getContext().getString(R.string.hint_menu_search));
        mSv.setNewStyle();
        mSv.setOnViewHiddenListener(() -> {
            handlerSearchHidden();
            showOriginalSelectedFoods();
        });
        mSv.setOnSearchListener(searchKey -> {
            // An empty keyword sends no request and the earlier results stay on screen.
            if (searchKey.length() >= 1) {
                this.mSearchKey = searchKey;
                // Each keyword starts a new execution; results reach renderSearch through
                // FoodSearchObserver.
                this.mSearchFoodUseCase.execute(new FoodSearchObserver(), SearchFoodUseCase.Params.forKeyword(this.mSearchKey));
            }
        });
    }

    /**
     * Scrolls to the top and checks the first category without firing the checked-change listener,
     * which would otherwise scroll the grid and end the search. An empty result shows the no-data
     * views and makes the grid INVISIBLE.
     */
    public void renderSearch(final List<FoodModel> foodModelList) {
        mRvMenu.scrollToPosition(0);
        final FoodCategoryView categoryView = (FoodCategoryView) mScgCategory.getChildAt(0);
        mScgCategory.checkToNotNotify(categoryView.getId());
        mAdapter.setData(foodModelList);
        mIvMenuNoData.setVisibility(CollectionUtil.isEmpty(foodModelList) ? View.VISIBLE : View.GONE);
        mTvNoData.setVisibility(CollectionUtil.isEmpty(foodModelList) ? View.VISIBLE : View.GONE);
        mRvMenu.setVisibility(CollectionUtil.isEmpty(foodModelList) ? View.INVISIBLE : View.VISIBLE);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }

    /**
     * Called again on every first-category change, creating a fresh adapter bound to the current
     * first-category name.
     */
    private void initGrid(FoodBundleModel foodBundleModel) {
        int spanCount = ShopInfoUtils.Params.getMenuSpanCount();
        mLayoutManager = new GridLayoutManager(getContext(), spanCount);
        mAdapter = new MenuAdapter(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);
        mRvMenu.setLayoutManager(mLayoutManager);
        mRvMenu.setAdapter(mAdapter);
        // Removes the previous listener so rebuilt grids never stack several scroll listeners.
        if (mScrollListener != null) {
            mRvMenu.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // When the top visible item is a group header, the matching category in the strip
                // is checked and scrolled into view.
                final int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                if (mAdapter.isGroupView(firstVisibleItem)) { // 如果是组的数据则自动到左边到组
                    final int position = mAdapter.getGroupPosition(firstVisibleItem);
                    mPreventScroll = true;
                    View childView = mScgCategory.getChildAt(position);
                    ((Checkable) childView).setChecked(true);
                    mSvCategory.requestChildFocus(childView, childView);
                    mPreventScroll = false;
                }
            }
        };
        mRvMenu.addOnScrollListener(mScrollListener);
        mAdapter.setOnMenuItemClickListener((v, menu) -> {
            //判断菜品是否是停售菜品
            final List<String> foodHideIDs = mFoodManager.getCategoriesFlatFoodBundle().getFoodSalModel().getHideFoodIDs();
            if (!CollectionUtil.isEmpty(foodHideIDs) && foodHideIDs.contains(menu.getFoodId())) {
                return;
            }
            final SoldOutModel soldOutModel = mSoldOutManager.getSoldOut(menu.getFoodUnitKey());
            // A sold-out food is still allowed when negative selling is permitted.
            if (soldOutModel != null && soldOutModel.isSoldOut() && !soldOutModel.isSoldOutNegative()) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_menu_food_sold_out);
                return;
            }
            // Works on a deep copy so quantities and attachments set during picking do not change
            // the menu item the adapter shows.
            FoodModel model = ObjectCopy.deepObjCopyWithGson(menu, FoodModel.class);
            FoodAttachHelper.newInstance().setFoodModel(model, true);
            dispatchNavigator(model);
        });
        mAdapter.setFoodBundleModel(foodBundleModel);
        // Recounts after a rebuild so the new adapter and category views get current badges.
        if (this.foodModels != null && !this.foodModels.isEmpty()) {
            calculationFoodCount();
        }
    }

    /**
     * Branch order matters: a food needing a quantity confirmation gets the number dialog first,
     * which then calls back in here with the count set. Next come required tastes or multi-unit
     * foods, then plain foods added directly, and everything else opens the detail screen.
     */
    private void dispatchNavigator(FoodModel model) {
        if (FoodAide.confirmFoodQuantity(model)) {
            showConfirmDialog(model);
        } else if ((FoodAide.hasTasteOrRequired(model) && !FoodAide.isSetFood(model) && !FoodAide.isOnlyTempFood(model) && !FoodAide.isTempSetFood(model) && FoodAide.hasNoAttachUnit(model))
                || (FoodAide.isMultiUnit(model) && (FoodAide.hasNoBatchingFoods(model) && !FoodAide.isOnlyTempFood(model)))) {
            showRequiredDialog();
        } else if (FoodAide.hasNoBatchingFoods(model) && !FoodAide.newHasBatchingFood(model)) {
            // Plain food with no batching goes straight into the picks.
            foodModels.add(model);
            calculationFoodCount();
        } else {
            navigateToDetail();
        }
    }

    /**
     * Opens the food detail screen with navigate source 1 and the set-food flag, using the grid's
     * context.
     */
    private void navigateToDetail() {
        Intent intent = new Intent(getContext(), FoodDetailActivity.class);
        intent.putExtra("mNavigateSource", 1);
        intent.putExtra("isSetFood", isSetFood);
        mRvMenu.getContext().startActivity(intent);
    }

    /**
     * On confirm, a result that still has required batching goes to the detail screen with the
     * dialog left open; otherwise it is added, the dialog closed and counts refreshed.
     */
    private void showRequiredDialog() {
        RequiredFoodAttachDialog requiredFoodAttachDialog = new RequiredFoodAttachDialog(getContext());
        requiredFoodAttachDialog.setOnConfirmListener(data -> {
            if (FoodAide.hasBatchingRequired(data)) {
                navigateToDetail();
            } else {
                foodModels.add(data);
                requiredFoodAttachDialog.dismiss();
                calculationFoodCount();
            }
        });
        requiredFoodAttachDialog.show();
    }

    /**
     * With no picks the caption is left unchanged.
     */
    private void updateTotal() {
        if (!this.foodModels.isEmpty()) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            for (FoodModel foodModel : foodModels) {
                // Each entry adds its price as the shop cart counts it: the chosen unit's price times its
                // confirm count plus its priced notes and add-ons, e.g. 12.50 × 2 + 3 = 28.00.
                bigDecimal = bigDecimal.add(ShopCartManager.getInstance().getFoodPrice(foodModel));
            }
            // Count shows as an integer, price formatted by ValueUtil.
            mTvTotal.setText(String.format(getContext().getString(R.string.caption_set_food_temp_add), getTotalFoodCount().intValue(), ValueUtil.formatPrice(bigDecimal)));
        }
    }

    /**
     * Converts category ids to display names through the food cache in the current language, adds
     * one view each, checks the first, and replaces the checked-change listener.
     */
    private void initCategory(List<String> categoryIds) {
        mScgCategory.removeAllViews();
        for (String categoryId : categoryIds) {
            FoodCategoryView categoryView = buildCategory(mFoodManager.getFoodCache().getCategory(categoryId, App.getMdbConfig().getLangeIndex()));
            mScgCategory.addView(categoryView);
        }
        final FoodCategoryView categoryView = (FoodCategoryView) mScgCategory.getChildAt(0);
        if (categoryView != null) {
            categoryView.setChecked(true);
        }
        mScgCategory.setOnCheckedChangeListener((group, checkedId) -> {
            if (mPreventScroll) {
                return;
            }
            if (isSearching) {
                handlerSearchHidden();
                showOriginalSelectedFoods();
            }
            // The child index of the checked view is the section index that the adapter maps to a
            // grid position; offset 0 puts that section at the top.
            int sectionPosition = mScgCategory.indexOfChild(mScgCategory.findViewById(checkedId));
            int position = mAdapter.getCategoryPosition(sectionPosition);
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        });
    }

    /**
     * New views start unchecked; initCategory checks the first one afterwards.
     */
    private FoodCategoryView buildCategory(String categoryName) {
        FoodCategoryView categoryView = new FoodCategoryView(getContext());
        categoryView.setText(categoryName);
        categoryView.setChecked(false);
        return categoryView;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_add_menu_order, R.id.img_add_menu_back, R.id.img_sold_out_search})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_menu_order:
                if (this.mOnSelectedListener != null) {
                    this.mOnSelectedListener.onSelected(this.foodModels);
                }
                dismiss();
                break;
            case R.id.img_add_menu_back:
                dismiss();
                break;
            case R.id.img_sold_out_search:
                showSearchView();
                break;
        }
    }

    /**
     * Disposes the running search before closing, then unregisters from EventBus.
     */
    @Override
    public void dismiss() {
        if (this.mSearchFoodUseCase != null) {
            this.mSearchFoodUseCase.dispose();
        }
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks search as active so a later category click first ends it.
     */
    private void showSearchView() {
        isSearching = true;
        mSv.setVisibility(View.VISIBLE);
        mSv.showKeyBoard();
    }

    /**
     * In group mode, flattens the second-category map of the selected first category in the map's
     * iteration order before asking the bundle to interleave categories; otherwise loads every
     * category in the area.
     */
    private void showOriginalSelectedFoods() {
        mRvMenu.setVisibility(View.VISIBLE);
        if (App.getMdbConfig().getShopParam().isFoodListSortingByGroup()) {
            Map<String, List<FoodModel>> data = mFoodManager.getCategoriesFlatFoodBundle().getSecondCategoryByName(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);
            ArrayList<FoodModel> foods = new ArrayList<>();
            for (List<FoodModel> sFoods : data.values()) {
                foods.addAll(sFoods);
            }
            mAdapter.setData(mFoodManager.getCategoriesFlatFoodBundle().getAllWithCategory(foods, areaName));
        } else {
            mAdapter.setData(mFoodManager.getCategoriesFlatFoodBundle().getAllWithCategory(areaName));
        }
    }

    /**
     * Resets keyboard, keyword, input field and no-data views; the grid is made visible again by
     * showOriginalSelectedFoods.
     */
    private void handlerSearchHidden() {
        mSv.hideKeyBoard();
        isSearching = false;
        mSearchKey = "";
        mSv.clean();
        mSv.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.GONE);
        mIvMenuNoData.setVisibility(View.GONE);
    }

    /**
     * On confirm the count is set, the attach unit is applied only when the food has attach units,
     * the need-confirm flag is cleared, and the food is dispatched again.
     */
    private void showConfirmDialog(FoodModel model) {
        FoodConfirmNumDialog foodConfirmNumDialog = new FoodConfirmNumDialog(getContext());
        foodConfirmNumDialog.show();
        foodConfirmNumDialog.setData(model);
        foodConfirmNumDialog.setOnConfirmNumListener((confirmNum, attachUnit) -> {
            model.setConfirmCount(confirmNum);
            if (!FoodAide.hasNoAttachUnit(model)) {
                model.setAttachUnit(attachUnit);
            }
            model.setIsNeedConfirmFoodNumber(0);
            dispatchNavigator(model);
        });
    }

    /**
     * Receives the picked list when the add button is pressed.
     */
    public interface OnSelectedListener {
        void onSelected(List<FoodModel> foodModels);
    }

    /**
     * Routes search results to renderSearch and errors to ErrorUtil.
     */
    private class FoodSearchObserver extends DefaultObserver<List<FoodModel>> {
        @Override
        public void onNext(List<FoodModel> value) {
            super.onNext(value);
            AddSetFoodPopup.this.renderSearch(value);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(AddSetFoodPopup.this.getContext(), e);
        }
    }

    /**
     * Delivered on the main thread; each event appends one pick and refreshes counts, and a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFoodToPackageEvent event) {
        if (event != null) {
            foodModels.add(event.getFoodModel());
            calculationFoodCount();
        }
    }

    /**
     * Places the picker dialog at the list's y minus the status bar height; the context must be an
     * Activity for the cast to work.
     */
    private void showSelectFirstCategoryPop() {
        SelectFirstCategoryDialog selectFirstCategoryDialog = SelectFirstCategoryDialog.Companion.newInstance((int) rvFirstCategory.getY() - StatusBarUtil.getStatusBarHeight(rvFirstCategory.getContext()), areaName);
        selectFirstCategoryDialog.setStyle(R.style.FullScreenDialogTheme, R.style.MyDialogTheme);
        selectFirstCategoryDialog.setFoodBundleModel(mFoodManager.getCategoriesFlatFoodBundle());
        selectFirstCategoryDialog.setSelectName(firstCategoryAdapter.getSelectedFirstCategoryName());
        selectFirstCategoryDialog.setOnSelectItemChangeListener(s -> {
            firstCategoryAdapter.setSelectedName(s);
            rvFirstCategory.scrollToPosition(firstCategoryAdapter.getSelectedPosition());
            changeFirstCategory();
        });
        selectFirstCategoryDialog.show(((Activity) context).getFragmentManager(), "");
    }

    /**
     * Rebuilds the strip and grid for the selected first category; without a bundle nothing
     * changes.
     */
    private void changeFirstCategory() {
        final FoodBundleModel model = mFoodManager.getCategoriesFlatFoodBundle();
        if (model == null) {
            return;
        }
        List<String> categories;
        categories = model.getCategories(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);
        initCategory(categories);
        initGrid(model);
    }

    //上一个一级分类
    private void navigatePreviousCategory() {
        // Example: first categories [A, B, C] with B selected give position 1, so A is selected.
        // An unmatched name leaves position 0 and nothing changes. The refresh indicator is
        // finished on every path.
        final FoodBundleModel model = mFoodManager.getCategoriesFlatFoodBundle();
        if (model == null) {
            swipeRefreshLayout.finishRefresh();
            return;
        }
        List<String> categories = model.getFirstCategories(areaName);
        if (categories == null) {
            swipeRefreshLayout.finishRefresh();
            return;
        }
        int position = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (TextUtils.equals(categories.get(i), firstCategoryAdapter.getSelectedFirstCategoryName())) {
                position = i;
            }
        }
        if (position >= 1) {
            firstCategoryAdapter.setmSelectedPosition(position - 1);
            rvFirstCategory.getLayoutManager().scrollToPosition(position - 1);
            changeFirstCategory();
        }

        swipeRefreshLayout.finishRefresh();
    }

    //下一个一级分类
    private void navigateNextCategory() {
        // Example: with [A, B, C] and B selected, C is selected. With C selected the load-more
        // ends with no more data. An unmatched name falls back to position 0 and moves to B.
        final FoodBundleModel model = mFoodManager.getCategoriesFlatFoodBundle();
        if (model == null) {
            swipeRefreshLayout.finishLoadMore();
            return;
        }
        List<String> categories = model.getFirstCategories(areaName);
        if (categories == null) {
            swipeRefreshLayout.finishLoadMore();
            return;
        }
        int position = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (TextUtils.equals(categories.get(i), firstCategoryAdapter.getSelectedFirstCategoryName())) {
                position = i;
            }
        }
        if (position < categories.size() - 1) {
            firstCategoryAdapter.setmSelectedPosition(position + 1);
            rvFirstCategory.getLayoutManager().scrollToPosition(position + 1);
            changeFirstCategory();
            swipeRefreshLayout.finishLoadMore();
        } else {
            swipeRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Layout inflated by the base popup; the bound views above come from it.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.popup_add_food_menu;
    }
}
