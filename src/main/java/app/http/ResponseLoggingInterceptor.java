/*
 * Times the rest of the chain. When client logging is on, it logs the URL, duration and request
 * id. Bodies of a known size up to 10240 bytes are also logged as text. Reading a body consumes
 * it, so logResponse returns a copy rebuilt from the bytes it read. Larger or unknown bodies are
 * noted by length and left unread.
 */
package app.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;

import app.http2.HttpServiceLogger;
import app.http2.NetworkClient;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 记录响应的详细信息到日志
 * <p>
 * - 记录响应 URL、耗时和响应体
 */
public class ResponseLoggingInterceptor implements Interceptor {

    public NetworkClient config;

    public ResponseLoggingInterceptor(NetworkClient config) {
        this.config = config;
    }

    private void logFormatted(String format, Object... objects) {
        HttpServiceLogger.logger.info(format, objects);
    }

    public final Response logResponse(Response response, boolean isJson, long time) throws IOException {
        String url = response.request().url().toString();
        ResponseBody body = response.body();
        if (body == null) {
            // A missing body is logged and the response is returned as is.
            logFormatted("Response: %s body is null", url);
            return response;
        }
        long length = body.contentLength();
        if (length > 0 && length <= 10240) {
            MediaType mediaType = body.contentType();
            byte[] bodyBytes = body.bytes();
            Charset defaultCharset = Charset.forName("UTF-8");
            Charset responseCharset = defaultCharset;
            if (mediaType != null) {
                // The charset comes from the content type, e.g. charset=GBK, and falls back to
                // UTF-8 when none is given.
                responseCharset = mediaType.charset(defaultCharset);
            }
            String bodyStr = new String(bodyBytes, responseCharset != null ? responseCharset : defaultCharset);

            logFormatted("Response: %s in %dms %nrequest id: %s,%nBody: %s", url, time, HttpUtils.getRequestId(response.request()),
                    bodyStr);
            //重新添加响应内容
            return response.newBuilder().body(ResponseBody.create(mediaType, bodyBytes)).build();
        } else {
            logFormatted("Response: %s %nrequest id: %s %nbody length too long or unknown: %s", url,
                    HttpUtils.getRequestId(response.request()), length);
        }
        return response;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Wall-clock time around proceed, covering every later interceptor and the network call.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long time = System.currentTimeMillis() - start;
        if (config.isEnableLog()) {
            return logResponse(response, HttpUtils.isJsonResponse(request, response), time);
        }
        return response;
    }
}
