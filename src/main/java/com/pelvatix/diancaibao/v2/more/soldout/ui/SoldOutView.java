/*
 * Contract for the sold-out settings screen: the view supplies its Context and renders a food
 * bundle, category names, food search results and sold-out data handed to it from outside.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.List;

public interface SoldOutView extends BaseView {

    Context getContext();

    void renderFoodData(FoodBundleModel foodBundle);

    void renderCategories(List<String> lst);

    void renderSearch(List<FoodModel> lst);

    void renderSoldOutData(SoldOutBundleModel data);
}
