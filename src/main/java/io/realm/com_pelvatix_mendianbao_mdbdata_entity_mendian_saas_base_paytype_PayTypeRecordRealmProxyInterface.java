/*
 * Declares the Realm accessors of a pay-type record, with a String getter and setter pair for each
 * stored field.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxyInterface {
    public String realmGet$QRCodeType();
    public void realmSet$QRCodeType(String value);
    public String realmGet$QRCodeTypeName();
    public void realmSet$QRCodeTypeName(String value);
    /**
     * deviceLst is a single String, not a RealmList, so any list structure lives inside the text.
     */
    public String realmGet$deviceLst();
    public void realmSet$deviceLst(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$settleFlag();
    public void realmSet$settleFlag(String value);
    public String realmGet$tuanFlag();
    public void realmSet$tuanFlag(String value);
}
