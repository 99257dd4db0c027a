/*
 * Gives the network logging interceptor a logger that drops every message.
 */
package com.dratalin.dratalin_purchase.utils;

import com.drabeto.rxmvp.net.interceptor.LoggingInterceptor;

public class RxLogger implements LoggingInterceptor.Logger {
    public static String INTERCEPTOR_TAG_STR="OkHttp";

    public RxLogger(){}
    public RxLogger(String tagStr){
        // The field is static, so the tag from the most recently built instance applies to all
        // instances.
        this.INTERCEPTOR_TAG_STR = tagStr;
    }

    @Override
    public void log(String message) {
    }
}
