/*
 * Builds the outgoing websocket request sent to the push server. The constructor is private and
 * all fields are final, so instances come only from the three factories, each of which fixes
 * msgType and the ID. Version and wsVersion are always the class constants. The shop ID is passed
 * as text and parsed into a long during construction. Type 2 has a constant but no factory here.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushRequest {
    /**
     * Copied into every request by the constructor; callers cannot choose another value.
     */
    private static final String VERSION = "1.0";

    private static final int WS_VERSION = 3;

    public static final int MSG_TYPE_HANDSHAKE = 0;// 握手
    public static final int MSG_TYPE_HEART_BEAT = 1;// 心跳
    public static final int MSG_TYPE_NOTICE = 2;// 通知
    public static final int MSG_TYPE_ACK = 3;// Ack消息

    /**
     * Has no members and only source retention, so it marks int parameters as message types
     * without any check at compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {

    }

    private final String version;

    /**
     * @see PushRequest#MSG_TYPE_ACK
     */
    private final long ID;

    /**
     * @see PushRequest#MSG_TYPE_HANDSHAKE
     */
    private final int msgType;

    /**
     * @see PushRequest#WS_VERSION
     */
    private final int wsVersion;

    /**
     * @see PushRequest#MSG_TYPE_HANDSHAKE,ClientID就是终端ID
     */
    private final String clientId;

    /**
     * @see PushRequest#MSG_TYPE_HANDSHAKE
     */
    private final long shopId;

    /**
     * @see PushRequest#MSG_TYPE_HANDSHAKE
     */
    private final int deviceType;

    /**
     * @see PushRequest#MSG_TYPE_HANDSHAKE
     */
    private final String deviceToken;

    /**
     * Long.valueOf throws NumberFormatException for a null or non-numeric shopId, so a bad shop ID
     * fails here, before any request exists.
     */
    private PushRequest(long ID, @MessageType int msgType, String clientId, String
            shopId, int deviceType, String deviceToken) {
        this.version = VERSION;
        this.wsVersion = WS_VERSION;
        this.ID = ID;
        this.msgType = msgType;
        this.clientId = clientId;
        this.shopId = Long.valueOf(shopId);
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    public static PushRequest forHandShake(String clientId, String shopId, int deviceType, String
            deviceToken) {
        // Handshake and heartbeat requests always carry ID 0; only acks carry a real ID.
        return new PushRequest(0, MSG_TYPE_HANDSHAKE, clientId, shopId, deviceType, deviceToken);
    }

    public static PushRequest forHeartBeat(String clientId, String shopId, int deviceType, String
            deviceToken) {
        return new PushRequest(0, MSG_TYPE_HEART_BEAT, clientId, shopId, deviceType, deviceToken);
    }

    public static PushRequest forAck(long ackId, String clientId, String shopId, int deviceType,
                                     String deviceToken) {
        // ackId becomes the request ID, so the ack names the pushed message it answers.
        return new PushRequest(ackId, MSG_TYPE_ACK, clientId, shopId, deviceType, deviceToken);
    }
}
