/*
 * Draws up to four ratings on a fixed 0.0–5.0 scale as a polyline across four equal-width columns,
 * with a rounded label bar under each column and a small triangle under the selected one, and lets
 * a tap select a column. onMeasure sizes the view and derives the plot, y-axis and x-axis
 * rectangles, then layoutItems places the per-column rectangles from them. setDataModels fills the
 * rating, label and label-width arrays and runs layoutItems again, so whichever of the two runs
 * last sets the final positions. onDraw recomputes point positions from plotRect on every pass and
 * paints the layers from back to front. Colors are read as resource ids from XML attributes and
 * turned into color values in the constructor and again in applySkin.
 */
package cn.belnorex.middleware.widget.chart.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.ScreenUtils
import java.text.DecimalFormat
import res.ColorIds
import res.StringIds
import app.resources.StyleableAttrs
import app.skin.Skinnable

/**
 * 自定义评分折线图, 支持换肤.
 */
class RatingLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Skinnable {

    /**
     * Being in the companion object, the offset is converted from dp once and then shared by every
     * instance of the chart.
     */
    companion object {
        /** 标题背景在文字宽度两侧各额外增加的宽度 */
        private val defaultOffset: Int = ScreenUtils.dpToPx(10f)
    }

    /** 绘笔 */
    private val paint: TextPaint = TextPaint()

    /** 点绘笔 */
    private val pointPaint: TextPaint = TextPaint()

    /** 文字绘笔 */
    private val textPaint: TextPaint = TextPaint()

    /** 路径 */
    private val linePath: Path = Path()

    /** 坐标点 */
    private class RatingPoint {

        /** 数值点 */
        val valuePoint: PointF = PointF()

        /** 数值文字位置 */
        val labelPoint: PointF = PointF()
    }

    /** 整个视图区域, 包含 y 轴标签 */
    private val fullBounds: RectF = RectF()

    /** 图表绘制区域 */
    private val plotRect: RectF = RectF()

    /** y 轴标签区域 */
    private val yAxisRect: RectF = RectF()

    /** x 轴标签区域 */
    private val xAxisRect: RectF = RectF()

    /** 每列的矩形区域 */
    private val columnRects: SparseArray<RectF> = SparseArray(4)

    /** 标题背景区域 */
    private val barRects: SparseArray<RectF> = SparseArray(4)

    /** 指示器图标区域 */
    private val indicatorRects: SparseArray<RectF> = SparseArray(4)

    /** 选中的位置下标 */
    private var selectedIndex: Int = 3

    /** 评分集 */
    private val ratings: SparseArray<Double> = SparseArray(4)

    /** 坐标点集 */
    private val points: SparseArray<RatingPoint> = SparseArray(4)

    /** 标题集 */
    private val labels: SparseArray<String?> = SparseArray(4)

    /** 标题坐标集 */
    private val labelCenters: SparseArray<PointF?> = SparseArray(4)

    /** 标题宽度 */
    private val labelWidths: SparseArray<Float> = SparseArray(4)

    /** 评分格式化器 */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.0")

    /** 底部标题区域的顶部坐标 */
    private var contentTop: Float = 0f

    /** 字体度量 */
    private var fontMetrics: Paint.FontMetrics

    /** Y 轴标签宽度 */
    private var yAxisLabelWidth: Float

    /** 默认宽度 */
    private var desiredWidth: Int

    /** 默认高度 */
    private var desiredHeight: Int

    /** 字体大小 */
    private var textSize: Int = toPx(12f)

    /** 分隔线宽度 */
    private var gridStrokeWidth: Float = ScreenUtils.dpToPxRounded(0.5f)!!.toFloat()

    /** 折线宽度 */
    private var lineStrokeWidth: Float = ScreenUtils.dpToPxRounded(1f)!!.toFloat()

    /** Y 轴标签和绘制区域之间的间隙 */
    private var axisGap: Int = ScreenUtils.dpToPxRounded(6f)!!

    /** 点和数值文字之间的间隙 */
    private var labelGap: Int = ScreenUtils.dpToPxRounded(4f)!!

    /** 底部 y 轴坐标值和 x 轴标题之间的间隙 */
    private var bottomGap: Int = ScreenUtils.dpToPxRounded(23f)!!

    /** 标题和指示器间隙 */
    private var indicatorGap: Int = ScreenUtils.dpToPxRounded(5f)!!

    /** 默认顶部间隙, 点位半径额外增加了 pointRadius */
    private var topPadding: Int = ScreenUtils.dpToPxRounded(15f)!!

