/*
 * Declares the Realm accessors of an order-note record, with a realmGet$ and realmSet$ pair for
 * each stored field, so callers read and write persisted values through one contract. Most fields
 * are Strings, times included. The multi-language names are kept as lists beside the
 * single-language name fields.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface {
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$addPriceType();
    public void realmSet$addPriceType(String value);
    public String realmGet$addPriceValue();
    public void realmSet$addPriceValue(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    /**
     * Each MutiLangs list holds plain Strings, and nothing here ties its length or order to the
     * matching single-language name.
     */
    public RealmList<String> realmGet$groupNameMutiLangs();
    public void realmSet$groupNameMutiLangs(RealmList<String> value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$notesName();
    public void realmSet$notesName(String value);
    public RealmList<String> realmGet$notesNameMutiLangs();
    public void realmSet$notesNameMutiLangs(RealmList<String> value);
    public String realmGet$notesHelpCode();
    public void realmSet$notesHelpCode(String value);
    public String realmGet$notesType();
    public void realmSet$notesType(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    /**
     * sortIndex is typed String here, so any numeric ordering needs a conversion by the caller.
     */
    public String realmGet$sortIndex();
    public void realmSet$sortIndex(String value);
}
