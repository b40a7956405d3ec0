/*
 * Plots a VR line and its moving average from each candle's vr group and builds a two-label
 * tooltip. reset, called from init, registers both lines under the keys nVR and nVRMA and converts
 * vrColors into tooltip styles. The paint functions index vrColors 0 and 1 afresh on each call, so
 * vrColors needs at least two colours.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils.appendSpans
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class VrIndicator : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun getLayer(): Int =
        2

    private var entries = arrayOf<LineStyle>()

    init {
        reset()
    }

    /**
     * Returns Float.NaN when the candle has no vr group, and vrMaValue does the same.
     */
    private fun vrValue(candle: CandleItem): Float = candle.vr?.vr?.toFloat() ?: Float.NaN

    private fun vrPaint(): Paint = createStrokePaint(ThemeHolder.theme.vrColors[0])

    private fun vrMaValue(candle: CandleItem): Float = candle.vr?.vrMa?.toFloat() ?: Float.NaN

    private fun vrMaPaint(): Paint = createStrokePaint(ThemeHolder.theme.vrColors[1])

    override fun reset() {
        entries = ThemeHolder.theme.vrColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["nVR"] = TimeLineIndicator(::vrValue, ::vrPaint)

        indicators["nVRMA"] = TimeLineIndicator(::vrMaValue, ::vrMaPaint)
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The sum and smoothing periods come from indicator2.VrIndicator; with 26 and 6 the
        // tooltip opens with (26,6) followed by two spaces.
        tooltip.append("(${indicator2.VrIndicator.sumPeriod},${indicator2.VrIndicator.smoothPeriod})  ")

        var begin = tooltip.length
        val vr = kline.vr
        if (vr == null) {
            appendSpans(tooltip, entries, begin,
                    "VR:-",
                    "MAVR:-")
        } else {
            appendSpans(tooltip, entries, begin,
                    "VR:${formatValue(vr.vr)}",
                    "MAVR:${formatValue(vr.vrMa)}")
        }

        return tooltip
    }

    companion object {
        var separator = " "
    }
}
