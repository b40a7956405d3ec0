/*
 * Draws the K, D and J lines of the KDJ indicator and builds their legend, which starts with the
 * three configured periods. resetConfig, run at construction, rebuilds the color spans and
 * registers the three line configs. buildLegend then writes one labelled value per line using
 * those spans.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import sb.KdjPeriodConfig
import vb.BaseRender
import vb.LineConfig
import wb.ColorSpan

class KDJRender : BaseRender<KLine>() {
    companion object {
        var separator = " "
    }

    private val formatter = DecimalFormatter("0.000", 3)
    /**
     * Spans are in kdjColors order; buildLegend passes the whole array with the K, D and J labels
     * in that order.
     */
    private var spans = emptyArray<ColorSpan>()

    override fun getRowCount(): Int = 2

    override fun formatValue(value: Double): String = formatter.format(value)

    init {
        resetConfig()
    }

    override fun buildLegend(data: KLine): SpannableStringBuilder {
        legendBuilder().clear()
        // Example: periods 9, 3 and 3 give the prefix (9,3,3) followed by two spaces.
        legendBuilder().append("(${KdjPeriodConfig.period1()},${KdjPeriodConfig.period2()},${KdjPeriodConfig.period3()})  ")
        // The labels begin after the period prefix, and this offset is what SpanUtils receives.
        val start = legendBuilder().length
        val k = data.kdj
        // With no KDJ data, every label shows a dash instead of a value.
        if (k == null) {
            SpanUtils.setSpans(
                legendBuilder(),
                spans,
                start,
                "K:-",
                "D:-",
                "J:-"
            )
        } else {
            SpanUtils.setSpans(
                legendBuilder(),
                spans,
                start,
                "K:${formatValue(k.k)}",
                "D:${formatValue(k.d)}",
                "J:${formatValue(k.j)}"
            )
        }
        return legendBuilder()
    }

    override fun resetConfig() {
        // K uses color 0, D color 1 and J color 2, the same order as the spans; a missing kdj
        // makes each getter return NaN.
        spans = IndicatorCalculator.params().kdjColors.map { ColorSpan(it, 10) }.toTypedArray()
        lineConfigs().put("K", LineConfig(
            valueGetter = { data -> data.kdj?.k?.toFloat() ?: Float.NaN },
            paintCreator = { PaintFactory.create(IndicatorCalculator.params().kdjColors[0]) }
        ))
        lineConfigs().put("D", LineConfig(
            valueGetter = { data -> data.kdj?.d?.toFloat() ?: Float.NaN },
            paintCreator = { PaintFactory.create(IndicatorCalculator.params().kdjColors[1]) }
        ))
        lineConfigs().put("J", LineConfig(
            valueGetter = { data -> data.kdj?.j?.toFloat() ?: Float.NaN },
            paintCreator = { PaintFactory.create(IndicatorCalculator.params().kdjColors[2]) }
        ))
    }
}
