package com.tencent.captchasdk;

import org.json.JSONObject;

/**
 * Stand-in for the unserved com.tencent.captchasdk TCaptchaVerifyListener: receives the captcha
 * result, a JSON object with "ret" (0 = passed) and on success "ticket" and "randstr" (stubs/).
 */
public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
