package app.http;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.http2.NetworkClient;
import com.seldanix.network.core.converter.TradeCertificate;
import encoding.ByteCodec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.HashingSink;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/**
 * An interceptor responsible for adding a signing value to the request headers for Trade, Terminal and Login requests.
 * 签名拦截器
 */
public abstract class SigningInterceptor implements Interceptor {

    public NetworkClient config;

    public SigningInterceptor(@NonNull NetworkClient config) {
        this.config = config;
    }

    /**
     * Signs the request with an HMAC-SHA256 over the signing base followed by the body, using the supplied key.
     * <p>
     * To avoid reading the body twice, the hashing sink writes into a sink that discards the content.
     *
     * @param request The request to be signed.
     * @param key     The key to be used for the HMAC.
     * @return A clone of the supplied request with a new X-sign header.
     */
    @CheckResult
    @NonNull
    @VisibleForTesting
    public static Request sign(@NonNull Request request, byte[] key) throws IOException {
        // Build the signing base from the request
        String content = signingBase(request);

        // Create a HashingSink that needs to be closed after, this will contain the body as well, so we use a NullSink
        // in the middle to discard the content but provide an output stream.
        HashingSink hashSink = HashingSink.hmacSha256(NullSink.INSTANCE, ByteString.of(key));
        // The signing base goes in before the body, so the HMAC covers the base bytes and then the
        // body bytes. Swapping the order changes every signature.
        BufferedSink bufferedSink = Okio.buffer(hashSink);
        bufferedSink.write(content.getBytes(StandardCharsets.UTF_8));

        // The body is then written to the Sinks, to produce a hash.
        RequestBody body = request.body();
        if (body != null) {
            // The body is written here and written again when the request is sent, so a body that
            // can only be written once cannot be signed this way.
            body.writeTo(bufferedSink);
        }

        bufferedSink.close(); // Closing flushes the buffered content into the hash
        // An HMAC-SHA256 is 32 bytes, so the header value is 64 lowercase hex characters.
        String sign = hashSink.hash().hex(); // Grab the hex form of the calculated HMAC
        // header() replaces any X-sign already on the request instead of adding a second one.
        return request.newBuilder()
                .header("X-sign", sign)
                .build();
    }

    /**
     * Generates the string to use when signing the request: method, host, encoded path, canonical query and the
     * request id, device, content type and language when present.
     *
     * @param request The request to build the signing base from
     * @return the string to use when signing requests
     */
    @NonNull
    @VisibleForTesting
    public static String signingBase(@NonNull Request request) {
        String method = request.method();
        HttpUrl url = request.url();
        String host = url.host();
        String uri = url.encodedPath();
        String query = canonicalQuery(url);
        String requestId = request.header("X-requestid");
        String device = request.header("X-device");
        String contentType = contentType(request);
        String language = request.header("Accept-Language");
        // Parts are joined with no separators and absent headers are skipped. For example, GET,
        // host h, path /p, query a=1 and only X-device d give "GETh/pa=1d".
        StringBuilder builder = new StringBuilder()
                .append(method)
                .append(host)
                .append(uri)
                .append(query);
        if (requestId != null) {
            builder.append(requestId);
        }
        if (device != null) {
            builder.append(device);
        }

        if (contentType != null) {
            builder.append(contentType);
        }

        if (language != null) {
            builder.append(language);
        }

        return builder.toString();
    }

    /**
     * Extracts the content type of the request: the override header if present, else the body's content type,
     * else the Content-Type header.
     * 提取内容类型
     */
    @Nullable
    @VisibleForTesting
    public static String contentType(Request request) {
        // The override header wins over the body's media type, and it is not removed from the
        // request here.
        String xContentType = request.header("YY-Android-Internal-Content-Type-Transform");
        if (xContentType != null) {
            return xContentType;
        }
        RequestBody body = request.body();
        MediaType mediaType = body == null ? null : body.contentType();
        if (mediaType != null) {
            // MediaType.toString keeps parameters, e.g. "application/json; charset=utf-8", and
            // those become part of the signing base.
            return mediaType.toString();
        } else {
            return request.header("Content-Type");
        }
    }

