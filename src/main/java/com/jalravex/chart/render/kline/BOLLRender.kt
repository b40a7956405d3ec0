/*
 * Renders the BOLL indicator for K-line bars. resetConfig registers mid, upper and lower lines
 * that read each bar's boll values, with paints built from the calculator's BOLL colors.
 * buildLegend writes a parameter prefix followed by colored MID, UPPER and LOWER readouts. The
 * init block runs resetConfig, so the spans and line configs exist before any legend is built. The
 * spans copy the colors when resetConfig runs, while each paint lambda reads the colors again when
 * it is invoked.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import sb.BollParams
import vb.BaseRender
import vb.LineConfig
import wb.ColorSpan

/**
 * BOLL 指标渲染器
 * 绘制上轨、中轨、下轨三条线
 */
class BOLLRender : BaseRender<KLine>() {

    companion object {
        @JvmField var separator = " "
    }

    private val formatter = DecimalFormatter("0.000", 3)
    private var spans: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override val lineCount: Int get() = 1

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun resetConfig() {
        val colors = IndicatorCalculator.getIndicatorCalculator().bollColors
        spans = colors.map { color -> ColorSpan(color, 10) }.toTypedArray()
        // Each line yields Float.NaN for a bar with no boll data. Color indices 0, 1 and 2 go to
        // mid, upper and lower, so bollColors needs at least three entries.
        lineConfigs["nMB"] = LineConfig(
            { kline -> kline.boll?.mid ?: Float.NaN },
            { PaintFactory.create( IndicatorCalculator.getIndicatorCalculator().bollColors[0]) }
        )
        lineConfigs["nUP"] = LineConfig(
            { kline -> kline.boll?.upper ?: Float.NaN },
            { PaintFactory.create( IndicatorCalculator.getIndicatorCalculator().bollColors[1]) }
        )
        lineConfigs["nDN"] = LineConfig(
            { kline -> kline.boll?.lower ?: Float.NaN },
            { PaintFactory.create( IndicatorCalculator.getIndicatorCalculator().bollColors[2]) }
        )
    }

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        legend.clear()
        legend.append("(${ BollParams.period() },${ BollParams.multiplier() })  ")
        // The readouts start after the prefix. With period 20 and multiplier 2 the prefix is
        // "(20,2)  " and start is 8.
        val start = legend.length
        val boll = kline.boll
        
        if (boll == null) {
            SpanUtils.appendColored(legend, spans, start, "MID:-", "UPPER:-","LOWER:-")
        } else {
            SpanUtils.appendColored(legend, spans, start,
                "MID:${formatValue(boll.mid.toDouble())}",
                "UPPER:${formatValue(boll.upper.toDouble())}",
                "LOWER:${formatValue(boll.lower.toDouble())}"
            )
        }
        return legend
    }
}
