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

class RsiIndicator : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun getLayer(): Int =
        2

    private var entries = arrayOf<LineStyle>()

    init {
        reset()
    }

    /**
     * Returns Float.NaN when the candle has no rsi group, and rsi2Value and rsi3Value do the same.
     */
    private fun rsi1Value(candle: CandleItem): Float = candle.rsi?.rsi1?.toFloat() ?: Float.NaN

    private fun rsi1Paint(): Paint = createStrokePaint(ThemeHolder.theme.rsiColors[0])

    private fun rsi2Value(candle: CandleItem): Float = candle.rsi?.rsi2?.toFloat() ?: Float.NaN

    private fun rsi2Paint(): Paint = createStrokePaint(ThemeHolder.theme.rsiColors[1])

    private fun rsi3Value(candle: CandleItem): Float = candle.rsi?.rsi3?.toFloat() ?: Float.NaN

    private fun rsi3Paint(): Paint = createStrokePaint(ThemeHolder.theme.rsiColors[2])

    override fun reset() {
        entries = ThemeHolder.theme.rsiColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["R"] = TimeLineIndicator(::rsi1Value, ::rsi1Paint)

        indicators["S"] = TimeLineIndicator(::rsi2Value, ::rsi2Paint)

        indicators["I"] = TimeLineIndicator(::rsi3Value, ::rsi3Paint)
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()

        // Unlike the other indicators here, the periods come from the theme, so destructuring
        // needs rsiPeriods to supply at least three entries. With periods 6, 12 and 24 the prefix
        // reads (6,12,24) and the labels read RSI6, RSI12 and RSI24.
        val (period1, period2, period3) = ThemeHolder.theme.rsiPeriods
        tooltip.append("($period1,$period2,$period3)  ")

        var begin = tooltip.length
        val rsi = kline.rsi
        if (rsi == null) {
            appendSpans(tooltip, entries, begin,
                    "RSI$period1:--",
                    "RSI$period2:-",
                    "RSI$period3:-")
        } else {
            appendSpans(tooltip, entries, begin,
                    "RSI$period1:${formatValue(rsi.rsi1)}",
                    "RSI$period2:${formatValue(rsi.rsi2)}",
                    "RSI$period3:${formatValue(rsi.rsi3)}")
        }

        return tooltip
    }

    companion object {
        var separator = " "
    }
}
