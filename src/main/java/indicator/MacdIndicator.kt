/*
 * Draws MACD as up and down bars plus two lines, and builds a three-part tooltip for one candle.
 * reset, called from init, puts four drawables in the inherited indicators map. Two are
 * RectIndicators that share macdValue but differ in bar function and fill colour, and two are
 * TimeLineIndicators for the dea and dif series. Each bar function fills the passed RectF only
 * when the candle's value has the matching sign. The tooltip styles come from macdColors at reset
 * time, while the paints read the theme on each call.
 */
package indicator

import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils.appendSpans
import app.chart.createFillPaint
import app.chart.createStrokePaint
import app.chart.setCentered
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.RectIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class MacdIndicator : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun getLayer(): Int =
        3

    private var entries = arrayOf<LineStyle>()

    init {
        reset()
    }

    private fun drawMacdUpBar(rectF: RectF, centerX: Float, iKline: CandleItem) {
        val macd = iKline.macd?.macd?.toFloat() ?: Float.NaN
        // A NaN from a missing macd group and an exact 0 both fail this test, so the rectangle is
        // left untouched. For macd = 4 the call gets 2f as the vertical argument, then 8f and 4f.
        if (macd > 0) {
            rectF.setCentered(centerX, macd / 2, 8f, macd)
        }
    }

    private fun macdUpPaint(): Paint = createFillPaint(ThemeHolder.theme.upColor)

    private fun difValue(candle: CandleItem): Float = candle.macd?.dif?.toFloat() ?: Float.NaN

    private fun drawMacdDownBar(rectF: RectF, centerX: Float, iKline: CandleItem) {
        val macd = iKline.macd?.macd?.toFloat() ?: Float.NaN
        // This mirrors the up bar: for macd = -3 the call gets -1.5f and -3f, while NaN or 0 leave
        // the rectangle as it was passed in.
        if (macd < 0) {
            rectF.setCentered(centerX, macd / 2, 8f, macd)
        }
    }

    private fun macdDownPaint(): Paint = createFillPaint(ThemeHolder.theme.downColor)

    private fun deaValue(candle: CandleItem): Float = candle.macd?.dea?.toFloat() ?: Float.NaN

    private fun demPaint(): Paint = createStrokePaint(ThemeHolder.theme.macdColors[0])

    private fun difLineValue(candle: CandleItem): Float = candle.macd?.dif?.toFloat() ?: Float.NaN

    private fun macdValue(candle: CandleItem): Float = candle.macd?.macd?.toFloat() ?: Float.NaN

    private fun deaPaint(): Paint = createStrokePaint(ThemeHolder.theme.macdColors[1])

    override fun reset() {
        entries = ThemeHolder.theme.macdColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["MACD_UP"] = RectIndicator(::macdValue, ::drawMacdUpBar, ::macdUpPaint)

        indicators["MACD_DOWN"] = RectIndicator(::macdValue, ::drawMacdDownBar, ::macdDownPaint)

        indicators["DEM"] = TimeLineIndicator(::deaValue, ::demPaint)

        indicators["DIFF"] = TimeLineIndicator(::difLineValue, ::deaPaint)
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The periods come from indicator2.MacdIndicator and precede macdBegin, so only the DIF,
        // DEA and MACD labels fall in the styled range.
        tooltip.append("(${indicator2.MacdIndicator.fastPeriod},${indicator2.MacdIndicator.slowPeriod},${indicator2.MacdIndicator.signalPeriod})  ")

        val macdBegin = tooltip.length
        val macd = kline.macd
        if (macd == null) {
            appendSpans(tooltip, entries, macdBegin,
                    "DIF:-",
                    "DEA:-",
                    "MACD:-")
        } else {
            appendSpans(tooltip, entries, macdBegin,
                    "DIF:${formatter.format(macd.dif)}",
                    "DEA:${formatter.format(macd.dea)}",
                    "MACD:${formatter.format(macd.macd)}")
        }

        return tooltip
    }

    companion object {
        var separator = ""
    }
}
