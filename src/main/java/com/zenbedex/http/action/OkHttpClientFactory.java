/*
 * Builds OkHttp clients that all carry HeaderInterceptor and OkDNS and pass the same seconds value
 * to three builder settings. The public create(int) also adds CryptoInterceptor, while
 * createWithoutCrypto leaves it out and uses HTTP_TIMEOUT.
 */
package com.zenbedex.http.action;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * description: ok http client factory
 */

public class OkHttpClientFactory {

    public static final int HTTP_TIMEOUT = 10;

    private OkHttpClientFactory() {

    }

    public static OkHttpClient create(int t) {
        return create(t, true);
    }

    private static OkHttpClient create(int t, boolean crypto) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(t, TimeUnit.SECONDS)
                .b(t, TimeUnit.SECONDS)
                .c(t, TimeUnit.SECONDS)
                .a(new HeaderInterceptor())
                .a(new OkDNS());

        if (crypto) {
            builder.a(new CryptoInterceptor());
        }

        return builder.b();
    }

    public static OkHttpClient createWithoutCrypto() {
        return create(HTTP_TIMEOUT, false);
    }
}
