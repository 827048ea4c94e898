/*
 * Callback receiving a quantity, a total count and the FoodModel they concern.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

public interface OnConfirmCountListener {
  void confirmCount(int quan, int totalCount, FoodModel foodModel);
}
