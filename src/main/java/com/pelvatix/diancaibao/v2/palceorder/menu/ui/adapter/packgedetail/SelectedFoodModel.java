/*
 * Holds one row of set-food detail data in one of two shapes: a category row or a group of food
 * items to choose from. forCategory fills the name, the counts and the modifiable flag, and leaves
 * mSelection null. forSelection fills the choices, the chosen item and the flags, and leaves
 * mCategoryName null, so isCategoryName tells the two shapes apart. Lombok's @Data adds getters,
 * setters, equals, hashCode and toString over all fields.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.util.List;

import lombok.Data;

@Data
public class SelectedFoodModel {
  private String mCategoryName;
  private int mSelectCount;
  private int mTotalCount;
  private boolean mModifiable;
  private boolean mSoldOut;
  private boolean mNeedConfirmSetFoodNum;
  private List<SetFoodDetailModel.SetItemModel.FoodItemModel> mSelection;
  private SetFoodDetailModel.SetItemModel.FoodItemModel mSelected;

  private SelectedFoodModel(String categoryName, int selectCount, int totalCount, boolean modifiable) {
    mCategoryName = categoryName;
    mSelectCount = selectCount;
    mTotalCount = totalCount;
    mModifiable = modifiable;
    mSelection = null;
  }

  private SelectedFoodModel(List<SetFoodDetailModel.SetItemModel.FoodItemModel> selection, SetFoodDetailModel.SetItemModel.FoodItemModel selected, boolean modifiable, boolean isSoldOut, boolean needConfirmSetFoodNum) {
    // Must stay null so that isCategoryName returns false for selection rows.
    mCategoryName = null;
    mSelectCount = 0;
    mTotalCount = 0;
    mSelection = selection;
    mSelected = selected;
    mModifiable = modifiable;
    mSoldOut = isSoldOut;
    mNeedConfirmSetFoodNum = needConfirmSetFoodNum;
  }

  public static SelectedFoodModel forCategory(String categoryName, int selectCount, int totalCount, boolean modifiable) {
    return new SelectedFoodModel(categoryName, selectCount, totalCount, modifiable);
  }

  public static SelectedFoodModel forSelection(List<SetFoodDetailModel.SetItemModel.FoodItemModel> selection, SetFoodDetailModel.SetItemModel.FoodItemModel selected, boolean modifiable, boolean soldOut, boolean needConfirmSetFoodNum) {
    return new SelectedFoodModel(selection, selected, modifiable, soldOut, needConfirmSetFoodNum);
  }

  /**
   * True only for rows built by forCategory, unless a setter later changes mCategoryName.
   */
  public boolean isCategoryName() {
    return mCategoryName != null;
  }

  public void setSelected(SetFoodDetailModel.SetItemModel.FoodItemModel selected) {
    mSelected = selected;
  }
}
