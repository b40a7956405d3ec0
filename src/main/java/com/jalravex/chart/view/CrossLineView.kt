/*
 * Draws a crosshair overlay on the chart: a vertical line through the touch x over the view's full
 * height, a horizontal line across the main chart rect at the touch y, optional circle markers,
 * and up to three labels at the left edge, at the right edge and under the chart. Callers push
 * state through updateCrossLines or updateCrossPoints, which build the path and label rects and
 * then invalidate. onDraw only replays that cached state, clipping the lines to each limit rect
 * when any are given. clear turns drawing off by resetting active. The two init blocks run in
 * order: the second recolors or replaces the paints the first creates.
 */
package com.jalravex.chart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import app.chart.createFillPaint
import app.chart.createStrokePaint
import app.chart.createStrokePaintWithWidth
import app.chart.SpanUtils.dpToPx
import app.chart.SpanUtils.dpToPxWithContext
import app.chart.moveAndLineTo
import chart.indicator2.ThemeHolder
import com.jalravex.chart.res.ChartAttrs
import kotlin.math.abs

class CrossLineView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * onDraw draws nothing while this is false; only updateCrossLines sets it and only clear
     * resets it.
     */
    private var active: Boolean = false
    private val path = Path()

    private var pointX: Float? = null
    private var pointY: Float? = null

    private val linePaint: Paint
    private var leftLabel: String? = null
    private var rightLabel: String? = null
    private var bottomLabel: String? = null

    private var textPaint: Paint
    private val labelBorderPaint: Paint
    private val labelBackgroundPaint: Paint
    private val pointOutlinePaint: Paint
    private var firstPointPaint: Paint
    private var secondPointPaint: Paint
    private var leftLabelPaint: Paint
    private var rightLabelPaint: Paint
    private var bottomLabelPaint: Paint
    private var showFirstPoint = true
    private var showSecondPoint = true
    private val leftLabelRect = RectF()
    private val rightLabelRect = RectF()
    private val bottomLabelRect = RectF()
    /**
     * Replaced by the caller's rect on each update; the label layout methods clamp against it.
     */
    private var chartRect: Rect
    /**
     * When null or empty, the lines are drawn unclipped; otherwise they are drawn once per rect,
     * clipped to it.
     */
    private var limitRects: List<Rect>? = null
    private var secondPointX: Float? = null
    private var secondPointY: Float? = null

    @ColorInt
    private var firstPointColor: Int = 0
    private var secondPointColor: Int = 0

    private var pointRadius = 0f
    /**
     * Zero means no limit; a positive value shrinks the left and right label text to fit.
     */
    private var maxLabelWidth = 0f

    private var lineColor = 0
    private var textSize = 0f //in pixel
    private var textColor = 0
    private var labelBorderColor = 0
    private var labelBackgroundColor = 0
    private var labelPadding = 0f

    init {
        linePaint = createStrokePaintWithWidth(dpToPx(0.8f), ThemeHolder.theme.crossLineColor())
        textPaint = createFillPaint(Color.GRAY)
        // textColor is still 0 here; the border color is set properly at the end of the second
        // init block.
        labelBorderPaint = createStrokePaint(textColor)
        labelBackgroundPaint = createFillPaint(Color.BLUE)
        pointOutlinePaint = createFillPaint(Color.WHITE)
        firstPointPaint = createFillPaint(Color.RED)
        secondPointPaint = createFillPaint(Color.YELLOW)
        chartRect = Rect()
        leftLabelPaint = createFillPaint(Color.GRAY)
        rightLabelPaint = createFillPaint(Color.GRAY)
        bottomLabelPaint = createFillPaint(Color.GRAY)
    }

    /**
     * Reads styling from XML. The getDimension defaults (point radius 7, padding 5) are raw
     * pixels, while the text size default is 11dp converted to pixels.
     */
    init {
        setLayerType(LAYER_TYPE_NONE, null)
        val dm = context!!.resources.displayMetrics
        val array = context.obtainStyledAttributes(attrs, ChartAttrs.CrossLine, 0, 0)
        showFirstPoint = array.getBoolean(ChartAttrs.showFirstPoint, true)
        showSecondPoint = array.getBoolean(ChartAttrs.showSecondPoint, false)
        pointRadius = array.getDimension(ChartAttrs.pointRadius, 7f)
        firstPointColor = array.getColor(ChartAttrs.firstPointColor, ThemeHolder.theme.firstPointColor())
        secondPointColor = array.getColor(ChartAttrs.secondPointColor, ThemeHolder.theme.secondPointColor())
        firstPointPaint = createFillPaint(firstPointColor)
        secondPointPaint = createFillPaint(secondPointColor)
        maxLabelWidth = array.getDimension(ChartAttrs.maxLabelWidth, 0f)
        lineColor = array.getColor(ChartAttrs.lineColor, ThemeHolder.theme.crossLineColor())
        linePaint.color = lineColor
        // The 11dp value is only the fallback; an XML textSize overrides it.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, dm)
        textSize = array.getDimension(ChartAttrs.textSize, textSize)
        textColor = array.getColor(ChartAttrs.textColor, Color.WHITE)
        labelBorderColor = array.getColor(ChartAttrs.labelBorderColor, ThemeHolder.theme.crossLabelColor())
        labelBackgroundColor = array.getColor(ChartAttrs.labelBackgroundColor, ThemeHolder.theme.crossLabelColor())
        labelPadding = array.getDimension(ChartAttrs.labelPadding, 5f)
        // Recycled only after every attribute has been read; reading afterwards is not allowed.
        array.recycle()
        textPaint = createFillPaint(textColor)
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        // Each label gets its own copy so shrinking one label's text never changes textPaint or
        // the other labels.
        leftLabelPaint = Paint(textPaint)
        rightLabelPaint = Paint(textPaint)
        bottomLabelPaint = Paint(textPaint)
        labelBorderPaint.color = labelBorderColor
        labelBackgroundPaint.color = labelBackgroundColor
    }

    /**
     * Lays out the left label with its left edge at x. The width is the text width plus padding on
     * both sides, capped at maxLabelWidth by scaling the text size. Example: 80px of text with 5px
     * padding gives 90; with a max of 60, the text size is multiplied by 60/90.
     */
    private fun layoutLeftLabel(x: Float, y: Float, label: String) {
        // Resetting to textPaint first keeps shrinks from compounding across repeated touches.
        leftLabelPaint.reset()
        leftLabelPaint.set(textPaint)
        val textWidth = textPaint.measureText(label)
        var width = textWidth + labelPadding * 2
        if (maxLabelWidth != 0f && width > maxLabelWidth) {
            leftLabelPaint.textSize = leftLabelPaint.textSize * maxLabelWidth / width
            width = maxLabelWidth
        }
        // Uses bottomLabelPaint, which is never resized, so the height matches the unshrunk text.
        // Example: a 33px text size with 5px padding gives h 35.5 and halfHeight 21.75.
        val h = bottomLabelPaint.textSize + labelPadding / 2
        val halfHeight = (h / 2) + 4
        // Keep the label inside the main chart area
        var centerY = y
        // If the label is taller than the chart, the bottom clamp below wins and the top of the
        // label overflows.
        if (centerY - halfHeight < chartRect.top) centerY = chartRect.top + halfHeight
        if (centerY + halfHeight > chartRect.bottom) centerY = chartRect.bottom - halfHeight
        leftLabelRect.set(x, centerY - halfHeight, x + width, centerY + halfHeight)
    }

    /**
     * Mirrors layoutLeftLabel, but the label's right edge sits at x, so it extends leftward from
     * the chart's right side.
     */
    private fun layoutRightLabel(x: Float, y: Float, label: String) {
        rightLabelPaint.reset()
        rightLabelPaint.set(textPaint)
        val textWidth = textPaint.measureText(label)
        var width = textWidth + labelPadding * 2
        if (maxLabelWidth != 0f && width > maxLabelWidth) {
            rightLabelPaint.textSize = rightLabelPaint.textSize * maxLabelWidth / width
            width = maxLabelWidth
        }
        val h = bottomLabelPaint.textSize + labelPadding / 2
        val halfHeight = (h / 2) + 4
        // Keep the label inside the main chart area
        var centerY = y
        if (centerY - halfHeight < chartRect.top) centerY = chartRect.top + halfHeight
        if (centerY + halfHeight > chartRect.bottom) centerY = chartRect.bottom - halfHeight
        rightLabelRect.set(x - width, centerY - halfHeight, x, centerY + halfHeight)
    }

    /**
     * Centers the label on x and clamps it horizontally. Vertically it runs from 1px above
     * chartRect.bottom to 17dp below it, independent of y. The text is never shrunk here.
     */
    private fun layoutBottomLabel(x: Float, y: Float, label: String) {
        val labelTextWidth = textPaint.measureText(label)
        val w = labelTextWidth + labelPadding * 2
        val halfW = w / 2
        // Keep the label inside the main chart area
        var centerX = x
        // When the label is wider than the chart, the right clamp applies last and wins.
        if (centerX - halfW < chartRect.left) centerX = chartRect.left + halfW
        if (centerX + halfW > chartRect.right) centerX = chartRect.right - halfW
        val labelY = dpToPxWithContext(context, 17.0f)
        val bottom = chartRect.bottom
        bottomLabelRect.set(centerX - halfW, (bottom - 1).toFloat(), centerX + halfW, bottom + labelY - 0.5f)
    }

    /**
     * Draws nothing for a null or empty label, so a stale rect from an earlier layout stays
     * invisible.
     */
    private fun drawLabel(canvas: Canvas, rect: RectF, label: String?, labelP: Paint) {
        if (label != null && label.isNotEmpty()) {
            canvas.drawRect(rect, labelBackgroundPaint)
            canvas.drawRect(rect, labelBorderPaint)

            // Uses labelP's metrics so a shrunk label is centered by its own size. The baseline
            // offset (|ascent| - descent)/2 centers the glyphs: with ascent -30 and descent 8, the
            // offset is 11.
            val fontMetrics = labelP.fontMetrics
            canvas.drawText(
                label,
                rect.centerX(),
                rect.centerY() + (abs(fontMetrics.ascent) - fontMetrics.descent) / 2,
                labelP
            )
        }
    }

    /**
     * The labels array, when non-null, is read at indices 0, 1 and 2 as left, right and bottom, so
     * it needs at least three entries. A null array clears all three labels. An empty or null
     * label empties its rect.
     */
    fun updateCrossLines(
        pointX: Float,
        pointY: Float,
        limitRects: List<Rect>,
        mainChartRect: Rect,
        labels: Array<String?>?
    ) {
        if (labels == null) {
            leftLabel = null
            rightLabel = null
            bottomLabel = null
        }
        if (labels != null) {
            leftLabel = labels[0]
            rightLabel = labels[1]
            bottomLabel = labels[2]
        }
        this.pointX = pointX
        this.pointY = pointY
        this.limitRects = limitRects
        active = true
        chartRect = mainChartRect
        path.reset()
        // The vertical line spans the whole view height, which is 0 if the view has not been laid
        // out yet.
        path.moveAndLineTo(pointX, 0f, pointX, height.toFloat())
        path.moveAndLineTo(mainChartRect.left.toFloat(), pointY, mainChartRect.right.toFloat(), pointY)
        if (!TextUtils.isEmpty(leftLabel)) {
            layoutLeftLabel(mainChartRect.left.toFloat(), pointY, leftLabel!!)
        } else {
            leftLabelRect.setEmpty()
        }
        if (!TextUtils.isEmpty(rightLabel)) {
            layoutRightLabel(mainChartRect.right.toFloat(), pointY, rightLabel!!)
        } else {
            rightLabelRect.setEmpty()
        }
        if (!TextUtils.isEmpty(bottomLabel)) {
            layoutBottomLabel(pointX, (mainChartRect.bottom).toFloat(), bottomLabel!!)
        } else {
            bottomLabelRect.setEmpty()
        }
        invalidate()
    }

    /**
     * Stores the second point and then delegates. The second point is drawn only when
     * showSecondPoint is on, and its XML default is false.
     */
    fun updateCrossPoints(
        firstX: Float,
        firstY: Float,
        secondX: Float,
        secondY: Float,
        limitRects: List<Rect>,
        mainChartRect: Rect,
        labels: Array<String?>?
    ) {
        secondPointX = secondX
        secondPointY = secondY
        updateCrossLines(firstX, firstY, limitRects, mainChartRect, labels)
    }

    /**
     * The second point coordinates are left as they are; with active false, onDraw does not use
     * them.
     */
    fun clear() {
        pointX = null
        pointY = null
        limitRects = null
        leftLabel = null
        rightLabel = null
        bottomLabel = null
        active = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!active) {
            return
        }
        if (limitRects == null || limitRects!!.isEmpty()) {
            val saveCount = canvas.save()
            canvas.drawPath(path, linePaint)
            canvas.restoreToCount(saveCount)
        } else {
            // The path is drawn once per rect, so where rects overlap, the shared line segments
            // are painted twice.
            limitRects?.forEach {
                val saveCount = canvas.save()
                canvas.clipRect(it, Region.Op.INTERSECT)
                canvas.drawPath(path, linePaint)
                canvas.restoreToCount(saveCount)
            }
        }
        // Points and labels are drawn without the limit-rect clipping.
        val saveCount = canvas.save()
        if (showFirstPoint) {
            pointX?.let { x ->
                pointY?.let { y ->
                    canvas.drawCircle(x, y, pointRadius + 2, pointOutlinePaint)
                    canvas.drawCircle(x, y, pointRadius, firstPointPaint)
                }
            }
        }
        if (showSecondPoint) {
            secondPointX?.let { x1 ->
                secondPointY?.let { y1 ->
                    canvas.drawCircle(x1, y1, pointRadius + 2, pointOutlinePaint)
                    canvas.drawCircle(x1, y1, pointRadius, secondPointPaint)
                }
            }
        }

        // Labels are drawn last so they cover the lines and points under them.
        drawLabel(canvas, leftLabelRect, leftLabel, leftLabelPaint)
        drawLabel(canvas, rightLabelRect, rightLabel, rightLabelPaint)
        drawLabel(canvas, bottomLabelRect, bottomLabel, bottomLabelPaint)
        canvas.restoreToCount(saveCount)
    }
}
