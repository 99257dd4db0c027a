package com.drabeto.androidutils.utils;

import android.content.Context;

/**
 * Unit conversion by the display density.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to pixels, rounded, e.g. 16 dp at density 3 gives 48 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }
}
