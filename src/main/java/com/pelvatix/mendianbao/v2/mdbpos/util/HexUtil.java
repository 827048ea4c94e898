/*
 * Two static hex helpers: parseHex reads a little-endian hex string and renders its value as a
 * 30-character decimal string, and toHexString renders bytes as uppercase hex.
 */
package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.text.TextUtils;

public class HexUtil {

    public static String parseHex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Walks the pairs from the end to reverse the byte order; e.g. "0A01" becomes "010A". An
        // odd-length input loses its last character.
        for (int i = str.length() / 2 - 1; i >= 0; i--) {
            int index = i * 2;
            builder.append(str.substring(index, index + 2));
        }
        // Throws NumberFormatException on non-hex characters or on a value above Long.MAX_VALUE,
        // such as any 17 or more significant hex digits.
        StringBuilder tem = new StringBuilder(Long.parseLong(builder.toString(), 16) + "");
        int len = tem.length();
        // Right-pads with zeros to 30 characters; e.g. 266 becomes "266" followed by 27 zeros.
        for (int i = 0; i < 30 - len; i++) {
            tem.append("0");
        }
        return tem.toString();
    }

    public static String toHexString(byte[] b) {
        String[] hEx = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D",
                "E", "F"};
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            int temp = b[i] & 0xff;
            re.append(hEx[(temp >> 4) & 0xf]);
            re.append(hEx[(temp) & 0xf]);
        }
        return re.toString();
    }
}
