/*
 * Realm object that holds, for one message type, a display name for a kind of base data together
 * with a locally stored timestamp and a cloud timestamp, both kept as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BaseDataVersionRecord extends RealmObject{

    /**
     * Realm keeps msgType unique, so only one row exists per message type, and inserting an
     * existing key fails unless an update-style copy is used.
     */
    @PrimaryKey
    private String msgType;//String	消息类型 唯一Key
    private String localLastUpdateTime;//String	本地时间戳
    private String baseTypeName;//String	基础数据类型名称
    private String lastUpdateTime;//String	云端时间戳

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getLocalLastUpdateTime() {
        return localLastUpdateTime;
    }

    public void setLocalLastUpdateTime(String localLastUpdateTime) {
        this.localLastUpdateTime = localLastUpdateTime;
    }

    public String getBaseTypeName() {
        return baseTypeName;
    }

    public void setBaseTypeName(String baseTypeName) {
        this.baseTypeName = baseTypeName;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