    /**
     * Returns a canonical query string for the given HttpUrl. The parameter names are sorted, empty names are
     * skipped and every name=value pair is joined with "&".
     *
     * @param httpUrl the HttpUrl to generate a canonical query string for
     * @return a string containing the canonical query
     */
    @VisibleForTesting
    @NonNull
    public static String canonicalQuery(@NonNull HttpUrl httpUrl) {
        Set<String> queryParameterNames = httpUrl.queryParameterNames();
        // TreeSet sorts by String.compareTo, which is case-sensitive: the names b, B, a sort as B,
        // a, b.
        Set<String> sortedQueryParameterNames = new TreeSet<>(queryParameterNames);
        final StringBuilder sb = new StringBuilder();
        for (String name : sortedQueryParameterNames) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Repeated names keep their URL order and values are in decoded form. A name without
            // '=' has a null value and becomes "name=". For example, ?b=2&a=1&a=3&c gives
            // a=1&a=3&b=2&c=.
            List<String> values = httpUrl.queryParameterValues(name);
            for (String value : values) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(name).append("=").append(value == null ? "" : value);
            }
        }
        return sb.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // With signing off, no key is derived, so a missing key or certificate cannot fail the
        // call.
        if (!config.isEnableRequestSignature()) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request();
        // The key is derived from the unsigned request; sign returns a new request, which replaces
        // it for the rest of the chain.
        byte[] signingKey = signingKey(request);
        request = sign(request, signingKey);
        return chain.proceed(request);
    }

    // Each subclass of signing interceptor can then provide its own logic for generating a key to sign requests
    public abstract byte[] signingKey(Request request) throws IOException;

    public static class TerminalSigningInterceptor extends SigningInterceptor {
        public TerminalSigningInterceptor(@NonNull NetworkClient config) {
            super(config);
        }

        @Override
        public byte[] signingKey(Request request) {
            return HttpUtils.deriveAesKey(request, config.getRequestCallback().getTerminalKey());
        }
    }

    public static class TradeSigningInterceptor extends SigningInterceptor {
        public TradeSigningInterceptor(@NonNull NetworkClient config) {
            super(config);
        }

        @Override
        public byte[] signingKey(Request request) throws IOException {
            // Key will be the trade random key followed by the terminal key
            byte[] terminalData = HttpUtils.deriveAesKey(request, config.getRequestCallback().getTerminalKey());

            TradeCertificate cert = HttpUtils.getTradeCertificate(request);
            String tradeRandomKey = cert.getRandomKey();

            // Unlike the login key, an empty trade random key fails the call instead of falling
            // back to the terminal key alone.
            if (TextUtils.isEmpty(tradeRandomKey)) {
                throw new IOException("Trade random key is empty, unable to calculate signature key");
            }

            byte[] randomKeyData = ByteCodec.decode(tradeRandomKey);
            if (randomKeyData == null) {
                throw new IOException("Trade random key cannot be decoded, unable to calculate signature key");
            }
            // The random key bytes come first, then the terminal bytes. For example, 16 and 32
            // bytes give a 48-byte key with the terminal part at offset 16.
            byte[] tradeKey = new byte[terminalData.length + randomKeyData.length];
            System.arraycopy(randomKeyData, 0, tradeKey, 0, randomKeyData.length);
            System.arraycopy(terminalData, 0, tradeKey, randomKeyData.length, terminalData.length);

            return tradeKey;
        }
    }

    public static class LoginSigningInterceptor extends SigningInterceptor {
        public LoginSigningInterceptor(@NonNull NetworkClient config) {
            super(config);
        }

        @Override
        public byte[] signingKey(Request request) {
            // Key will be the login random key followed by the terminal key, or the terminal key alone
            byte[] terminalData = HttpUtils.deriveAesKey(request, config.getRequestCallback().getTerminalKey());
            String loginRandomKey = config.getRequestCallback().getRandomKeyForLogin();

            // A null or empty login random key, or a null decode result, signs with the terminal
            // key alone.
            byte[] randomKeyData = TextUtils.isEmpty(loginRandomKey) ? null : ByteCodec.decode(loginRandomKey);

            if (randomKeyData == null) {
                return terminalData;
            }

            byte[] tradeKey = new byte[terminalData.length + randomKeyData.length];
            System.arraycopy(randomKeyData, 0, tradeKey, 0, randomKeyData.length);
            System.arraycopy(terminalData, 0, tradeKey, randomKeyData.length, terminalData.length);

            return tradeKey;
        }
    }

    // Discards everything written to it; used as the target of the hashing sink

    public static class NullSink implements Sink {

        /**
         * Holds no state, so one shared instance serves every signature.
         */
        public static NullSink INSTANCE = new NullSink();

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // A Sink must consume the bytes it is given; skipping drops them after the hashing
            // sink upstream has already read them.
            source.skip(byteCount);
        }

        @Override
        public void flush() throws IOException {

        }

        @Override
        public Timeout timeout() {
            // Writes never block, so no deadline applies.
            return Timeout.NONE;
        }

        @Override
        public void close() throws IOException {

        }
    }
}
