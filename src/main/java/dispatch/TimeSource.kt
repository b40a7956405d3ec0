package dispatch

/**
 * Clock abstraction; SystemTimeSource supplies System.nanoTime readings.
 */
abstract class TimeSource {

    /**
     * Returns current value of time in nanoseconds.
     */
    abstract fun currentNanos(): Long
}
