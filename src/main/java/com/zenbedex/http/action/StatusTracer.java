/*
 * Mutable holder whose public status field lets several objects share one value.
 */
package com.zenbedex.http.action;

/**
 * 持有一个可变的状态值
 */

public class StatusTracer<T> {

    public T status;

    public StatusTracer(T status) {
        this.status = status;
    }
}
