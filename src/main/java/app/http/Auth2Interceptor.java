package app.http;

import androidx.annotation.NonNull;

import app.http2.NetworkClient;
import com.seldanix.network.core.converter.TradeCertificate;
import encoding.ByteCodec;

import okhttp3.Request;

/**
 * An interceptor which adds the trade auth of the request's trade certificate as the X-auth2 header and
 * uses the certificate's random key as the key.
 */
public class Auth2Interceptor extends BodyEncryptionInterceptor {

    public Auth2Interceptor(@NonNull NetworkClient config) {
        super(config);
    }

    @Override
    public byte[] getKey(@NonNull Request request) {
        TradeCertificate tradeCertificate = HttpUtils.getTradeCertificate(request);
        // The key is the decoded certificate random key alone, without the terminal key that the
        // trade signing key appends.
        byte[] tradeRandomKey = ByteCodec.decode(tradeCertificate.getRandomKey());
        return tradeRandomKey;
    }

    @Override
    public Request prepareRequest(@NonNull Request request) {
        String tradeAuth = HttpUtils.getTradeCertificate(request).getTradeAuth();
        // header() replaces any existing X-auth2 value.
        return request.newBuilder()
                .header("X-auth2", tradeAuth)
                .build();

    }
}
