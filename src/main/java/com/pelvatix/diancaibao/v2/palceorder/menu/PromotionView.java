/*
 * View contract for a promotion screen. It reports that promotion data is ready, shows the foods
 * linked to one promotion, and renders a whole food bundle, with a Context supplied by the screen.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;

import java.util.List;

public interface PromotionView extends BaseView {
    Context getContext();

    void buildPromotionSuccess();

    void renderPromotionFoods(PromotionListModel data, List<FoodModel> lstFoods);

    void renderAllFoodList(FoodBundleModel value);
}
