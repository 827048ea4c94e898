/*
 * Event that carries one food to be added to a package. It can only be built through
 * forAddToPackage, and the food reference cannot change afterwards because the field is final.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

public class AddFoodToPackageEvent extends BasePlaceOrderEvent {
    private final FoodModel mFoodModel;

    public FoodModel getFoodModel() {
        return mFoodModel;
    }

    private AddFoodToPackageEvent(FoodModel foodModel) {
        this.mFoodModel = foodModel;
    }

    public static AddFoodToPackageEvent forAddToPackage(FoodModel foodModel) {
        return new AddFoodToPackageEvent(foodModel);
    }
}
