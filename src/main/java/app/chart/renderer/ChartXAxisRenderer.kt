/*
 * Customises X-axis drawing for an MPAndroidChart chart. Labels are placed at each axis entry,
 * with optional nudging at the two ends, and the grid is reduced to two horizontal borders.
 * drawLabels converts entry values to pixels through the inherited transformer, skips those
 * outside the viewport and passes the rest to drawLabel. renderGridLines draws only the top and
 * bottom edges of the content area.
 */
package app.chart.renderer

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import app.chart.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * XAxis 重绘
 */
class ChartXAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis:XAxis?, trans:Transformer) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * 重写label绘制位置
     */
    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees: Float = mXAxis.labelRotationAngle
        val centeringEnabled: Boolean = mXAxis.isCenterAxisLabelsEnabled
        // Only even slots receive x values; odd slots stay 0 because the transformer reads the
        // array as x,y pairs and converts it in place.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        var i = 0
        while (i < positions.size) {
            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                positions[i] = mXAxis.mEntries[i / 2]
            }
            i += 2
        }
        mTrans!!.pointValuesToPixel(positions)
        var j = 0
        while (j < positions.size) {
            var x = positions[j]
            if (mViewPortHandler!!.isInBoundsX(x)) {
                // Label text is always formatted from mEntries, even when the position came from
                // mCenteredEntries.
                val label: String = mXAxis.valueFormatter
                    .getFormattedValue(mXAxis.mEntries[j / 2], mXAxis)
                // With clipping avoidance on, the last label shifts left and the first shifts
                // right by half their width; e.g. a 40px-wide first label at x = 10 is drawn at
                // 30. With a single entry only the first-label branch applies, since the
                // last-label test needs more than one entry.
                if (mXAxis.isAvoidFirstLastClippingEnabled) {
                    // avoid clipping of the last
                    if (j / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        val width: Float = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()
                        x -= width / 2
                    } else if (j == 0) { // avoid clipping of the first
                        val width: Float = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()
                        x += width / 2
                    }
                }
                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees)
            }
            j += 2
        }
    }

    /**
     * Replaces the vertical grid lines with the top and bottom borders of the content rect. They
     * are drawn only when both the axis and its grid lines are enabled, using the axis grid
     * colour, width and dash effect.
     */
    override fun renderGridLines(c: Canvas?) {
        if (!mXAxis.isDrawGridLinesEnabled || !mXAxis.isEnabled) return
        mGridPaint.setColor(mXAxis.getGridColor())
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth())
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect())
        // 重新绘制顶部和底部网格
        c?.drawLine(
            mViewPortHandler!!.contentLeft(), mViewPortHandler!!.contentTop(),
            mViewPortHandler!!.contentRight(), mViewPortHandler!!.contentTop(), mGridPaint
        )
        c?.drawLine(
            mViewPortHandler!!.contentLeft(), mViewPortHandler!!.contentBottom(),
            mViewPortHandler!!.contentRight(), mViewPortHandler!!.contentBottom(), mGridPaint
        )
    }

}
