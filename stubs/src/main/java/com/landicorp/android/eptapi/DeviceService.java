package com.landicorp.android.eptapi;

import android.app.Application;
import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

/**
 * Stand-in for the Landi eptapi SDK's device service: a session (login/logout) with the terminal's
 * devices, which here always opens.
 */
public class DeviceService {

    private DeviceService() {
    }

    public static void init(Application application) {
    }

    public static void login(Context context)
            throws RequestException, ServiceOccupiedException, ReloginException, UnsupportMultiProcess {
    }

    public static void logout() {
    }
}
