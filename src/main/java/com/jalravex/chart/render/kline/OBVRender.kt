/*
 * Draws one OBV line and builds its legend for one candle. resetConfig, run from init, rebuilds
 * one ColorSpan per OBV period and registers the nMAOBV line, which reads KLine.obv.value.
 * buildLegend writes a label prefix, then hands the OBV text and the spans to SpanUtils, starting
 * at the offset just past that prefix.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import base.BaseRender
import base.LineConfig
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import com.jalravex.chart.util.DecimalFormatter
import setting.IndicatorLabels
import span.ColorSpan

/**
 * Description: 能量潮
 */
class OBVRender : BaseRender<KLine>() {
    val valueFormat = DecimalFormatter("0.000", 3)
    private var colorSpans: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override fun formatValue(value: Double): String = valueFormat.format(value)

    override fun resetConfig() {
        with(IndicatorCalculator.Instance) {
            colorSpans = config().obvPeriods.map { ColorSpan(it, 10) }.toTypedArray()
        }
        // A candle without obv gives NaN for that point, and obvPeriods must be non-empty for the
        // paint lookup.
        configs()["nMAOBV"] = LineConfig(
            bindData = { it.obv?.value?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().obvPeriods[0]) }
        )
    }

    override fun getLegendType(): Int = 2

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        legend().clear()
        legend().append("(${IndicatorLabels.Instance.legend()})  ")
        val lastTextLength = legend().length
        val obv = kline.obv
        // A candle without obv shows "MAOBV:-" instead of a formatted value.
        if (obv == null) {
            SpanUtils.setSpans(legend(), colorSpans, lastTextLength, "MAOBV:-")
        } else {
            SpanUtils.setSpans(legend(), colorSpans, lastTextLength, "MAOBV:${formatValue(obv.value)}")
        }
        return legend()
    }

    companion object
}
