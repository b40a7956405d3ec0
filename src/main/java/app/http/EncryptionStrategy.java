/*
 * Hooks for BodyEncryptionInterceptor.intercept: prepareRequest runs first, then getKey supplies
 * the non-empty AES key.
 */
package app.http;

import androidx.annotation.NonNull;

import okhttp3.Request;

public interface EncryptionStrategy {
    Request prepareRequest(@NonNull Request request);
     byte[] getKey(@NonNull Request request) ;
}
