/*
 * Abstract base view for one chart pane: it keeps a matrix mapping data values to view pixels,
 * hands it to its Indicator, and draws a border grid, the indicator and value labels. updateMatrix
 * must run with real max and min before labels appear, since both start as NaN and drawRangeLabels
 * skips until then. The indicator's getLayer() decides how much is drawn. Level 2 adds a bottom
 * label, 3 adds a middle line and label, and above 3 adds quarter lines and labels.
 */
package app.chart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.chart.createDefaultStrokePaint
import app.chart.createFillPaint
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.ChartItem
import com.jalravex.chart.view.BaseChartView
import base.Indicator
import kotlin.math.abs

/**
 * 基类，处理matrix，
 */
abstract class ChartView<T : ChartItem>(
    context: Context?,
    attrs: AttributeSet?
) :
    View(context, attrs),ChartRenderView<T> {

    protected var maxValue = Float.NaN
    abstract override var mChartParent: BaseChartView<T>?
    var mAxisMatrix = Matrix()  // 全屏width and height的tx，ty是基于view的左下角
    private var mTextPaint: Paint     // 画字笔
    private var mLinePaint: Paint     // 画线笔
    var halfTextH = 0f // 区域文字的高度的一半
    var minValue = Float.NaN
    var valueSuffix: String? = null // label后缀
    abstract override val render: Indicator<T>
    init {
        mLinePaint = createDefaultStrokePaint(ThemeHolder.theme.lineColor)
        mTextPaint = createFillPaint(ThemeHolder.theme.textColor)
        mTextPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10f,
            resources.displayMetrics
        )
        mTextPaint.textAlign = Paint.Align.CENTER
        // Adding this to a target y puts the baseline so the text sits roughly centred on that y.
        halfTextH = (abs(mTextPaint.fontMetrics.top) - mTextPaint.fontMetrics.bottom) / 2
    }

    /**
     * Copies the incoming matrix, then post-translates and flips y so max lands at the top and min
     * at the bottom. Example with height 200, max 110, min 10 and a y the incoming matrix leaves
     * unchanged: translate by (200 - 120) / 2 = 40, then scale by -2 about y = 100, so 110 → 150 →
     * 0 and 10 → 50 → 200. max must differ from min.
     */
    override fun updateMatrix(matrix: Matrix, maxValue: Float, minValue: Float) {
        this.maxValue = maxValue
        this.minValue = minValue
        this.mAxisMatrix.set(matrix)
        mAxisMatrix.postTranslate(0f, (height - maxValue - minValue) / 2)
        mAxisMatrix.postScale(1f, -height / (maxValue - minValue), 0f, height / 2f)
        render.transform(mAxisMatrix)
        invalidate()
    }

    protected fun drawGrid(canvas: Canvas) {
        // The border is inset by 1px horizontally so both side strokes stay inside the view.
        canvas.drawRect(1f, 0f, width * 1f - 1, height * 1f, mLinePaint)
        if (render.getLayer() >= 3) {
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, mLinePaint)
            if (render.getLayer() > 3) {
                canvas.drawLine(
                    0f,
                    height * 3 / 4f,
                    width.toFloat(),
                    height * 3 / 4f,
                    mLinePaint
                )
                canvas.drawLine(0f, height / 4f, width.toFloat(), height / 4f, mLinePaint)
            }
        }
    }

    protected fun drawText(
        canvas: Canvas,
        value: String,
        y: Float,
        rangeAlign: Int = 0,
        color: Int? = ThemeHolder.theme.textColor
    ) {
        // The paint is centre-aligned, so x is half the text width for rangeAlign 0 (left edge at
        // 0) and width minus that for any other value (right edge at width). For example, 40px
        // text in a 300px view goes at 20 or 280. A null colour keeps whatever colour the paint
        // last had.
        val tmpY = y + halfTextH
        var text = value
        if (!TextUtils.isEmpty(valueSuffix)) {
            text += valueSuffix
        }
        var tmpX = mTextPaint.measureText(text) / 2
        when (rangeAlign) {
            0 -> {
                tmpX += 0f
            }
            else -> {
                tmpX = width - tmpX
            }
        }
        color?.let {
            mTextPaint.color = color
        }
        canvas.drawText(
            text,
            tmpX,
            tmpY,
            mTextPaint
        )
    }

    /**
     * 重绘标签
     */
    protected open fun drawRangeLabels(canvas: Canvas) {
        if (maxValue.isNaN() || minValue.isNaN()) {
            return // 数据未初始化不用绘制标签
        }
        // 绘制最大值下的标签
        render.formatValue(maxValue.toDouble())?.let {
            drawText(canvas, it, halfTextH + 2)
        }

        // 绘制最小值下的标签
        if (render.getLayer() >= 2) {
            render.formatValue(minValue.toDouble())?.let {
                drawText(canvas, it, height - halfTextH - 2)
            }
            if (render.getLayer() >= 3) {
                val valueMiddle = (maxValue + minValue.toDouble()) / 2
                // 绘制中间值
                render.formatValue(valueMiddle)?.let {
                    drawText(canvas, it, height / 2f)
                }
                if (render.getLayer() > 3) {
                    // Quarter labels sit just above their grid lines, unlike the middle label,
                    // which is centred on its line.
                    render.formatValue((maxValue + valueMiddle) / 2)?.let {
                        drawText(canvas, it, height / 4f - halfTextH - 2)
                    }
                    render.formatValue((valueMiddle + minValue) / 2)?.let {
                        drawText(canvas, it, height * 3 / 4f - halfTextH - 2)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring around the three passes keeps any transform or clip the indicator
        // applies from leaking into later drawing on this canvas.
        val checkPoint = canvas.save()
        drawGrid(canvas)
        render.draw(canvas)
        drawRangeLabels(canvas)
        canvas.restoreToCount(checkPoint)
    }
}
