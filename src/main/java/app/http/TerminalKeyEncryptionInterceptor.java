/*
 * Gives BodyEncryptionInterceptor a key hashed with SHA-256 from the terminal key and the X-device
 * header, and leaves the request unchanged.
 */
package app.http;

import androidx.annotation.NonNull;

import app.http2.NetworkClient;

import okhttp3.Request;

public class TerminalKeyEncryptionInterceptor extends BodyEncryptionInterceptor {

    public TerminalKeyEncryptionInterceptor(@NonNull NetworkClient config) {
        super(config);
    }

    @Override
    public byte[] getKey(@NonNull Request request) {
        String key = config.getRequestCallback().getTerminalKey();
        return HttpUtils.deriveAesKey(request, key);
    }

    @Override
    public Request prepareRequest(@NonNull Request request) {
        return request;
    }
}
