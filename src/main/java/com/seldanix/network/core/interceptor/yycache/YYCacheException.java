/*
 * An IOException subclass with the four standard constructor forms, so callers can catch cache
 * errors by type.
 */
package com.seldanix.network.core.interceptor.yycache;

import java.io.IOException;

public class YYCacheException extends IOException {
    public YYCacheException() {
    }

    public YYCacheException(String message) {
        super(message);
    }

    public YYCacheException(String message, Throwable cause) {
        super(message, cause);
    }

    public YYCacheException(Throwable cause) {
        super(cause);
    }
}
