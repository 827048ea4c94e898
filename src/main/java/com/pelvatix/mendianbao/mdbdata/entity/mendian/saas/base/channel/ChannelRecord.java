/*
 * Stores one channel as a Realm object whose string fields and list of localized names are read
 * and written only through plain getters and setters, with Realm handling persistence.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ChannelRecord extends RealmObject {
    private String channelID;
    private String channelName;
    private String channelKey;
    private String channelCode;
    /**
     * Held as text rather than a boolean, so its meaning depends on the exact string the source
     * supplies.
     */
    private String isGlobal;
    //渠道名称多语言
    private RealmList<String> channelNameMutiLangs;
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
    }

    /**
     * On a managed object this returns the live Realm list, so changing it needs an open write
     * transaction.
     */
    public RealmList<String> getChannelNameMutiLangs() {
        return channelNameMutiLangs;
    }

    public void setChannelNameMutiLangs(RealmList<String> channelNameMutiLangs) {
        this.channelNameMutiLangs = channelNameMutiLangs;
    }
}
