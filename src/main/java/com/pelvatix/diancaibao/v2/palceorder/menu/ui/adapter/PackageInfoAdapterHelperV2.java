/*
 * Drives the package-detail list for one set-meal food. It turns the food's groups into a flat row
 * list, a header per group followed by that group's items, and keeps that list and a private copy
 * of the food in step as the user edits. The constructor wires the RecyclerView and adapter,
 * copies the food, then builds the rows. The adapter calls back into expend and onSelectCount,
 * which change the food copy and the rows and then refresh the whole adapter. setStartCount
 * rescales group limits and fixed quantities to a number of portions, and validateSwitchCount
 * reports whether any item needed count confirmation.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnExpendListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnSelectedCountListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.SelectedFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel.SetItemModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class PackageInfoAdapterHelperV2 implements OnExpendListener, OnSelectedCountListener {

    private static final String TAG = PackageInfoAdapterHelperV2.class.getSimpleName();
    private PackageInfoAdapterV2 mPackageInfoAdapter;
    /**
     * Headers and item rows in display order. The list is cleared and refilled, never replaced, so
     * the list handed to the adapter in initView stays the one holding current rows.
     */
    private LinkedList<SelectedFoodModel> mSelected = new LinkedList<>();
    /**
     * Expanded state per group name; every group starts expanded, and groups with the same name
     * share one flag.
     */
    private HashMap<String, Boolean> expand = new HashMap<>();
    /**
     * Each group's select count as first seen by setStartCount, used as the per-portion base on
     * later calls.
     */
    private HashMap<String, Integer> mDefaultCategoryCount = new HashMap<>();
    private final FoodModel mFood;
    private SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();

    /**
     * Items that needed their count confirmed when rows were first built; expandRefresh does not
     * add to it.
     */
    private LinkedList<SetFoodDetailModel.SetItemModel.FoodItemModel> mConfirmFoodNum = new LinkedList<>();

    public PackageInfoAdapterHelperV2(Context context, RecyclerView recyclerView, FoodModel food) {
        // initView must run first because initData ends by notifying the adapter it creates.
        initView(context, recyclerView);
        //深拷贝，避免操作时副作用
        Gson gson = new Gson();
        mFood = gson.fromJson(gson.toJson(food), FoodModel.class);
        initData();
    }

    private void initView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerDecoration
                .setDrawable(Objects
                        .requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_common_split_line)));
        recyclerView.addItemDecoration(dividerDecoration);
        mPackageInfoAdapter = new PackageInfoAdapterV2();
        mPackageInfoAdapter.setSelectedFoods(mSelected);
        mPackageInfoAdapter.setOnExpendListener(this);
        mPackageInfoAdapter.setOnSelectedCountListener(this);
        recyclerView.setAdapter(mPackageInfoAdapter);
    }

    private void initData() {
        SetFoodDetailModel setFoodDetail = mFood.getSetFoodDetail();
        // A food without set detail gets no rows, and the adapter is not notified.
        if (setFoodDetail == null || setFoodDetail.getFoodList() == null) {
            return;
        }
        List<SetItemModel> foodList = setFoodDetail.getFoodList();
        for (SetItemModel setItemModel : foodList) {
            // The header carries the group's choose count, item count and switchable flag.
            SelectedFoodModel categoryName = SelectedFoodModel.forCategory(setItemModel.getFoodCategoryName(), setItemModel.getChooseCount(), setItemModel.getItems().size(), setItemModel.isCanSwitch());
            mSelected.add(categoryName);
            expand.put(categoryName.getCategoryName(), true);
            List<SetItemModel.FoodItemModel> items = setItemModel.getItems();
            for (int i = 0, len = items.size(); i < len; ++i) {
                SetItemModel.FoodItemModel item = items.get(i);

                boolean isSoldOut = false;
                // Sold-out state is looked up by unit key; an item the manager has no entry for
                // counts as available.
                SoldOutModel target = mSoldOutManager.getSoldOut(item.getFoodUnitKey());
                if (target != null) {
                    isSoldOut = target.isSoldOut();
                }

                //不能切换时 若该菜开启打印后输入份数 且服务端控制开关要打开 才生效
                boolean needConfirmCount = false;
                FoodModel foodModel = item.getFoodModel();
                // Only this first build records such items in mConfirmFoodNum.
                if (foodModel != null && foodModel.getIsNeedConfirmFoodNumber() == 1 && !setItemModel.isCanSwitch() && App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 1) {
                    needConfirmCount = true;
                    mConfirmFoodNum.add(item);
                }

                SelectedFoodModel itemF = SelectedFoodModel.forSelection(
                        setItemModel.getItems(),
                        item,
                        setItemModel.isCanSwitch(),
                        isSoldOut, needConfirmCount);
                mSelected.add(itemF);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds rows from mFood, leaving out items of collapsed groups. Row objects are new, so
     * a group whose choose count is reached is locked again from the counts in mFood.
     */
    private void expandRefresh() {
        mSelected.clear();
        SetFoodDetailModel setFoodDetail = mFood.getSetFoodDetail();
        if (setFoodDetail == null || setFoodDetail.getFoodList() == null) {
            return;
        }

        List<SetItemModel> foodList = setFoodDetail.getFoodList();
        for (SetItemModel setItemModel : foodList) {

            SelectedFoodModel categoryName = SelectedFoodModel.forCategory(setItemModel.getFoodCategoryName(), setItemModel.getChooseCount(), setItemModel.getItems().size(), setItemModel.isCanSwitch());
            mSelected.add(categoryName);
            // Unboxes the stored flag, so each group name must have been put by initData; a
            // collapsed group keeps only its header row.
            if (expand.get(categoryName.getCategoryName())) {

                List<SetItemModel.FoodItemModel> items = setItemModel.getItems();
                for (int i = 0, len = items.size(); i < len; ++i) {
                    SetItemModel.FoodItemModel item = items.get(i);

                    boolean isSoldOut = false;
                    SoldOutModel target = mSoldOutManager.getSoldOut(item.getFoodUnitKey());
                    if (target != null) {
                        isSoldOut = target.isSoldOut();
                    }

                    boolean needConfirmCount = false;
                    FoodModel foodModel = item.getFoodModel();
                    if (foodModel != null && foodModel.getIsNeedConfirmFoodNumber() == 1 && !setItemModel.isCanSwitch() && App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 1) {
                        needConfirmCount = true;
                    }

                    SelectedFoodModel itemF = SelectedFoodModel.forSelection(setItemModel.getItems(), item, setItemModel.isCanSwitch(), isSoldOut, needConfirmCount);
                    // For example, with chooseCount 2 and two items ordered 1 each, the total is
                    // 2, so every item row of that group is built locked.
                    if (setItemModel.getTotalOrderedNumber() == setItemModel.getChooseCount()) {
                        itemF.setModifiable(false);
                    }
                    mSelected.add(itemF);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mPackageInfoAdapter.notifyDataSetChanged();
    }

    public void setStartCount(int count) {
        // A null detailSplit makes the switch below throw.
        String detailSplit = mFood.getDetailSplit();
        //先设置服务端下发的每组默认值
        for (SelectedFoodModel selectedFoodModel : mSelected) {
            if (selectedFoodModel.isCategoryName()) {
                // The base is captured only once per group name, so repeated calls scale from the
                // first value. With base 2 and split "0", a call with 3 sets 6, and a later call
                // with 1 sets 2, not 6.
                if (mDefaultCategoryCount.get(selectedFoodModel.getCategoryName()) == null) {
                    mDefaultCategoryCount.put(selectedFoodModel.getCategoryName(), selectedFoodModel.getSelectCount());
                }
                int selectCount;
                // Split "0" multiplies the base by the portion count; "1" and any other value keep
                // the base.
                switch (detailSplit) {
                    case "0":
                        selectCount = mDefaultCategoryCount.get(selectedFoodModel.getCategoryName()) * count;
                        break;
                    case "1":
                        selectCount = mDefaultCategoryCount.get(selectedFoodModel.getCategoryName());
                        break;
                    default:
                        selectCount = mDefaultCategoryCount.get(selectedFoodModel.getCategoryName());
                }
                selectedFoodModel.setSelectCount(selectCount);
            } else {
                // Locked item rows follow the portion count directly.
                if (!selectedFoodModel.isModifiable()) {
                    selectedFoodModel.getSelected().setOrderedNumber(count);
                }
            }
        }
        //按份数重置每组可选数量，不可切换分组的菜品份数设为当前份数
        for (SetFoodDetailModel.SetItemModel setItemModel : mFood.getSetFoodDetail().getFoodList()) {
            // Unlike the header rows, the food copy's choose count is always base times count,
            // whatever detailSplit is. The lookup finds every group because both builders add a
            // header row per group, and the loop above recorded each one.
            setItemModel.setChooseCount(mDefaultCategoryCount.get(setItemModel.getFoodCategoryName()) * count);
            if (!setItemModel.isCanSwitch()) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel item : setItemModel.getItems()) {
                    item.setOrderedNumber(count);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @param position 当前的位置
     * @param count    当前输入的数量，直接修改成当前的数量
     */
    @Override
    public void onSelectCount(SelectedFoodModel selectedFoodModel, int position, int count) {
        Log.i(TAG, "onSelectCount: " + position);
        // The row is taken from mSelected by position; the selectedFoodModel argument is not used.
        SelectedFoodModel modifyFood = mSelected.get(position);
        modifyFood.getSelected().setOrderedNumber(count);
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> selection = modifyFood.getSelection();
        Log.i(TAG, "当前选中selection的分组中所有菜品: " + selection.toString());
        SetFoodDetailModel setFoodDetail = mFood.getSetFoodDetail();
        for (SetFoodDetailModel.SetItemModel setItemModel : setFoodDetail.getFoodList()) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
            // Groups are matched by list identity against the row's selection, not by equal
            // contents.
            if (items != selection) {
                continue;
            }
            for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {
                // Only the first matching item in the modified row's group is updated.
                if (item.getFoodKey().equals(modifyFood.getSelected().getFoodKey())) {
                    item.setOrderedNumber(count);

                    int totalOrderedNumber = setItemModel.getTotalOrderedNumber();
                    int chooseCount = setItemModel.getChooseCount();
                    Log.i(TAG, "categoryName + " + setItemModel.getFoodCategoryName() + "  chooseCount: " + chooseCount + "  totalOrderedNumber: " + totalOrderedNumber);
                    // Reaching the choose count locks the group. For example, chooseCount 3 with
                    // item A at 2 and B at 1 gives a total of 3, and for each item the first row
                    // with the same food key is made unmodifiable. This method has no path that
                    // unlocks rows.
                    if (totalOrderedNumber == chooseCount) {
                        for (SetFoodDetailModel.SetItemModel.FoodItemModel fItem : selection) {
                            for (SelectedFoodModel selectedFood : mSelected) {
                                //未选中的cell selected 为null
                                if (selectedFood.getSelected() == null) {
                                    continue;
                                }
                                if (fItem.getFoodKey().equals(selectedFood.getSelected().getFoodKey())) {
                                    selectedFood.setModifiable(false);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // The whole list is redrawn even when no group matched.
        notifyDataSetChanged();
    }

    public int expendMaxSelectCount() {
        return 0;
    }

    public void witchExpend() {
    }

    @Override
    public void expend(int position) {
        // Toggles the flag for the row's group and rebuilds; position should be a header row,
        // whose name has a flag.
        String categoryName = mSelected.get(position).getCategoryName();
        expand.put(categoryName, !expand.get(categoryName));
        expandRefresh();
    }

    /**
     * True only when no item was recorded as needing count confirmation when the rows were first
     * built.
     */
    public boolean validateSwitchCount() {
        return mConfirmFoodNum.isEmpty();

    }
}
