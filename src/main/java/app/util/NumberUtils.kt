package app.util

import kotlin.math.abs

/**
 * Utils for number operation.
 * Use [kotlin.math.abs] to get absolute value.
 */
object NumberUtils {

    /**
     * Check if two double values are nearly equal.
     */
    @JvmStatic
    fun isNearlyEqual(first: Double, second: Double): Boolean {
        // A fixed absolute tolerance of 1e-15, not scaled to the magnitude of the inputs.
        return abs(first - second) <= 0.000000000000001
    }

    @JvmStatic
    fun isZero(value: Float): Boolean {
        // NaN is never treated as zero.
        return value.compareTo(0.0f) == 0
    }
}
