/*
 * Static helpers shared by the interceptors. They read internal and standard headers, decide
 * whether a request or response carries JSON, and derive AES keys. They also parse JSON bodies for
 * their code or success field, read request bodies into memory, and print headers with sensitive
 * values masked.
 */
package app.http;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import com.seldanix.network.core.converter.TradeCertificate;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class HttpUtils {

    @Nullable
    public static String getRequestId(@NonNull Request request) {
        return request.header("X-requestid");
    }

    @NonNull
    public static String getRequestHeadersText(@NonNull Request request) {
        return headersToString(request.headers());
    }

    @NonNull
    public static String getRawContentType(Headers headers) {
        // Falls back to application/json when the internal raw content type header is missing.
        String requestContentType = headers.get("YY-Android-Internal-Request-Raw-Content-Type");
        requestContentType = requestContentType != null ? requestContentType : "application/json";
        return requestContentType;
    }

    @NonNull
    public static TradeCertificate getTradeCertificate(@NonNull Request request) {
        String tradeCertificate = request.header("YY-Android-Internal-Trade-Certificate");
        // Throws IllegalArgumentException, not IOException, when the internal trade certificate
        // header is absent.
        if (tradeCertificate == null) {
            throw new IllegalArgumentException("Required trade certificate is null");
        }
        return TradeCertificate.parse(tradeCertificate);
    }

    /**
     * 判断是否是 json 请求
     *
     * <li>Content-Type 为 json</li>
     * <li>或 Content-Type 为加密类型，且原始 Content-Type 为 json</li>
     *
     * @return 是否是 json 请求
     */
    public static boolean isJsonRequest(@NonNull Request request) {
        RequestBody requestBody = request.body();
        MediaType bodyContentType = requestBody == null ? null : requestBody.contentType();
        // The body's own type is preferred. The Content-Type header is used only when there is no
        // body or the body has no type, e.g. a GET with that header set.
        String contentTypeValue = bodyContentType != null ? bodyContentType.toString() : request.header("Content-Type");
        if (contentTypeValue == null) {
            return false;
        }
        if (contentTypeValue.startsWith("application/json")) {
            return true;
        } else if (contentTypeValue.startsWith("text/encrypted")) {
            // For an encrypted body the original type decides. Since getRawContentType defaults to
            // JSON, text/encrypted without the raw type header counts as JSON.
            String requestContentType = HttpUtils.getRawContentType(request.headers());
            return requestContentType.startsWith("application/json");
        } else {
            return false;
        }
    }

    /**
     * 判断是否是 json 响应
     *
     * @return 是否是 json 响应
     */
    public static boolean isJsonResponse(@NonNull Request request, @NonNull Response response) {
        ResponseBody body = response.body();
        MediaType bodyContentType = body == null ? null : body.contentType();
        String contentTypeValue = bodyContentType != null ? bodyContentType.toString() : null;
        if (contentTypeValue == null) {
            return false;
        }
        // Only application/json counts; an encrypted response, a missing body or a missing type
        // all give false.
        if (contentTypeValue.startsWith("application/json")) {
            return true;
        } else if (contentTypeValue.startsWith("text/encrypted")) {
            return false;
        }
        return false;
    }

    public static boolean isSensitiveHeader(String name) {
        // Exact match ignoring case, so "Authorization" is masked; a null name becomes empty and
        // is never sensitive.
        String key = name == null ? "" : name.toLowerCase(Locale.US);
        return key.equals("authorization") || key.equals("quottoken")
                || key.equals("quotauthorization") || key.equals("zero-auth");
    }

    public static byte[] deriveAesKey(@NonNull Request request, String key) {
        String deviceId = request.header("X-device");
        if (deviceId == null) {
            throw new IllegalArgumentException("Required header value is null");
        }

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
        // SHA-256 over key followed by device id in UTF-8, so the result is always 32 bytes and
        // changes with either part. A request without X-device throws IllegalArgumentException.
        byte[] digest = messageDigest.digest((key + deviceId).getBytes(StandardCharsets.UTF_8));
        return digest;
    }

    /**
     * 解析 json 和 code 字段
     *
     * @param jsonBytes 响应数据
     * @return pair
     */
    @NonNull
    public static Pair<JsonObject, String> parseJsonAndCode(@NonNull byte[] jsonBytes) {
        String json = new String(jsonBytes, StandardCharsets.UTF_8);
        JsonObject jsonObject;
        try {
            // The cast fails for arrays, primitives and a literal null. That, or any parse error,
            // gives a pair of two nulls.
            jsonObject = (JsonObject) new JsonParser().parse(json);
        } catch (Exception e) {
            return Pair.create(null, null);
        }
        JsonElement code = jsonObject.get("code");
        // A primitive code becomes its string form, e.g. numeric 200 gives "200". A missing, null,
        // object or array code gives null.
        return Pair.create(jsonObject, code != null && code.isJsonPrimitive() ? code.getAsString() : null);
    }

    /**
     * 解析 json 和 success 字段
     *
     * @param jsonBytes 响应数据
     * @return pair
     */
    @NonNull
    public static Pair<JsonObject, Boolean> parseJsonAndSuccess(@NonNull byte[] jsonBytes) {
        String json = new String(jsonBytes, StandardCharsets.UTF_8);
        JsonObject jsonObject;
        try {
            jsonObject = ((JsonObject) new JsonParser().parse(json));
        } catch (JsonParseException | ClassCastException e) {
            return Pair.create(null, null);
        }
        JsonElement jsonElement = jsonObject.get("success");
        // A primitive success field is read as a boolean. A missing or non-primitive field gives
        // null, as does unparsable JSON, so callers face three outcomes.
        return Pair.create(jsonObject, jsonElement != null && jsonElement.isJsonPrimitive() ? jsonElement.getAsBoolean() : null);
    }

    /**
     * 获取响应数据的成功标志
     *
     * @param jsonBytes 响应数据
     * @return 是否成功
     */
    @Nullable
    public static Boolean getSuccessFlag(@NonNull byte[] jsonBytes) {
        return parseJsonAndSuccess(jsonBytes).second;
    }

    @SuppressWarnings({"RedundantThrows", "WeakerAccess"})
    public static byte[] readBodyBytes(@NonNull RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        // writeTo serialises the whole body into an in-memory buffer, so the array holds the full
        // body at once.
        requestBody.writeTo(buffer);
        return buffer.readByteArray();
    }

    public static String readBodyText(@NonNull RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * 将请求头转为多行字符串。敏感头会被替换。
     *
     * @param headers 请求头
     * @return 多行字符串
     */
    @NonNull
    public static String headersToString(@NonNull Headers headers) {
        StringBuilder buffer = new StringBuilder();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (isSensitiveHeader(name)) {
                value = "***";
            }
            buffer.append(name).append(": ").append(value);
            // A newline goes only between entries, so there is no trailing newline and empty
            // headers give an empty string.
            if (i < size - 1) {
                buffer.append('\n');
            }
        }
        return buffer.toString();
    }
}
