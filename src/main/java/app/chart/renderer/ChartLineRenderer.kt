/*
 * Draws line-chart highlights as small filled dots on top of the library's highlight cross lines.
 * drawHighlighted runs once per highlight. It looks up that highlight's data set and entry, draws
 * the cross lines when the set passes its I() check, then hands the same highlight to
 * drawAllHighlights. That method picks the matching entry and calls drawPointBitmap to paint the
 * dot. All three methods share mRenderPaint and s, so each call overwrites the style, colour and
 * values the previous one left there.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.Paint
import cn.belnorex.base.extension.dpToPx
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 重绘线
 */
class ChartLineRenderer(
    chart: LineDataProvider?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Keeps the entry from the set whose index equals highlight.dataSetIndex, and draws a dot only
     * if that set is visible, non-empty, highlight-enabled and passes x0(). highlight must be
     * non-null whenever any set gets past the filters, because it is dereferenced with !!.
     */
    fun drawAllHighlights(c: Canvas?, highlight: Highlight?) {
        mRenderPaint.style = Paint.Style.FILL
        s[0] = 0f
        s[1] = 0f
        var e: Entry? = null
        val dataSets = mChart.lineData.dataSets
        var j = 0
        val dataSetCount = dataSets.size
        while (j < dataSetCount) {
            val set = dataSets[j]
            if (!set.isVisible || set.x0() || set.entryCount == 0) {
                j++
                continue
            }
            if (!set.isHighlightEnabled) {
                j++
                continue
            }

            (set.getEntryForXValue(highlight!!.x, highlight.y))?.takeIf {
                // The lookup runs for every set that passed the filters, but takeIf discards the
                // result unless j is the highlighted set's index, so e ends as that set's entry or
                // stays null.
                highlight!!.dataSetIndex == j
            }?.run { e = this }
            j++
        }

        // With no matching entry nothing is drawn.
        e?.run {
            val set = dataSets[highlight!!.dataSetIndex]
            drawPointBitmap(c, set, this)
        }


    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {

        val lineData: LineData = mChart.getLineData()
        for (highlight in indices) {
            val set: ILineDataSet? = lineData.getDataSetByIndex(highlight.getDataSetIndex()) as ILineDataSet?
            if (set == null || !set.isHighlightEnabled) continue
            val e: Entry? = set.getEntryForXValue(highlight.getX(), highlight.getY())

            // Cross lines are drawn only for a found entry; y is scaled by the animation phase so
            // the lines follow the chart while it animates in.
            if (e != null && set.I()) {
                val pix: MPPointD? =
                    mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.x, e.y * mAnimator.getPhaseY())
                drawHighlightLines(c, pix!!.x.toFloat(), pix!!.y.toFloat(), set)
            }
            // Runs for every highlight whose set exists and is highlight-enabled, whether or not
            // the cross lines were drawn.
            drawAllHighlights(c,highlight)
        }


    }

    /**
     * 在数据点的位置绘制圆点
     */
    fun drawPointBitmap(canvas: Canvas?, dataSet: ILineDataSet?, e: Entry?) {
        val phaseY: Float = mAnimator.getPhaseY()
        val trans: Transformer? = mChart.getTransformer(dataSet!!.getAxisDependency())
        mXBounds.set(mChart, dataSet)
        s[0] = e!!.x

        s[1] = e.y * phaseY
        // Entry x and phase-scaled y are converted to pixels in place; a point outside the content
        // area horizontally or vertically is skipped without drawing.
        trans!!.pointValuesToPixel(s)
        if (!mViewPortHandler.isInBoundsRight(s[0])
            || !mViewPortHandler.isInBoundsLeft(s[0])
            || !mViewPortHandler.isInBoundsY(s[1])
        ) return
        mRenderPaint.setColor(dataSet.H())
        mRenderPaint.style = Paint.Style.FILL
        mRenderPaint.isAntiAlias = true
        // Radius is a fixed 1.5dp converted to pixels for the current density.
        val itemRadius = dpToPx(1.5f)
        canvas!!.drawCircle(s[0], s[1], itemRadius, mRenderPaint)
    }

}
