package com.dratalin.dratalin_purchase.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算工具类
 * Adds, subtracts, multiplies and divides through BigDecimal so money sums avoid binary rounding
 * (0.1 + 0.2 gives 0.3, not 0.30000000000000004). Arguments go through Double.toString, so a
 * double is taken as it prints.
 */
public class BigDecimalUtils {
    /**
     * Digits kept after the point by divide.
     */
    private static final int DIVIDE_SCALE = 2;

    public static Double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static Double subtract(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static Double multiply(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * Rounded half up to two decimals: divide(1, 3) gives 0.33 and divide(2, 3) gives 0.67.
     * A zero divisor throws ArithmeticException.
     */
    public static Double divide(double v1, double v2) {
        return decimal(v1).divide(decimal(v2), DIVIDE_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounded half up to scale decimals, keeping trailing zeros: format(2.5, 2) gives "2.50".
     */
    public static String format(double value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Rounded up (away from zero) to scale decimals, as a fee is: formatRoundUp(1.201, 2) gives
     * "1.21".
     */
    public static String formatRoundUp(double value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.UP).toPlainString();
    }

    /**
     * Drops a zero fraction: 12.0 gives "12", 12.5 gives "12.5".
     */
    public static String doubleTrans(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private static BigDecimal decimal(double value) {
        return new BigDecimal(Double.toString(value));
    }
}
