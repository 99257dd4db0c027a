package com.dratalin.dratalin_purchase.net;

import com.drabeto.rxmvp.net.NetProvider;
import com.drabeto.rxmvp.net.interceptor.RequestHeader;

import okhttp3.Interceptor;

/**
 * Network setup: no extra interceptors, HeaderInterceptor for headers, logging off, and 15 for
 * both connect and read timeouts.
 */
public class MyNetProvider implements NetProvider {

    @Override
    public Interceptor[] configInterceptors() {
        return new Interceptor[0];
    }

    @Override
    public RequestHeader configHeader() {
        return new HeaderInterceptor();
    }

    @Override
    public long configConnectTimeoutMills() {
        return 15;
    }

    @Override
    public boolean configLogEnable() {
        return false;
    }

    @Override
    public long configReadTimeoutMills() {
        return 15;
    }
}
