/*
 * Replaces a stretch of text with a row of drawables, each with its own left and right padding.
 * The constructor fixes each drawable's bounds at its intrinsic size. getSize adds up the widths
 * and, from the first drawable, sets the line metrics. draw lays the drawables out left to right,
 * centering each one on the text's vertical midline.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

internal class DrawableListSpan(private val drawableList: List<PaddedDrawable>) : ReplacementSpan() {
    init {
        for (item in drawableList) {
            val drawable = item.drawable
            // A drawable with no intrinsic size reports -1, which becomes 0 here, so its bounds
            // stay empty.
            val width = drawable.intrinsicWidth.coerceAtLeast(0)
            val height = drawable.intrinsicHeight.coerceAtLeast(0)
            drawable.setBounds(0, 0, width, height)
        }
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        var offsetX = 0f
        for (item in drawableList) {
            val drawable = item.drawable
            // Midline minus half the drawable's height. With y 100, ascent -30 and descent 10, the
            // midline is (200-20)/2 = 90, so a drawable 20 high starts at 80.
            val transY = (paint.fontMetricsInt.run { (y + y + ascent + descent) / 2f } - drawable.bounds.bottom / 2f)
            canvas.save()
            offsetX += item.leftPadding
            canvas.translate(x + offsetX, transY)
            drawable.draw(canvas)
            offsetX += drawable.bounds.right + item.rightPadding
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        var totalWidth = 0f
        for ((index, drawable) in drawableList.withIndex()) {
            val bounds = drawable.drawable.bounds
            // Only the first drawable sets the metrics: the ascent is raised to its full height
            // above the baseline and the descent is cleared.
            if (index == 0 && fm != null) {
                fm.ascent = -bounds.bottom
                fm.descent = 0

                fm.top = fm.ascent
                fm.bottom = 0
            }
            // For example, widths 20 and 30, each with padding 2 and 3, give 60; the float total
            // is truncated by toInt.
            totalWidth += bounds.right + drawable.leftPadding + drawable.rightPadding
        }
        return totalWidth.toInt()
    }
}
