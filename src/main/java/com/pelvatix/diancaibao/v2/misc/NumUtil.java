package com.pelvatix.diancaibao.v2.misc;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NumUtil {
    private static final Pattern CELLPHONE = Pattern.compile("^1\\d{10}$");

    private NumUtil() {
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean checkCellphone(String number) {
        return !TextUtils.isEmpty(number) && CELLPHONE.matcher(number.trim()).matches();
    }

    /**
     * Masks the middle of a phone number: 13812345678 gives 138****5678. Numbers of 7 digits or
     * fewer keep their first and last digit only; null or empty stays as it is.
     */
    public static String hidden(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        int length = number.length();
        int head = length > 7 ? 3 : Math.min(1, length);
        int tail = length > 7 ? 4 : (length > 1 ? 1 : 0);
        StringBuilder sb = new StringBuilder(number.substring(0, head));
        for (int i = head; i < length - tail; i++) {
            sb.append('*');
        }
        return sb.append(number.substring(length - tail)).toString();
    }
}
