/*
 * Static device probes in the style of DeviceInfoUtil: most read Build.MANUFACTURER, BRAND or
 * MODEL, some look for an installed package through isAvilible, and isJalraRix asks the Weipos
 * SDK. Nothing is cached, so each call repeats its Build reads, package scan or SDK query. Some
 * checks share names with DeviceInfoUtil but not their rules; isSunMiPrinter here leaves out the
 * P2 test.
 */
package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.weipass.pos.sdk.impl.WeiposImpl;

import com.google.gson.Gson;

import java.util.List;

public class PosEnv {

    private final static String TAG = "PosEnv";

    public static boolean isZDVPos() {
        // Substring match on MANUFACTURER, the only check here that reads that field.
        return Build.MANUFACTURER.contains("ChinaZDV");
    }

    public static boolean isSunMiPos() {
        return Build.BRAND.equals("SUNMI");
    }

    public static boolean isSunMiPrinter() {
        String deviceBrand = Build.BRAND;
        String device = Build.MODEL;
        // A SUNMI model passes if it contains V1, P1 or V2, so P2-CH fails here although
        // DeviceInfoUtil.isSunMiPrinter accepts it.
        return deviceBrand.equals("SUNMI") && (device.contains("V1") || device.contains("P1") || device.contains("V2"));
    }

    public static boolean isSunMiScaner() {
        String deviceBrand = Build.BRAND;
        String device = Build.MODEL;
        // True for SUNMI models with none of M2, V2 or P2 anywhere in the name; e.g. V1s and P1N
        // pass, while V2_PRO and P2-CH fail.
        return deviceBrand.equals("SUNMI") && !device.contains("M2") && !device.contains("V2") && !device.contains("P2");
    }

    /**
     * 商米 P1
     */
    public static boolean isSunMiP1N() {
        String deviceBrand = Build.BRAND;
        String device = Build.MODEL;
        // Substring test, so P1_4G passes as well as P1N.
        return deviceBrand.equals("SUNMI") && device.contains("P1");
    }

    /**
     * 商米v1s
     */
    public static boolean isSunMiV1s() {
        String deviceBrand = Build.BRAND;
        String device = Build.MODEL;
        // Case-sensitive substring test, so V1s and V1s-UBC pass but V1S does not.
        return deviceBrand.equals("SUNMI") && device.contains("V1s");
    }

    public static boolean isShangRuiPos() {
        String device = Build.MODEL;
        // Reads only MODEL, so a device of any brand whose model contains R330 matches.
        return device.contains("R330");
    }

    /**
     * 是否安装了 com.dorsaza.tss.mastercontrol
     */
    private static boolean isUnionBusiness(Context context) {
        return isAvilible(context, "com.dorsaza.tss.mastercontrol");
    }

    /**
     * 旺POS
     */
    public static boolean isJalraRix() {
        boolean isWang = false;
        try {
            // Same rule as DeviceInfoUtil.isJalraRix: non-empty SDK info that parses to a non-null
            // object, otherwise false.
            String deviceInfo = WeiposImpl.as().getDeviceInfo();
            Gson gson = new Gson();
            JalraRixDevice jalraRixDevice = gson.fromJson(deviceInfo, JalraRixDevice.class);
            if (!TextUtils.isEmpty(deviceInfo) && jalraRixDevice != null) {
                isWang = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWang;
    }

    private static boolean isLkl(Context context) {
        return isAvilible(context, "com.lkl.cloudpos.payment");
    }

    /**
     * 工行
     */
    private static boolean isIcbc(Context context) {
        return isAvilible(context, "com.icbc.android.landi");
    }

    /**
     * 品牌 qcom、型号含 msm8909 的一体机
     */
    private static boolean isSuice(Context context) {
        String deviceBrand = Build.BRAND;
        String device = Build.MODEL;
        // Both comparisons are case-sensitive; e.g. brand "QCOM" fails.
        return deviceBrand.equals("qcom") && device.contains("msm8909");
    }

    /**
     * 判断相应的APP是否存在
     */
    private static boolean isAvilible(Context context, String packageName) {
        // Loads the whole installed-package list on each call and compares names ignoring case,
        // stopping at the first match.
        PackageManager pckMan = context.getPackageManager();
        List<PackageInfo> packageInfo = pckMan.getInstalledPackages(0);

        for (int i = 0; i < packageInfo.size(); i++) {
            String pn = packageInfo.get(i).packageName;
            if (pn.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }


}
