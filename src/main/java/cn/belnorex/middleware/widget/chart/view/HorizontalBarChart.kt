/*
 * Draws five horizontal bars, with indices 0 to 4 stacked from the bottom up. Each bar has a fixed
 * label on the left and its numeric value just past the bar's end; with no data, a centered
 * placeholder text is drawn instead. onMeasure sizes the view and places chartRect, barArea and
 * the bar rectangles. onDraw then scales the bar widths against maxValue and draws the labels, the
 * axis line, and the bars with their values. labelPaint is shared by every drawing step, so each
 * step resets it before use.
 */
package cn.belnorex.middleware.widget.chart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.ScreenUtils
import app.resources.ColorRes2
import app.resources.ResourceIds3
import app.resources.StyleableAttrs
import app.skin.Skinnable

class HorizontalBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Skinnable {
    companion object {
        /**
         * Highest bar index: loops run over 0..MAX_INDEX, which gives five bars.
         */
        const val MAX_INDEX = 4

        const val MIN_COLUMN = 5
    }

    // 背景矩形, 也是 view 的矩形
    private val chartRect = RectF()

    // 实际柱子分布区域
    private val barArea = RectF()

    // 矩形数组
    private val barRects = SparseArray<RectF>(5)

    private val labels = SparseArray<String>(5)

    /**
     * Bar fill colors by index when greenUp is true. downColors holds the same five colors in
     * reverse order.
     */
    private val upColors = SparseIntArray(MIN_COLUMN)

    private val downColors = SparseIntArray(MIN_COLUMN)

    /**
     * Values by bar index. An index that was never put reads back as 0, so a missing entry draws a
     * zero-width bar labelled 0.
     */
    private val values = SparseIntArray(MIN_COLUMN)

    private val labelPaint = TextPaint()

    private val valuePaint = TextPaint()

    var greenUp = true

    var englishLayout = false

    // label font size, 12sp
    private var labelTextSizePx = spToPx(12F)

    // value font size, 12sp
    private var valueTextSizePx = spToPx(12F)

    // label 与右侧间距 21dp
    private var labelGap = ScreenUtils.dpToPxRounded(21F)

    // value 与左侧距离 10dp
    private var valueGap = ScreenUtils.dpToPxRounded(10F)

    // 柱子高度 10dp
    private var barSpacing = ScreenUtils.dpToPxRounded(10F)

    // 柱子之间间隔 18dp
    private var barHeight = ScreenUtils.dpToPxRounded(18F)

    // 柱子区域上下预留高度 5dp
    private var verticalPadding = ScreenUtils.dpToPxRounded(5F)

    // 坐标轴线宽 1dp
    private var axisStrokeWidth = ScreenUtils.dpToPxRounded(1F)

    // 短文字宽度测量
    private var labelWidth = 0F

    private var valueWidth = 0F

    // 坐标轴左侧文字起点
    private var labelX = 0F

    // 最大值
    private var maxValue = 0

    /**
     * Taken from labelPaint at the label text size in init, and used for both the label and value
     * baselines.
     */
    private lateinit var fontMetrics: Paint.FontMetrics

    // 短文字高度测量
    private var textHeight = 0F

    /**
     * Width of the label column, both gaps, a 252dp bar area and a one-digit value; onMeasure asks
     * for it through resolveSize.
     */
    var minWidth = 0

    /**
     * Five bars of barSpacing thickness, four gaps of barHeight, and padding above and below. With
     * the dp defaults this is 2*5 + 5*10 + 4*18 = 132dp.
     */
    var minHeight = 0

    @ColorInt
    private var textColor = 0

    @ColorInt
    private var valueColor = 0

    @ColorInt
    private var axisColor = 0

    @ColorInt
    private var placeholderColor = 0

    /**
     * Resource ids are kept so that applySkin can resolve the colors again after a skin change.
     */
    @ColorRes
    private var textColorRes = 0

    @ColorRes
    private var valueColorRes = 0

    @ColorRes
    private var axisColorRes = 0

    @ColorRes
    private var placeholderColorRes = 0

