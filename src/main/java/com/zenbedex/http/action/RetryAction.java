/*
 * Holds a source value and a shared StatusTracer<Boolean>. isRetrying reads the tracer's status at
 * call time, so changes made by any other holder of that tracer show immediately.
 */
package com.zenbedex.http.action;

import io.reactivex.q;

/**
 * description: retry on error to start a network request
 */

public class RetryAction<T> {

    private final q<T> source;
    private final StatusTracer<Boolean> retryTracer;

    public RetryAction(q<T> rx, StatusTracer<Boolean> retry) {
        this.source = rx;
        this.retryTracer = retry;
    }

    public boolean isRetrying() {
        return retryTracer.status;
    }

    public q<T> rx() {
        return source;
    }
}
