package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Replaces the spanned character with the drawable, drawn at the bounds the caller set and centred
 * on the text's midline; the line height stays that of the text.
 */
class DrawableSpan(private val drawable: Drawable) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = drawable.bounds.right

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val midline = paint.fontMetricsInt.run { (y + y + ascent + descent) / 2f }
        canvas.save()
        canvas.translate(x, midline - drawable.bounds.bottom / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