    private fun drawPlaceholder(canvas: Canvas) {
        labelPaint.reset()
        labelPaint.isAntiAlias = true
        labelPaint.textSize = labelTextSizePx.toFloat()
        labelPaint.color = placeholderColor
        labelPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(resources.getString(ResourceIds3.chartEmptyText), chartRect.centerX(), chartRect.centerY(), labelPaint)
    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, 12sp at 2.625 px per sp is 31.5
     * px, which gives 32.
     */
    private fun spToPx(sp: Float) = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    ) + 0.5f).toInt()

    /**
     * Narrows barArea so that a value as wide as maxValue's digits, measured at the label size,
     * fits on the right. It then sets each bar's right edge from that bar's ratio to maxValue. For
     * example, with maxValue 200 and an areaWidth of 300px, a value of 50 gives a 75px bar; a
     * maxValue of 0 gives every bar zero width.
     */
    fun computeBarWidths() {
        if (values.size() == 0) {
            return
        }
        labelPaint.textSize = labelTextSizePx.toFloat()
        valueWidth = labelPaint.measureText(maxValue.toString())
        barArea.right = chartRect.right - valueWidth - valueGap
        val areaWidth = barArea.width()

        for (index in 0..MAX_INDEX) {
            val realValue = if (maxValue == 0) 0F else values[index] / maxValue.toFloat()
            val barRect = barRects[index]
            val realBarW = realValue * areaWidth
            barRect.right = barRect.left + realBarW
        }
    }

    /** 布局柱子位置, 从下到上  */
    fun layoutBars() {
        // Bar index i sits i steps of barSpacing + barHeight above barArea.bottom and is
        // barSpacing tall. With the defaults, index 2's bottom is 56dp above barArea.bottom.
        // Widths stay zero until computeBarWidths runs.
        for (index in 0..MAX_INDEX) {
            val bottom = barArea.bottom - ((barSpacing + barHeight) * index)
            val rectF = barRects[index]
            // Kotlin's indexed assignment calls RectF.set(left, top, right, bottom). Here right
            // equals left, so the bar starts with zero width.
            rectF[barArea.left, bottom - barSpacing, barArea.left] = bottom
        }
    }

    /**
     * Fills each bar with its index color and draws its value valueGap past the bar's right edge,
     * so computeBarWidths must run first.
     */
    fun drawValues(canvas: Canvas) {
        valuePaint.reset()
        valuePaint.isAntiAlias = true
        valuePaint.isDither = true
        valuePaint.color = valueColor
        valuePaint.textSize = valueTextSizePx.toFloat()

        labelPaint.reset()
        labelPaint.isAntiAlias = true
        labelPaint.isDither = true

        val colorArray = if (greenUp) upColors else downColors
        for (index in 0..MAX_INDEX) {
            val rectF = barRects[index]
            val left = rectF.right + valueGap
            // Centers the text box on the bar. fontMetrics.top is negative, so centerY +
            // textHeight/2 - fontMetrics.bottom equals centerY - (top + bottom)/2, the baseline
            // that puts the text's vertical middle at centerY.
            val bottom = rectF.centerY() + (textHeight / 2) - fontMetrics.bottom
            val measureValue = values[index].toString()
            labelPaint.color = colorArray[index]
            canvas.drawRect(rectF, labelPaint)
            canvas.drawText(measureValue, left, bottom, valuePaint)
        }
    }

    fun drawLabels(canvas: Canvas) {
        labelPaint.reset()
        labelPaint.isAntiAlias = true
        labelPaint.isDither = true
        labelPaint.textSize = labelTextSizePx.toFloat()
        labelPaint.color = textColor
        labelPaint.textAlign = if (englishLayout) Paint.Align.LEFT else Paint.Align.RIGHT

        // labelX is the left edge plus the measured label width, so right-aligned labels end there
        // and leave labelGap before the bars.
        val labelLeft = if (englishLayout) chartRect.left else labelX
        for (index in 0..MAX_INDEX) {
            val area = barRects[index]
            val bottom = area.centerY() + (textHeight / 2) - fontMetrics.bottom
            canvas.drawText(labels[index], labelLeft, bottom, labelPaint)
        }
    }

    fun drawAxis(canvas: Canvas) {
        // 从上到下绘制线条
        labelPaint.reset()
        labelPaint.isAntiAlias = true
        labelPaint.isDither = true
        labelPaint.style = Paint.Style.STROKE
        labelPaint.strokeWidth = axisStrokeWidth.toFloat()
        labelPaint.color = axisColor
        // An alpha of 26 out of 255 makes the axis line about 10% opaque. It is set after color,
        // so it replaces the color's own alpha.
        labelPaint.alpha = 26
        with(barArea) {
            canvas.drawLine(left, top, left, bottom, labelPaint)
        }
    }

    /**
     * Keeps at most the first five entries, at indices 0 to 4. A null or empty list leaves values
     * empty, so onDraw shows the placeholder. Only invalidate is called, so the measured size and
     * bar layout are not recomputed.
     */
    fun setData(
        dataList: List<Int>?,
        max: Int,
        greenUp: Boolean,
        english: Boolean
    ) {
        this.greenUp = greenUp
        this.englishLayout = english
        values.clear()
        this.maxValue = max

        when {
            dataList.isNullOrEmpty() -> {
            }
            else -> {
                dataList.getOrNull(0)?.run {
                    values.put(0, this)
                }
                dataList.getOrNull(1)?.run {
                    values.put(1, this)
                }
                dataList.getOrNull(2)?.run {
                    values.put(2, this)
                }
                dataList.getOrNull(3)?.run {
                    values.put(3, this)
                }
                dataList.getOrNull(4)?.run {
                    values.put(4, this)
                }
            }
        }
        invalidate()
    }

    /**
     * Only the four resource-backed colors are resolved again; the bar colors keep the values read
     * in init.
     */
    override fun applySkin() {
        textColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, textColorRes))
        valueColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, valueColorRes))
        axisColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, axisColorRes))
        placeholderColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, placeholderColorRes))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (values.size() == 0) {
            drawPlaceholder(canvas)
            return
        }
        // Widths are recomputed on every draw, so a new maxValue from setData takes effect without
        // another layout pass.
        computeBarWidths()
        drawLabels(canvas)
        drawAxis(canvas)
        drawValues(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // resolveSize returns the spec size for EXACTLY, the smaller of minWidth and the spec size
        // for AT_MOST, and minWidth for UNSPECIFIED.
        val width = resolveSize(minWidth, widthMeasureSpec)

        val height = resolveSize(minHeight, heightMeasureSpec)

        val left = paddingLeft
        val top = paddingTop
        val right = width - paddingRight
        val bottom = height - paddingBottom

        chartRect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        labelX = left + labelWidth
        // barArea starts after the label column and labelGap, ends before room for the value and
        // valueGap, and keeps verticalPadding above and below.
        barArea.set(labelX + labelGap, top + verticalPadding.toFloat(), right - valueWidth - valueGap, bottom - verticalPadding.toFloat())

        layoutBars()

        setMeasuredDimension(width, height)
    }

    init {
        labelPaint.textSize = labelTextSizePx.toFloat()
        // The label column width is measured from the fourth label's string. valueWidth starts as
        // the width of one digit until computeBarWidths measures maxValue.
        labelWidth = labelPaint.measureText(context.getString(ResourceIds3.barLabelFourth))
        valueWidth = labelPaint.measureText("8")
        fontMetrics = labelPaint.fontMetrics
        textHeight = fontMetrics.bottom - fontMetrics.top
        minWidth = (labelWidth + labelGap + ScreenUtils.dpToPxRounded(252F) + valueGap + valueWidth).toInt()
        minHeight = ((verticalPadding * 2) + barSpacing * (MAX_INDEX + 1) + barHeight * MAX_INDEX)
        for (index in 0..MAX_INDEX) {
            barRects.put(index, RectF())
        }

        labels.put(0, context.getString(ResourceIds3.barLabelFirst))
        labels.put(1, context.getString(ResourceIds3.barLabelSecond))
        labels.put(2, context.getString(ResourceIds3.barLabelThird))
        labels.put(3, context.getString(ResourceIds3.barLabelFourth))
        labels.put(4, context.getString(ResourceIds3.barLabelFifth))

        upColors.put(0, ContextCompat.getColor(context, ColorRes2.barColorFirst))
        upColors.put(1, ContextCompat.getColor(context, ColorRes2.barColorSecond))
        upColors.put(2, ContextCompat.getColor(context, ColorRes2.barColorThird))
        upColors.put(3, ContextCompat.getColor(context, ColorRes2.barColorFourth))
        upColors.put(4, ContextCompat.getColor(context, ColorRes2.barColorFifth))
        downColors.put(0, ContextCompat.getColor(context, ColorRes2.barColorFifth))
        downColors.put(1, ContextCompat.getColor(context, ColorRes2.barColorFourth))
        downColors.put(2, ContextCompat.getColor(context, ColorRes2.barColorThird))
        downColors.put(3, ContextCompat.getColor(context, ColorRes2.barColorSecond))
        downColors.put(4, ContextCompat.getColor(context, ColorRes2.barColorFirst))

        textColor = ContextCompat.getColor(context, ColorRes2.chartTextColor)
        valueColor = ContextCompat.getColor(context, ColorRes2.chartTextColor)
        axisColor = ContextCompat.getColor(context, ColorRes2.chartAxisColor)
        placeholderColor = ContextCompat.getColor(context, ColorRes2.chartEmptyTextColor)

        // Styled attributes may name other color resources. Each one falls back to the default
        // given here and is resolved through the skin before use.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.HorizontalBarChart)

        textColorRes = typedArray.getResourceId(StyleableAttrs.HorizontalBarChart_textColor, ColorRes2.chartTextColor)
        valueColorRes = typedArray.getResourceId(StyleableAttrs.HorizontalBarChart_valueColor, ColorRes2.chartTextColor)
        axisColorRes = typedArray.getResourceId(StyleableAttrs.HorizontalBarChart_axisColor, ColorRes2.chartTextColor)
        placeholderColorRes = typedArray.getResourceId(StyleableAttrs.HorizontalBarChart_placeholderColor, ColorRes2.chartEmptyTextSkinColor)

        textColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, textColorRes))
        valueColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, valueColorRes))
        axisColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, axisColorRes))
        placeholderColor = ContextCompat.getColor(context, SkinCompatResources.resolveColorRes(context, placeholderColorRes))

        typedArray.recycle()
    }
}
