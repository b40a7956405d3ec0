/*
 * Division helpers over BigDecimal that return zero for a zero divisor and round quotients to
 * eight decimal places. Also provides a percent-change formatter and a NaN-skipping maximum and
 * minimum. Floats and doubles are converted through their toString text, so 0.1 becomes exactly
 * 0.1 rather than its binary expansion.
 */
package app.chart

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.divideDoubles(other: Double): BigDecimal =
    BigDecimal(this.toString()).safeDivide(BigDecimal(other.toString()))

fun Float.divideFloats(other: Float): BigDecimal =
    BigDecimal(this.toString()).safeDivide(BigDecimal(other.toString()))

fun BigDecimal.divideByDouble(other: Double): BigDecimal =
    this.safeDivide(BigDecimal(other.toString()))

fun BigDecimal.divideByInt(other: Int): BigDecimal =
    this.safeDivide(BigDecimal.valueOf(other.toLong()))

/**
 * compareTo makes 0.00 count as zero as well. Nonzero divisors round HALF_UP to eight places: 1
 * divided by 3 gives 0.33333333.
 */
fun BigDecimal.safeDivide(denominator: BigDecimal): BigDecimal {
    return if (denominator.isZero()) {
        BigDecimal.ZERO
    } else {
        this.divide(denominator, 8, RoundingMode.HALF_UP)
    }
}

fun percentChange(value: Float, mLast: Float?): String {
    return if (mLast == null || mLast == 0f) {
        "--"
    } else {
        // The Float difference times 100.0 becomes a Double. For example, value 110 and mLast 100
        // give 10.0, which is shown as "10.00%".
        val x = ((value - mLast) / mLast) * 100.0
        if (x.isNaN() || x.isInfinite()) "--" else "${formatTwoDecimals(x)}%"
    }
}

fun BigDecimal.isZero(): Boolean {
    return this.compareTo(BigDecimal.ZERO) == 0
}

/**
 * NaN values are skipped, and 0f is returned if nothing remains or no values were passed. For
 * example, maxOf(NaN, 2f, 5f) gives 5f.
 */
fun maxOf(vararg values: Float): Float = values.fold(null as Float?) { acc, value ->
    if (value.isNaN()) acc else acc?.let { Math.max(it, value) } ?: value
} ?: 0f

fun minOf(vararg values: Float): Float = values.fold(null as Float?) { acc, value ->
    if (value.isNaN()) acc else acc?.let { Math.min(it, value) } ?: value
} ?: 0f

fun BigDecimal.multiplyByInt(other: Int): BigDecimal =
    this.multiply(BigDecimal.valueOf(other.toLong()))

/**
 * 格式化百分比为两位小数
 * 例如：3.14159 → "3.14"
 */
fun formatTwoDecimals(value: Double): String {
    // valueOf rounds the shortest decimal text of the double, so 2.675 gives "2.68". setScale
    // keeps trailing zeros, so 10.0 gives "10.00".
    return java.math.BigDecimal.valueOf(value)
        .setScale(2, java.math.RoundingMode.HALF_UP)
        .toString()
}
