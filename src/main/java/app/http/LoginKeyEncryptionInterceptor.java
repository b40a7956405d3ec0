/*
 * Supplies the login key to BodyEncryptionInterceptor and leaves the request itself unchanged.
 */
package app.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.http2.NetworkClient;

import okhttp3.Request;

import util.ByteUtils;

/**
 * 登录请求加密
 */
public class LoginKeyEncryptionInterceptor extends BodyEncryptionInterceptor {

    public LoginKeyEncryptionInterceptor(@NonNull NetworkClient config) {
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
        String key = config.getRequestCallback().getRandomKeyForLogin();
        // A null or empty login key falls back to HttpUtils.deriveAesKey over the terminal key and
        // the X-device header, giving a 32-byte key.
        if (!TextUtils.isEmpty(key)) {
            return ByteUtils.toBytes(key);
        }
        //没有随机密钥时，使用终端密钥生成加密密钥
        return HttpUtils.deriveAesKey(request, config.getRequestCallback().getTerminalKey());
    }

    @Override
    public Request prepareRequest(@NonNull Request request) {
        return request;
    }
}
