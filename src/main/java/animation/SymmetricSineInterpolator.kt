/*
 * Eases progress 0..1 with sine curves, fast at both ends and flat at the midpoint.
 */
package animation

import android.animation.TimeInterpolator
import kotlin.math.sin

class SymmetricSineInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val v = if (input <= 0.5) {
            sin(Math.PI * input).toFloat()
        } else {
            (2 - sin(Math.PI * input)).toFloat()
        }

        // Halving scales 0..2 into 0..1, so input 0.5 gives 0.5.
        return v / 2
    }
}
