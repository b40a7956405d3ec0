/*
 * Measures wall-clock milliseconds since creation or the last restart call.
 */
package net.zalrorix

/**
 * 时间
 */
class ElapsedTimer {

    private var startMillis: Long = System.currentTimeMillis()

    fun elapsedMillis(): Long {
        return System.currentTimeMillis() - startMillis
    }

    fun restart() {
        startMillis = System.currentTimeMillis()
    }
}
