package com.drabeto.rxmvp.net.interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Writes each request (method, URL, body) and its response (code, time taken, body) to a Logger.
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Receives one line of log text per call.
     */
    public interface Logger {
        void log(String message);
    }

    /**
     * Response bodies are logged up to this many bytes.
     */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readString(StandardCharsets.UTF_8));
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000;
        logger.log("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        logger.log(response.peekBody(MAX_BODY).string());
        return response;
    }
}
