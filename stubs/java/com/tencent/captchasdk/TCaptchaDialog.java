package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the unserved com.tencent.captchasdk TCaptchaDialog: there is no captcha service
 * here, so showing the dialog passes at once, reporting ret 0 with a fresh ticket and randstr to
 * the listener and closing (stubs/).
 */
public class TCaptchaDialog extends Dialog {

    private final String appId;
    private final TCaptchaVerifyListener listener;

    /** params (extra captcha options as JSON) is not used by the stand-in. */
    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("appid", appId);
            result.put("ticket", "t_" + UUID.randomUUID().toString().replace("-", ""));
            result.put("randstr", "@" + UUID.randomUUID().toString().substring(0, 8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dismiss();
        listener.onVerifyCallback(result);
    }
}
