/*
 * Answers two yes/no questions about a food: whether the menu needs a further step for it, through
 * a chain of FoodAide checks, and whether it is blocked as sold out, from the SoldOutManager
 * record and its negative-stock rule.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.misc;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

public class MenuNavigater {

    /**
     * Returns true as soon as any one of the six checks matches, so later checks run only when the
     * earlier ones are false; false means none applies.
     */
    public static boolean navigaterDispatch(FoodModel foodModel) {
        if (FoodAide.isMultiUnit(foodModel)) return true;
        if (FoodAide.isTempFood(foodModel)) return true;
        if (FoodAide.hasNoAttachUnit(foodModel)) return true;
        if (FoodAide.isTasteIsRequired(foodModel)) return true;
        if (FoodAide.isMakingRequired(foodModel)) return true;
        if (FoodAide.hasNoBatchingFoods(foodModel)) return true;
        return false;
    }

    public static boolean soldOutDispatch(FoodModel foodModel, SoldOutManager mSoldOutManager) {
        return isSoldOut(foodModel, mSoldOutManager) && soldOutNegative(
                foodModel, mSoldOutManager);
    }

    private static boolean soldOutNegative(FoodModel foodModel, SoldOutManager soldOutManager) {
        return soldOutManager.soldoutNegative(foodModel);
    }

    private static boolean isSoldOut(FoodModel foodModel, SoldOutManager soldOutManager) {
        SoldOutModel soldout = soldOutManager.getSoldOut(foodModel);
        return soldout != null && soldout.isSoldOut();
    }

}
