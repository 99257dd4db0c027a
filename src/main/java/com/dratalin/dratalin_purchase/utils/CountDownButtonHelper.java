package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时按钮帮助类
 * Turns the "get code" view into a countdown after a code is sent: while it runs the view is
 * disabled and shows the seconds left ("59s"); at the end, or after cancle(), it is enabled
 * again with its default text.
 */
public class CountDownButtonHelper {
    private final TextView view;
    private final String defaultString;
    private final CountDownTimer countDownTimer;

    /**
     * @param context       kept for the callers' signature; the view supplies everything needed
     * @param view          the "get code" view
     * @param defaultString text shown when no countdown runs
     * @param max           countdown length in seconds
     * @param interval      tick interval in seconds
     */
    public CountDownButtonHelper(Context context, TextView view, String defaultString, int max, int interval) {
        this.view = view;
        this.defaultString = defaultString;
        // The extra 50 ms absorbs timer drift, so 60 counts down 60s, 59s, ... 1s without skipping a
        // second.
        countDownTimer = new CountDownTimer(max * 1000L + 50, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        view.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * 取消倒计时 and restore the default text.
     */
    public void cancle() {
        countDownTimer.cancel();
        reset();
    }

    private void reset() {
        view.setEnabled(true);
        view.setText(defaultString);
    }
}
