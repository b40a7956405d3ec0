/*
 * Encrypts outgoing request bodies with AES and decrypts encrypted response bodies with the same
 * key. intercept calls the subclass's prepareRequest and takes a new request id. encryptRequest
 * then gets the key from getKey, stores it under that id, and encrypts only when the internal
 * transform header asks for text/encrypted. When the chain returns, decryptResponse removes the
 * key for that id and decrypts a text/encrypted body. Both directions take the IV from the
 * client's request callback.
 */
package app.http;

import androidx.annotation.NonNull;

import app.http2.NetworkClient;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.ByteUtils;
import util.CryptoUtils;

/**
 * 加密请求体内容、解密响应体内容。
 * <p>
 * 1. 从内部请求头 YY-Android-Internal-Content-Type-Transform 中获取加密后的 Content-Type
 * <p>
 * 2. 使用密钥加密请求体，设置新的 Content-Type
 */
public abstract class BodyEncryptionInterceptor implements Interceptor, EncryptionStrategy {

    /**
     * Keys of requests in flight, indexed by the id from nextRequestId. Each entry is added in
     * encryptRequest and removed in decryptResponse, so concurrent calls through one instance each
     * find their own key.
     */
    public final ConcurrentHashMap<Long, byte[]> pendingKeys = new ConcurrentHashMap<>();
    /**
     * Per instance and starting at 0, so the first id handed out is 1.
     */
    public AtomicLong requestIdCounter = new AtomicLong();
    public NetworkClient config;

    public BodyEncryptionInterceptor(@NonNull NetworkClient config) {
        this.config = config;
    }

    public final Response decryptResponse(@NonNull Response response, long requestId) throws IOException {
        // The key is removed even when no decryption is needed, so answered calls leave no entry
        // behind.
        byte[] key = removeKey(requestId);
        ResponseBody body = response.body();
        if (body != null) {
            MediaType contentType = body.contentType();
            // Any type with this prefix matches, parameters included, e.g. "text/encrypted;
            // aver=1".
            boolean required = contentType != null && contentType.toString().startsWith("text/encrypted");
            if (required) {
                //解密
                return decryptBody(response, body, key);
            }
        }

        return response;
    }

    public final Response decryptBody(@NonNull Response response, @NonNull ResponseBody body, byte[] key) throws IOException {
        byte[] content = body.bytes();
        byte[] iv = ByteUtils.toBytes(config.getRequestCallback().getAesIv());
        try {
            // The decrypted body keeps the text/encrypted type. Interceptors listed earlier see
            // the response after this one and still read it as encrypted; for example,
            // HttpUtils.isJsonResponse returns false for it.
            byte[] decrypted = CryptoUtils.decryptAes(content, key, iv);
            return response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), decrypted))
                    .build();
        } catch (GeneralSecurityException e) {
            throw new IOException("Request body decrypt fail", e);
        }
    }

    public final Request encryptRequest(@NonNull Request request, long requestId) throws IOException {
        //获取密钥
        byte[] key = getKey(request);
        // An empty key is rejected before anything is stored or sent.
        if (key.length == 0) {
            throw new IOException("encrypt failed, random key is empty");
        }
        //存储
        storeKey(requestId, key);
        //加密请求体
        String contentType = request.header("YY-Android-Internal-Content-Type-Transform");
        boolean required = contentType != null && contentType.startsWith("text/encrypted");
        if (required) {
            Request encryptedRequest = encryptBody(request, key, contentType);
            //将 Content-Type 设为加密类型，并移除内部请求头
            encryptedRequest = encryptedRequest.newBuilder()
                    .header("Content-Type", contentType)
                    .removeHeader("YY-Android-Internal-Content-Type-Transform")
                    .build();
            return encryptedRequest;
        } else {
            // No encryption was asked for, so the body is unchanged and only the internal header
            // is dropped.
            return request.newBuilder()
                    .removeHeader("YY-Android-Internal-Content-Type-Transform")
                    .build();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final Request encryptBody(@NonNull Request request, byte[] key, String newContentType) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            byte[] originBytes = HttpUtils.readBodyBytes(requestBody);
            // An absent or zero-length body is left as is, but encryptRequest still sets the
            // Content-Type header to the encrypted type.
            if (originBytes.length > 0) {
                byte[] iv = ByteUtils.toBytes(config.getRequestCallback().getAesIv());
                try {
                    byte[] encrypted = CryptoUtils.encryptAes(originBytes, key, iv);
                    return request.newBuilder()
                            .method(request.method(), RequestBody.create(MediaType.parse(newContentType), encrypted))
                            .build();
                } catch (GeneralSecurityException e) {
                    throw new IOException("Request body encrypt fail", e);
                }
            }
        }
        return request;
    }

    public final long nextRequestId() {
        return requestIdCounter.incrementAndGet();
    }

    public final byte[] removeKey(long id) {
        return pendingKeys.remove(id);
    }

    public final void storeKey(long id, byte[] key) {
        pendingKeys.put(id, key);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        //修饰请求
        request = prepareRequest(request);

        long requestId = nextRequestId();

        //加密请求体
        Request newRequest = encryptRequest(request, requestId);

        Response oldResponse = chain.proceed(newRequest);
        //解密响应体
        return decryptResponse(oldResponse, requestId);
    }
}
