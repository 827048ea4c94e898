package com.dorsaza.upos.sdk.system;

/**
 * Stand-in for the UPOS SDK's device-service status callback (0 = logged in).
 */
public interface OnServiceStatusListener {

    void onStatus(int status);
}
