package com.dratalin.dratalin_purchase.config;

/**
 * Server address. It comes from the "api.base.url" system property and defaults to a server on
 * this machine; it must end with "/".
 */
public class UrlConfig {

    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
}
