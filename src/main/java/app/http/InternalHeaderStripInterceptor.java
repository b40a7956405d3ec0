/*
 * Removes every request header whose name starts with YY-Android-Internal- and passes the request
 * on. InterceptorFactory places it last, after the other steps have read those markers.
 */
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 删除所有 YY-Android-Internal- 开头的请求头
 * <p>
 * 1. 作为请求拦截器链的最后一环，防止内部请求头传递到服务器
 */
public class InternalHeaderStripInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = null;
        for (String name : request.headers().names()) {
            if (name.startsWith("YY-Android-Internal-")) {
                // The builder is created only on the first match, so a request without internal
                // headers is passed on as the same object.
                if (requestBuilder == null) {
                    requestBuilder = request.newBuilder();
                }
                requestBuilder.removeHeader(name);
            }
        }

        return chain.proceed(requestBuilder != null ? requestBuilder.build() : request);
    }
}
