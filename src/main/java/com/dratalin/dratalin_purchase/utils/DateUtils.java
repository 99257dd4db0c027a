package com.dratalin.dratalin_purchase.utils;

/**
 * App-side date helpers; formatting lives in com.drabeto.androidutils.utils.DateUtils.
 */
public class DateUtils {

    /**
     * The moment days days from now, in milliseconds: afterDate(3) is now plus 3 × 24 h.
     */
    public static long afterDate(int days) {
        return System.currentTimeMillis() + days * 24L * 60 * 60 * 1000;
    }
}
