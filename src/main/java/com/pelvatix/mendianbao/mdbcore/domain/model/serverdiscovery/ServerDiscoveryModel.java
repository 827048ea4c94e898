/*
 * Mutable holder for one discovered server in the domain layer. It carries a success flag, a
 * server value, the shop's ID and name, and the HTTP address and port. ServerDiscoveryModelMapper
 * fills it field by field from a ServerDiscoveryEntity, and toString prints every field for
 * logging.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery;

public class ServerDiscoveryModel {

    private boolean success;
    private String server;
    /**
     * The port is a primitive int, so a model whose port was never set reads 0 rather than null.
     */
    private int HttpServerPort;
    private String ShopID;
    private String ShopName;
    private String HttpServerIP;

    /**
     * String fields are wrapped in quotes, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "ServerDiscoveryModel{" +
                "success=" + success +
                ", server='" + server + '\'' +
                ", HttpServerPort=" + HttpServerPort +
                ", ShopID='" + ShopID + '\'' +
                ", ShopName='" + ShopName + '\'' +
                ", HttpServerIP='" + HttpServerIP + '\'' +
                '}';
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getHttpServerPort() {
        return HttpServerPort;
    }

    public void setHttpServerPort(int HttpServerPort) {
        this.HttpServerPort = HttpServerPort;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getHttpServerIP() {
        return HttpServerIP;
    }

    public void setHttpServerIP(String HttpServerIP) {
        this.HttpServerIP = HttpServerIP;
    }
}
