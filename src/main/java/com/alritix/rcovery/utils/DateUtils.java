/*
 * Formats epoch milliseconds as date strings and parses them back. Each call builds a new
 * SimpleDateFormat with the device's default locale.
 */
package com.alritix.rcovery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Uses a fixed 24-hour pattern; for example, it yields 2000-01-01 13:05:09 style text.
     */
    public static String timeToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date dateTime = new Date(time);
        return sdf.format(dateTime);
    }


    public static String timeToString(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        Date dateTime = new Date(time);
        return sdf.format(dateTime);
    }

    /**
     * Returns 0 when the text does not match the pattern, because the ParseException is only
     * logged. That result cannot be told apart from the epoch instant itself.
     */
    public static long StringToTime(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        long date = 0;
        try {
            date = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
