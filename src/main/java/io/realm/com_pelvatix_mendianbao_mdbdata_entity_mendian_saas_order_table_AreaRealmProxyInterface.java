/*
 * Declares the getter and setter for an Area's string list.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_AreaRealmProxyInterface {
    public RealmList<String> realmGet$areaList();
    public void realmSet$areaList(RealmList<String> value);
}
