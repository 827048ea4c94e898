/*
 * Callbacks the menu screen offers to the code that drives it. They draw the category list, food
 * bundle, sold-out data, search results and order info, and report the results of order actions
 * such as submit, empty, dispose and delete. getContext exposes the screen's Context.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.util.List;

public interface MenuView extends BaseView {
    Context getContext();

    void renderMenu(List<String> categoryList);

    void renderFoodBundle(FoodBundleModel model);

    void renderSoldOut(SoldOutBundleModel model);

    void renderSearch(List<FoodModel> data);

    void renderSingleSearch(List<FoodModel> data);

    void renderFlipMenu(List<FoodModel> orderFoods);

    void renderOrderInfo(OrderModel model);

    void submitOrder(OrderModel orderModel);

    void emptyOrder(OrderModel orderModel);

    void disposeOrderSuccess();

    void deleteOrderSuccess();
}
