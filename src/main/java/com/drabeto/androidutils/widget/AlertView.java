package com.drabeto.androidutils.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Simple confirm dialog built by chained setters, e.g.
 * new AlertView(context).setMsg("确定要删除吗？").setNegativeButton("取消", null)
 * .setPositiveButton("确定", v -> delete()).show().
 * Either button closes the dialog, then runs its listener (if any) with the button view.
 */
public class AlertView {
    private final Context context;
    private String title;
    private String msg;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private String positiveText;
    private View.OnClickListener positiveListener;

    public AlertView(Context context) {
        this.context = context;
    }

    /**
     * The title; a later call replaces an earlier one.
     */
    public AlertView setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertView setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Adds the cancel-side button; listener may be null.
     */
    public AlertView setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Adds the confirm-side button; listener may be null.
     */
    public AlertView setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (msg != null) {
            builder.setMessage(msg);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> onButton(dialog, which, negativeListener));
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> onButton(dialog, which, positiveListener));
        }
        builder.show();
    }

    private static void onButton(DialogInterface dialog, int which, View.OnClickListener listener) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
