/*
 * Starts a second installed external app by package name and passes it one order string from the
 * caller. hasHcdAPP checks for the install, while launchHCD throws RuntimeException when the
 * package or its launch intent is missing.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.misc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

public class RemoteHCDUtil {

    public static final String HCD_PACKAGE = "com.huacaidan.flutter.huacaidan_flutter";

    private RemoteHCDUtil() {
    }

    public static void launchHCD(Context context, String orderData) {
        if (getPackageInfo(context, HCD_PACKAGE) == null) {
            throw new RuntimeException(
                    "get packageInfo failed, package = " + HCD_PACKAGE);
        }
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(HCD_PACKAGE);
        if (launchIntent == null) {
            throw new RuntimeException(
                    "get launch intent failed, package = " + HCD_PACKAGE);
        }
        // Only two extras are sent: the fixed type AppLaunch and orderData as given.
        launchIntent.putExtra("type", "AppLaunch");
        launchIntent.putExtra("orderData", orderData);
        context.startActivity(launchIntent);
    }

    private static PackageInfo getPackageInfo(Context context,
                                              String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Lookup errors are printed and reported as null, which both launchHCD and hasHcdAPP
            // treat as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean hasHcdAPP(Context context) {
        return getPackageInfo(context, HCD_PACKAGE) != null;
    }
}
