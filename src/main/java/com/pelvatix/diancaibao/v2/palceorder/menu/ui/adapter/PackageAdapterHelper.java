/*
 * Drives the choice of parts for a set meal shown in an expandable list. init makes a deep copy of
 * the dish, resets the copy's ordered counts and binds an adapter over the copy. Every later edit
 * touches only the copy, while the original dish supplies the base choose counts for updateCount.
 * init must run before the other public methods, since they read the copy, the group list and the
 * adapter it sets up. selectedSuccess checks that each group is filled, and getAlreadySelectedFood
 * returns a further copy with unchosen items removed.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NoScrollExpandableListView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PackageAdapterHelper {
    private static final String TAG = "PackageAdapterHelper";
    private PackageAdapter mAdapter;
    private Context mContext;
    private NoScrollExpandableListView mListView;
    private FoodModel mFoodModel;
    private FoodModel mFoodModelCopy;
    private Gson gson = new Gson();
    /**
     * Number of sets ordered; starts at the dish's minimum order count and is multiplied into the
     * total price.
     */
    private BigDecimal foodCount;
    /**
     * Groups of the copy as returned by foodModelCopy, or an empty list when the copy has no set
     * detail or food list.
     */
    private List<SetFoodDetailModel.SetItemModel> setItemModels;
    /**
     * Items flagged by needConfirmFoodNum during the reset; while any are present,
     * getSetFoodHeaderCanSwitch returns false.
     */
    private List<Object> setHeaderCanSwitch = new ArrayList<>();
    /**
     * Read from the copy in resetSetFoodCount; it is the per-set amount given to items of fixed
     * groups.
     */
    private BigDecimal minOrderCount;

    public PackageAdapterHelper(Context context, NoScrollExpandableListView listView) {
        mContext = context;
        mListView = listView;
    }

    /**
     * Builds the adapter on the copy and puts it on the list, so setItemModels is filled before
     * the listener fires. The listener stores the chosen count on the item as a float.
     */
    public void init(FoodModel foodModel) {
        mFoodModel = foodModel;
        foodCount = mFoodModel.getMinOrderCount();
        // Must run before setData, because it fills mFoodModelCopy, which the adapter receives
        // next.
        setItemModels = foodModelCopy(mFoodModel);
        mAdapter = new PackageAdapter(mContext);
        mAdapter.setData(mFoodModelCopy);
        mListView.setAdapter(mAdapter);
        // Group and child positions index straight into setItemModels, so its order must match the
        // adapter's groups and children.
        mAdapter.setListener((groupPosition, childPosition, orderCount) -> {
            SetFoodDetailModel.SetItemModel setItemModel = setItemModels.get(groupPosition);
            setItemModel.getChooseCount();
            setItemModel.getTotalOrderedNumber();
            SetFoodDetailModel.SetItemModel.FoodItemModel itemModel = setItemModels.get(groupPosition).getItems().get(childPosition);
            itemModel.setOrderedNumber(orderCount.floatValue());
            orderCount.compareTo(BigDecimal.ZERO);
            mAdapter.notifyDataSetChanged();
        });
        mAdapter.notifyDataSetChanged();
        // Every group is expanded after binding so all choices are visible at once.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // 得到副本
    private List<SetFoodDetailModel.SetItemModel> foodModelCopy(FoodModel foodModel) {
        // A Gson round trip builds new objects, so count edits never reach the caller's dish.
        String json = gson.toJson(foodModel);
        mFoodModelCopy = gson.fromJson(json, FoodModel.class);

        // With no set detail or food list, the reset is skipped and minOrderCount stays unset.
        if (mFoodModelCopy.getSetFoodDetail() == null) {
            return Collections.emptyList();
        }
        if (mFoodModelCopy.getSetFoodDetail().getFoodList() == null) {
            return Collections.emptyList();
        }
        //校验原始量值
        resetSetFoodCount();
        return mFoodModelCopy.getSetFoodDetail().getFoodList();
    }

    /**
     * Rescales for a new set count: if a group's original choose count is 2 and foodCount is 3, a
     * non-split dish needs 6 choices there, and every item of a fixed group gets minOrderCount ×
     * 3. Split dishes keep the original choose counts.
     */
    public void updateCount(int foodCount) {
        this.foodCount = BigDecimal.valueOf(foodCount);
        //更新分类选中总量
        updateCategoryCount(foodCount);
        //更新不能切换量
        updateCanNotSwitchChildCount(foodCount);
        mAdapter.notifyDataSetChanged();
    }

    public BigDecimal getFoodCount() {
        return foodCount;
    }

    // 更新分类选中总量
    private void updateCategoryCount(int foodCount) {
        // Base counts come from the original dish, not the copy, so repeated calls do not
        // compound; groups are matched by index.
        List<SetFoodDetailModel.SetItemModel> details = mFoodModel.getSetFoodDetail().getFoodList();
        int size = setItemModels.size();
        for (int i = 0; i < size; i++) {
            SetFoodDetailModel.SetItemModel setItemModel = setItemModels.get(i);
            SetFoodDetailModel.SetItemModel originDetailModel = details.get(i);
            setItemModel.setChooseCount(isDetailSplit() ? originDetailModel.getChooseCount() : originDetailModel.getChooseCount() * foodCount);
        }
    }

    //更新 不能切换量
    private void updateCanNotSwitchChildCount(int foodCount) {
        BigDecimal curFoodCount = minOrderCount.multiply(BigDecimal.valueOf(foodCount));
        for (int i = 0; i < setItemModels.size(); i++) {
            SetFoodDetailModel.SetItemModel setItemModel = setItemModels.get(i);
            // Only fixed groups of non-split dishes are rescaled; choosable groups keep what the
            // user picked.
            if (!setItemModel.isCanSwitch() && !isDetailSplit()) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel itemModel : setItemModel.getItems()) {
                    itemModel.setOrderedNumber(curFoodCount.floatValue());
                }
            }
        }
    }

    /**
     * True only when the copy has at least one group and no item was flagged during the reset.
     */
    public boolean getSetFoodHeaderCanSwitch() {
        return mFoodModelCopy.getSetFoodDetail() != null &&
                mFoodModelCopy.getSetFoodDetail().getFoodList() != null &&
                !mFoodModelCopy.getSetFoodDetail().getFoodList().isEmpty() &&
                setHeaderCanSwitch.isEmpty();
    }

    /**
     * Both the dish flag and the shop setting must equal 1, and the item must sit in a fixed
     * group, so a call with isCanSwitch true always returns false.
     */
    private boolean needConfirmFoodNum(SetFoodDetailModel.SetItemModel.FoodItemModel itemModel, boolean isCanSwitch) {
        return itemModel.getFoodModel() != null &&
                itemModel.getFoodModel().getIsNeedConfirmFoodNumber() == 1 &&
                isCanSwitch == false && App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 1;
    }

    //是否半选  0: 不支持半选   1：支持半选
    private boolean isDetailSplit() {
        // Any value other than "0" or "1" counts as split.
        switch (mFoodModelCopy.getDetailSplit()) {
            case "0":
                return false;
            case "1":
                return true;
            default:
                break;
        }
        return true;
    }

    public FoodModel getFoodModelCopy() {
        return mFoodModelCopy;
    }

    /**
     * Price of the first unit times the set count, e.g. 28.00 × 2 = 56.00.
     */
    public BigDecimal getTotalPrice() {
        return mFoodModelCopy.getUnits().get(0).getPrice().multiply(foodCount);
    }

    /**
     * Fixed groups start with selected items at minOrderCount and the rest at zero; choosable
     * groups start all at zero, so the user picks from nothing. Only fixed-group items can end up
     * flagged for confirmation.
     */
    private void resetSetFoodCount() {
        minOrderCount = mFoodModelCopy.getMinOrderCount();
        for (SetFoodDetailModel.SetItemModel setItemModel : mFoodModelCopy.getSetFoodDetail().getFoodList()) {
            if (!setItemModel.isCanSwitch()) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel itemModel : setItemModel.getItems()) {
                    if (itemModel.isSelected()) {
                        itemModel.setOrderedNumber(minOrderCount.floatValue());
                    } else {
                        itemModel.setOrderedNumber(0f);
                    }
                    if (needConfirmFoodNum(itemModel, false)) {
                        setHeaderCanSwitch.add(itemModel);
                    }
                }
            } else {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel itemModel : setItemModel.getItems()) {
                    itemModel.setOrderedNumber(0f);
                    if (needConfirmFoodNum(itemModel, true)) {
                        setHeaderCanSwitch.add(itemModel);
                    }
                }
            }
        }
    }

    /**
     * A group is finished when its choose count equals its total ordered number, compared with ==.
     * The result is true only if every group is finished, and also for an empty group list.
     */
    public boolean selectedSuccess() {
        List<Boolean> finishes = new ArrayList<>();
        for (SetFoodDetailModel.SetItemModel setItemModel : setItemModels) {
            if (setItemModel.getChooseCount() == setItemModel.getTotalOrderedNumber()) {
                finishes.add(true);
            }
        }
        return setItemModels.size() == finishes.size();
    }

    // 获取已经选择的菜,过滤没有选择的
    public FoodModel getAlreadySelectedFood() {
        // A second copy, so removing items here leaves the copy the adapter shows untouched.
        String json = gson.toJson(mFoodModelCopy);
        FoodModel copy = gson.fromJson(json, FoodModel.class);
        List<SetFoodDetailModel.SetItemModel> foodList = copy.getSetFoodDetail().getFoodList();
        for (SetFoodDetailModel.SetItemModel setItemModel : foodList) {
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = setItemModel.getItems();
            for (Iterator<SetFoodDetailModel.SetItemModel.FoodItemModel> iterator = items.iterator(); iterator.hasNext(); ) {
                // Items ordered zero times are removed, leaving only chosen parts; a group stays
                // in the list even if all its items go.
                if (iterator.next().getOrderedNumber() == 0) {
                    iterator.remove();
                }
            }
        }
        Log.i(TAG, "getAlreadySelectedFood: " + foodList.toString());
        return copy;
    }
}
