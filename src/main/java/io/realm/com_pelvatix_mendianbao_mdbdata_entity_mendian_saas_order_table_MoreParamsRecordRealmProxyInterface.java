/*
 * Declares ten string fields of a MoreParamsRecord, each with a realmGet$ reader and a realmSet$
 * writer. Getters come first and setters after, each group in alphabetical order, so every setter
 * sits ten declarations after its getter. Code reaches these fields by casting a record to this
 * type.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_table_MoreParamsRecordRealmProxyInterface {
    public String realmGet$cardID();
    public String realmGet$checkCode();
    public String realmGet$customerBirthday();
    public String realmGet$empKey();
    public String realmGet$hasSlaveFood();
    public String realmGet$qrCodeID();
    public String realmGet$realPayFlag();
    public String realmGet$serviceFeeID();
    public String realmGet$slaveCreatetime();
    public String realmGet$waitCall();
    public void realmSet$cardID(String value);
    public void realmSet$checkCode(String value);
    public void realmSet$customerBirthday(String value);
    public void realmSet$empKey(String value);
    public void realmSet$hasSlaveFood(String value);
    public void realmSet$qrCodeID(String value);
    public void realmSet$realPayFlag(String value);
    public void realmSet$serviceFeeID(String value);
    public void realmSet$slaveCreatetime(String value);
    public void realmSet$waitCall(String value);
}
