/*
 * Works out which POS hardware the app runs on. getModel maps Build.MODEL to one of the string
 * constants, and the boolean checks test Build.BRAND or Build.MODEL, look for an installed package
 * through isAvilible, or ask the Weipos SDK for device info and parse it with Gson into
 * JalraRixDevice. isPrinterPos and isPos join these checks with short-circuit OR. Every member is
 * static and nothing is cached, so each call reads the Build fields, the package list or the SDK
 * again.
 */
package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import cn.weipass.pos.sdk.impl.WeiposImpl;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 设备信息工具类
 * */

public class DeviceInfoUtil {

    private static final String LOG_TAG = DeviceInfoUtil.class.getSimpleName();

    /**
     * Returned by getModel for any MODEL that matches none of its case labels.
     */
    public static final String DEVICE_TYPE_UNKNOWN = "unknown";

    public static final String DEVICE_TYPE_APOS_A8 = "APOS A8";
    public static final String DEVICE_TYPE_AXPOS_A8S = "A8S";
    public static final String DEVICE_TYPE_WPOS_3 = "WPOS-3";
    public static final String DEVICE_TYPE_WISENET5 = "WISENET5";
    public static final String DEVICE_TYPE_SUNMI_V1 = "V1";
    /**
     * Constants are matched with equals, so case matters: V1S and V1s are separate models with
     * separate constants.
     */
    public static final String DEVICE_TYPE_SUNMI_V1S = "V1S";
    public static final String DEVICE_TYPE_SUNMI_P2_CH = "P2-CH";
    public static final String DEVICE_TYPE_SUNMI_V2 = "V2";
    public static final String DEVICE_TYPE_SUNMI_V2S = "V2s";
    public static final String DEVICE_TYPE_SUNMI_V1s = "V1s";
    public static final String DEVICE_TYPE_SUNMI_V1s_UBC = "V1s-UBC";
    public static final String DEVICE_TYPE_SUNMI_V2_PRO = "V2_PRO";
    public static final String DEVICE_TYPE_SUNMI_P1N = "P1N";
    public static final String DEVICE_TYPE_UNION_A8 = "UNIONA8";
    public static final String DEVICE_TYPE_SUNMI_L2S = "L2s";
    public static final String DEVICE_TYPE_SUNMI_P1_4G = "P1_4G";
    public static final String DEVICE_TYPE_SP_TD_LTE = "POSP-OS01";

    /**
     * Source-only marker with no elements: it shows that getModel returns one of the constants
     * above, is dropped at compile time and enforces nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Model {
    }

    /**
     * Private constructor: the class is used only through its static members.
     */
    private DeviceInfoUtil() {
    }

    /**
     * 根据 Build.MODEL 返回设备型号，未识别时返回 unknown
     * */
    @Model
    public static String getModel() {
        Log.v(LOG_TAG, "getModel(): DEVICE = " + android.os.Build.DEVICE + ", MODEL = " + android.os.Build.MODEL);
        // A switch on a String compares with equals, so MODEL must match a label exactly; e.g.
        // "V1s-UBC" returns DEVICE_TYPE_SUNMI_V1s_UBC, while "v1s" falls to default and returns
        // unknown.
        switch (Build.MODEL) {
            case "V1":
                return DEVICE_TYPE_SUNMI_V1;
            case "V1s-UBC":
                return DEVICE_TYPE_SUNMI_V1s_UBC;
            case "V1s":
                return DEVICE_TYPE_SUNMI_V1s;
            case "V1S":
                return DEVICE_TYPE_SUNMI_V1S;
            case "P2-CH":
                return DEVICE_TYPE_SUNMI_P2_CH;
            case "V2":
                return DEVICE_TYPE_SUNMI_V2;
            case "V2s":
                return DEVICE_TYPE_SUNMI_V2S;
            case "V2_PRO":
                return DEVICE_TYPE_SUNMI_V2_PRO;
            case "P1N":
                return DEVICE_TYPE_SUNMI_P1N;
            case "L2s":
                return DEVICE_TYPE_SUNMI_L2S;
            case "POSP-OS01":
                return DEVICE_TYPE_SP_TD_LTE;
            case "WPOS-3":
                return DEVICE_TYPE_WPOS_3;
            case "WISENET5":
                return DEVICE_TYPE_WISENET5;
            case "P1_4G":
                // P1_4G 按 P1N 处理
                return DEVICE_TYPE_SUNMI_P1N;
            case "A8S":
                return DEVICE_TYPE_AXPOS_A8S;
            case "APOS A8":
                return DEVICE_TYPE_APOS_A8;
            default:
                return DEVICE_TYPE_UNKNOWN;
        }
    }

