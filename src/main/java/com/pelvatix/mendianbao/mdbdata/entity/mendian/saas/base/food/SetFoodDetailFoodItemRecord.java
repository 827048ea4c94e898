/*
 * Keeps one food choice inside a set food's item group as a Realm row. Prices, count and selection
 * are stored as text, and names in several languages sit in Realm string lists. Every field has a
 * getter and none has a setter here.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-stored food that may be chosen within one item group of a set food.
 */
public class SetFoodDetailFoodItemRecord extends RealmObject {

    /**
     * Text as sent, like price; parse it before doing any arithmetic.
     */
    private String addPrice;
    private String foodEstimateCost;
    private String foodKey;
    private String foodName;
    private RealmList<String> foodNameMutiLangs;
    private String number;
    private String price;
    /**
     * Text, not a boolean, so compare its value rather than testing it for truth.
     */
    private String selected;
    private String unit;
    private String unitKey;
    private RealmList<String> unitMutiLangs;

    public String getAddPrice() {
        return addPrice;
    }

    public String getFoodEstimateCost() {
        return foodEstimateCost;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public String getFoodName() {
        return foodName;
    }

    public RealmList<String> getFoodNameMutiLangs() {
        return foodNameMutiLangs;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getSelected() {
        return selected;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public RealmList<String> getUnitMutiLangs() {
        return unitMutiLangs;
    }
}
