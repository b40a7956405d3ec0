/*
 * Fills in default X-requestid, X-device and Accept-Language headers, keeping any value already
 * present. The request id is a random UUID, the value the logging interceptors print. X-device is
 * the header HttpUtils.deriveAesKey later hashes.
 */
package app.http;

import androidx.annotation.NonNull;

import app.http2.HttpConfig;
import app.http2.NetworkClient;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.LocaleUtils;

/**
 * 处理请求头。
 * <p>
 * - 添加默认请求头
 */
public class RequestHeaderInterceptor implements Interceptor {

    public NetworkClient config;

    public RequestHeaderInterceptor(@NonNull NetworkClient config) {
        this.config = config;
    }

    public final Request addHeaders(Request request) {
        return addDefaultHeaders(request);
    }

    /**
     * 添加构造请求的默认头。如果已存在则不再添加。
     *
     * @param request 请求
     * @return 添加默认头后的请求
     */
    public final Request addDefaultHeaders(Request request) {
        HttpConfig requestCallback = config.getRequestCallback();
        Request.Builder newRequestBuilder = request.newBuilder();
        // Each header is checked on the original request, so a value the caller set always wins
        // over the default.
        if (request.header("X-requestid") == null) {
            newRequestBuilder.header("X-requestid", generateRequestId());
        }
        if (request.header("X-device") == null) {
            newRequestBuilder.header("X-device", requestCallback.getCustomHeaderDevice());
        }
        if (request.header("Accept-Language") == null) {
            newRequestBuilder.header("Accept-Language", LocaleUtils.getLanguageTag(requestCallback.getAppInfo().getLocale()));
        }
        return newRequestBuilder.build();
    }

    /**
     * 生成请求唯一 ID
     *
     * @return ID
     */
    public final String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        request = addHeaders(request);
        return chain.proceed(request);
    }
}
