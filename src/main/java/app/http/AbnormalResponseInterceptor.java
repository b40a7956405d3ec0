/*
 * Checks each response once the rest of the chain has produced it, and turns unacceptable ones
 * into IOException. The final intercept calls two hooks that subclasses fill in.
 * isContentTypeAllowed runs on every response. isLegalResponse runs only on JSON responses, after
 * HttpUtils.parseJsonAndCode has pulled out the code field. A legal JSON response goes to the
 * client's JSON response handler and is returned with a body rebuilt from the bytes already read;
 * other responses go back untouched.
 */
package app.http;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.biometrics.BiometricsManagerHolder;
import app.http2.NetworkClient;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 根据响应的 Content-Type 和 code 字段校验响应。
 * <p>
 * 1. Content-Type 不被接受或 code 字段无效时，抛出 IOException。
 */
public abstract class AbnormalResponseInterceptor implements Interceptor {

    public NetworkClient config;

    public AbnormalResponseInterceptor(@NonNull NetworkClient config) {
        this.config = config;
    }

    /**
     * 判断是否是可接受的 Content-Type
     *
     * @param contentType Content-Type
     * @return 是否可接受
     */
    public abstract boolean isContentTypeAllowed(@Nullable MediaType contentType);

    /**
     * 判断 json 响应的 code 是否有效
     *
     * @param contentType Content-Type
     * @param code        业务码
     * @return 是否有效
     */
    public abstract boolean isLegalResponse(@NonNull MediaType contentType, @Nullable String code);

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(chain.request());
        // A response without a body fails here with NullPointerException rather than IOException.
        ResponseBody body = Objects.requireNonNull(response.body());

        MediaType contentType = body.contentType();

        if (!isContentTypeAllowed(contentType)) {
            // The response is closed before throwing so its connection is released.
            response.close();
            throw new IOException("AbnormalResponseInterceptor this contentType is not allowed:" + contentType);
        }

        // The null check keeps the @NonNull contract of isLegalResponse, since
        // PassThroughResponseInterceptor accepts a null content type.
        if (contentType != null && HttpUtils.isJsonResponse(request, response)) {
            // Reading the bytes consumes the body, which is why a new body is built from them on
            // return. Unparsable JSON arrives as a null object and a null code, and the subclass
            // decides whether that is legal.
            byte[] responseBytes = body.bytes();
            Pair<JsonObject, String> jsonAndCode = HttpUtils.parseJsonAndCode(responseBytes);
            JsonObject json = jsonAndCode.first;
            String code = jsonAndCode.second;
            if (!isLegalResponse(contentType, code)) {
                throw new IOException("AbnormalResponseInterceptor not legal json: contentType=" + contentType + ", code=" + code);
            }
            config.getJsonResponseHandler().handle(request, json, code);

            return response.newBuilder().body(ResponseBody.create(contentType, responseBytes)).build();
        } else {
            return response;
        }
    }

    /**
     * Accepts every content type and code, yet JSON responses are still parsed, handed to the
     * handler and rebuilt by intercept.
     */
    public static class PassThroughResponseInterceptor extends AbnormalResponseInterceptor {

        public PassThroughResponseInterceptor(@NonNull NetworkClient config) {
            super(config);
        }

        @Override
        public boolean isContentTypeAllowed(@Nullable MediaType contentType) {
            return true;
        }

        @Override
        public boolean isLegalResponse(@NonNull MediaType contentType, @Nullable String code) {
            return true;
        }
    }

    /**
     * json 响应处理
     */
    public static class JsonResponseInterceptor extends AbnormalResponseInterceptor {

        public JsonResponseInterceptor(@NonNull NetworkClient config) {
            super(config);
        }

        @Override
        public boolean isContentTypeAllowed(@Nullable MediaType contentType) {
            // A missing content type is rejected, as is anything not starting with text/encrypted
            // or application/json.
            if (contentType != null) {
                String type = contentType.toString();
                return type.startsWith("text/encrypted") || type.startsWith("application/json");
            } else {
                return false;
            }
        }

        /**
         * 判断是否有效响应
         * <ul>
         *     <li>如果允许明文，直接判定为有效</li>
         *     <li>'text/encrypted' 响应直接判定为有效</li>
         *     <li>否则排除异常的错误码</li>
         * </ul>
         *
         * @param contentType Content-Type
         * @param code        业务码
         * @return 是否可接受
         */
        @Override
        public boolean isLegalResponse(@NonNull MediaType contentType, @Nullable String code) {
            // Order matters: the plain-response flag wins, then an encrypted type is accepted
            // without looking at the code, and only then is the code checked, even when it is
            // null.
            if (config.isAllowPlainResponse()) {
                return true;
            }
            if (contentType.toString().startsWith("text/encrypted")) {
                return true;
            }
            return !BiometricsManagerHolder.isAbnormalCode(code);
        }
    }
}
