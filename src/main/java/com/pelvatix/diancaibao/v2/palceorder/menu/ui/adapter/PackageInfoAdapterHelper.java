/*
 * Builds and owns the data behind a PackageInfoAdapter for one set-meal FoodModel and sets up the
 * RecyclerView. It flattens the meal's categories into a header-then-dishes list and sorts each
 * dish into fixed or switchable, awaiting count confirmation, and sold out. The adapter receives
 * references to the same list and maps, so every later change mutates them in place and then calls
 * notifyDataSetChanged. The helper handles header taps to collapse or expand a category and
 * rescales choose counts in setStartCount. It also lets callers check whether any dish still
 * awaits confirmation or is sold out.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnExpendListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * PackageInfoAdapterHelper
 */
public class PackageInfoAdapterHelper implements OnExpendListener {
    private static final String TAG = PackageInfoAdapterHelper.class.getSimpleName();
    /**
     * 菜品分组后的数据源
     */
    private ArrayList adapterSourceData;
    private PackageInfoAdapter mPackageInfoAdapter;
    /**
     * 展开与折叠
     */
    private Map<Object, Boolean> expand;
    /**
     * Holds the meal's own category objects, so refreshData rebuilds rows from them and
     * setStartCount rewrites choose counts the headers then display.
     */
    private List<SetFoodDetailModel.SetItemModel> foodListCopy;
    /**
     * Initialised before the constructor body runs, so the application's service must be available
     * whenever a helper is created.
     */
    private SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();

    /**
     * 可操作菜品
     */
    private Map<String, FoodModel> canSwitch;

    /**
     * 不可操作菜品
     */
    private Map<String, FoodModel> cannotSwitch;
    /**
     * 菜品所属品类
     */
    private Map<String, String> mCategoryGroup;
    /**
     * 暂存品类默认可选择的数量
     */
    private Map<String, Integer> mCategoryDefaultSelectCount;
    /**
     * 已选择的菜品
     */
    private List<FoodModel> selectedFoodModels;
    /**
     * 套餐菜品信息
     */
    private FoodModel mFoodModel;
    /**
     * Keyed by food key and read by the adapter. It is filled only in handleFoodModel and never
     * emptied here, so it reflects sold-out state at construction time.
     */
    private Map<String, FoodModel> mSoldOutFoodModels;
    /**
     * 需要确定现点份数的菜品信息
     */
    private Map<String, FoodModel> mNeedConfirmCount;
    private Map<String, FoodModel> mSoldOutCanSwitch;


    public PackageInfoAdapterHelper(Context context, RecyclerView recyclerView, FoodModel foodModel) {
        mFoodModel = foodModel;
        // Order matters: the collections must exist before initView hands them to the adapter, and
        // handleFoodModel then fills those same objects.
        initDataCache();
        initView(context, recyclerView, foodModel);
        handleFoodModel(foodModel);
    }

    /**
     * 初始化缓存集合数据
     */
    private void initDataCache() {
        expand = new HashMap<>(5);
        canSwitch = new HashMap<>(5);
        foodListCopy = new ArrayList<>();
        selectedFoodModels = new ArrayList<>();
        adapterSourceData = new ArrayList<>();
        mSoldOutFoodModels = new HashMap<>(5);
        mNeedConfirmCount = new HashMap<>(5);
        mSoldOutCanSwitch = new HashMap<>(5);
        mCategoryGroup = new HashMap<>(5);
        cannotSwitch = new HashMap<>(5);
        mCategoryDefaultSelectCount = new HashMap<>(5);
    }

