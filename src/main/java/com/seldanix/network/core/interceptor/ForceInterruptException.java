package com.seldanix.network.core.interceptor;

import java.io.IOException;

/**
 * Thrown when a request's interrupt mark was removed while it ran: the caller no longer wants its reply.
 */
public class ForceInterruptException extends IOException {

    public ForceInterruptException() {
        super("Request interrupted");
    }
}
