package com.tencent.map.geolocation;

/**
 * Stand-in for the unserved com.tencent.map.geolocation TencentLocationListener: receives fixes
 * (error is TencentLocation.ERROR_OK for a good one) and provider status changes (stubs/).
 */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
