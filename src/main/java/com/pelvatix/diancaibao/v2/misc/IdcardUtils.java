/*
 * Checks an identity number's format and its embedded birth date, and for the 18-character form
 * its check character. Input is trimmed and upper-cased first, so a lower-case x and surrounding
 * spaces pass.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resident identity card numbers: 18 characters (17 digits, then a check digit or X) or the old
 * 15-digit form.
 */
public class IdcardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdcardUtils() {
    }

    public static boolean validateCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        String card = idCard.trim().toUpperCase(Locale.ROOT);
        if (card.length() == 15) {
            // The old form stores the birth date as yymmdd at positions 6 to 11, read as a year in
            // the 1900s.
            return card.matches("\\d{15}") && isDate("19" + card.substring(6, 12));
        }
        if (card.length() != 18 || !card.matches("\\d{17}[\\dX]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 picks the expected check character: a
        // sum of 189 gives 2, so the last character must be X.
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // over; dates after today are rejected as well.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
