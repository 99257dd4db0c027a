package com.drabeto.rxmvp.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 因为RequestHeader可以由用户进行配置, 由用户统一在{@link XInterceptor}进行调度
 * 用户也可以在本接口中给所有的请求, 设置统一的请求头
 *
 */

public interface RequestHeader {
    /**
     * 对请求头部进行处理
     */
    Request onProceedRequest(Request oldRequest, Interceptor.Chain chain) throws IOException;


    /**
     * 对响应结果头部进行处理
     */
    Response onProceedResponse(Response oldResponse, Interceptor.Chain chain) throws IOException;
}
