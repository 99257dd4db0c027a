/*
 * OkHttp interceptor that lets an optional RequestHeader rewrite each outgoing request before the
 * chain proceeds, and then replace the response it gets back. With a null header, requests and
 * responses pass through unchanged.
 */
package com.drabeto.rxmvp.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XInterceptor implements Interceptor {

    RequestHeader header;

    public XInterceptor(RequestHeader header) {
        this.header = header;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response;

        Request request = chain.request();
        if (this.header != null) {
            request = header.onProceedRequest(request, chain);
        }
        response = chain.proceed(request);

        if (this.header != null) {
            Response hResponse = header.onProceedResponse(response, chain);
            // A null result from onProceedResponse keeps the original response rather than
            // returning null down the chain.
            if (hResponse != null) {
                response = hResponse;
            }
        }

        return response;
    }

}