    /**
     * 初始化View
     *
     * @param context
     * @param recyclerView
     */
    private void initView(Context context, RecyclerView recyclerView, FoodModel foodModel) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_common_split_line)));
        recyclerView.addItemDecoration(decoration);
        // The adapter stores these references, so the helper never reassigns these collections
        // after this point; only cannotSwitch is shared as the fixed-dish map, while canSwitch
        // stays here.
        mPackageInfoAdapter = new PackageInfoAdapter();
        mPackageInfoAdapter.setDetailSplit(foodModel.getDetailSplit());
        mPackageInfoAdapter.setSoldOut(mSoldOutFoodModels);
        mPackageInfoAdapter.setData(adapterSourceData);
        mPackageInfoAdapter.setCanSwitchData(cannotSwitch);
        mPackageInfoAdapter.setOnExpendListener(this);
        recyclerView.setAdapter(mPackageInfoAdapter);

    }

    /**
     * 处理套餐菜品数据
     *
     * @param foodModel
     */
    private void handleFoodModel(FoodModel foodModel) {
        foodListCopy.clear();
        SetFoodDetailModel setFoodDetailModel = foodModel.getSetFoodDetail();
        // A missing or empty food list leaves the copy empty, giving an adapter with no rows.
        if (setFoodDetailModel != null && setFoodDetailModel.getFoodList() != null && !setFoodDetailModel.getFoodList().isEmpty()) {
            foodListCopy.addAll(setFoodDetailModel.getFoodList());
        }
        for (SetFoodDetailModel.SetItemModel setItemModel : foodListCopy) {
            adapterSourceData.add(setItemModel);
            // Every category starts expanded, and the category object itself is the key, so expend
            // finds its flag from the element at the tapped position.
            expand.put(setItemModel, true);
            // A null item list is skipped, as refreshData also skips null or empty item
            // lists.
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
            if (items == null) {
                continue;
            }
            for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItem : items) {
                // Recorded for every item, including ones without a FoodModel, which get no row.
                mCategoryGroup.put(foodItem.getFoodKey(), setItemModel.getFoodCategoryName());
                FoodModel foodItemFoodModel = foodItem.getFoodModel();
                if (foodItemFoodModel != null) {
                    adapterSourceData.add(foodItem);
                    // 判断菜品是否可以操作
                    if (!setItemModel.isCanSwitch()) {
                        cannotSwitch.put(foodItem.getFoodKey(), foodItemFoodModel);
                    } else {
                        canSwitch.put(foodItem.getFoodKey(), foodItemFoodModel);
                    }

                    // 打印后需要确定份数
                    if (foodItemFoodModel != null
                            && foodItemFoodModel.getIsNeedConfirmFoodNumber() == 1
                            && !setItemModel.isCanSwitch()
                            && App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 1) {
                        mNeedConfirmCount.put(foodItemFoodModel.getFoodKey(), foodItemFoodModel);
                    }

                    // 沽清判断
                    SoldOutModel soldOut = mSoldOutManager.getSoldOut(foodItemFoodModel);
                    if (soldOut != null && soldOut.isSoldOut()) {
                        mSoldOutFoodModels.put(foodItemFoodModel.getFoodKey(), foodItemFoodModel);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    private void refreshData() {
        // Cleared in place rather than replaced, because the adapter holds this same list.
        adapterSourceData.clear();
        for (SetFoodDetailModel.SetItemModel setItemModel : foodListCopy) {
            adapterSourceData.add(setItemModel);
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
            // A category with no items still keeps its header, so it can be tapped but shows
            // nothing beneath it.
            if (items == null || items.isEmpty()) {
                continue;
            }
            // Unboxes the flag, so every category in foodListCopy needs an entry, which
            // handleFoodModel puts. Example: rows [A, a1, a2, B, b1] become [A, B, b1] once A is
            // collapsed.
            if (expand.get(setItemModel)) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : items) {
                    FoodModel data = foodItemModel.getFoodModel();
                    if (data != null) {
                        adapterSourceData.add(foodItemModel);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 查找菜品所属的品类
     *
     * @param foodKey
     */
    private void updateSelectCount(String foodKey) {
        String category = mCategoryGroup.get(foodKey);
    }

    private void notifyDataSetChanged() {
        mPackageInfoAdapter.notifyDataSetChanged();
    }

    public void setStartCount(int startCount) {
        // 算出默认可以选择的份数
        String detailSplit = mFoodModel.getDetailSplit();
        for (SetFoodDetailModel.SetItemModel model : foodListCopy) {
            // The first call caches each category's original choose count by name, so later calls
            // scale from that value, not an already scaled one. Example under split "0": default 2
            // with start 3 gives 6; a later start 2 gives 4, not 12.
            if (mCategoryDefaultSelectCount.get(model.getFoodCategoryName()) == null) {
                int chooseCount = model.getChooseCount();
                mCategoryDefaultSelectCount.put(model.getFoodCategoryName(), chooseCount);
            }
            int splitType = -1;

            switch (detailSplit) {
                case "0":
                    splitType = 0;
                    break;
                case "1":
                    splitType = 1;
                    break;
            }

            switch (splitType) {
                case 0:
                    model.setChooseCount(mCategoryDefaultSelectCount.get(model.getFoodCategoryName()) * startCount);
                    break;
                case 1:
                default:
                    // Split "1" or any other value writes the count back unchanged.
                    model.setChooseCount(model.getChooseCount());
            }

        }

        notifyDataSetChanged();
    }

    /**
     * 校验是否没有待确认份数和沽清的菜品
     *
     * @param soldOutFood
     * @return
     */
    public boolean validateSwitchCount(FoodModel soldOutFood) {

        boolean isCheckedSuccess = true;

        String detailSplit = soldOutFood.getDetailSplit();
        switch (detailSplit) {
            case "0":
                break;
            case "1":
                break;
        }

        // True only when no dish awaits count confirmation and none is sold out; the argument must
        // be non-null for its split value to be read.
        if (!mNeedConfirmCount.isEmpty() || !mSoldOutFoodModels.isEmpty()) {
            isCheckedSuccess = false;
        }

        return isCheckedSuccess;
    }

    /**
     * 是否没有需要确认份数的菜品
     *
     * @return
     */
    public boolean setDetailFoodHasConfirmCount() {
        // Returns true when no dish awaits confirmation.
        return mNeedConfirmCount.isEmpty();
    }

    /**
     * 是否没有沽清的菜品
     *
     * @return
     */
    public boolean setDetailFoodHasSoldOut() {
        // Returns true when no dish is sold out.
        return mSoldOutFoodModels.isEmpty();
    }


    @Override
    public void expend(int position) {
        // The position comes from a header tap, so the element there is a SetItemModel with a flag
        // in expand. Flipping it and rebuilding shifts the positions of every later row.
        expand.put(adapterSourceData.get(position), !expand.get(adapterSourceData.get(position)));
        refreshData();
    }

    public void confirmCount(int parentPosition, int position, FoodModel foodModel) {
        // Removing the key lets validateSwitchCount and setDetailFoodHasConfirmCount pass once
        // every pending dish is confirmed; an absent key changes nothing.
        mNeedConfirmCount.remove(foodModel.getFoodKey());
    }

    public void onSelectCount(FoodModel primaryFood, int index, int count) {
        Log.i(TAG, "onSelectCount: " + count);

        // 查找品类
        String category = mCategoryGroup.get(primaryFood.getFoodCategoryKey());
    }
}
