/*
 * Sets up the close, last-close and average series for a one-day minute chart. Each entry in pages
 * pairs a value reader on MinuteData with a lambda that builds its Paint. buildInfo returns null,
 * so no legend text is shown. Unlike the five-day render, the close and average strokes are given
 * as 1dp and converted to pixels, so their width scales with screen density.
 */
package com.jalravex.chart.render.minute

import android.graphics.DashPathEffect
import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.MinuteData
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import renderer.BaseRender
import renderer.LineConfig
import renderer.PointConfig

class MinuteRender: BaseRender<MinuteData>() {

    private val formatter = DecimalFormatter(exp = "0.000", baseDivisor = 3)

    init {
        resetConfig()
    }

    override fun precision() = 5

    override fun buildInfo(minute: MinuteData): SpannableStringBuilder? = null

    override fun format(value: Double) = formatter.format(value)

    override fun resetConfig() {

        pages["close"]    = ClosePlotConfig({ it.iClose() }, {
            PaintFactory.create(IndicatorCalculator.Instance.closeColor).apply {
                // dpToPx scales by density, so 1dp becomes 3 pixels on a 3x screen.
                strokeWidth = SpanUtils.dpToPx(1f)
            }
        })
        pages["last"]  = PointConfig({ it.iLastClose() }, {
            PaintFactory.create(IndicatorCalculator.Instance.lastColor).apply {
                // This is the same dashed pattern as the five-day chart: 15 on, 10 off.
                pathEffect = DashPathEffect(floatArrayOf(15f, 10f, 15f, 10f), 1f)
            }
        })
        pages["AV"]  = LineConfig({ it.iAverage() }, {
            PaintFactory.create(IndicatorCalculator.Instance.averageColor).apply {
                strokeWidth = SpanUtils.dpToPx(1f)
            }
        })

    }

}
