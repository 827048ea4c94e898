/*
 * Immutable value for one discovered server. ServerDiscovery builds it with GsonUtil from the JSON
 * body of a UDP reply, and the domain mapper reads it only through its getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

public class ServerDiscoveryEntity {
    private final boolean mSuccess;
    private final String mServer;
    private final int HttpServerPort;
    private final String ShopID;
    private final String ShopName;
    private final String HttpServerIP;

    /**
     * Sets every field exactly once. There are no setters, and each field is final.
     */
    public ServerDiscoveryEntity(boolean success, String server, int httpServerPort, String shopID, String shopName,
                                 String httpServerIP) {
        mSuccess = success;
        mServer = server;
        HttpServerPort = httpServerPort;
        ShopID = shopID;
        ShopName = shopName;
        HttpServerIP = httpServerIP;
    }

    /**
     * Labels do not all match field names (the port prints as mPort), so treat the text as log
     * output, not something to parse.
     */
    @Override
    public String toString() {
        return "ServerDiscoveryEntity{" +
                "mSuccess=" + mSuccess +
                ", mServer='" + mServer + '\'' +
                ", mPort=" + HttpServerPort +
                "ShopID=" +ShopID +
                ", ShopName='" + ShopName + '\'' +
                ", HttpServerIP=" + HttpServerIP +
                '}';
    }

    public boolean ismSuccess() {
        return mSuccess;
    }

    public String getmServer() {
        return mServer;
    }

    public int getHttpServerPort() {
        return HttpServerPort;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getHttpServerIP() {
        return HttpServerIP;
    }
}
