/*
 * Plots three SAR series per candle, a down, a point and an up value, as PolylineIndicators filled
 * with the theme's down, flat and up colours, and builds a one-value tooltip. reset, run from
 * init, registers the three series and builds the tooltip styles from sarColors, so those styles
 * and the plotted paints come from different theme fields. The tooltip shows effectiveSar, a
 * single field of the candle's sar group, rather than the three plotted values.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils.appendSpans
import app.chart.createFillPaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.PolylineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class SarIndicator : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun getLayer(): Int =
        1

    private var entries = arrayOf<LineStyle>()

    init {
        reset()
    }

    /**
     * Returns Float.NaN when the candle has no sar group, and the point and up value functions
     * follow the same rule.
     */
    private fun sarDownValue(candle: CandleItem): Float = candle.sar?.sarD?.toFloat() ?: Float.NaN

    private fun sarDownPaint(): Paint = createFillPaint(ThemeHolder.theme.downColor)

    private fun sarPointValue(candle: CandleItem): Float = candle.sar?.sarP?.toFloat() ?: Float.NaN

    private fun sarPointPaint(): Paint = createFillPaint(ThemeHolder.theme.flatColor)

    private fun sarUpValue(candle: CandleItem): Float = candle.sar?.sarU?.toFloat() ?: Float.NaN

    private fun sarUpPaint(): Paint = createFillPaint(ThemeHolder.theme.upColor)

    override fun reset() {
        entries = ThemeHolder.theme.sarColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["sarD"] = PolylineIndicator(::sarDownValue, ::sarDownPaint)

        indicators["sarP"] = PolylineIndicator(::sarPointValue, ::sarPointPaint)

        indicators["sarU"] = PolylineIndicator(::sarUpValue, ::sarUpPaint)

    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The period, maximum acceleration and step are read from indicator2.SarIndicator and
        // written before begin is taken.
        tooltip.append("(${indicator2.SarIndicator.period},${indicator2.SarIndicator.maxAccelerationPercent},${indicator2.SarIndicator.stepPercent})  ")

        var begin = tooltip.length
        var sar = kline.sar
        if (sar == null) {
            appendSpans(tooltip, entries, begin,
                    "SAR:-")
        } else {
            appendSpans(tooltip, entries, begin,
                    "SAR:${formatValue(sar.effectiveSar)}")
        }

        return tooltip
    }

    companion object
}
