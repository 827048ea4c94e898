/*
 * Keeps the menu in memory for ordering. It holds the raw food list model, a flat bundle and a
 * merged bundle stored under CACHE_FLAT and CACHE_MERGE, and two lookup maps filled only from the
 * flat bundle. Price updates rewrite FoodModel prices in place through FoodOrderSubTypePriceHelper
 * and FoodSpecialPriceHelper. They run either over a whole bundle or on one food found by unit
 * key. The last sale price passed in is kept in foodSalPrice, and single-food lookups reuse it
 * later. Most writers are synchronized, while getters read without locking. destroy returns the
 * manager to its empty state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodOrderSubTypePriceHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSpecialPriceHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodManager {

    private static final String LOG_TAG = "FoodManager";

    /**
     * Integer keys into allFoodCache that pick the flat or the merged bundle.
     */
    private static final int CACHE_FLAT = 0;
    private static final int CACHE_MERGE = 1;

    private FoodListModel mFoodListModel;
    private FoodSalModel mFoodSalModel;

    /**
     * -1 is both the starting value and the value destroy restores.
     */
    private int foodSalPrice = -1;
    private boolean isFlat = false;
    private boolean isFastMode = false;

    private int mLangIndex = -1;

    /**
     * Both maps are filled only by setCategoriesFlatFoodList, never from the merged bundle. A
     * later food with the same key overwrites the earlier one.
     */
    private final HashMap<String, FoodModel> foodIdCache = new HashMap<>();

    private final HashMap<String, FoodModel> foodUnitKeyCache = new HashMap<>();

    private final HashMap<Integer, FoodBundleModel> allFoodCache = new HashMap<>();

    public synchronized void setFoodList(FoodListModel foodListModel) {
        mFoodListModel = foodListModel;
    }

    /**
     * The maps are not cleared first, so keys from an earlier flat bundle stay until destroy. The
     * bundle's FoodSalModel also replaces the current one.
     */
    public void setCategoriesFlatFoodList(FoodBundleModel flatFood) {
        synchronized (this) {
            allFoodCache.put(CACHE_FLAT, flatFood);
            mFoodSalModel = flatFood.getFoodSalModel();

            for (FoodModel foodModel : flatFood.getAll()) {
                foodIdCache.put(foodModel.getFoodIdUnitKey(), foodModel);
                foodUnitKeyCache.put(foodModel.getFoodUnitKey(), foodModel);
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by a caller change the cache.
     */
    public HashMap<String, FoodModel> getAllFoodIdCatch() {
        return foodIdCache;
    }

    public FoodBundleModel getCategoriesFlatFoodBundle() {
        return allFoodCache.get(CACHE_FLAT);
    }

    public void setFlatOrMergeState(boolean isFlat) {
        this.isFlat = isFlat;
    }

    public boolean isFlat() {
        return isFlat;
    }

    public int getLangIndex() {
        return mLangIndex;
    }

    public void setLangIndex(int langIndex) {
        mLangIndex = langIndex;
    }

    public void setFastMode(boolean isFastMode) {
        this.isFastMode = isFastMode;
    }

    public synchronized void setMergeFoodList(FoodBundleModel foodBundleModel) {
        allFoodCache.put(CACHE_MERGE, foodBundleModel);
    }

    public HashMap<String, FoodModel> getFoodUnitKeyCache() {
        return foodUnitKeyCache;
    }

    public FoodModel getFoodWithUnitKey(String foodUnitKey) {
        return getFoodUnitKeyCache().get(foodUnitKey);
    }

    public int getFoodSalPrice() {
        return foodSalPrice;
    }

    /**
     * Applies the new sale price to every food with order sub-type 0.
     */
    public void setFoodSalPrice(int foodSalPrice, boolean isMergeMode) {
        getAllFoodWithFilter(foodSalPrice, 0, isMergeMode);
    }

    /**
     * Stores the sale price before the null check, so single-food lookups use the new price even
     * when the chosen bundle is missing. For each food, the sub-type price update runs before the
     * special price update, the same order that getOriginalFoodWithOrderSubtype uses.
     */
    public void getAllFoodWithFilter(int foodSalPrice, int orderSubType, boolean isMergeMode) {
        synchronized (this) {
            Log.i(LOG_TAG, "getAllFoodWithFilter -> foodSalPrice : " + foodSalPrice + "orderSubType : " + orderSubType + "flat : " + isMergeMode);
            this.foodSalPrice = foodSalPrice;
            FoodBundleModel foodBundle = allFoodCache.get(isMergeMode ? CACHE_MERGE : CACHE_FLAT);

            if (foodBundle == null) {
                return;
            }

            for (FoodModel foodModel : foodBundle.getAll()) {
                updatePriceWithOrderSubType(foodModel, orderSubType);
                updateSpecialPrice(foodModel, foodSalPrice, orderSubType);
            }
        }
    }

    /**
     * Uses the sale price stored by the last getAllFoodWithFilter or setFoodSalPrice call.
     */
    public void updateSpecialPrice(FoodModel foodModel, int orderSubType) {
        FoodSpecialPriceHelper.updateSpecialPrice(foodModel, this.foodSalPrice, orderSubType);
    }

    public void updateSpecialPrice(FoodModel foodModel, int foodSalePrice, int orderSubType) {
        Log.i(LOG_TAG, "updateSpecialPrice -> foodSalePrice : " + foodSalePrice);

        FoodSpecialPriceHelper.updateSpecialPrice(foodModel, foodSalePrice, orderSubType);
    }

    public void updatePriceWithOrderSubType(FoodModel foodModel, int orderSubType) {
        Log.i(LOG_TAG, "updatePriceWithOrderSubType -> orderSubType : " + orderSubType);
        FoodOrderSubTypePriceHelper.updateSpecialPrice(foodModel, orderSubType);
    }


    /**
     * Changes the cached FoodModel in place and returns that same instance. It returns null for an
     * unknown unit key.
     */
    public FoodModel getOriginalFoodWithOrderSubtype(String foodUnitKey, int orderSubType) {
        FoodModel foodModel = getFoodWithUnitKey(foodUnitKey);
        if (foodModel != null) {
            updatePriceWithOrderSubType(foodModel, orderSubType);
            updateSpecialPrice(foodModel, this.foodSalPrice, orderSubType);
        }
        return foodModel;
    }


    public FoodBundleModel getFoodCache(boolean isMergeMode) {
        return allFoodCache.get(isMergeMode ? CACHE_MERGE : CACHE_FLAT);
    }

    /**
     * The isFlat flag is passed as the merge-mode argument, so when it is true this returns the
     * CACHE_MERGE bundle.
     */
    public FoodBundleModel getFoodCache() {
        return getFoodCache(this.isFlat);
    }

    /**
     * These getters call mFoodListModel directly. They throw NullPointerException before
     * setFoodList is called or after destroy.
     */
    public List<FoodTagModel> getFoodTagModel() {
        return mFoodListModel.getFoodTagList();
    }

    public FoodSalModel getFoodSalModel() {
        return mFoodListModel.getFoodSal();
    }

    public List<FoodModel> getFoodModel() {
        return mFoodListModel.getFoodList();
    }

    public FoodListModel getFoodListModel() {
        return mFoodListModel;
    }

    /**
     * A null argument is ignored and the current model is kept.
     */
    public void updateFoodSalModel(FoodSalModel foodSalModel) {
        if (foodSalModel != null) {
            mFoodSalModel = foodSalModel;
        }
    }

    /**
     * Needs both the food list model and a sale model. Otherwise it returns an immutable empty
     * list.
     */
    public List<String> getHideFoodIDs() {
        if (mFoodListModel != null && mFoodSalModel != null) {
            return mFoodSalModel.getHideFoodIDs();
        } else {
            return Collections.emptyList();
        }
    }

    public Map<String, FoodTagModel> getPrograms() {
        return mFoodListModel.getPrograms();
    }

    /**
     * Builds a map from the raw food list keyed by food id, and updates each food's special price
     * in place without an order sub-type. A duplicate id keeps the later food. A null list gives
     * an empty map.
     */
    public Map<String, FoodModel> getFoodModelWithKey(int foodSalePrice) {
        List<FoodModel> foodList = getFoodModel();
        Map<String, FoodModel> foodModelMap = new HashMap<>(foodList == null ? 0 : foodList.size());
        if (foodList != null) {
            for (FoodModel foodModel : foodList) {
                foodModelMap.put(foodModel.getFoodId(), foodModel);
                FoodSpecialPriceHelper.updateSpecialPrice(foodModel, foodSalePrice);
            }
        }
        return foodModelMap;
    }

    public Map<String, FoodModel> getFoodModelWithKey() {
        return getFoodModelWithKey(this.foodSalPrice);
    }

    /**
     * Leaves isFastMode and mLangIndex unchanged.
     */
    public synchronized void destroy() {
        foodSalPrice = -1;
        isFlat = false;
        mFoodSalModel = null;
        mFoodListModel = null;
        foodIdCache.clear();
        foodUnitKeyCache.clear();
        allFoodCache.clear();
    }

}
