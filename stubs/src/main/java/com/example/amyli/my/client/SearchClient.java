package com.example.amyli.my.client;

import com.example.amyli.my.base.DeviceData;

/**
 * Stand-in for the LAN-discovery client library's search for calling-screen devices. It sends no
 * broadcast: a search starts and finishes with no device found. A search stays open until close().
 */
public abstract class SearchClient {

    private static volatile boolean sOpen;

    private final int mBufferSize;

    public SearchClient(int bufferSize) {
        mBufferSize = bufferSize;
    }

    public static boolean isOpen() {
        return sOpen;
    }

    public void startSearch() {
        sOpen = true;
        onSearchStart();
        printLog("search for function " + ClientConfig.getAskFunc() + ": no device answered");
        onSearchFinish();
    }

    public void close() {
        sOpen = false;
    }

    public abstract void onSearchStart();

    public abstract void onSearchDev(DeviceData dev);

    public abstract void printLog(String log);

    protected abstract void onSearchFinish();
}
