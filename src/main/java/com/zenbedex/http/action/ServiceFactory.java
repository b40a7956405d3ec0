/*
 * Creates Retrofit service implementations for a base URL, wiring in HttpConverterFactory,
 * ActionAdapterFactory and a client from OkHttpClientFactory with crypto included. Every make call
 * builds a new Retrofit and a new OkHttp client; the two-argument form uses HTTP_TIMEOUT.
 */
package com.zenbedex.http.action;

import retrofit2.Retrofit;

/**
 * @see retrofit2.Retrofit
 */
public final class ServiceFactory {

    private ServiceFactory() {

    }

    private static Retrofit getRetrofit(String baseUrl, int timeout) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl) //设置远程地址
                .addConverterFactory(HttpConverterFactory.create())
                .addCallAdapterFactory(ActionAdapterFactory.create())
                .client(OkHttpClientFactory.create(timeout))
                .build();
    }

    public static <T> T make(String baseUrl, int timeout, Class<T> service) {
        return getRetrofit(baseUrl, timeout).create(service);
    }

    public static <T> T make(String baseUrl, Class<T> service) {
        return getRetrofit(baseUrl, OkHttpClientFactory.HTTP_TIMEOUT).create(service);
    }
}
