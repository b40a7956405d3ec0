/*
 * Plots two WR lines from each candle's wr group and builds a tooltip with both values. reset, run
 * from init, registers the lines under nWR1 and nWR2, with paints that read wrColors 0 and 1 on
 * every call. It also fixes the tooltip styles from wrColors until the next reset.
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

class WrIndicator : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun getLayer(): Int =
        2

    private var entries = arrayOf<LineStyle>()

    init {
        reset()
    }

    /**
     * Gives Float.NaN when the candle's wr group is null, as wr2Value does.
     */
    private fun wr1Value(candle: CandleItem): Float = candle.wr?.wr1?.toFloat() ?: Float.NaN

    private fun wr1Paint(): Paint = createStrokePaint(ThemeHolder.theme.wrColors[0])

    private fun wr2Value(candle: CandleItem): Float = candle.wr?.wr2?.toFloat() ?: Float.NaN

    private fun wr2Paint(): Paint = createStrokePaint(ThemeHolder.theme.wrColors[1])

    override fun reset() {
        entries = ThemeHolder.theme.wrColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["nWR1"] = TimeLineIndicator(::wr1Value, ::wr1Paint)

        indicators["nWR2"] = TimeLineIndicator(::wr2Value, ::wr2Paint)
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        tooltip.append("(${indicator2.WrIndicator.shortPeriod},${indicator2.WrIndicator.longPeriod})  ")

        // begin marks the end of the period prefix, so styling covers only the WR labels, and a
        // null wr group yields a dash for each.
        var begin = tooltip.length
        val wr = kline.wr
        if (wr == null) {
            appendSpans(tooltip, entries, begin,
                    "WR1:-",
                    "WR2:-")
        } else {
            appendSpans(tooltip, entries, begin,
                    "WR1:${formatValue(wr.wr1)}",
                    "WR2:${formatValue(wr.wr2)}")
        }

        return tooltip
    }

    companion object {
        var separator = " "
    }
}
