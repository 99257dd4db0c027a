package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Stand-in for the unserved com.uuzuche.lib_zxing ZXingLibrary: the app only generates QR codes
 * (CodeUtils) and has no scanner screen, so there is no display setup to do (stubs/).
 */
public class ZXingLibrary {

    /** Kept for the application start-up call; nothing to prepare without a scanner. */
    public static void initDisplayOpinion(Context context) {
    }
}
