package com.drabeto.rxmvp.net;

import com.alibaba.fastjson.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * A failed request turned into a message the user can read.
 */
public class NetError {

    private final String errorMessage;

    private NetError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * From an exception thrown while sending the request or reading its answer.
     */
    public static NetError buildError(Throwable e) {
        if (e instanceof InterruptedIOException) {
            return new NetError("网络连接超时，请稍后重试");
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new NetError("网络连接失败，请检查网络设置");
        }
        // fastjson's converter reports a bad body as an IOException caused by JSONException.
        if (e.getCause() instanceof JSONException) {
            return new NetError("数据解析错误");
        }
        return new NetError("请求失败，请稍后重试");
    }

    /**
     * From an answer whose HTTP status is not a success.
     */
    public static NetError buildError(Response<?> response) {
        int code = response.code();
        switch (code) {
            case 401:
            case 403:
                return new NetError("登录已失效，请重新登录");
            case 404:
                return new NetError("请求的地址不存在");
            case 408:
            case 504:
                return new NetError("网络连接超时，请稍后重试");
            default:
                return new NetError(code >= 500 ? "服务器繁忙，请稍后重试" : "请求失败(" + code + ")");
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
