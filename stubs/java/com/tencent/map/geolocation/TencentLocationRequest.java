package com.tencent.map.geolocation;

/**
 * Stand-in for the unserved com.tencent.map.geolocation TencentLocationRequest: options of a
 * location request (stubs/).
 */
public class TencentLocationRequest {

    private int requestLevel;
    private boolean allowCache = true;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** How much detail (coordinates only, or with address) a fix should carry. */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    /** Whether a cached fix may be answered. */
    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }
}
