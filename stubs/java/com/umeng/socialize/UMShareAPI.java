package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for the unserved com.umeng.socialize UMShareAPI: the single share service, holding the
 * current share options (stubs/).
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }
}
