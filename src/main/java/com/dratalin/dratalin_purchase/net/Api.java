package com.dratalin.dratalin_purchase.net;

import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.config.UrlConfig;

/**
 * Holds the one ApiService, created on first use over HttpClient's OkHttpClient (so
 * HeaderInterceptor runs on every call) against UrlConfig.BASE_URL.
 */
public class Api {

    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = HttpClient.getInstance().getRetrofit(UrlConfig.BASE_URL).create(ApiService.class);
        }
        return apiService;
    }
}
