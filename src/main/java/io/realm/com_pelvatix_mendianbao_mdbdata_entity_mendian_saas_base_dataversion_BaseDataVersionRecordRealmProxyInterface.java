/*
 * Declares getter and setter pairs for four String fields of a Realm record, including both update
 * times, which are kept as text rather than as date values.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxyInterface {
    public void realmSet$baseTypeName(String baseTypeName);
    public String realmGet$baseTypeName();
    public void realmSet$msgType(String msgType);
    public String realmGet$msgType();
    public void realmSet$localLastUpdateTime(String localLastUpdateTime);
    public String realmGet$localLastUpdateTime();
    public void realmSet$lastUpdateTime(String lastUpdateTime);
    public String realmGet$lastUpdateTime();
}
