/*
 * Draws up to six exponential moving average lines for candlestick data and builds their colored
 * legend. resetConfig, run at construction, builds the color spans from the current EMA colors and
 * registers one line config per slot, each reading a fixed index of the candle's ema list.
 * buildLegend walks the configured periods by the same index, so period i, value i, span i and
 * EMA_LINE_i all refer to one slot.
 */
package com.jalravex.chart.render.kline

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import sb.MaPeriodConfig2
import vb.BaseRender
import vb.LineConfig
import wb.ColorSpan

class EMARender : BaseRender<KLine>() {
    private val formatter = DecimalFormatter("0.000", 3)
    /**
     * One span per EMA color, in color order; buildLegend uses span i for period i, so every
     * enabled period index needs a color here.
     */
    private var spans: Array<ColorSpan> = emptyArray()

    override fun formatValue(value: Double): String = formatter.format(value)

    init {
        resetConfig()
    }

    override fun buildLegend(data: KLine): SpannableStringBuilder {
        // The builder is shared and reused, so it is cleared first; the next call overwrites what
        // this one returns.
        legendBuilder().clear()
        legendBuilder().append(" ")
        MaPeriodConfig2.periods().forEachIndexed { index, period ->
            // A period of -1 or 0 marks a disabled EMA line
            if (period != -1 && period != 0) {
                val value = data.ema?.values()?.get(index)
                // Null data, exactly zero and NaN all print as a dash. Example: periods [5, 10, 0]
                // with values [2.5, 0.0, 3.1] give EMA5 with its formatted value, then EMA10:--,
                // and the third slot is skipped.
                val text = if (value == null || value == 0.0 || value.isNaN()) {
                    "EMA$period:--"
                } else {
                    "EMA$period:${formatter.format(value)}"
                }
                // Entries are appended back to back with no separator, and each span covers only
                // its own entry.
                val start = legendBuilder().length
                legendBuilder().append(text)
                legendBuilder().setSpan(spans[index], start, legendBuilder().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return legendBuilder()
    }

    override fun getRowCount(): Int = 1

    override fun resetConfig() {
        // Colors are read from the shared parameters here, so a color change reaches the legend
        // only after resetConfig runs again.
        spans = IndicatorCalculator.params().emaColors.map { ColorSpan(it, 10) }.toTypedArray()
        // Each getter returns NaN when ema is null or its list is too short for the slot. The keys
        // are fixed, so repeated calls replace the same six entries.
        lineConfigs().put(
            "EMA_LINE_0", LineConfig(
                valueGetter = { data -> if ((data.ema?.values()?.size ?: 0) > 0) data.ema?.values()?.get(0)?.toFloat() ?: Float.NaN else Float.NaN },
                paintCreator = { PaintFactory.create(IndicatorCalculator.params().emaColors[0]) })
        )
        lineConfigs().put(
            "EMA_LINE_1", LineConfig(
                valueGetter = { data -> if ((data.ema?.values()?.size ?: 1) > 1) data.ema?.values()?.get(1)?.toFloat() ?: Float.NaN else Float.NaN },
                paintCreator = { PaintFactory.create(IndicatorCalculator.params().emaColors[1]) })
        )
        lineConfigs().put(
            "EMA_LINE_2", LineConfig(
                valueGetter = { data -> if ((data.ema?.values()?.size ?: 2) > 2) data.ema?.values()?.get(2)?.toFloat() ?: Float.NaN else Float.NaN },
                paintCreator = { PaintFactory.create(IndicatorCalculator.params().emaColors[2]) })
        )
        lineConfigs().put(
            "EMA_LINE_3", LineConfig(
                valueGetter = { data -> if ((data.ema?.values()?.size ?: 3) > 3) data.ema?.values()?.get(3)?.toFloat() ?: Float.NaN else Float.NaN },
                paintCreator = { PaintFactory.create(IndicatorCalculator.params().emaColors[3]) })
        )
        lineConfigs().put(
            "EMA_LINE_4", LineConfig(
                valueGetter = { data -> if ((data.ema?.values()?.size ?: 0) > 4) data.ema?.values()?.get(4)?.toFloat() ?: Float.NaN else Float.NaN },
                paintCreator = { PaintFactory.create(IndicatorCalculator.params().emaColors[4]) })
        )
        lineConfigs().put(
            "EMA_LINE_5", LineConfig(
                valueGetter = { data -> if ((data.ema?.values()?.size ?: 0) > 5) data.ema?.values()?.get(5)?.toFloat() ?: Float.NaN else Float.NaN },
                paintCreator = { PaintFactory.create(IndicatorCalculator.params().emaColors[5]) })
        )
    }
}
