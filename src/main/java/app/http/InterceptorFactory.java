/*
 * Builds the ordered list of interceptors for one request type, an int from 0 to 8; any other
 * value throws IllegalArgumentException. Every list starts with response logging, the client's own
 * interceptors, default headers (skipped for type 5), an optional transform step and request
 * logging. A type-specific block of signing, response checking, validation and encryption follows.
 * The list ends with a shared tail of cookie, interrupt, cache, timeout and header stripping
 * steps. Earlier entries see the request first and the response last.
 */
package app.http;

import androidx.annotation.NonNull;

import app.http2.NetworkClient;
import app.network.progress.ProgressInterceptor;
import app.network.progress.ProgressListener;

import cache.DiskCacheInterceptor;
import cache.ValidatorInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class InterceptorFactory {

    public static List<Interceptor> createInterceptors(@NonNull NetworkClient config, int type) {
        // Builds the same list without a progress interceptor.
        return createInterceptorsWithListener(config, type, null);
    }

    public static List<Interceptor> createInterceptorsWithListener(@NonNull NetworkClient config, int type, ProgressListener listener) {
        List<Interceptor> list = new ArrayList<>();
        // First in the list, so its timing covers every later step and it logs the response after
        // all of them have run.
        list.add(new ResponseLoggingInterceptor(config));
        if (config.getInterceptors().size() > 0) {
            list.addAll(config.getInterceptors());
        }
        // Type 5 gets no default headers and an empty type-specific block, leaving only logging,
        // client interceptors and the common tail.
        if (type != 5) {
            list.add(new RequestHeaderInterceptor(config));
        }
        // Types 1 and 8, 2 and 6, and 3 and 7 each get one transform subclass. Types 0, 4 and 5
        // get none, so their bodies are never marked for encryption.
        switch (type) {
            case 0:
            case 4:
            case 5:
                break;
            case 1:
            case 8:
                list.add(new ContentTransformInterceptor.EncryptedTransformInterceptorV2(config));
                break;
            case 2:
            case 6:
                list.add(new ContentTransformInterceptor.EncryptedTransformInterceptorV3(config));
                break;
            case 3:
            case 7:
                list.add(new ContentTransformInterceptor.DefaultEncryptedTransformInterceptor(config));
                break;
            default:
                throw new IllegalArgumentException("Unsupported request type:" + type);
        }
        // Placed before the type-specific block, so it logs the request before any signing or
        // encryption changes it.
        list.add(new RequestLoggingInterceptor(config));
        // Within each block the response checker sits before the encryption step, so on the way
        // back it sees the response only after decryption.
        switch (type) {
            case 1:
                list.add(new AbnormalResponseInterceptor.JsonResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                list.add(new RandomKeyEncryptionInterceptor(config));
                break;
            case 7:
                list.add(new SigningInterceptor.TerminalSigningInterceptor(config));
                list.add(new AbnormalResponseInterceptor.JsonResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                list.add(new TerminalKeyEncryptionInterceptor(config));
                break;
            case 3:
                // For type 3, signing comes before encryption and gets the plain body.
                list.add(new SigningInterceptor.LoginSigningInterceptor(config));
                list.add(new AbnormalResponseInterceptor.JsonResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                list.add(new LoginKeyEncryptionInterceptor(config));
                break;
            case 8:
                list.add(new AbnormalResponseInterceptor.JsonResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                list.add(new RandomKeyEncryptionInterceptor(config));
                // Unlike type 3, signing here follows encryption and gets the request already
                // encrypted.
                list.add(new SigningInterceptor.LoginSigningInterceptor(config));
                break;
            case 4:
                list.add(new SigningInterceptor.TradeSigningInterceptor(config));
                list.add(new AbnormalResponseInterceptor.PassThroughResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                break;
            case 0:
                list.add(new AbnormalResponseInterceptor.PassThroughResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                break;
            case 2:
                list.add(new SigningInterceptor.TradeSigningInterceptor(config));
                list.add(new AbnormalResponseInterceptor.JsonResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                list.add(new Auth2Interceptor(config));
                break;
            case 5:
                break;
            case 6:
                list.add(new AbnormalResponseInterceptor.JsonResponseInterceptor(config));
                list.add(new ValidatorInterceptor());
                list.add(new Auth2Interceptor(config));
                list.add(new SigningInterceptor.TradeSigningInterceptor(config));
                break;
            default:
                throw new IllegalArgumentException("Unsupported request type:" + type);
        }

        if (listener != null) {
            list.add(new ProgressInterceptor(listener));
        }
        list.add(new CookieSaveInterceptor());
        list.add(new ForceInterruptInterceptor());
        list.add(new DiskCacheInterceptor(config));
        list.add(new TimeoutInterceptor());
        // Last, so every internal header set above has been read by the time it is removed.
        list.add(new InternalHeaderStripInterceptor());
        return list;
    }
}
