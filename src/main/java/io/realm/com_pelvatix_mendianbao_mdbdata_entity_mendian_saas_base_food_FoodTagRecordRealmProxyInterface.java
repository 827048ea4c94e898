/*
 * Declares a realmGet$ getter and a realmSet$ setter for each of the sixteen stored fields of a
 * food tag record. Every field is a String except foodTagRelates, which holds a RealmList of
 * FoodTagRelatesRecord objects. Through that list a tag links to related records, whose accessors
 * are declared in the next interface. Getters come first in alphabetical order, and setters follow
 * in the same order, each taking the type its getter returns.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRelatesRecord;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxyInterface {
    public String realmGet$action();
    public String realmGet$actionTime();
    public String realmGet$createBy();
    public String realmGet$createTime();
    public String realmGet$foodCount();
    public String realmGet$foodIDs();
    /**
     * A list of linked objects rather than a single value. Each element exposes foodID, isJoin and
     * relateCount through its own accessor pairs.
     */
    public RealmList<FoodTagRelatesRecord> realmGet$foodTagRelates();
    public String realmGet$groupID();
    public String realmGet$isActive();
    public String realmGet$itemID();
    public String realmGet$paramsJson();
    public String realmGet$shopID();
    public String realmGet$tagDesc();
    public String realmGet$tagName();
    public String realmGet$tagType();
    public String realmGet$userVisable();
    public void realmSet$action(String value);
    public void realmSet$actionTime(String value);
    public void realmSet$createBy(String value);
    public void realmSet$createTime(String value);
    public void realmSet$foodCount(String value);
    public void realmSet$foodIDs(String value);
    public void realmSet$foodTagRelates(RealmList<FoodTagRelatesRecord> value);
    public void realmSet$groupID(String value);
    public void realmSet$isActive(String value);
    public void realmSet$itemID(String value);
    public void realmSet$paramsJson(String value);
    public void realmSet$shopID(String value);
    public void realmSet$tagDesc(String value);
    public void realmSet$tagName(String value);
    public void realmSet$tagType(String value);
    public void realmSet$userVisable(String value);
}
