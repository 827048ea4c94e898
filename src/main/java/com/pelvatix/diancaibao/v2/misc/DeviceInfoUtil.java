/*
 * Static helpers that read facts about the device and the installed app: display metrics, build
 * model and release, package version and first install time, a 12-character device id derived from
 * the Wi-Fi MAC address, the kernel version from /proc/version, and the default input method. The
 * methods keep no state between calls. buildDeviceHeader is where several of them meet: it calls
 * getDeviceId, getAppVersionName, getRelease, the three display readers and getDeviceName, and
 * packs the results into one DeviceHeader. When no MAC address can be read, getDeviceId falls back
 * to random text, so its result can differ from one call to the next.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.misc.Md5Util;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DeviceInfoUtil {

    private static final String LOG_TAG = DeviceInfoUtil.class.getSimpleName();

    /**
     * Length of the id returned by getDeviceId, used both for the shortened digest and for the
     * random fallback.
     */
    private static final int DEVICE_ID_LENGTH = 12;

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;

    }

    public static int getAppVersionCode(@NonNull final Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "DeviceInfo(): " + e.getMessage());
            e.printStackTrace();
        }
        // -1 is returned only when the package manager cannot find this app's own package name, so
        // callers should treat a negative code as unknown.
        return -1;
    }

    public static String getAppVersionName(@NonNull final Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "DeviceInfo(): " + e.getMessage());
            e.printStackTrace();
        }
        // Same lookup as getAppVersionCode; "Unknown" marks the failure case.
        return "Unknown";
    }

    /**
     * 生成 DeviceID，上限定为12位而不是 md5 后的32位。生成规则如下：
     * <p>
     * 1, 安卓版本号 >= 6，使用 {@link #getMacAddressAndroidM()} 获取 macAddress，
     * 然后做 md5 32 位摘要；安卓版本号 < 6，使用 {@link #getMacAddress()}，然后做 md5 32 位摘要；
     * 若都获取失败，那么生成 {@link #DEVICE_ID_LENGTH} 长度的随机字符串；
     * <p>
     * 2, 如果获取到的需要做 md5 32 位摘要，那么截取 md5 摘要的后 12 位；
     * <p>
     * 3, 如果获取的值长度为0，那么生成 12 位的随机字符串
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(@NonNull final Context context) {
        // On API 23 (M) and later the MAC comes from the wlan0 interface, on earlier versions from
        // WifiManager; both readers return "" rather than null when they fail.
        String uniqueDeviceValue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uniqueDeviceValue = getMacAddressAndroidM();
            // 如果获取成功uniqueDeviceValue长度为12,需要做md5 32位摘要
        } else {
            uniqueDeviceValue = getMacAddress();
        }
        String deviceId;
        // An empty value yields 12 random letters and digits, so in that case the id is not stable
        // across calls.
        if (TextUtils.isEmpty(uniqueDeviceValue)) {
            deviceId = getRandomString(DEVICE_ID_LENGTH);
        } else {
            // Example: a MAC read as "A1B2C3D4E5F6" is hashed; if the digest is 32 characters
            // long, substring(20, 32) keeps its last 12.
            deviceId = Md5Util.getMD5(uniqueDeviceValue);
            if (deviceId.length() > DEVICE_ID_LENGTH) {
                deviceId = deviceId.substring(deviceId.length() - DEVICE_ID_LENGTH, deviceId.length());
            }
        }
        Log.v(LOG_TAG, "getDeviceId(): final deviceId = " + deviceId);
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    private static String getMacAddress() {
        // Reads through App's application context, not through any caller's context.
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "";
        }
        // Removes separators, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; a null or empty
        // address gives "".
        return macAddress.replaceAll("[^A-Za-z0-9]", "");
    }

    /**
     * 从 wlan0 网卡读取 MAC 地址
     */
    private static String getMacAddressAndroidM() {
        try {
            // Only the interface named wlan0 (any case) is read, and the first one found decides
            // the result; with no such interface the loop ends and "" is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : all) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    String defaultValue = "";
                    Log.e(LOG_TAG, "getMacAddressAndroidM(): macBytes is null, returning default value");
                    return defaultValue;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints each byte as two upper-case hex digits and treats negative bytes
                    // as unsigned, so 6 bytes give 12 characters.
                    res1.append(String.format("%02X", b));
                }
                return res1.toString();
            }
        } catch (Exception e) {
            // Any exception while listing interfaces is logged and turns into "".
            Log.e(LOG_TAG, "getMacAddressAndroidM(): ", e);
        }
        return "";
    }

    /**
     * 优先使用 {@link #getDeviceId(Context)} 获取，获取不到使用 {@link #getRandomString(int)} 获取长度为 8 的随机字符串
     */
    public static String getDeviceKey(@NonNull final Context context) {
        // The 8-character fallback applies only when getDeviceId returns an empty string.
        String key = getDeviceId(context);
        if (TextUtils.isEmpty(key)) {
            key = getRandomString(8);
        }
        return key;
    }


    private static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random=new Random();
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<length;i++){
            // nextInt(62) yields 0 to 61, one index for each character of the 62-character
            // alphabet above, each equally likely; a new Random is made on every call.
            int number=random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static String getKernelVersion() {
        String kernelVersion = "";
        InputStream inputStream = null;
        try {
            // If /proc/version cannot be opened, "" is returned at once.
            inputStream = new FileInputStream("/proc/version");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return kernelVersion;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8 * 1024);
        String info;
        String wholeInfo = "";
        try {
            // Lines are joined without separators into one string.
            while ((info = bufferedReader.readLine()) != null) {
                wholeInfo += info;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Takes the token after the first "version ": for "Linux version v1 #1 SMP" the result
            // is "v1". If no space follows that token, substring throws IndexOutOfBoundsException,
            // which is caught and leaves the result "".
            if (wholeInfo != "") {
                String keyword = "version ";
                int index = wholeInfo.indexOf(keyword);
                wholeInfo = wholeInfo.substring(index + keyword.length());
                index = wholeInfo.indexOf(" ");
                kernelVersion = wholeInfo.substring(0, index);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return kernelVersion;
    }

    public static DeviceHeader buildDeviceHeader(@NonNull final Context context) {
        // The screen field is "density,width,height", e.g. density 2.0 at 1080x1920 px gives
        // "2.0,1080,1920"; sdk carries the release string, not the API level.
        return new DeviceHeader.Builder()
                .uid(getDeviceId(context))
                .version(getAppVersionName(context))
                .platform("android")
                .sdk(getRelease())
                .screen(getDensity(context) + "," + getScreenWidth(context) + "," + getScreenHeight(context))
                .device(getDeviceName())
                .build();
    }

    public static long firstInstallTime(@NonNull final Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Milliseconds since the epoch; 0L is returned when the lookup fails.
            return packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "DeviceInfo(): " + e.getMessage());
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 获取默认的输入法包名
     */
    public static String getDefaultInputMethodPkgName(Context context) {
        String mDefaultInputMethodPkg = null;
        // The setting holds a component name such as "pkg/.Service", and the part before the first
        // "/" is the package; null is returned when the setting is empty or missing.
        String defaultInputMethod = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        if (TextUtils.isEmpty(defaultInputMethod)) {
            return mDefaultInputMethodPkg;
        }
        mDefaultInputMethodPkg = defaultInputMethod.split("/")[0];
        Log.e(LOG_TAG, "mDefaultInputMethodPkg=" + mDefaultInputMethodPkg);
        return mDefaultInputMethodPkg;
    }

    /**
     * 作用：是否是自带输入法
     * 返回：
     * true：使用的是 自带输入法
     * false：使用第三方输入法
     */
    public static boolean isAOSPorGoogle() {
        // Uses App's context and reads the setting twice; true only for the two input method
        // packages named here.
        return TextUtils.equals(getDefaultInputMethodPkgName(App.getContext()), "com.android.inputmethod.latin")
                || TextUtils.equals(getDefaultInputMethodPkgName(App.getContext()), "com.google.android.inputmethod.pinyin");
    }

}
