package com.drabeto.rxmvp.net;

import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.drabeto.rxmvp.net.interceptor.LoggingInterceptor;
import com.drabeto.rxmvp.net.interceptor.XInterceptor;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One OkHttpClient configured by the registered NetProvider, plus the Retrofit and scheduler helpers
 * the app's requests go through.
 */
public class HttpClient {

    private static NetProvider provider;
    private static HttpClient instance;

    private final OkHttpClient okHttpClient;

    private HttpClient(NetProvider provider) {
        // The provider's timeouts are taken as milliseconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS)
                .addInterceptor(new XInterceptor(provider.configHeader()));
        for (Interceptor interceptor : provider.configInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (provider.configLogEnable()) {
            builder.addInterceptor(new LoggingInterceptor(message -> Log.d("HttpClient", message)));
        }
        okHttpClient = builder.build();
    }

    /**
     * Must be called before the first getInstance().
     */
    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient(provider);
        }
        return instance;
    }

    /**
     * Retrofit on baseUrl over this client, with RxJava2 call adapters and fastjson conversion.
     */
    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    public <T> Observable<T> getObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
