/*
 * Holds a menu's food, tag and sale lists and builds lookup maps from them. getFoodModelWithKey
 * also reprices every food's units in place, first for the order type and then for the time slot.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.ToString;

@ToString
public class FoodListModel {

    private List<FoodTagModel> mFoodTagList;
    private List<FoodModel> mFoodList;
    private FoodSalModel mFoodSal;

    public void setFoodTagList(List<FoodTagModel> foodTagList) {
        mFoodTagList = foodTagList;
    }

    public void setFoodList(List<FoodModel> foodList) {
        mFoodList = foodList;
    }

    public void setFoodSal(FoodSalModel foodSal) {
        mFoodSal = foodSal;
    }

    public List<FoodTagModel> getFoodTagList() {
        return mFoodTagList;
    }

    public List<FoodModel> getFoodList() {
        return mFoodList;
    }

    public FoodSalModel getFoodSal() {
        return mFoodSal;
    }

    /**
     * Keyed by item ID; a repeated ID keeps the last tag. A null list gives an empty map.
     */
    public Map<String, FoodTagModel> getPrograms() {
        Map<String, FoodTagModel> result = mFoodTagList != null ? new HashMap<>(mFoodTagList.size()) : new HashMap<>();
        if (mFoodTagList != null) {
            for (FoodTagModel model : mFoodTagList) {
                result.put(model.getItemId(), model);
            }
        }
        return result;
    }

    public Map<String, FoodModel> getFoodModelWithKey(int timeKey) {
        // The value -1 matches no order-type case in either helper, so both fall back to the
        // units' normal prices.
        return getFoodModelWithKey(timeKey, -1);
    }

    public Map<String, FoodModel> getFoodModelWithKey(int timeKey, int mealAttribute) {
        Map<String, FoodModel> result = mFoodList != null ? new HashMap<>(mFoodList.size()) : new HashMap<>();
        if (mFoodList != null) {
            for (FoodModel model : mFoodList) {
                // The order-type helper must run first, since it starts with
                // rollBackDefaultNormalPrice. The time-slot helper then overwrites the price
                // wherever its chosen value is zero or more. The map holds the same objects, so it
                // sees the new prices.
                result.put(model.getFoodId(), model);
                FoodOrderSubTypePriceHelper.updateSpecialPrice(model, mealAttribute);
                FoodSpecialPriceHelper.updateSpecialPrice(model, timeKey,mealAttribute);
            }
        }
        return result;
    }

}
