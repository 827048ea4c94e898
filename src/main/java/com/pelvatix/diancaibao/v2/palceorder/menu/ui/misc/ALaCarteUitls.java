/*
 * Static helpers that read two mobile-ordering switches from the shop parameters and decide
 * whether a dish counts as sold out by querying a SoldOutManager. The switches are read from App's
 * service config on every call, so they always reflect the current settings. isSoldout has two
 * paths: a food with several units is sold out only when every unit is marked sold out, while a
 * food with zero or one unit is checked by a single per-food lookup.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import java.util.ArrayList;
import java.util.List;

public class ALaCarteUitls {
    public static final String TAG = "ALaCarteUitls";

    /**
     * 手机点单快速模式
     */
    public static boolean isQuickMode() {
        // Only a stored value of exactly 1 turns the mode on; 0, 2 or any other value gives false.
        return App.getMdbService().getConfig().getShopParam().getMobileOrderingQuickMode() == 1;
    }

    /**
     * 手机点单显示汇总
     */
    public static boolean isAutoSum() {
        return App.getMdbService().getConfig().getShopParam().getMobileOrderingQuickModeAutoSum() == 1;
    }

    /**
     * 是否可以沽清为负数
     */
    public static boolean soldoutNegative(FoodModel foodModel, SoldOutManager mSoldOutManager) {
        // The decision is made entirely by the manager; this wrapper adds no logic.
        return mSoldOutManager.soldoutNegative(foodModel);
    }

    /**
     * 判断该菜品是否沽清
     */
    public static boolean isSoldout(FoodModel foodModel, SoldOutManager mSoldOutManager) {
        List<FoodUnitModel> foodUnitModelList = foodModel.getUnits();
        // A food with more than one unit is looked up once per unit, each under its own composite
        // key.
        if (foodUnitModelList.size() > 1) {
            List<String> foodUnitKeyList = new ArrayList<>();
            List<Boolean> soldoutList = new ArrayList<>();
            for (FoodUnitModel foodUnitModel : foodUnitModelList) {
                // The food key and unit key are joined with no separator, so food "F01" with unit
                // "U2" is looked up as "F01U2".
                foodUnitKeyList.add(foodModel.getFoodKey() + foodUnitModel.getUnitKey());
            }
            if (foodUnitKeyList.isEmpty() != true) {
                for (String key : foodUnitKeyList) {
                    SoldOutModel model = mSoldOutManager.getSoldOut(key);
                    // A unit with no entry counts as still available, and only units marked sold
                    // out are counted.
                    if (model != null && model.isSoldOut()) soldoutList.add(model.isSoldOut());
                }
            }
            // The food is sold out only when the count equals the number of units; for example, 3
            // units with 2 sold out give false.
            if (foodUnitModelList.size() == soldoutList.size()) {
                return true;
            }
        } else {
            // An empty unit list also lands here, and a food the manager doesn't know falls
            // through to false.
            SoldOutModel soldoutModel = mSoldOutManager.getSoldOut(foodModel);
            if (soldoutModel != null) {
                return soldoutModel.isSoldOut();
            }
        }
        return false;
    }

}
