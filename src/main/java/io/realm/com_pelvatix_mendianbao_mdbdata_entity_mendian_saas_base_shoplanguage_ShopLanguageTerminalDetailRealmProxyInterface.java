/*
 * Declares the Realm accessors of a shop-language terminal detail, with one realmGet$ and
 * realmSet$ pair for each field. Setting and action fields are ints. Code, name and value fields
 * are Strings, with value, valueCn and valueEn stored as three separate columns.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxyInterface {
    /**
     * action and the four print-bill terminal settings are ints, and nothing here limits which
     * values may be stored.
     */
    public int realmGet$action();
    public void realmSet$action(int value);
    public int realmGet$checkoutPrintBillTerminalSetting();
    public void realmSet$checkoutPrintBillTerminalSetting(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$detailCheckoutPrintBillTerminalSetting();
    public void realmSet$detailCheckoutPrintBillTerminalSetting(int value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public int realmGet$kitchenPrintBillTerminalSetting();
    public void realmSet$kitchenPrintBillTerminalSetting(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$preCheckoutPrintBillTerminalSetting();
    public void realmSet$preCheckoutPrintBillTerminalSetting(int value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$valueCn();
    public void realmSet$valueCn(String value);
    public String realmGet$valueEn();
    public void realmSet$valueEn(String value);
}
