/*
 * Mutable holder for one food category's e-book layout: the category ID, the category name and its
 * list of layout items.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist;

import java.util.List;

import lombok.ToString;

/**
 * Lombok builds toString from the fields, including each nested item's own toString.
 */
@ToString
public class EBookLayoutModel {

    private String mFoodCategoryID;
    private String mFoodCategoryName;
    private List<EBookLayoutItemModel> mLayout;

    public EBookLayoutModel() {
    }

    public String getFoodCategoryID() {
        return mFoodCategoryID;
    }

    public void setFoodCategoryID(String FoodCategoryID) {
        mFoodCategoryID = FoodCategoryID;
    }

    public String getFoodCategoryName() {
        return mFoodCategoryName;
    }

    public void setFoodCategoryName(String FoodCategoryName) {
        mFoodCategoryName = FoodCategoryName;
    }

    public List<EBookLayoutItemModel> getLayout() {
        return mLayout;
    }

    /**
     * The caller's list reference is stored as is, so later changes to that list show here.
     */
    public void setLayout(List<EBookLayoutItemModel> Layout) {
        mLayout = Layout;
    }
}
