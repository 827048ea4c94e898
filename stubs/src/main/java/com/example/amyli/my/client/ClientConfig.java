package com.example.amyli.my.client;

/**
 * Stand-in for the LAN-discovery client library's settings (which function a search asks for).
 */
public class ClientConfig {

    private static int sAskFunc;

    private ClientConfig() {
    }

    public static void setAskFunc(int askFunc) {
        sAskFunc = askFunc;
    }

    public static int getAskFunc() {
        return sAskFunc;
    }
}
