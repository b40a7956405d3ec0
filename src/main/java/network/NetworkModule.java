/*
 * Builds the OkHttp pieces from one NetworkClient config: a cookie jar, a 10 MiB disk cache, a
 * base client with fixed timeouts, and client variants that each append the interceptors for one
 * request type from 0 to 8. createOkHttpClient needs the jar and cache first; the copy and
 * interceptor methods take an already built client, leave it unchanged and return a new one from
 * its builder.
 */
package network;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import app.http.InterceptorFactory;
import app.http2.CookieJarWrapper;
import app.http2.NetworkClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class NetworkModule {

    public Context context;
    public NetworkClient config;

    public NetworkModule(@NonNull NetworkClient config) {
        this.config = config;
        // createCache reads the cache directory from this context.
        this.context = config.getAppContext();
    }

    /**
     * Cookie Jar
     */
    public CookieJar createCookieJar(CookieManager cookieManager) {
        return new CookieJarWrapper(config, cookieManager);
    }

    public OkHttpClient createOkHttpClient(CookieJar cookieJar, Cache cache) {
        // All three timeouts are 60000 ms, that is 60 seconds each for connect, read and write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .cache(cache);

        // A custom Dns is set only when the config provides one; otherwise OkHttp keeps its
        // default system resolver.
        if (config.getDns() != null) {
            builder.dns(config.getDns());
        }
        return builder.build();
    }

    /**
     * 克隆一份新的
     *
     * @param client OkHttpClient
     * @return OkHttpClient
     */
    public OkHttpClient copyClient(OkHttpClient client) {
        // newBuilder starts from every setting of the given client, so build() yields the same
        // configuration as a separate instance that shares its connection pool and dispatcher.
        OkHttpClient.Builder builder = client.newBuilder();
        return builder.build();
    }

    public OkHttpClient withInterceptor0(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        // interceptors() is the builder's live list, so addAll appends the type 0 interceptors
        // after any the client already had, and they run later in the chain.
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 0));
        return builder.build();
    }

    /**
     * Types 1 to 8 below repeat withInterceptor0, changing only the number passed to
     * createInterceptors.
     */
    public OkHttpClient withInterceptor1(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 1));
        return builder.build();
    }

    public OkHttpClient withInterceptor2(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 2));
        return builder.build();
    }

    public OkHttpClient withInterceptor3(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 3));
        return builder.build();
    }

    public OkHttpClient withInterceptor4(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 4));
        return builder.build();
    }

    public OkHttpClient withInterceptor5(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 5));
        return builder.build();
    }

    public OkHttpClient withInterceptor6(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 6));
        return builder.build();
    }

    public OkHttpClient withInterceptor7(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 7));
        return builder.build();
    }

    public OkHttpClient withInterceptor8(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().addAll(InterceptorFactory.createInterceptors(config, 8));
        return builder.build();
    }

    public Cache createCache() {
        // 10 * 1024 * 1024 = 10485760 bytes, a 10 MiB cap, stored in the okhttp_cache folder under
        // the app cache directory.
        return new Cache(new File(context.getCacheDir(), "okhttp_cache"), 10 * 1024 * 1024);
    }
}
