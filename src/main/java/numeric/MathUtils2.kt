package numeric

/**
 * Float minimum and maximum for the chart range code.
 */
object MathUtils2 {

    fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)

    fun max(a: Float, b: Float): Float = kotlin.math.max(a, b)
}
