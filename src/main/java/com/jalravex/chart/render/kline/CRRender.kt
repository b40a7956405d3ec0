/*
 * Renders the CR indicator for K-line bars. resetConfig registers the CR line and four MA lines;
 * each reads a Double field of the bar's cr data as a Float and is painted with the matching
 * crColors entry. buildLegend writes the five period parameters followed by five colored readouts.
 * The init block runs resetConfig, so the spans and line configs exist before any legend is built.
 */
package com.jalravex.chart.render.kline

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import sb.CrParams
import vb.BaseRender
import vb.LineConfig
import wb.ColorSpan

/**
 * CR 指标渲染器
 */
class CRRender : BaseRender<KLine>() {

    companion object {
        @JvmField var separator = " "
    }

    private val formatter = DecimalFormatter("0.000", 3)
    private var spans: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override val lineCount: Int get() = 2

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun resetConfig() {
        val colors = IndicatorCalculator.getIndicatorCalculator().crColors
        spans = colors.map { color -> ColorSpan(color, 10) }.toTypedArray()
        // Indices 0 to 4 of crColors are used here and again in spans[4] below, so crColors needs
        // at least five entries. A bar without cr data yields Float.NaN for every line.
        lineConfigs["nCR"] = LineConfig(
            { kline -> kline.cr?.cr?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().crColors[0]) }
        )
        lineConfigs["nCR_N1"] = LineConfig(
            { kline -> kline.cr?.ma1?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().crColors[1]) }
        )
        lineConfigs["nCR_N2"] = LineConfig(
            { kline -> kline.cr?.ma2?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().crColors[2]) }
        )
        lineConfigs["nCR_N3"] = LineConfig(
            { kline -> kline.cr?.ma3?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().crColors[3]) }
        )
        lineConfigs["nCR_N4"] = LineConfig(
            { kline -> kline.cr?.ma4?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().crColors[4]) }
        )
    }

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        legend.clear()
        legend.append("(${CrParams.period()},${CrParams.period1()},${CrParams.period2()},${CrParams.period3()},${CrParams.period4()})  ")
        val start = legend.length
        val cr = kline.cr
        if (cr == null) {
            // Without cr data, all five dash labels go through appendColored in a single call.
            SpanUtils.appendColored(legend, spans, start, "CR:-", "MA1:-", "MA2:-", "MA3:-", "MA4:-")
        } else {
            SpanUtils.appendColored(legend, spans, start,
                "CR:${formatValue(cr.cr)}",
                "MA1:${formatValue(cr.ma1)}",
                "MA2:${formatValue(cr.ma2)}",
                "MA3:${formatValue(cr.ma3)}"
            )
            // MA4 is appended by hand. s is the length before the append, so e = s + str.length
            // covers just the new text. If the legend holds 40 characters and str has 9, the span
            // covers 40 to 49. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later at either end from
            // joining the span.
            val str = "MA4:${formatValue(cr.ma4)}"
            val s = legend.length
            val e = s + str.length
            legend.append(str)
            legend.setSpan(spans[4], s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return legend
    }
}
