package com.dorsaza.upos.sdk.system;

import android.content.Context;
import android.os.Bundle;

import com.dorsaza.upos.sdk.exception.SdkException;

/**
 * Stand-in for the UPOS SDK's system manager: a session with the terminal's device service. Login
 * always succeeds (status 0); the stand-in printer (printer.PrinterManager) needs an open session.
 */
public class BaseSystemManager {

    private static final BaseSystemManager INSTANCE = new BaseSystemManager();

    private volatile boolean mLoggedIn;

    private BaseSystemManager() {
    }

    public static BaseSystemManager getInstance() {
        return INSTANCE;
    }

    public void deviceServiceLogin(Context context, Bundle bundle, String businessId, OnServiceStatusListener listener)
            throws SdkException {
        mLoggedIn = true;
        listener.onStatus(0);
    }

    public void deviceServiceLogout() throws SdkException {
        mLoggedIn = false;
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }
}
