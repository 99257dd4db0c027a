/*
 * Maps animation progress to a breathing curve: over the first third it rises along a half sine
 * from 0 to 1, over the remaining two thirds it falls back to 0 as a squared sine, and inputs
 * outside [0,1) return 0.
 */
package com.dratalin.dratalin_purchase.widget;

import android.animation.TimeInterpolator;

public class BraetheInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float s = input * 6;
        double res;
        if (s >= 0 && s < 6 * (1 - 0.6666666F)) {
            // 第一阶段，由[0 ~ 1]
            float a = 6 * 0.33333334F;
            res = Math.sin(3.1416F / a * (s - a / 2)) * 0.5 + 0.5;
            return (float) res;
        } else if (s >= 6 * (1 - 0.6666666F) && s < 6) {
            // 第二阶段，由[1 ~ 0]
            res = Math.pow(Math.sin(3.1416F / (0.6666666F * 6) * (s - 2.6666667F * 6 / 2)) * 0.5 + 0.5, 2);
            return (float) res;
        }
        return 0;
    }
}
