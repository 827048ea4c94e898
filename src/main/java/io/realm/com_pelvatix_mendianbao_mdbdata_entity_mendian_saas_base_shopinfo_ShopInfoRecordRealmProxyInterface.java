/*
 * Declares the Realm accessors of a shop-information record, with one realmGet$ and realmSet$ pair
 * for each field. Names and the address each have a single-language String plus a
 * RealmList<String> of language variants. Server and port settings are Strings. moneyWipeZeroType
 * is the only int field. Callers must keep each plain name and its list in step themselves,
 * because the interface links no field to another.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * The addressMutiLangs list is separate from address, so setting one leaves the other
     * unchanged.
     */
    public RealmList<String> realmGet$addressMutiLangs();
    public void realmSet$addressMutiLangs(RealmList<String> value);
    public String realmGet$brandID();
    public void realmSet$brandID(String value);
    public String realmGet$brandLogoImg();
    public void realmSet$brandLogoImg(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public RealmList<String> realmGet$cityNameMutiLangs();
    public void realmSet$cityNameMutiLangs(RealmList<String> value);
    public String realmGet$deviceCode();
    public void realmSet$deviceCode(String value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public RealmList<String> realmGet$groupNameMutiLangs();
    public void realmSet$groupNameMutiLangs(RealmList<String> value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
    public String realmGet$kitchenPrintQuickModeAfterCheckouted();
    public void realmSet$kitchenPrintQuickModeAfterCheckouted(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    /**
     * moneyWipeZeroType is the one int field in this record, and the interface places no limit on
     * its values.
     */
    public int realmGet$moneyWipeZeroType();
    public void realmSet$moneyWipeZeroType(int value);
    public String realmGet$operationMode();
    public void realmSet$operationMode(String value);
    public String realmGet$saasServer();
    public void realmSet$saasServer(String value);
    public String realmGet$screen2AdImageIntervalTime();
    public void realmSet$screen2AdImageIntervalTime(String value);
    /**
     * The ad image list is stored as one String, and the interval is also a String, so callers
     * must parse both before use.
     */
    public String realmGet$screen2AdImageLstStr();
    public void realmSet$screen2AdImageLstStr(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$shopName();
    public void realmSet$shopName(String value);
    public RealmList<String> realmGet$shopNameMutiLangs();
    public void realmSet$shopNameMutiLangs(RealmList<String> value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    /**
     * The WebSocket port is a String, so it needs a numeric conversion before it can be used as a
     * port number.
     */
    public String realmGet$webSocketServerPort();
    public void realmSet$webSocketServerPort(String value);
}
