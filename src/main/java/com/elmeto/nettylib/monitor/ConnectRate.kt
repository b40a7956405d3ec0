/*
 * Shares success and failure counters for callers to increment, and reports failures as a
 * percentage of all attempts.
 */
package com.elmeto.nettylib.monitor

import java.util.concurrent.atomic.AtomicLong

object ConnectRate {
    private var successCounter = AtomicLong(0)
    private var failureCounter = AtomicLong(0)
    fun getConnectRate(): String {
        // For example, 1 failure and 3 successes give "25.0"; with both at zero the result is
        // "NaN".
        return (failureCounter.get().toFloat() / (failureCounter.get() + successCounter.get()) * 100).toString()
    }
    fun getSuccessCounter(): AtomicLong {return successCounter}
    fun getFailureCounter(): AtomicLong {return failureCounter}
}
