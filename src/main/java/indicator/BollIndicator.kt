/*
 * Draws Bollinger-style middle, upper and lower bands for candles and builds their colored
 * tooltip. reset, run from init, rebuilds the line styles from the current theme and registers
 * three TimeLineIndicator series under nMB, nUP and nDN, each reading one field of the candle's
 * boll data through a companion getter. getTooltipText reuses the inherited tooltip builder, so
 * each call clears the text the previous call returned.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class BollIndicator : CompositeIndicator<CandleItem>() {

    @JvmField
    val formatter = NumberFormatter("0.000", 3)

    @JvmField
    var lines: Array<LineStyle> = emptyArray()

    init {
        reset()
    }

    override fun formatValue(value: Double) = formatter.format(value)

    override fun getLayer(): Int = 1

    override fun reset() {
        // One LineStyle per theme color, used by position for the tooltip spans, so bollColors
        // must list the mid, upper and lower colors in that order and have at least three entries.
        lines = ThemeHolder.theme.bollColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["nMB"] = TimeLineIndicator(valueGetter = { midValue(it) }, setPaint = { midPaint() })
        indicators["nUP"] = TimeLineIndicator(valueGetter = { upperValue(it) }, setPaint = { upperPaint() })
        indicators["nDN"] = TimeLineIndicator(valueGetter = { lowerValue(it) }, setPaint = { lowerPaint() })
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The header shows the period and multiplier held by indicator2.BollIndicator, not by this
        // class; head is taken after it so the value entries are appended from that position.
        tooltip.append("(${indicator2.BollIndicator.period},${indicator2.BollIndicator.stdDevMultiplier})  ")
        val head = tooltip.length
        val boll = kline.boll
        if (boll == null) {
            SpanUtils.appendSpans(tooltip, lines, head,
                    "MID:-",
                    "UPPER:-",
                    "LOWER:-"
            )
        } else {
            SpanUtils.appendSpans(tooltip, lines, head,
                    "MID:" + formatValue(boll.mid.toDouble()),
                    "UPPER:" + formatValue(boll.upper.toDouble()),
                    "LOWER:" + formatValue(boll.lower.toDouble())
            )
        }
        return tooltip
    }

    companion object {
        @JvmField
        var separator = " "

        /**
         * A candle without boll data yields NaN instead of a number, matching the "-" entries the
         * tooltip prints for the same case.
         */
        private fun midValue(candle: CandleItem) = candle.boll?.mid ?: Float.NaN

        fun midPaint(): Paint = ThemeHolder.theme.bollColors[0].createStrokePaint()

        fun upperValue(candle: CandleItem) = candle.boll?.upper ?: Float.NaN

        fun upperPaint(): Paint = ThemeHolder.theme.bollColors[1].createStrokePaint()

        fun lowerValue(candle: CandleItem) = candle.boll?.lower ?: Float.NaN

        private fun lowerPaint(): Paint = ThemeHolder.theme.bollColors[2].createStrokePaint()
    }
}
