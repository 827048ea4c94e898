/*
 * Reports whether the device manufacturer string equals either of two names, ignoring case.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.os.Build;

public class ModelUtil {

    private ModelUtil() {
    }

    /**
     * Huawei and Honor devices run EMUI.
     */
    public static boolean isEMUI() {
        String manufacturer = Build.MANUFACTURER;
        return "HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer);
    }
}
