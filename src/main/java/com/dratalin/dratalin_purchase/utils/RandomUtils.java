package com.dratalin.dratalin_purchase.utils;

import java.util.Random;

/**
 * 随机数工具类
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    /**
     * A random int from min to max, both included: (1, 50) gives 1..50.
     */
    public static int getRandomForIntegerBounded(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
