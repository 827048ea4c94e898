package com.example.amyli.my.base;

/**
 * Stand-in for the LAN-discovery client library's found device (a calling screen: IP and port).
 */
public class DeviceData {

    private final String ip;
    private final String port;

    public DeviceData(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }
}
