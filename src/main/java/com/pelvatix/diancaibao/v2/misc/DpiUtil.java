/*
 * Changes the density used by a context's resources at run time, and converts between dp, sp and
 * px. adjustDpiAuto picks a density from the screen's shorter side in pixels when the smallest
 * width is at most 360dp, while adjustDpi picks a fixed density by device model and applies it
 * through setDpi. Both write densityDpi into the resources' Configuration and call
 * updateConfiguration. The converters read display metrics at the moment they are called, so their
 * results depend on whether an adjustment ran first.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * dpi 单位转换
 */
public class DpiUtil {

    private static final String LOG_TAG = DpiUtil.class.getSimpleName();

    /**
     * 小屏判定的最小宽度阈值（dp）
     */
    private static final int SMALLEST_WIDTH = 360;

    private static final String MODEL_ZONERICH_TAB = "X3288";
    private static final String MODEL_WPOS_TAB = "WPOS-TAB";
    private static final String MODEL_TELPO_TPS680_TAB = "TPS680";

    /**
     * 最小宽度不超过 {@link #SMALLEST_WIDTH} 时自动调节 dpi
     */
    public static void adjustDpiAuto(@NonNull final Context context) {
        // Configuration.densityDpi exists only from API 17, so earlier versions are left alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        Configuration config = context.getResources().getConfiguration();
        Log.v(LOG_TAG, "adjustDpiAuto(): config.smallestScreenWidthDp = " + config.smallestScreenWidthDp);
        // Screens whose smallest width is 360dp or less are adjusted; wider screens keep their
        // density.
        if (config.smallestScreenWidthDp <= SMALLEST_WIDTH) {
            int optimumDpi = getOptimumDpiForSmallScreen(context);
            Log.v(LOG_TAG, "adjustDpiAuto(): optimumDpi = " + optimumDpi);
            // Mutates the Configuration object held by the resources, then hands it back to
            // updateConfiguration together with the current metrics.
            config.densityDpi = optimumDpi;
            context.getResources().updateConfiguration(config,
                    context.getResources().getDisplayMetrics());
        }
    }

    /**
     * 根据屏幕较短边的物理像素选择 dpi：
     * 不小于 1504 时为 640，不小于 1080 时为 480，否则为 320
     */
    private static int getOptimumDpiForSmallScreen(@NonNull final Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context
                .WINDOW_SERVICE);
        // 320 is also the result when no window manager is available.
        int optimumDpi = 320;
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
            // 宽度的物理像素
            int widthPx = metric.widthPixels;
            // 高度的物理像素
            int heightPx = metric.heightPixels;
            Log.v(LOG_TAG, "getOptimumDpiForSmallScreen(): widthPx = " + widthPx + ", heightPx = " + heightPx);
            // Examples: 1080x2340 gives a shorter side of 1080 and so 480; 720x1280 gives 320;
            // 1600x2560 gives 640.
            int res = Math.min(widthPx, heightPx);
            if (res >= 1504) {
                optimumDpi = 640;
            } else if (res >= 1080) {
                optimumDpi = 480;
            }
        }
        return optimumDpi;
    }

    /**
     * 根据设备型号设置 dpi
     */
    public static void adjustDpi(@NonNull final Context context) {
        Configuration config = context.getResources().getConfiguration();
        Log.v(LOG_TAG, "adjustDpi(): config.smallestScreenWidthDp = " + config.smallestScreenWidthDp);
        // Models not listed get 240, the same as TPS680; the chosen value only takes effect within
        // setDpi's API range.
        switch (Build.MODEL) {
            case MODEL_ZONERICH_TAB:
                setDpi(context, 200);
                break;
            case MODEL_WPOS_TAB:
                setDpi(context, 160);
                break;
            case MODEL_TELPO_TPS680_TAB:
                setDpi(context, 240);
                break;
            default:
                setDpi(context, 240);
                break;
        }
    }

    /**
     * 程序运行期间更改屏幕像素密度
     */
    public static void setDpi(@NonNull final Context context, int newDpi) {
        // Acts only on API 17 through 24; on any other version the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = context.getResources().getConfiguration();
        config.densityDpi = newDpi;
        context.getResources().updateConfiguration(config,
                resources.getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest value: 11dp at
        // density 1.5 gives 16.5 + 0.5, so 17px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so the same number can convert differently
        // here than in dip2px.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素)的单位 转成为 dip
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The inverse of dip2px with the same rounding: 17px at density 1.5 gives 11.33 + 0.5, so
        // 11dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的值 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }

}