    public static boolean isSpPos(Context context) {
        return isAvilible(context, "recieptservice.com.recieptservice");
    }

    public static boolean isUnionBusiness(Context context) {
        return isAvilible(context, "com.dorsaza.tss.mastercontrol");
    }

    public static boolean isPrinterPos(Context context) {
        // Evaluation stops at the first true check. isJalraRix calls the Weipos SDK and parses
        // JSON, and the two package checks list every installed package, so these are the costly
        // calls.
        return isSunMiPrinter() || isJalraRix() || isUnionBusiness(context) ||
                isLDPos() || isSpPos(context) || isA8sPos();
    }

    /**
     * Fetches the full installed-package list with no extra flags and scans it in order, comparing
     * names without regard to case and stopping at the first match; the cost grows with the number
     * of installed apps and is paid again on each call.
     */
    private static boolean isAvilible(Context context, String packageName) {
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

    public static boolean isA8sPos() {
        // Exact match on MODEL, unlike isLDPos and isSunMiPrinter, which test substrings.
        return Build.MODEL.equals(DEVICE_TYPE_AXPOS_A8S);
    }

    public static boolean isSunMiPos() {
        return Build.BRAND.equals("SUNMI");
    }

    public static boolean isWangNet5() {
        // Reads BRAND, whereas getModel looks for the same string in MODEL.
        return Build.BRAND.equals("WISENET5");
    }

    /**
     * 旺POS3代
     */

    public static boolean isJalraRix3() {
        String deviceBrand = Build.BRAND;
        return deviceBrand.equals("WPOS-3");
    }

    /**
     * 带打印机的商米设备
     */
    public static boolean isSunMiPrinter() {
        String deviceBrand = Build.BRAND;
        String device = Build.MODEL;
        // Substring tests, so V1s-UBC, P1N, P1_4G, V2_PRO and P2-CH all pass on a SUNMI brand,
        // while L2s does not.
        return deviceBrand.equals("SUNMI") && (device.contains("V1") || device.contains("P1") || device.contains("V2") || device.contains("P2"));
    }

    /**
     * 型号包含 APOS 的设备
     */
    public static boolean isLDPos() {
        String device = android.os.Build.MODEL;
        // Substring match, so "APOS A8" also passes here; isLDA8 is the narrower test.
        return device.contains("APOS");
    }

    /**
     * APOS A8
     */
    public static boolean isLDA8() {
        String device = android.os.Build.MODEL;
        return device.contains("APOS A8");
    }

    /**
     * 旺POS
     */
    public static boolean isJalraRix() {
        boolean isWang = false;
        try {
            // The SDK call sits inside the try, so any exception from WeiposImpl, or from Gson on
            // malformed JSON, leaves isWang false.
            String deviceInfo = WeiposImpl.as().getDeviceInfo();
            Gson gson = new Gson();
            // Gson returns null for null or empty input, so an empty string fails both guards
            // below; a non-empty string that parses to an object gives true whatever fields it
            // holds.
            JalraRixDevice jalraRixDevice = gson.fromJson(deviceInfo, JalraRixDevice.class);
            if (!android.text.TextUtils.isEmpty(deviceInfo) && jalraRixDevice != null) {
                isWang = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWang;
    }

    /**
     * 旺POS或普通商米POS
     */

    public static boolean isPos() {
        // isJalraRix runs first and queries the SDK even on SUNMI devices; a true result there
        // skips the brand check.
        return isJalraRix() || isSunMiPos();
    }
}
