package app.http;

import androidx.annotation.NonNull;

import app.http2.NetworkClient;
import cn.belnorex.data.network.zeropocket.security.RSAUtil;

import java.util.Objects;

import okhttp3.Request;

import util.ByteUtils;

/**
 * 使用随机密钥的请求加密
 */
public class RandomKeyEncryptionInterceptor extends BodyEncryptionInterceptor {

    public RandomKeyEncryptionInterceptor(@NonNull NetworkClient config) {
        super(config);
    }

    /**
     * 获取加密的密钥
     *
     * @param request 请求
     * @return 密钥
     */
    @Override
    public byte[] getKey(@NonNull Request request) {
        return ByteUtils.toBytes(Objects.requireNonNull(config.getRequestCallback().getRandomKeyForLogin()));
    }

    /**
     * Hands the key to the server wrapped with its RSA public key (X-random-key), so that it can read the body and
     * encrypt its reply; a key that cannot be wrapped is not sent.
     */
    @Override
    public Request prepareRequest(@NonNull Request request) {
        try {
            return request.newBuilder().header("X-random-key", RSAUtil.encrypt(config.getRequestCallback().getRandomKeyForLogin())).build();
        } catch (Exception e) {
            return request;
        }
    }
}
