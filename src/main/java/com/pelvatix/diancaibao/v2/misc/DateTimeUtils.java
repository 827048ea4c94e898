package com.pelvatix.diancaibao.v2.misc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * 计算两个日期相差的天数
     */
    public static int betweenDays(Date beforeDate, Date afterDate) throws ParseException {
        // Formatting and then reparsing drops the time of day, so only calendar dates count. 23:59
        // on one day and 00:01 on the next give 1.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        beforeDate = format.parse(format.format(beforeDate));
        afterDate = format.parse(format.format(afterDate));

        Calendar before = Calendar.getInstance();
        before.setTime(beforeDate);
        long beforeTime = before.getTimeInMillis();

        Calendar after = Calendar.getInstance();
        after.setTime(afterDate);
        long afterTime = after.getTimeInMillis();

        // The absolute value makes the argument order irrelevant. Division by 86,400,000 ms
        // is rounded to the nearest day, so a daylight-saving hour does not change the count.
        return (int) Math.abs(Math.round((afterTime - beforeTime) / (1000.0 * 3600.0 * 24.0)));
    }
}
