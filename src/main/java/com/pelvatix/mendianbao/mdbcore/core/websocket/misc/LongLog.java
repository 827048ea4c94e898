/*
 * Writes a message of any length to the Android verbose log by cutting it into pieces of at most
 * 2000 characters, each logged under the same tag.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.misc;

import android.util.Log;

public class LongLog {

    private static final int MAX_LOG_SIZE = 2000;

    private LongLog() {}

    /**
     * Logs the message in chunks of at most MAX_LOG_SIZE characters.
     */
    public static void v(String tag, String msg) {
        // The bound uses integer division, so a 4500-character message runs i = 0, 1, 2 and logs
        // 0–2000, 2000–4000 and 4000–4500; an empty message still logs one empty piece.
        for (int i = 0; i <= msg.length() / MAX_LOG_SIZE; ++i) {
            int start = i * MAX_LOG_SIZE;
            int end = (i + 1) * MAX_LOG_SIZE;
            if (end > msg.length()) {
                end = msg.length();
            }
            Log.v(tag, msg.substring(start, end));
        }
    }
}
