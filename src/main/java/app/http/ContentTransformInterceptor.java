/*
 * Marks a request with the type its body should be turned into, by setting the internal header
 * YY-Android-Internal-Content-Type-Transform to the value of getTransformValue.
 * BodyEncryptionInterceptor reads that header further down the chain to decide whether to encrypt.
 * The three subclasses return the same value, text/encrypted; aver=1, unless the client asks for
 * plain requests; then they return null and the request passes unchanged.
 */
package app.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http2.NetworkClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据配置指明请求体要转换成的内容类型。
 * <p>
 * 1. 添加内部请求头：YY-Android-Internal-Content-Type-Transform: text/encrypted; aver=1
 * <p>
 */
public abstract class ContentTransformInterceptor implements Interceptor {

    public NetworkClient config;

    public ContentTransformInterceptor(@NonNull NetworkClient config) {
        this.config = config;
    }

    /**
     * Null means no transform, and the request goes on without the internal header.
     */
    @Nullable
    public abstract String getTransformValue();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String transformValue = getTransformValue();
        // header() replaces any value already set under this name rather than adding a second one.
        if (transformValue != null) {
            // 添加内部请求头
            Request newRequest = request.newBuilder()
                    .header("YY-Android-Internal-Content-Type-Transform", transformValue)
                    .build();
            return chain.proceed(newRequest);
        }
        return chain.proceed(request);
    }

    public static class DefaultEncryptedTransformInterceptor extends ContentTransformInterceptor {

        public DefaultEncryptedTransformInterceptor(@NonNull NetworkClient config) {
            super(config);
        }

        @Nullable
        @Override
        public String getTransformValue() {
            // With plain requests on, no header is set, so a later BodyEncryptionInterceptor sends
            // the body unencrypted while still fetching and storing a key.
            if (config.isUsePlainRequest()) {
                return null;
            }
            return "text/encrypted; aver=1";
        }
    }

    public static class EncryptedTransformInterceptorV3 extends ContentTransformInterceptor {

        public EncryptedTransformInterceptorV3(@NonNull NetworkClient config) {
            super(config);
        }

        @Nullable
        @Override
        public String getTransformValue() {
            if (config.isUsePlainRequest()) {
                return null;
            }
            return "text/encrypted; aver=1";
        }
    }

    public static class EncryptedTransformInterceptorV2 extends ContentTransformInterceptor {

        public EncryptedTransformInterceptorV2(@NonNull NetworkClient config) {
            super(config);
        }

        @Nullable
        @Override
        public String getTransformValue() {
            if (config.isUsePlainRequest()) {
                return null;
            }
            return "text/encrypted; aver=1";
        }
    }

}
