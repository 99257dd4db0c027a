package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the unserved com.tencent.map.geolocation TencentLocationManager: no location
 * service here, so requestLocationUpdates delivers one fix on the main looper after the second a
 * locating takes (the screen's first answers come before it, as on a device), unless the listener
 * is removed first. The fix comes from the system properties location.lat / location.lng (default
 * 30.27, 120.15) and location.city / location.address (default Hangzhou) (stubs/).
 */
public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TencentLocationListener listener;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0: the request was accepted. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        this.listener = listener;
        double lat = Double.parseDouble(System.getProperty("location.lat", "30.27"));
        double lng = Double.parseDouble(System.getProperty("location.lng", "120.15"));
        Fix fix = new Fix(lat, lng, System.getProperty("location.city", "杭州市"),
                System.getProperty("location.address", "浙江省杭州市西湖区"));
        handler.postDelayed(() -> {
            if (this.listener == listener) {
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            }
        }, 1000);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final double lat;
        private final double lng;
        private final String city;
        private final String address;

        Fix(double lat, double lng, String city, String address) {
            this.lat = lat;
            this.lng = lng;
            this.city = city;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return lat;
        }

        @Override
        public double getLongitude() {
            return lng;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getAddress() {
            return address;
        }
    }
}
