/*
 * Turns time spans into localized text built from string resources: relative "ago" or "later"
 * phrases, an hours-and-minutes distance, and a short order timestamp. Spans are measured in whole
 * seconds, truncated toward zero. Every threshold uses a strict greater-than, so an exact boundary
 * falls to the smaller unit.
 */
package com.pelvatix.diancaibao.v2.base.ui.misc;

import android.content.Context;

import com.pelvatix.diancaibao.v2.R;

import java.util.Date;

public class TimeUtil {

    private static final long MILLISECONDS_PER_SECOND = 1000;
    private static final long SECONDS_PER_DAY = 24 * 60 * 60;
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 60 * 60;
    /**
     * A year is counted as 365 days, which is 31,536,000 seconds.
     */
    private static final long SECONDS_PER_YEAR = 365 * 24 * 60 * 60;

    private TimeUtil() {
    }

    public static String getElapseTime(Context context, Date date) {
        return getElapseTime(context, date, new Date());
    }

    /**
     * Example: a span of 90,061 s is over one day, giving "1 day" plus the time suffix. A span of
     * 3,900 s gives 1 hour plus 5 minutes. Exactly 3,600 s is not more than an hour, so it shows
     * as 60 minutes. A span of 60 s or less shows as just now.
     */
    public static String getElapseTime(Context context, Date from, Date to) {
        String elapse;

        long elapseSeconds = (to.getTime() - from.getTime()) / MILLISECONDS_PER_SECOND;
        if (elapseSeconds >= 0) {
            if (elapseSeconds > SECONDS_PER_YEAR) {
                elapse = String.format(context.getString(R.string.msg_years_earlier), elapseSeconds / SECONDS_PER_YEAR);
            } else if (elapseSeconds > SECONDS_PER_DAY) {
                elapse = String.format(context.getString(R.string.msg_days_earlier), elapseSeconds / SECONDS_PER_DAY);
                elapse += context.getString(R.string.caption_time_suffix);
            } else if (elapseSeconds > SECONDS_PER_HOUR) {
                long hours = elapseSeconds / SECONDS_PER_HOUR;
                elapse = String.format(context.getString(R.string.msg_hours_earlier), hours);

                long minutes = (elapseSeconds - hours * SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
                if (minutes > 0) {
                    elapse += String.format(context.getString(R.string.msg_minutes_earlier), minutes);
                }
            } else {
                if (elapseSeconds > SECONDS_PER_MINUTE) {
                    elapse = String.format(context.getString(R.string.msg_minutes_earlier), elapseSeconds / SECONDS_PER_MINUTE);
                } else {
                    elapse = context.getString(R.string.msg_just_now);
                }
            }
        } else {
            // Future times are given in one unit only: no minutes are added to hours, and no
            // suffix is added to days.
            elapseSeconds = -elapseSeconds;
            if (elapseSeconds > SECONDS_PER_YEAR) {
                elapse = String.format(context.getString(R.string.msg_years_after), elapseSeconds / SECONDS_PER_YEAR);
            } else if (elapseSeconds > SECONDS_PER_DAY) {
                elapse = String.format(context.getString(R.string.msg_days_after), elapseSeconds / SECONDS_PER_DAY);
            } else if (elapseSeconds > SECONDS_PER_HOUR) {
                elapse = String.format(context.getString(R.string.msg_hours_after), elapseSeconds / SECONDS_PER_HOUR);
            } else if (elapseSeconds > SECONDS_PER_MINUTE) {
                elapse = String.format(context.getString(R.string.msg_minutes_after), elapseSeconds / SECONDS_PER_MINUTE);
            } else {
                elapse = context.getString(R.string.msg_just_now);
            }
        }

        return elapse;
    }

    public static String getTimeDistance(Context context, Date dateOne, Date dateTwo) {
        StringBuilder sb = new StringBuilder();

        long elapseSeconds = (dateTwo.getTime() - dateOne.getTime()) / MILLISECONDS_PER_SECOND;
        long day = elapseSeconds / SECONDS_PER_DAY;
        long hour = elapseSeconds / SECONDS_PER_HOUR;
        // This simplifies to total minutes minus 60 × hour, because hour already counts every
        // hour, days included. Example: 5,400 s gives hour = 1 and minute = 90 − 60 = 30.
        long minute = (elapseSeconds / SECONDS_PER_MINUTE) - 60 * day * 24 - 60 * (hour - day * 24);
        if (hour > 0) {
            sb.append(String.format(context.getString(R.string.msg_hours_earlier), hour));
        }

        if (minute > 0) {
            sb.append(String.format(context.getString(R.string.msg_minutes_earlier), minute));
        } else {
            // Used whenever the minute part is 0 or less, including when hours were already
            // appended.
            sb.append(context.getString(R.string.msg_just_now));
        }

        return sb.toString();
    }

    /**
     * Expects a string laid out as yyyyMMddHHmm, with anything after the 12th character ignored,
     * and returns "MM/dd HH:mm". A null value or one shorter than 12 characters gives "".
     */
    public static String getOrderDateFormat(String date) {

        if (date != null && date.length() >= 12) {
            return date.substring(4, 6) + "/" + date.substring(6, 8) + " " + date.substring(8, 10) +
                    ":" + date.substring(10, 12);
        }

        return "";

    }
}
