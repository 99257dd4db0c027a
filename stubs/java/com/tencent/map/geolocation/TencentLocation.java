package com.tencent.map.geolocation;

/**
 * Stand-in for the unserved com.tencent.map.geolocation TencentLocation: one position fix
 * (stubs/).
 */
public interface TencentLocation {

    /** Error code of a successful fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getCity();

    String getAddress();
}
