package com.drabeto.androidutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: formatting millisecond timestamps, parsing date text, and short relative times.
 */
public class DateUtils {
    /**
     * Pattern used when none is given.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatDateTime(long millis) {
        return formatDateTime(millis, DEFAULT_PATTERN);
    }

    /**
     * Formats a millisecond timestamp with this pattern, e.g. "MM月dd日".
     */
    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The current time formatted with this pattern, e.g. "HH:mm".
     */
    public static String getCurrentDate(String pattern) {
        return formatDateTime(System.currentTimeMillis(), pattern);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text into a millisecond timestamp; 0 when it does not parse.
     */
    public static long getTimeStamp(String time) {
        return getTimeStamp(time, DEFAULT_PATTERN);
    }

    /**
     * Parses text in this pattern into a millisecond timestamp; 0 when it does not parse.
     */
    public static long getTimeStamp(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * How long ago a timestamp in seconds was: "刚刚" under a minute, then "N分钟前", "N小时前",
     * "N天前".
     */
    public static String converTime(long seconds) {
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        }
        return diff / (24 * 60 * 60) + "天前";
    }
}