    /** 图表绘制区域高度 */
    private var plotHeight: Int = ScreenUtils.dpToPxRounded(63f)!!

    /** 指示器图标高度 */
    private var indicatorHeight: Int = ScreenUtils.dpToPxRounded(5f)!!

    /** 点位半径 */
    private var pointRadius: Int = ScreenUtils.dpToPxRounded(5f)!!

    /** 指示器图标宽度 */
    private var indicatorWidth: Int = ScreenUtils.dpToPxRounded(10f)!!

    /** 标题区域高度 */
    private var barHeight: Int = ScreenUtils.dpToPxRounded(20f)!!

    /** 圆角 */
    private var cornerRadius: Int = ScreenUtils.dpToPxRounded(4f)!!

    /**
     * Each of the resource ids below comes from an XML attribute or a ColorIds default; the ids
     * are kept so that applySkin can resolve them again into the matching color fields.
     */
    @ColorRes
    private var axisLabelColorRes: Int = 0

    @ColorRes
    private var labelTextColorRes: Int = 0

    @ColorRes
    private var selectedLabelTextColorRes: Int = 0

    @ColorRes
    private var barColorRes: Int = 0

    @ColorRes
    private var selectedBarColorRes: Int = 0

    @ColorRes
    private var valueTextColorRes: Int = 0

    @ColorRes
    private var lineColorRes: Int = 0

    @ColorRes
    private var pointColorRes: Int = 0

    @ColorRes
    private var gridColorRes: Int = 0

    @ColorRes
    private var highlightColorRes: Int = 0

    @ColorRes
    private var indicatorColorRes: Int = 0

    @ColorRes
    private var titleColorRes: Int = 0

    /** y 轴标签颜色 */
    private var axisLabelColor: Int = 0

    /** {@link #labels} 颜色 */
    private var labelTextColor: Int = 0

    /** {@link #labels} 被选中的颜色 */
    private var selectedLabelTextColor: Int = 0

    /** 背景颜色 */
    private var barColor: Int = 0

    /** 被选中背景颜色 */
    private var selectedBarColor: Int = 0

    /** 数值标签颜色 */
    private var valueTextColor: Int = 0

    /** 折线颜色 */
    private var lineColor: Int = 0

    /** 点颜色 */
    private var pointColor: Int = 0

    /** 分隔线颜色 */
    private var gridColor: Int = 0

    /** 被选中列高亮颜色 */
    private var highlightColor: Int = 0

    /** 被选中 {@link #labels} 指示器图标颜色 */
    private var indicatorColor: Int = 0

    /** 空状态标题颜色 */
    private var titleColor: Int = 0

    init {
        // The text size is set on the paint before fontMetrics and measureText are read, so both
        // match the size that every text drawing uses later.
        paint.textSize = textSize.toFloat()
        fontMetrics = paint.fontMetrics
        // The y-axis column is as wide as the label "5.0", one of the only two y labels drawn.
        yAxisLabelWidth = paint.measureText("5.0")
        // Each of the four columns is given a base width of 70 dp, placed to the right of the y
        // labels and the axis gap.
        desiredWidth = (yAxisLabelWidth + axisGap + ScreenUtils.dpToPxRounded(70f)!! * 4).toInt()
        // Heights are stacked from top to bottom: the top gap plus one point radius, so a rating
        // of 5 is not clipped, then the plot, the gap to the bars, the bar row, the indicator gap
        // and the indicator.
        desiredHeight = topPadding + pointRadius + plotHeight +
                bottomGap + barHeight + indicatorGap + indicatorHeight

        // Four reusable objects are created per column slot. The draw and layout code fetches them
        // by index and never checks for null.
        repeat(4) {
            columnRects.put(it, RectF())
            barRects.put(it, RectF())
            labelCenters.put(it, PointF())
            indicatorRects.put(it, RectF())
            points.put(it, RatingPoint())
        }

        val a: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RatingLineChart)

