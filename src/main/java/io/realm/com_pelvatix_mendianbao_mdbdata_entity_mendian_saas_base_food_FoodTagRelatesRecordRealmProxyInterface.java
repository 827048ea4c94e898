/*
 * Declares realmGet$/realmSet$ pairs for the three String fields of a food tag relates record, the
 * element type of a tag's foodTagRelates list.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRelatesRecordRealmProxyInterface {
    public String realmGet$foodID();
    public String realmGet$isJoin();
    public String realmGet$relateCount();
    public void realmSet$foodID(String value);
    public void realmSet$isJoin(String value);
    public void realmSet$relateCount(String value);
}
