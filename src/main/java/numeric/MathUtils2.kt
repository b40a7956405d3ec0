package numeric

/**
 * Float minimum, maximum and clamp for the chart range code.
 */
object MathUtils2 {

    fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)

    fun max(a: Float, b: Float): Float = kotlin.math.max(a, b)

    /** value held within low..high: below low gives low, above high gives high. */
    fun clamp(value: Float, low: Float, high: Float): Float =
        if (value < low) low else if (value > high) high else value
}
