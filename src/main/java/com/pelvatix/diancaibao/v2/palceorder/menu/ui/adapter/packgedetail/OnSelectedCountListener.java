/*
 * Callback reporting a SelectedFoodModel with an int type and count.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail;

public interface OnSelectedCountListener {
  void onSelectCount(SelectedFoodModel selectedFoodModel, int type, int count);
}