        // getResourceId returns the ColorIds default when the attribute is not set in XML, so
        // every id field ends up with a value.
        axisLabelColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_axisLabelColor, ColorIds.chartAxisText
        )
        labelTextColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_labelTextColor, ColorIds.chartLabelText
        )
        selectedLabelTextColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_selectedLabelTextColor, ColorIds.chartSelectedText
        )
        barColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_barColor, ColorIds.chartBarBackground
        )
        selectedBarColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_selectedBarColor, ColorIds.chartAccent
        )
        valueTextColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_valueTextColor, ColorIds.chartLabelText
        )
        lineColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_lineColor, ColorIds.chartAccent
        )
        pointColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_pointColor, ColorIds.chartAccent
        )
        gridColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_gridColor, ColorIds.chartLabelText
        )
        highlightColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_highlightColor, ColorIds.chartHighlight
        )
        indicatorColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_indicatorColor, ColorIds.chartAccent
        )
        titleColorRes = a.getResourceId(
            StyleableAttrs.RatingLineChart_titleColor, ColorIds.chartAxisText
        )

        // The attribute id is passed through SkinCompatResources.resolve, and the id it returns is
        // the one that ContextCompat.getColor turns into a color value.
        axisLabelColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, axisLabelColorRes
            )
        )
        labelTextColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, labelTextColorRes
            )
        )
        selectedLabelTextColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, selectedLabelTextColorRes
            )
        )
        barColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, barColorRes
            )
        )
        selectedBarColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, selectedBarColorRes
            )
        )
        valueTextColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, valueTextColorRes
            )
        )
        lineColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, lineColorRes
            )
        )
        pointColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, pointColorRes
            )
        )
        gridColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, gridColorRes
            )
        )
        highlightColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, highlightColorRes
            )
        )
        indicatorColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, indicatorColorRes
            )
        )
        titleColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, titleColorRes
            )
        )

        // The TypedArray is released only after all twelve ids are read. Reading from it after
        // recycle is not allowed.
        a.recycle()
    }

    /**
     * Re-resolves the twelve stored resource ids the same way the constructor does, so the cached
     * colors follow the current skin.
     */
    override fun applySkin() {
        axisLabelColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, axisLabelColorRes
            )
        )
        labelTextColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, labelTextColorRes
            )
        )
        selectedLabelTextColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, selectedLabelTextColorRes
            )
        )
        barColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, barColorRes
            )
        )
        selectedBarColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, selectedBarColorRes
            )
        )
        valueTextColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, valueTextColorRes
            )
        )
        lineColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, lineColorRes
            )
        )
        pointColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, pointColorRes
            )
        )
        gridColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, gridColorRes
            )
        )
        highlightColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, highlightColorRes
            )
        )
        indicatorColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, indicatorColorRes
            )
        )
        titleColor = ContextCompat.getColor(
            context, SkinCompatResources.resolve(
                context, titleColorRes
            )
        )
        // The color fields are only read inside onDraw, so a redraw is needed for the new colors
        // to appear.
        invalidate()
    }

    /**
     * 当视图大小改变时, 修改每个条形的大小和位置.
     */
    private fun layoutItems() {
        // The plot is always split into four equal columns, whatever the rating count. With a 280
        // px plot each column is 70 px wide, and column 2 starts at plotRect.left + 140. Fewer
        // than four ratings fill only the left columns.
        val eachWidth: Float = plotRect.width() / 4
        val indicatorHalfSize: Float = indicatorWidth / 2f

        // 标题文字基线, 在 x 轴标题区域内垂直居中
        val labelLeft: Float = xAxisRect.centerY()
        // Text is vertically centered on y by placing the baseline at y − (top + bottom) / 2 of
        // the font metrics. Since top is negative and bottom is positive, this pushes the baseline
        // below the center.
        val labelBottom: Float = labelLeft - fontMetrics.bottom / 2 - fontMetrics.top / 2

        // Loops only over the current rating count. Before any data is set, nothing is laid out,
        // and before the first measure plotRect is still empty.
        for (i in 0 until ratings.size()) {
            val column: RectF = columnRects.get(i)
            val left: Float = plotRect.left + i * eachWidth
            column.set(
                left, plotRect.top, left + eachWidth, plotRect.bottom
            )
            labelCenters.get(i)!!.set(column.centerX(), labelBottom)

            // 绘制底层文字位置
            val centerX: Float = column.centerX()
            val barRect: RectF = barRects.get(i)
            // The bar is the label's measured width plus defaultOffset on each side. For example,
            // a 40 px label with a 20 px offset gives a bar spanning centerX ± 40.
            val barHalfSize: Float = labelWidths.get(i) / 2 + defaultOffset
            barRect.set(
                centerX - barHalfSize, this.contentTop, centerX + barHalfSize, this.contentTop + barHeight
            )

            // The indicator is centered under its bar and begins indicatorGap below the bar's
            // bottom edge.
            indicatorRects.get(i).set(
                centerX - indicatorHalfSize, barRect.bottom + indicatorGap, centerX + indicatorHalfSize,
                barRect.bottom + indicatorGap + indicatorHeight
            )
        }
    }

    /**
     * 绘制选中列的高亮背景.
     */
    private fun drawSelectionHighlight(canvas: Canvas) {
        paint.reset()
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = highlightColor
        }
        // The highlight fills the whole plot height of the selected column and is drawn first, so
        // it lies behind everything else.
        canvas.drawRect(columnRects.get(selectedIndex), paint)
    }

    /**
     * 绘制分隔线.
     */
    private fun drawGrid(canvas: Canvas) {
        paint.reset()
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = gridStrokeWidth
            color = gridColor
            // Setting alpha after color replaces the color's own alpha with 26 out of 255, making
            // the grid lines faint.
            alpha = 26
        }
        // These are the top and bottom borders of the plot, matching the 5.0 and 0.0 levels.
        canvas.drawLine(plotRect.left, plotRect.top, plotRect.right, plotRect.top, paint)
        canvas.drawLine(plotRect.left, plotRect.bottom, plotRect.right, plotRect.bottom, paint)

        // The right edges of the first three columns are the three dividers between the four
        // columns.
        repeat(3) {
            val column: RectF = columnRects.get(it)
            canvas.drawLine(column.right, column.top, column.right, column.bottom, paint)
        }
    }

    /**
     * 绘制 Y 轴标签.
     */
    private fun drawYAxisLabels(canvas: Canvas) {
        paint.reset()
        paint.apply {
            isAntiAlias = true
            isDither = true
            textSize = this@RatingLineChart.textSize.toFloat()
            color = axisLabelColor
            textAlign = Paint.Align.RIGHT
        }
        val offset: Float = fontMetrics.bottom - fontMetrics.top
        // Uses the same centering formula as layoutItems, so "5.0" and "0.0" are vertically
        // centered on the top and bottom borders. With RIGHT alignment, they end at the right edge
        // of the y-axis column.
        val maxY: Float = plotRect.top + offset / 2 - fontMetrics.bottom
        val minY: Float = plotRect.bottom + offset / 2 - fontMetrics.bottom
        canvas.drawText("5.0", yAxisRect.right, maxY, paint)
        canvas.drawText("0.0", yAxisRect.right, minY, paint)
    }

    /**
     * 标题及标题背景
     */
    private fun drawBars(canvas: Canvas) {

        // Returns early when there are no labels, so there are no bars to draw.
        if (labels.size() == 0) {
            return
        }

        paint.reset()
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }

        textPaint.reset()
        textPaint.apply {
            isAntiAlias = true
            isDither = true
            textSize = this@RatingLineChart.textSize.toFloat()
            color = labelTextColor
            textAlign = Paint.Align.CENTER
        }

        for (i in 0 until labels.size()) {
            val itemRect: RectF = barRects.get(i)
            // The selected column's bar and text use the selected colors. All other columns use
            // the normal pair.
            paint.color = if (i == selectedIndex) {
                selectedBarColor
            } else {
                barColor
            }
            canvas.drawRoundRect(itemRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            val center: PointF = labelCenters.get(i)!!
            textPaint.color = if (i == selectedIndex) {
                selectedLabelTextColor
            } else {
                labelTextColor
            }
            // center.y is the baseline computed in layoutItems, and CENTER alignment places the
            // text horizontally on the column center.
            canvas.drawText(labels[i]!!, center.x, center.y, textPaint)
        }
    }

    /**
     * 折线, 折线上的点, 点值.
     */
    private fun drawLineAndPoints(canvas: Canvas) {

        if (isEmpty()) {
            return
        }

        paint.reset()
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = lineStrokeWidth
            color = lineColor
            // The line is drawn at half opacity, whatever alpha lineColor has.
            alpha = 128
        }
        pointPaint.reset()
        pointPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = pointColor
        }
        textPaint.reset()
        textPaint.apply {
            isAntiAlias = true
            isDither = true
            textSize = this@RatingLineChart.textSize.toFloat()
            color = valueTextColor
            textAlign = Paint.Align.CENTER
        }
        linePath.reset()
        // The first point starts the path with moveTo and each later point adds a segment. Circles
        // and value texts are drawn right away, while the path is only drawn after the loop.
        repeat(ratings.size()) {
            points.get(it)!!.apply {
                when {
                    linePath.isEmpty -> linePath.moveTo(valuePoint.x, valuePoint.y)
                    else -> linePath.lineTo(valuePoint.x, valuePoint.y)
                }
                canvas.drawCircle(valuePoint.x, valuePoint.y, pointRadius.toFloat(), pointPaint)
                // Values are shown with one decimal place, for example 3 as "3.0" and 4.56 as
                // "4.6".
                canvas.drawText(
                    decimalFormat.format(ratings[it]),
                    labelPoint.x,
                    labelPoint.y,
                    textPaint
                )
            }
        }
        // Because the path is drawn last, the half-transparent line lies over the point circles
        // and value texts.
        canvas.drawPath(linePath, paint)
    }

    /**
     * 选中指示小三角区域.
     */
    private fun drawIndicator(canvas: Canvas) {
        paint.reset()
        paint.apply {
            isAntiAlias = true
            isDither = true
            color = indicatorColor
            style = Paint.Style.FILL
        }
        // selectedIndex can be at or beyond the label count, since it starts at 3 before any data
        // is set. In that case no triangle is drawn.
        val indicatorRect: RectF = indicatorRects.get(selectedIndex)
        if (selectedIndex >= labels.size()) {
            return
        }
        // The path is shared with drawLineAndPoints and is reset here. The triangle points down,
        // with its apex at the bottom center and its base along the top edge.
        linePath.apply {
            reset()
            moveTo(indicatorRect.centerX(), indicatorRect.bottom)
            lineTo(indicatorRect.left, indicatorRect.top)
            lineTo(indicatorRect.right, indicatorRect.top)
            close()
        }
        canvas.drawPath(linePath, paint)
    }

    private fun drawEmptyState(canvas: Canvas) {
        paint.reset()
        paint.apply {
            isAntiAlias = true
            textSize = this@RatingLineChart.textSize.toFloat()
            color = titleColor
            textAlign = Paint.Align.CENTER
        }
        // The baseline is placed at the center of the content area, so the text sits slightly
        // above the true center.
        canvas.drawText(
            resources.getString(StringIds.emptyTitle),
            fullBounds.centerX(), fullBounds.centerY(), paint
        )
    }

    /**
     * 计算折线点及数值文字的坐标, 数值文字位于点的上方或下方.
     */
    private fun computePoints() {
        if (isEmpty()) {
            return
        }
        for (i in 0 until ratings.size()) {
            val point: RatingPoint = points.get(i)!!
            // Maps a 0–5 rating linearly onto the plot's height. With top 100 and bottom 163, a
            // rating of 4.0 gives 163 − 63 × 0.8 = 112.6, and a rating of 1.0 gives 150.4.
            val valueY: Float = (plotRect.bottom - plotRect.height() * (ratings[i] / 5).toFloat())
            val valueX: Float = columnRects.get(i).centerX()

            point.valuePoint.set(valueX, valueY)

            // Points in the lower half get their value text above them, and points in the upper
            // half get it below. With centerY 131.5, the 150.4 point is labeled above, and the
            // baseline is shifted by fontMetrics.bottom. The 112.6 point is labeled below, and
            // subtracting the negative fontMetrics.top lowers the baseline by the ascent.
            val labelY: Float = when {
                valueY >= plotRect.centerY() -> valueY - pointRadius - labelGap - fontMetrics.bottom
                else -> valueY + pointRadius + labelGap - fontMetrics.top
            }
            point.labelPoint.set(valueX, labelY)
        }
    }

    /** 是否没有数据 */
    private fun isEmpty(): Boolean {
        return ratings.size() == 0
    }

    /** sp 转 px */
    private fun toPx(sp: Float): Int {
        // Adding 0.5 before truncating rounds positive pixel values to the nearest whole number.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics) + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {

        // Without ratings, only the empty-state text is drawn, and none of the chart layers are.
        if (isEmpty()) {
            drawEmptyState(canvas)
            return
        }

        // Points are recomputed on every draw from the current plotRect and column rects, so they
        // follow the latest layout.
        computePoints()

        // 被选中列高亮显示
        drawSelectionHighlight(canvas)

        // 分隔线区域
        drawGrid(canvas)

        // Y 轴标签区域
        drawYAxisLabels(canvas)

        // 底层标题及标题背景区域
        drawBars(canvas)

        // 选中指示小三角区域
        drawIndicator(canvas)

        // 折线及折线内容区域
        drawLineAndPoints(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measurement is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize uses the desired size when the spec is unspecified, the spec size when it is
        // exact, and the smaller of the two when it is at most.
        val width: Int = View.resolveSize(desiredWidth, widthMeasureSpec)
        val height: Int = View.resolveSize(desiredHeight, heightMeasureSpec)

        val contentLeft: Int = paddingLeft
        val contentTop: Int = paddingTop
        val contentRight: Int = width - paddingRight
        val contentBottom: Int = height - paddingBottom

        fullBounds.set(
            contentLeft.toFloat(), contentTop.toFloat(),
            contentRight.toFloat(), contentBottom.toFloat()
        )
        yAxisRect.set(
            contentLeft.toFloat(), contentTop.toFloat(),
            contentLeft + yAxisLabelWidth, contentBottom.toFloat()
        )
        // The plot starts one point radius below topPadding, which leaves room for the circle of a
        // rating of 5.
        val plotTop: Int = contentTop + topPadding + pointRadius
        plotRect.set(
            yAxisRect.right + axisGap, plotTop.toFloat(),
            contentRight.toFloat(), (plotTop + plotHeight).toFloat()
        )
        // This assigns the field, which is the top of the x-axis label row, not the local
        // padding-based contentTop declared above. The row starts bottomGap below the plot.
        this.contentTop = plotRect.bottom + bottomGap
        xAxisRect.set(
            plotRect.left, this.contentTop, plotRect.right,
            this.contentTop + barHeight
        )
        // Layout is done here from the measured size. The view does not override onSizeChanged.
        layoutItems()
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking strips the pointer index bits, so ACTION_UP is matched whichever pointer the
        // event carries.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            handleTouch(event)
        }
        // Returning true for every event, including ACTION_DOWN, is what makes the view receive
        // the later ACTION_UP.
        return true
    }

    private fun handleTouch(event: MotionEvent) {
        for (i in 0 until ratings.size()) {
            val column: RectF = columnRects.get(i)
            val barRect: RectF = barRects.get(i)

            // A tap counts when it lands either in a column's plot area or on its label bar.
            if (!column.contains(event.x, event.y) && !barRect.contains(event.x, event.y)) {
                continue
            }

            // The listener is told about every tap that hits a column, including a tap on the
            // column that is already selected.
            if (checkListener != null) {
                checkListener!!.onChecked(i)
            }

            // A redraw is requested only when the selection actually changes.
            if (selectedIndex != i) {
                selectedIndex = i
                invalidate()
            }
            // Only the first matching column is handled.
            break
        }
    }

    /**
     * 设置数据列表, 设置选中位置.
     */
    fun setDataModels(dataModelList: List<DataModel>?) {
        // A null or empty list is ignored, and the previous data and selection stay as they are.
        if (dataModelList == null || dataModelList.isEmpty())
            return

        // At most four items are used, and any items beyond the fourth are dropped.
        val maxSize: Int = if (dataModelList.size > 4) 4 else dataModelList.size
        ratings.clear()
        labels.clear()
        labelWidths.clear()
        repeat(maxSize) {
            ratings.put(it, dataModelList[it].rating)
            val label: String = dataModelList[it].month
            labels.put(it, label)
            // textPaint is shared with the draw methods, which leave other settings on it, so it
            // is reset and given the chart text size before each label is measured.
            textPaint.reset()
            textPaint.textSize = textSize.toFloat()
            labelWidths.put(it, textPaint.measureText(label))
        }
        // After new data is set, the last column becomes the selected one.
        selectedIndex = maxSize - 1
        // Bars and columns are laid out again for the new label widths. Point positions follow in
        // the next onDraw.
        layoutItems()
        invalidate()
    }

    /**
     * @param checkListener 用户选中监听
     */
    fun setOnCheckListener(checkListener: OnCheckListener) {
        // Only one listener is held, and a new call replaces the previous one.
        this.checkListener = checkListener
    }

    /**
     * 用户选中监听.
     */
    interface OnCheckListener {

        /**
         * 用户点击切换视图下标时, 选中监听.
         *
         * @param index
         * 选中位置下标
         */
        fun onChecked(index: Int)
    }

    /** 评分线图数据. */
    class DataModel(
        /** 分数 */
        val rating: Double?,
        /** 月份 */
        val month: String)

    /**
     * Stays null until setOnCheckListener is called, and handleTouch skips the callback while it
     * is null.
     */
    private var checkListener: OnCheckListener? = null
}
