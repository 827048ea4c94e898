/*
 * Splits foods into a sold-out list and a not-sold-out list by asking a SoldOutBundleModel whether
 * it contains each food. It also collects every food with a non-empty key-element string into an
 * ingredient list. Each transfer first sets the bundle, then transferFoods rebuilds all three
 * lists from scratch. The bundle-only overload regroups the foods from the previous split, so on a
 * fresh instance it leaves every list empty. The getters hand out the live lists, which change on
 * the next transfer.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.ArrayList;
import java.util.List;

public class SoldOutSettingModel {

    private static final String LOG_TAG = "SoldOutSettingModel";

    public SoldOutSettingModel() {}

    public SoldOutSettingModel(List<SoldOutModel> soldOutModelLst, List<FoodModel> fullFoodLst) {
        this();
        transferData(soldOutModelLst, fullFoodLst);
    }

    private SoldOutBundleModel mSoldOutBundleModel;
    private final List<FoodModel> mInSoldOutLst = new ArrayList<>();
    private final List<FoodModel> mNoSoldOutLst = new ArrayList<>();
    private final List<FoodModel> mIngredientSoldOutLst = new ArrayList<>();


    public void transferData(List<SoldOutModel> soldOutModelLst, List<FoodModel> fullFoodLst) {

        mSoldOutBundleModel = SoldOutBundleModel.from(soldOutModelLst);
        transferFoods(fullFoodLst);
    }

    public void transferData(final SoldOutBundleModel bundleModel) {

        mSoldOutBundleModel = bundleModel;
        // The foods are copied into a new list before transferFoods clears the member lists.
        // Passing the member lists directly would empty them before the loop reads them.
        List<FoodModel> fullFoodLst = new ArrayList<>();
        fullFoodLst.addAll(mInSoldOutLst);
        fullFoodLst.addAll(mNoSoldOutLst);
        transferFoods(fullFoodLst);
    }

    private void transferFoods(List<FoodModel> oriFoodLst) {
        mInSoldOutLst.clear();
        mNoSoldOutLst.clear();
        mIngredientSoldOutLst.clear();
        for (FoodModel foodModel : oriFoodLst) {
            if(mSoldOutBundleModel.contains(foodModel)) {
                mInSoldOutLst.add(foodModel);
            } else {
                mNoSoldOutLst.add(foodModel);
            }
            // This check is independent of the sold-out test, so one food can sit in both the
            // sold-out list and the ingredient list.
            if (!TextUtils.isEmpty(foodModel.getFoodKeyElementLst())) {
                mIngredientSoldOutLst.add(foodModel);
            }
        }

    }

    public SoldOutBundleModel getSoldOutBundleModel() {
        return mSoldOutBundleModel;
    }

    public List<FoodModel> getInSoldOutLst() {
        return mInSoldOutLst;
    }

    public List<FoodModel> getNoSoldOutLst() {
        return mNoSoldOutLst;
    }

    public List<FoodModel> getIngredientSoldOutLst() {
        return mIngredientSoldOutLst;
    }
}
