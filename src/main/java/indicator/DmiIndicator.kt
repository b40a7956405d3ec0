/*
 * Plots PDI, MDI, ADX and ADXR lines from each candle's dmi values and builds a tooltip legend
 * that lists them in that order. reset copies the legend styles from dmiColors and registers the
 * four lines, whose paints take dmiColors entries 0 to 3 in the same order.
 */
package indicator

import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils.appendSpans
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class DmiIndicator : CompositeIndicator<CandleItem>() {

    override fun getLayer() = 2

    companion object {
        var separator: String = " "
    }

    private val formatter = NumberFormatter("0.000", 3)
    var colors = emptyArray<LineStyle>()

    init {
        reset()
    }

    override fun reset() {
        colors = ThemeHolder.theme.dmiColors.map {
            LineStyle(it, 10)
        }.toTypedArray()

        // Keys and paint indexes follow legend order: PDI uses entry 0, MDI uses 1, ADX uses 2 and
        // ADXR uses 3.
        indicators["nPDI"] =
            TimeLineIndicator<CandleItem>(::pdiValue, ::pdiPaint);
        indicators["nMDI"] =
            TimeLineIndicator<CandleItem>(::mdiValue, ::mdiPaint);
        indicators["nADX"] =
            TimeLineIndicator<CandleItem>(::adxValue, ::adxPaint);
        indicators["nADXR"] =
            TimeLineIndicator<CandleItem>(::adxrValue, ::adxrPaint);
    }

    override fun getTooltipText(model: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // Both periods shown come from indicator2.DmiIndicator, not from this class.
        tooltip.append("(${indicator2.DmiIndicator.period1},${indicator2.DmiIndicator.period2})  ")
        val start = tooltip.length
        // The legend reads its four values from getDmi and colors them with the first four entries
        // of colors.
        val dmi = model.dmi

        // Without dmi, all four values print as dashes.
        if (dmi == null) {
            appendSpans(
                tooltip,
                colors,
                start,
                "PDI:-", "MDI:-", "ADX:-", "ADXR:-"
            )
        } else {
            appendSpans(
                tooltip,
                colors,
                start,
                "PDI:${formatValue(dmi.pdi.toDouble())}", "MDI:${formatValue(dmi.mdi.toDouble())}",
                "ADX:${formatValue(dmi.adx.toDouble())}", "ADXR:${formatValue(dmi.adxr.toDouble())}"
            )
        }

        return tooltip
    }

    /**
     * Each value function gives NaN for a candle with no dmi.
     */
    private fun adxValue(model: CandleItem) = model.dmi?.adx ?: Float.NaN

    private fun adxPaint() =
        ThemeHolder.theme.dmiColors[2].createStrokePaint()

    private fun adxrValue(model: CandleItem) = model.dmi?.adxr ?: Float.NaN

    private fun adxrPaint() =
        ThemeHolder.theme.dmiColors[3].createStrokePaint()

    private fun pdiValue(model: CandleItem) = model.dmi?.pdi ?: Float.NaN

    private fun pdiPaint() =
        ThemeHolder.theme.dmiColors[0].createStrokePaint()

    private fun mdiValue(model: CandleItem) = model.dmi?.mdi ?: Float.NaN

    private fun mdiPaint() =
        ThemeHolder.theme.dmiColors[1].createStrokePaint()

    override fun formatValue(value: Double) = formatter.format(value)

}
