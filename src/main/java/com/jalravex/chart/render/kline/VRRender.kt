/*
 * Draws the VR indicator as two lines, the VR value and its moving average, each coloured from
 * vrPeriods. The legend shows the VrParams periods followed by both values. The init block runs
 * initConfig, which fills the items map and the spans. buildLegend then reads the candle's vr, or
 * shows dash placeholders when it is absent.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import params.VrParams
import render.BaseRender
import render.LineConfig
import span.ColorSpan

class VRRender : BaseRender<KLine>() {
    private val formatter = DecimalFormatter("0.000", 3)

    private var spans: Array<ColorSpan> = emptyArray()

    init {
        initConfig()
    }

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun initConfig() {
        val configs = IndicatorCalculator.Instance.config()
        spans = configs.vrPeriods.map { ColorSpan(it, 10) }.toTypedArray()

        // The two lines take colours from vrPeriods at fixed positions 0 and 1, so that list needs
        // at least two entries. A missing vr yields NaN.
        items["nVR"] = LineConfig(
            { kline -> kline.vr?.value?.toFloat() ?: Float.NaN },
            { PaintFactory.solid(IndicatorCalculator.Instance.config().vrPeriods[0]) })
        items["nVRMA"] = LineConfig(
            { kline -> kline.vr?.maValue?.toFloat() ?: Float.NaN },
            { PaintFactory.solid(IndicatorCalculator.Instance.config().vrPeriods[1]) })
    }

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        // The inherited builder is cleared and refilled on every call.
        legend.clear()
        val p = VrParams
        legend.append("(${p.shortPeriod},${p.longPeriod})  ")
        // start marks the end of the period prefix, so the spans handed to appendLegend begin
        // after it.
        val start = legend.length
        val vr = kline.vr
        if (vr==null){
            SpanUtils.appendLegend(legend,spans,start,"VR:-","MAVR:-")
        }else{
            SpanUtils.appendLegend(legend,spans,start,"VR:${formatValue(vr.value)}","MAVR:${formatValue(vr.maValue)}")

        }

        return legend
    }

    override fun getRowCount(): Int {
        return 2
    }
    companion object {
        var separator: String = " "
    }
}
