/*
 * Persists one food-category page of an e-book, pairing a category id and name with an ordered
 * RealmList of CloudEBookLayoutItem rows. CloudEBookRecord.layoutLst holds these pages in
 * sequence.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EBookLayout extends RealmObject {
    private String foodCategoryID;
    private String foodCategoryName;
    /**
     * Rows come back in the order they were added, and empty rows are kept unless a caller filters
     * them with CloudEBookLayoutItem.isEmpty.
     */
    private RealmList<CloudEBookLayoutItem> layout;

    public String getFoodCategoryID() {
        return foodCategoryID;
    }

    public void setFoodCategoryID(String foodCategoryID) {
        this.foodCategoryID = foodCategoryID;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public RealmList<CloudEBookLayoutItem> getLayout() {
        return layout;
    }

    public void setLayout(RealmList<CloudEBookLayoutItem> layout) {
        this.layout = layout;
    }
}
