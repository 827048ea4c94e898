package com.example.amyli.my.base;

/**
 * Stand-in for the LAN-discovery client library's found device (a calling screen: name, IP and port).
 */
public class DeviceData {

    private final String deviceName;
    private final String ip;
    private final String port;

    public DeviceData(String deviceName, String ip, String port) {
        this.deviceName = deviceName;
        this.ip = ip;
        this.port = port;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }
}
