/*
 * Starts an installed external ordering app by package name and hands it connection, login, table
 * and order-key values as string extras on its launch intent. hasEmenuApp lets callers test for
 * the install first, because launchEmenu throws rather than returning when the app is absent.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.misc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

public class RemoteEmenuUtil {

    public static final String EMENU_PACKAGE = "com.yundian.emenu";

    private RemoteEmenuUtil() {
    }

    public static void launchEmenu(Context context,
                                   String ip, String port,
                                   String user, String password,
                                   String tableName, String saasOrderKey) {
        // There are two failure points, and each throws RuntimeException: no installed package, or
        // an installed package that has no launch activity.
        if (getPackageInfo(context, EMENU_PACKAGE) == null) {
            throw new RuntimeException(
                    "get packageInfo failed, package = " + EMENU_PACKAGE);
        }
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(EMENU_PACKAGE);
        if (launchIntent == null) {
            throw new RuntimeException(
                    "get launch intent failed, package = " + EMENU_PACKAGE);
        }
        launchIntent.putExtra("ip", ip);
        launchIntent.putExtra("port", port);
        // type is always the fixed value AppLaunch; the other extras pass the caller's arguments
        // through unchanged.
        launchIntent.putExtra("type", "AppLaunch");
        launchIntent.putExtra("user", user);
        launchIntent.putExtra("password", password);
        launchIntent.putExtra("tableName", tableName);
        launchIntent.putExtra("saasOrderKey", saasOrderKey);
        context.startActivity(launchIntent);
    }

    private static PackageInfo getPackageInfo(Context context,
                                              String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Any exception from the lookup, such as a package that is not installed, is printed
            // and turned into a null result.
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean hasEmenuApp(Context context) {
        return getPackageInfo(context, EMENU_PACKAGE) != null;
    }
}
