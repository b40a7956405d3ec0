/*
 * Renders the BRAR indicator for K-line bars. resetConfig registers AR and BR lines that read each
 * bar's brar values, converted from Double to Float, with paints from the calculator's BRAR
 * colors. buildLegend writes the period prefix followed by colored AR and BR readouts. The init
 * block runs resetConfig, so the spans and line configs are ready before the first legend is
 * built.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import sb.BrarParams
import vb.BaseRender
import vb.LineConfig
import wb.ColorSpan

/**
 * BRAR 指标渲染器
 */
class BRARRender : BaseRender<KLine>() {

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
        val colors = IndicatorCalculator.getIndicatorCalculator().brarColors
        spans = colors.map { color -> ColorSpan(color, 10) }.toTypedArray()
        // AR takes brarColors[0] and BR takes brarColors[1], the same order the legend labels use.
        // A bar without brar data yields Float.NaN.
        lineConfigs["ar"] = LineConfig(
            { kline -> kline.brar?.ar?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().brarColors[0]) }
        )
        lineConfigs["br"] = LineConfig(
            { kline -> kline.brar?.br?.toFloat() ?: Float.NaN },
            { PaintFactory.create(IndicatorCalculator.getIndicatorCalculator().brarColors[1]) }
        )
    }

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        legend.clear()
        legend.append("(${BrarParams.period()})  ")
        // With period 26 the prefix is "(26)  ", so start is 6 and the readouts follow it.
        val start = legend.length
        val brar = kline.brar

        if (brar == null) {
            SpanUtils.appendColored(legend, spans, start, "AR:-", "BR:-")
        } else {
            SpanUtils.appendColored(legend, spans, start,
                "AR:${formatValue(brar.ar)}",
                "BR:${formatValue(brar.br)}"
            )
        }
        return legend
    }
}
