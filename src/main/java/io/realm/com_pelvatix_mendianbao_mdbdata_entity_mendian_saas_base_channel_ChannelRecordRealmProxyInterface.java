/*
 * Declares paired realmGet$ and realmSet$ accessors for six channel record fields; Realm routes
 * persisted field reads and writes through accessors named this way. Five fields are Strings, and
 * channelNameMutiLangs is a RealmList of String.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxyInterface {
    public void realmSet$isGlobal(String isGlobal);
    public String realmGet$isGlobal();
    public void realmSet$channelName(String channelName);
    public String realmGet$channelName();
    public void realmSet$channelKey(String channelKey);
    public String realmGet$channelKey();
    public void realmSet$channelID(String channelID);
    public String realmGet$channelID();
    public void realmSet$channelNameMutiLangs(RealmList<String> channelNameMutiLangs);
    public RealmList<String> realmGet$channelNameMutiLangs();
    public void realmSet$channelCode(String channelCode);
    public String realmGet$channelCode();
}
