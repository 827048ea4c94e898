/*
 * Indexes a list of sold-out records by their food-unit key so callers can test or fetch the
 * sold-out state of a key, a food, a food with a chosen unit, or an ordered food. The factory
 * method `from` fills both an input-ordered list and a map keyed by each record's foodKey +
 * unitKey. Every lookup method turns its argument into a key and reads the map. Instances can only
 * be made through `from`, and no method here changes either collection afterwards.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.ToString;

@ToString
public class SoldOutBundleModel {

    private static String LOG_TAG = "SoldOutBundleModel";
    private final List<SoldOutModel> mSoldOutLst = new ArrayList<>();
    private final Map<String, SoldOutModel> mSoldOutMap = new HashMap<>();

    private SoldOutBundleModel() {
    }

    public static SoldOutBundleModel from(List<SoldOutModel> soldOutLst) {
        SoldOutBundleModel mSoldOuts = new SoldOutBundleModel();
        // A null list throws NullPointerException here. If two records share a key, the map keeps
        // the later one and the list keeps both, so the list can be longer than the map.
        for (SoldOutModel soldOut : soldOutLst) {
            mSoldOuts.mSoldOutMap.put(soldOut.getFoodUnitKey(), soldOut);
            mSoldOuts.mSoldOutLst.add(soldOut);
        }
        return mSoldOuts;
    }

    public boolean contains(String foodUnitKey) {
        return mSoldOutMap.containsKey(foodUnitKey);
    }

    public boolean contains(FoodModel foodModelFood) {
        return mSoldOutMap.containsKey(foodModelFood.getFoodUnitKey());
    }

    public boolean contains(FoodModel foodModelFood, FoodUnitModel foodModelUnit) {
        return mSoldOutMap.containsKey(foodModelFood.getFoodUnitKey(foodModelUnit));
    }

    public SoldOutModel getSoldOut(String foodUnitKey) {
        return mSoldOutMap.get(foodUnitKey);
    }

    public SoldOutModel getSoldOut(FoodModel foodModelFood) {
        return mSoldOutMap.get(foodModelFood.getFoodUnitKey());
    }

    public SoldOutModel getSoldOut(FoodModel foodModelFood, FoodUnitModel foodModelUnit) {
        return mSoldOutMap.get(foodModelFood.getFoodUnitKey(foodModelUnit));
    }

    /**
     * Lookups match only when the key the argument reports is built the same way as foodKey +
     * unitKey.
     */
    public SoldOutModel getSoldOut(OrderFoodModel orderFoodModel) {
        return mSoldOutMap.get(orderFoodModel.getFoodUnitKey());
    }

    /**
     * Returns the internal list itself, so a caller's edits show up here but not in the map.
     */
    public List<SoldOutModel> getSoldOutLst() {
        return mSoldOutLst;
    }

}
