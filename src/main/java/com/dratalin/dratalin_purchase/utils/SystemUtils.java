/*
 * Static helpers for device services. They copy text to the clipboard, read and log the last known
 * location, and read the status bar height from the platform's resources. The class cannot be
 * instantiated, and no method keeps state.
 */
package com.dratalin.dratalin_purchase.utils;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Criteria;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class SystemUtils {

    private SystemUtils() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void storeContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        // Replaces whatever clip was on the clipboard before.
        cm.setPrimaryClip(clipData);
    }

    public static void getLoc(Context context) {
        //获取地理位置管理器
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS最佳位置提供
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE); // 粗略精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        // With enabledOnly true, only a currently enabled provider is returned, or null when none
        // fits the criteria.
        String provider = mLocationManager.getBestProvider(criteria, true); // 来自最佳提供的更新
        // Either fine or coarse permission is enough; without both, the method logs and returns
        // before touching location.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("fanlcly", "onCreate: 没有权限 ");
            return;
        }
        if (provider == null) {
            return;
        }
        // Reads only the cached fix and requests no update, so it can be null, e.g. when no app
        // has located the device since boot.
        android.location.Location location = mLocationManager.getLastKnownLocation(provider); //获取地理信息
        Log.d("fanlcly", "getLoc: " + (location == null) + "..");
        // The result is only logged; nothing is returned to the caller.
        if (location != null) {
            Log.d("fanlcly", "onCreate: location");
            Log.d("fanlcly", "定位成功------->location------>经度为：" +
                           location.getLatitude() + "\n" +
                           "纬度为" + location.getLongitude());
        }
    }
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when it is missing, and getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

}
