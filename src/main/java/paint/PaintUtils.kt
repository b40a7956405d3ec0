/*
 * Builds a Paint, or resets an existing one, to an anti-aliased fill in a given colour.
 */
package paint

import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt

fun createPaint(colorString: String? = null,@ColorInt color: Int? = null): Paint {
    val paint = Paint()
    setupPaint(paint, colorString, color)
    return paint
}

fun setupPaint(paint: Paint, colorString: String? = null,@ColorInt color: Int? = null) {
    paint.reset() // 彻底清除旧数据
    // An int colour takes priority over the string, and white is used when neither is given; an
    // unparseable string makes parseColor throw.
    paint.color = color ?: Color.parseColor(colorString ?: "#FFFFFF")
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 0f
}
