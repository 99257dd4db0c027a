/*
 * Supplies the network settings the rxmvp NetProvider asks for. Headers come from a new
 * HeaderInterceptor on each call, whose token state lives in shared preferences.
 */
package com.dratalin.dratalin_purchase.net;

import com.drabeto.rxmvp.net.NetProvider;
import com.drabeto.rxmvp.net.interceptor.RequestHeader;
import com.dratalin.dratalin_purchase.config.UrlConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Network setup: one interceptor that sends WeChat's API calls to UrlConfig.WX_API_URL,
 * HeaderInterceptor for headers, logging off, and 15 seconds for both connect and read timeouts.
 */
public class MyNetProvider implements NetProvider {

    @Override
    public Interceptor[] configInterceptors() {
        // Parsed once per configInterceptors() call; HttpUrl.get throws IllegalArgumentException
        // if the configured URL is malformed.
        HttpUrl wx = HttpUrl.get(UrlConfig.WX_API_URL);
        return new Interceptor[]{chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            if ("api.weixin.qq.com".equals(url.host())) {
                url = url.newBuilder().scheme(wx.scheme()).host(wx.host()).port(wx.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }};
    }

    @Override
    public RequestHeader configHeader() {
        return new HeaderInterceptor();
    }

    @Override
    public long configConnectTimeoutMills() {
        return 15 * 1000;
    }

    @Override
    public boolean configLogEnable() {
        return false;
    }

    @Override
    public long configReadTimeoutMills() {
        return 15 * 1000;
    }
}
