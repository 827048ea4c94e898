/*
 * Screen callback that takes foods grouped under String category keys in a MultiLinkedHashMap and
 * renders them.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

public interface IngredientsView extends BaseView {
    void renderCategoriesFoods(MultiLinkedHashMap<String, FoodModel> categoriesFoodLst);
}
