/*
 * Stores one category slot within a set food as a Realm object. It holds a category name, a list
 * of names in several languages, a list of SetFoodDetailFoodItemRecord items, selection counts, a
 * switch flag and a pinpan string. Public getters and setters delegate to the realmGet$/realmSet$
 * methods so that a Realm proxy can intercept them, and the constructor injects the context only
 * on proxy instances. The fields are declared after the methods, and the Javadoc above them gives
 * sample values.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SetFoodDetailItemRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxyInterface {
    public SetFoodDetailItemRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPinpan() {
        return realmGet$pinpan();
    }

    public void setPinpan(String pinpan) {
        realmSet$pinpan(pinpan);
    }

    /**
     * The only primitive field. It reads as 0 when never set, whereas the string fields read as
     * null.
     */
    public int getCanSwitch() {
        return realmGet$canSwitch();
    }

    public void setCanSwitch(int canSwitch) {
        realmSet$canSwitch(canSwitch);
    }

    public String getChooseCount() {
        return realmGet$chooseCount();
    }

    public void setChooseCount(String chooseCount) {
        realmSet$chooseCount(chooseCount);
    }

    /**
     * In the sample, minChooseCount is "2" while chooseCount is "1". Nothing here checks or orders
     * the two, and both must be parsed from strings.
     */
    public String getMinChooseCount() {
        return realmGet$minChooseCount();
    }

    public void setMinChooseCount(String minChooseCount) {
        realmSet$minChooseCount(minChooseCount);
    }

    public String getFoodCategoryName() {
        return realmGet$foodCategoryName();
    }

    public void setFoodCategoryName(String foodCategoryName) {
        realmSet$foodCategoryName(foodCategoryName);
    }

    public RealmList<SetFoodDetailFoodItemRecord> getItems() {
        return realmGet$items();
    }

    public void setItems(RealmList<SetFoodDetailFoodItemRecord> items) {
        realmSet$items(items);
    }

    /**
     * The lists come back as raw RealmList from the realmGet$ methods and are returned as typed
     * lists without any checks.
     */
    public RealmList<String> getFoodCategoryNameMutiLangs() {
        return realmGet$foodCategoryNameMutiLangs();
    }

    public void setFoodCategoryNameMutiLangs(RealmList<String> foodCategoryNameMutiLangs) {
        realmSet$foodCategoryNameMutiLangs(foodCategoryNameMutiLangs);
    }

    /**
     * Each realmGet$/realmSet$ method touches only its own field. When a proxy overrides them,
     * reads and writes go to the database instead.
     */
    @Override
    public int realmGet$canSwitch() {
        return canSwitch;
    }

    @Override
    public String realmGet$chooseCount() {
        return chooseCount;
    }

    @Override
    public String realmGet$foodCategoryName() {
        return foodCategoryName;
    }

    @Override
    public RealmList realmGet$foodCategoryNameMutiLangs() {
        return foodCategoryNameMutiLangs;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$minChooseCount() {
        return minChooseCount;
    }

    @Override
    public String realmGet$pinpan() {
        return pinpan;
    }

    @Override
    public void realmSet$canSwitch(int canSwitch) {
        this.canSwitch = canSwitch;
    }

    @Override
    public void realmSet$chooseCount(String chooseCount) {
        this.chooseCount = chooseCount;
    }

    @Override
    public void realmSet$foodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    @Override
    public void realmSet$foodCategoryNameMutiLangs(RealmList foodCategoryNameMutiLangs) {
        this.foodCategoryNameMutiLangs = foodCategoryNameMutiLangs;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$minChooseCount(String minChooseCount) {
        this.minChooseCount = minChooseCount;
    }

    @Override
    public void realmSet$pinpan(String pinpan) {
        this.pinpan = pinpan;
    }

    /**
     * pinpan : 套 0 3
     * canSwitch : 2
     * chooseCount : 1
     * minChooseCount : 2
     * foodCategoryName : 套
     */
    private String pinpan;
    /**
     * The sample value is 2, so this is not limited to 0 or 1.
     */
    private int canSwitch;
    /**
     * The counts stay as strings, matching the sample, for example "1" and "2".
     */
    private String chooseCount;
    private String minChooseCount;
    private String foodCategoryName;
    /**
     * Both lists stay null until they are set.
     */
    private RealmList<SetFoodDetailFoodItemRecord> items;
    private RealmList<String> foodCategoryNameMutiLangs;
}
