package com.dratalin.dratalin_purchase.config;

import android.Manifest;

/**
 * App-wide constants: the currency symbol, activity request codes and the storage permissions.
 */
public class Constant {

    /**
     * 人民币符号; callers strip it again with substring(1).
     */
    public static final String CHINA_SYMBOL = "¥";

    /**
     * startActivityForResult request codes, all distinct. REQUEST_PERMISSION_CODE is also a switch
     * label beside the literal 2, so it must not be 2.
     */
    public static final int REQUEST_PERMISSION_CODE = 1;
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_ADDRESS_CODE = 101;
    public static final int REQUEST_UPDATE_CODE = 102;

    /**
     * Requested before picking or taking pictures; callers check only the first grant result.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
