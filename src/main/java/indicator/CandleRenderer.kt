/*
 * Builds candlestick geometry for a run of candles and draws it, with labels at the highest and
 * lowest values seen. Each update call adds one candle's body and wicks to one of six paths, split
 * by whether close is above, below or equal to open, and tracks the extreme points. The call with
 * isFirst true clears the paths and restarts the tracking. transform then maps every path and both
 * label points in place, and draw renders them, so each frame runs the update calls, one
 * transform, then draw.
 */
package indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import app.chart.addRectPath
import app.chart.createDefaultStrokePaint
import app.chart.createFillPaint
import app.chart.maxOf
import app.chart.minOf
import app.chart.moveAndLineTo
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CandleRenderer(private val candleStyle: Int) : BaseCandleRenderer() {

    /**
     * Each candle lands in exactly one body path and in the matching shadow path, chosen by
     * comparing close with open.
     */
    private val upBodies = Path()
    private val downBodies = Path()
    private val flatBodies = Path()
    private val upShadows = Path()
    private val downShadows = Path()
    private val flatShadows = Path()

    /**
     * Placeholders only: reset, called from init, replaces both according to candleStyle.
     */
    private var upBodyPaint = Paint()
    private var downBodyPaint = Paint()
    /**
     * highPaint strokes rising wicks and lowPaint falling wicks, while flatPaint draws both the
     * bodies and the wicks of flat candles.
     */
    private var highPaint = ThemeHolder.theme.upColor.createDefaultStrokePaint()
    private var lowPaint = ThemeHolder.theme.downColor.createDefaultStrokePaint()
    private var flatPaint = ThemeHolder.theme.flatColor.createDefaultStrokePaint()

    /**
     * NaN until the first update; draw skips any label whose value is still NaN.
     */
    private var highValue = Float.NaN
    private var lowValue = Float.NaN
    /**
     * The high label point sits in slots 0 and 1 and the low label point in slots 2 and 3, stored
     * as x,y pairs so one mapPoints call converts both.
     */
    private var labelPositions = FloatArray(4)

    /**
     * 8 dp in pixels: the horizontal gap between an extreme point and its label.
     */
    private val labelGap =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8.0F,
            Resources.getSystem().displayMetrics,
        )

    private var labelPaint = ThemeHolder.theme.flatColor.createFillPaint().apply {
        this.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10.0F,
            Resources.getSystem().displayMetrics
        )
        this.textAlign = Paint.Align.CENTER
    }
    private var leaderPaint = ThemeHolder.theme.flatColor.createDefaultStrokePaint()

    init {
        reset();
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(upBodies, upBodyPaint)
        canvas.drawPath(downBodies, downBodyPaint)
        canvas.drawPath(flatBodies, flatPaint)

        canvas.drawPath(upShadows, highPaint)
        canvas.drawPath(downShadows, lowPaint)
        canvas.drawPath(flatShadows, flatPaint)

        if (!highValue.isNaN()) {
            formatValue(highValue.toDouble())?.let {
                drawLabel(
                    canvas,
                    labelPositions[0],
                    labelPositions[1],
                    it
                )
            }
        }
        if (!lowValue.isNaN()) {
            formatValue(lowValue.toDouble())?.let {
                drawLabel(
                    canvas,
                    labelPositions[2],
                    labelPositions[3],
                    it
                )
            }
        }
    }

    override fun transform(matrix: Matrix) {
        upBodies.transform(matrix)
        downBodies.transform(matrix)
        flatBodies.transform(matrix)

        upShadows.transform(matrix)
        downShadows.transform(matrix)
        flatShadows.transform(matrix)

        matrix.mapPoints(labelPositions)
    }

    /**
     * candleStyle 1 strokes rising bodies and fills falling ones, 2 does the reverse, 3 strokes
     * both, and any other value fills both.
     */
    override fun reset() {
        highPaint.color = ThemeHolder.theme.upColor
        lowPaint.color = ThemeHolder.theme.downColor
        flatPaint.color = ThemeHolder.theme.flatColor

        if (candleStyle == 1) {
            upBodyPaint = ThemeHolder.theme.upColor.createDefaultStrokePaint()
            downBodyPaint = ThemeHolder.theme.downColor.createFillPaint()
        } else if (candleStyle == 2) {
            upBodyPaint = ThemeHolder.theme.upColor.createFillPaint()
            downBodyPaint = ThemeHolder.theme.downColor.createDefaultStrokePaint()
        } else if (candleStyle == 3) {
            upBodyPaint = ThemeHolder.theme.upColor.createDefaultStrokePaint()
            downBodyPaint = ThemeHolder.theme.downColor.createDefaultStrokePaint()
        } else {
            upBodyPaint = ThemeHolder.theme.upColor.createFillPaint()
            downBodyPaint = ThemeHolder.theme.downColor.createFillPaint()
        }
    }

    override fun update(
        isFirst: Boolean,
        x: Float,
        model: CandleItem,
        maxValue: Float,
        minValue: Float
    ) {
        // The first candle seeds both extremes and their positions, so later candles only need to
        // beat it; geometry from earlier calls is cleared.
        if (isFirst) {
            highValue = getMaxValue(model)
            lowValue = getMinValue(model)

            labelPositions[0] = x
            labelPositions[1] = highValue
            labelPositions[2] = x
            labelPositions[3] = lowValue

            upBodies.reset()
            downBodies.reset()
            flatBodies.reset()
            upShadows.reset()
            downShadows.reset()
            flatShadows.reset()
        }
        val bodyPath =
            when {
                model.iClose() > model.iOpen() -> upBodies
                model.iClose() < model.iOpen() -> downBodies
                else -> flatBodies
            }
        // Strict comparisons keep the earliest candle on ties: highs of 10, 12, 12 leave the label
        // on the second candle.
        if (getMaxValue(model) > highValue) {
            highValue = getMaxValue(model)
            labelPositions[0] = x
            labelPositions[1] = highValue
        }
        if (getMinValue(model) < lowValue) {
            lowValue = getMinValue(model)
            labelPositions[2] = x
            labelPositions[3] = lowValue
        }

        // Bodies are 8 units wide and centered on x, in the same coordinates as x before
        // transform.
        val left = x - 4f
        val right = x + 4f
        val top = max(model.iOpen(), model.iClose())
        val bottom = min(model.iOpen(), model.iClose())
        // A candle without a body is drawn as a line
        if (top == bottom) {
            bodyPath.moveAndLineTo(left, top, right, bottom)
        } else {
            bodyPath.addRectPath(left, top, right, bottom)
        }

        val shadowPath =
            when {
                model.iClose() > model.iOpen() -> upShadows
                model.iClose() < model.iOpen() -> downShadows
                else -> flatShadows
            }
        // Extremes come from all four prices, so a wick reaches any price outside the body: open
        // 10, close 12, high 15, low 9 gives a body from 10 to 12, an upper wick from 12 to 15 and
        // a lower wick from 10 to 9.
        val peak = maxOf(model.iClose(), model.iOpen(), model.iHigh(), model.iLow())
        val leg = minOf(model.iClose(), model.iOpen(), model.iHigh(), model.iLow())
        if (peak > top) {
            shadowPath.moveAndLineTo(x, top, x, peak)
        }
        if (leg < bottom) {
            shadowPath.moveAndLineTo(x, bottom, x, leg)
        }

    }

    private fun drawLabel(canvas: Canvas, x: Float, y: Float, text: String) {
        val w = labelPaint.measureText(text)
        val rect = RectF(0f, y - labelPaint.textSize / 2f, 0f, y + labelPaint.textSize / 2f)
        // Points in the left half get the label on their right and the rest on their left, with a
        // leader line from the point to the label's near edge at the same height.
        if (x < canvas.width / 2F) {
            rect.left = x + labelGap
            rect.right = rect.left + w

            canvas.drawLine(
                x,
                y,
                rect.left,
                y,
                leaderPaint
            )
        } else {
            rect.right = x - labelGap
            rect.left = rect.right - w

            canvas.drawLine(
                x,
                y,
                rect.right,
                y,
                leaderPaint
            )
        }

        // Adding half of |ascent| minus descent to the center puts the glyphs' middle on y: an
        // ascent of -10 and a descent of 3 move the baseline 3.5 below center.
        canvas.drawText(
            text,
            rect.centerX(),
            rect.centerY() + (abs(labelPaint.fontMetrics.ascent)-labelPaint.fontMetrics.descent) / 2f,
            labelPaint
        )
    }
}
