package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具类
 * One short toast is reused, so a new message replaces the one on screen instead of queueing.
 * init must run first (XApplication does it).
 */
public class ToastUtils {
    private static Context context;
    private static Toast toast;

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    public static void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
