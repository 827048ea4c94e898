package com.pelvatix.diancaibao.v2.misc;

import android.os.SystemClock;

/**
 * Drops a second click on the same button that comes within the given interval of the first.
 */
public class OnClickUtils {
    private static final long DEFAULT_DIFF = 1000;

    private static long sLastClickTime;
    private static int sLastButtonId = -1;

    private OnClickUtils() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_DIFF);
    }

    /**
     * True when the last click was on the same button less than diff ms ago; such a click is
     * not recorded, so the interval counts from the first click.
     */
    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = SystemClock.elapsedRealtime();
        if (sLastButtonId == buttonId && sLastClickTime > 0 && time - sLastClickTime < diff) {
            return true;
        }
        sLastClickTime = time;
        sLastButtonId = buttonId;
        return false;
    }
}
