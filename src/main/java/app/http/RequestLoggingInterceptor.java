/*
 * Logs each request before passing it on unchanged. With client logging on, it records the method,
 * URL, masked headers and request id. JSON bodies of a known size up to 10240 bytes are logged as
 * text too. With logging off, only the URL without its query and the request id are logged.
 */
package app.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.http2.HttpServiceLogger;
import app.http2.NetworkClient;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 记录请求的详细信息到日志
 * <p>
 * - 记录请求方法、URL、请求头和请求体
 */

public class RequestLoggingInterceptor implements Interceptor {

    public NetworkClient config;

    public RequestLoggingInterceptor(NetworkClient config) {
        this.config = config;
    }

    public final void logRequest(Request request) throws IOException {
        // Non-JSON requests get a single entry without headers or body.
        if (!HttpUtils.isJsonRequest(request)) {
            logFormatted("Request: %s %s, request id: %s, body not json", request.method(), request.url(),
                    HttpUtils.getRequestId(request));
        } else {
            RequestBody requestBody = request.body();
            if (requestBody == null) {
                logFormatted("Request: %s %s ,request headers: %s%n , request id: %s, body is empty", request.method(), request.url(),
                        HttpUtils.getRequestHeadersText(request), HttpUtils.getRequestId(request));
            } else {
                long length = requestBody.contentLength();
                // contentLength is -1 when unknown, so unknown, empty and larger bodies are logged
                // by length only. For example, a 2000-byte body is printed and a 20000-byte one is
                // not.
                if (length > 0 && length <= 10240) {
                    logFormatted("Request: %s %s,%nrequest headers: %s%nrequest id: %s,%nBody: %s", request.method(),
                            request.url(), HttpUtils.getRequestHeadersText(request), HttpUtils.getRequestId(request),
                            HttpUtils.readBodyText(requestBody));
                } else {
                    logFormatted("Request: %s %s , request headers: %s,%nrequest id: %s, body length too long or unknown: %s",
                            request.method(), request.url(), HttpUtils.getRequestHeadersText(request),
                            HttpUtils.getRequestId(request), length);
                }
            }
        }
    }

    public final void logRequestUrl(Request request) {
        String originalUrl = request.url().toString();
        String shortUrl = originalUrl;
        int index = originalUrl.indexOf("?");
        // index > 0 cuts the query from the first question mark; with none, the full URL is
        // logged.
        if (index > 0) {
            shortUrl = originalUrl.substring(0, index);
        }
        HttpServiceLogger.logger.info("request url: %s, request id: %s", shortUrl, HttpUtils.getRequestId(request));
    }

    public final void logFormatted(String format, Object... objects) {
        HttpServiceLogger.logger.info(format, objects);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (config.isEnableLog()) {
            logRequest(request);
        } else {
            logRequestUrl(request);
        }
        return chain.proceed(request);
    }
}
