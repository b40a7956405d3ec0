/*
 * Draws a single moving-average OBV line for candles and builds its one-entry tooltip. reset, run
 * from init, styles the line from the theme's obvColors and registers it under nMAOBV. Both the
 * line and the tooltip read maObv from the candle's obv data.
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

class ObvIndicator : CompositeIndicator<CandleItem>() {

    @JvmField
    val formatter = NumberFormatter("0.000", 3)

    @JvmField
    var lines: Array<LineStyle> = emptyArray()

    init {
        reset()
    }

    override fun formatValue(value: Double) = formatter.format(value)

    override fun getLayer(): Int = 2

    override fun reset() {
        lines = ThemeHolder.theme.obvColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["nMAOBV"] = TimeLineIndicator(valueGetter = { obvValue(it) }, setPaint = { obvPaint() })

    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The period shown comes from the indicator2.ObvIndicator configuration; a candle without
        // obv data prints "MAOBV:-".
        tooltip.append("(${indicator2.ObvIndicator.period})  ")
        val head = tooltip.length
        val obv = kline.obv
        if (obv == null) {
            SpanUtils.appendSpans(tooltip, lines, head,
                    "MAOBV:-"
            )
        } else {
            SpanUtils.appendSpans(tooltip, lines, head,
                    "MAOBV:" + formatValue(obv.maObv)
            )
        }
        return tooltip
    }

    companion object {

        /**
         * Narrows maObv to Float, or gives NaN when obv data is absent; obvPaint needs obvColors
         * to have at least one entry.
         */
        private fun obvValue(candle: CandleItem) = candle.obv?.maObv?.toFloat() ?: Float.NaN

        private fun obvPaint(): Paint = ThemeHolder.theme.obvColors[0].createStrokePaint()
    }
}
