/*
 * Declares seven realmGet$/realmSet$ pairs for one group within a set-food detail. The group holds
 * a category name with its RealmList of String variants, chooseCount and minChooseCount, and
 * items. items is a RealmList of SetFoodDetailFoodItemRecord objects that links the group to its
 * food items.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxyInterface {
    /**
     * canSwitch is the only int in this record, so unlike the String fields it cannot hold null.
     */
    public int realmGet$canSwitch();
    public String realmGet$chooseCount();
    public String realmGet$foodCategoryName();
    public RealmList<String> realmGet$foodCategoryNameMutiLangs();
    public RealmList<SetFoodDetailFoodItemRecord> realmGet$items();
    public String realmGet$minChooseCount();
    public String realmGet$pinpan();
    public void realmSet$canSwitch(int value);
    public void realmSet$chooseCount(String value);
    public void realmSet$foodCategoryName(String value);
    public void realmSet$foodCategoryNameMutiLangs(RealmList<String> value);
    public void realmSet$items(RealmList<SetFoodDetailFoodItemRecord> value);
    public void realmSet$minChooseCount(String value);
    public void realmSet$pinpan(String value);
}
