/*
 * Span that replaces its text with an empty gap of a fixed pixel width. getSize always reports
 * width, whatever the paint or text. draw paints nothing.
 */
package ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class FixedWidthSpan(val width: Int) : ReplacementSpan() {
    /**
     * fm is left unchanged, so the span does not adjust line metrics.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = width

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
        //don't draw anything
    }
}
