/*
 * Holds the header fields of a push frame from the server: ack ID, business line, device type,
 * expiry, message type, shop ID and protocol version. Setters fill the fields one by one. Two
 * queries then classify the frame: isHandshake tests the numeric type and isForClient tests the
 * business line. The type codes 0 to 3 match those of the outgoing request.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushResponse {

    /**
     * businessType 业务线 Android终端定义为 0
     */
    public static final String BUSINESS_TYPE_FOR_CLIENT = "0";

    /**
     * @see PushResponse#isHandshake()
     */
    public static final int MSG_TYPE_HANDSHAKE = 0;// 握手
    public static final int MSG_TYPE_HEART_BEAT = 1;// 心跳
    public static final int MSG_TYPE_NOTICE = 2;// 通知
    public static final int MSG_TYPE_ACK = 3;// 回复

    /**
     * Has no members and only source retention, so any int can be passed where it is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {

    }

    /**
     * Starts as "" so isForClient returns false rather than throwing when no business type was
     * set; passing null to the setter would make the later equals call throw.
     */
    private String businessType = "";

    /**
     * AckID
     */
    private long ID;

    private int deviceType;

    private int expire;

    private int msgType;

    /**
     * Kept as text here, while the outgoing request turns the shop ID into a long.
     */
    private String shopID = "";

    private int wsVersion;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setWsVersion(int wsVersion) {
        this.wsVersion = wsVersion;
    }


    /**
     * Reads every field through its getter, so the text shows values exactly as stored, including
     * the "" defaults.
     */
    @Override
    public String toString() {
        return "PushResponse(" +
          "ID=" + getID() +
          ", businessType=" + getBusinessType() +
          ", deviceType=" + getDeviceType() +
          ", expire=" + getExpire() +
          ", msgType=" + getMsgType() +
          ", shopID=" + getShopID() +
          ", wsVersion=" + getWsVersion() +
          ")";
    }

    public long getID() {
        return ID;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getExpire() {
        return expire;
    }

    public String getShopID() {
        return shopID;
    }

    public int getWsVersion() {
        return wsVersion;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * True only for type 0; heartbeat, notice and ack frames all give false.
     */
    public boolean isHandshake() {
        return msgType == MSG_TYPE_HANDSHAKE;
    }


    /**
     * Exact, case-sensitive match against "0"; "00" or " 0" give false.
     */
    public boolean isForClient() {
        return businessType.equals(BUSINESS_TYPE_FOR_CLIENT);
    }

}
