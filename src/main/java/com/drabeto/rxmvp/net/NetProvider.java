package com.drabeto.rxmvp.net;

import com.drabeto.rxmvp.net.interceptor.RequestHeader;

import okhttp3.Interceptor;

/**
 * 网络框架配置信息的提供者
 */
public interface NetProvider {
    /**
     * @return 配置连接超时时间
     */
    long configConnectTimeoutMills();


    /**
     * @return 配置读超时时间
     */
    long configReadTimeoutMills();


    /**
     * @return 配置网络日志是否开启
     */
    boolean configLogEnable();

    /**
     * @return 配置全局统一的请求头部
     */
    RequestHeader configHeader();

    /**
     * @return 配置拦截器
     */
    Interceptor[] configInterceptors();
}
