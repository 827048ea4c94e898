/*
 * Event sent when a single food is added to the cart. Each factory fills one of two fields and
 * leaves the other null. Listeners should check getFoodModel first, because the preferred factory
 * sets only that field.
 */
package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.util.List;

/**
 * 描述：增加单品时的事件通知
 */

public class AddFoodToCartEvent extends BasePlaceOrderEvent {
    private List<OrderFoodModel> mFoodModels;
    private FoodModel mFoodModel;

    /**
     * The event this builds has a null getFoodModel and only the list filled.
     */
    @Deprecated
    public static AddFoodToCartEvent forAddToCart(List<OrderFoodModel> foodLst) {
        return new AddFoodToCartEvent(foodLst);
    }

    public static AddFoodToCartEvent forAddToCart(FoodModel foodModel) {
        return new AddFoodToCartEvent(foodModel);
    }

    public FoodModel getFoodModel() {
        return mFoodModel;
    }

    public List<OrderFoodModel> getFoodModels() {
        return mFoodModels;
    }

    private AddFoodToCartEvent(List<OrderFoodModel> foodLst) {
        this.mFoodModels = foodLst;
    }

    private AddFoodToCartEvent(FoodModel foodModel) {
        this.mFoodModel = foodModel;
    }
}
