/*
 * Draws a row of axis labels: setLabels stores them and requests a redraw, and onDraw places them.
 * Two or three labels are pinned to the left and right edges, with any middle label centred; four
 * or more are spread over equal columns; fewer than two draw nothing. Text colour and size come
 * from styled attributes, with gray and 10dp as defaults.
 */
package com.jalravex.chart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.chart.createFillPaint
import res.ChartAttrs
import kotlin.math.abs

open class XCsysView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

        val textColor: Int
        var textSize = 0f
        var labels: List<String>? = null
        var paint: Paint
        var textHeight = 0f
        var baseLineY = 0f

    init {
        val typeArray = context.obtainStyledAttributes(attrs, ChartAttrs.XCsysView, defStyleAttr, 0)
        textColor = typeArray.getColor(ChartAttrs.XCsysView_textColor, Color.GRAY)
        // The 10dp default becomes pixels, e.g. 20px at density 2.
        val defValue =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
        textSize = defValue
        textSize = typeArray.getDimension(ChartAttrs.XCsysView_textSize, defValue)
        typeArray.recycle()
        // Centre alignment makes each x passed to drawText the middle of the text, which the
        // offsets in onDraw depend on.
        paint = TextPaint(createFillPaint(textColor)).apply {
            this.textSize = this@XCsysView.textSize
            this.textAlign = Paint.Align.CENTER
        }
        val fontMetrics = paint.fontMetrics
        textHeight = (abs(fontMetrics.top) - fontMetrics.bottom) *  2
        // Used as the y of every label.
        baseLineY = textHeight / 2
    }

    fun setLabels(vararg labels: String) {
        this.labels = labels.toList()
        // postInvalidate lets labels be set from any thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val labels = labels ?: return
        if (labels.size > 1) {
            if (labels.size <= 3) {
                val start = labels[0]
                val end = if (labels.size == 2) {
                    labels[1]
                } else {
                    // A middle label is centred between the two end labels
                    canvas.drawText(
                        labels[1],
                        (width / 2).toFloat(),
                        baseLineY,
                        paint
                    )
                    labels[2]
                }
                val startWidth = paint.measureText(start)
                // Half the text width moves its left edge to 0, e.g. a 60px label is drawn at x
                // 30.
                canvas.drawText(start, startWidth / 2, baseLineY, paint)
                val endWidth = paint.measureText(end)
                // Places the right edge of the end label at the view's right edge.
                canvas.drawText(end, (width - endWidth / 2), baseLineY, paint)
            } else {
                // Integer division comes first: width 1000 with 6 labels gives columns of 166,
                // centres at 83, 249 and so on, and leaves 4px unused on the right.
                val columnWidth = (width / labels.size).toFloat()
                var start = columnWidth / 2
                labels.forEach {
                    canvas.drawText(it, start, baseLineY, paint)
                    start += columnWidth
                }
            }
        }
    }
}
