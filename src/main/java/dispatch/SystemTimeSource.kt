/*
 * Supplies time from System.nanoTime, a monotonic clock unrelated to wall-clock time.
 */
package dispatch

internal object SystemTimeSource: TimeSource() {
    override fun currentNanos(): Long = System.nanoTime()
}
