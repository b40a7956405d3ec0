/*
 * Supplies the WR indicator's two plotted lines and its legend text for each KLine. resetConfig
 * builds one ColorSpan per entry in wrPeriods and registers the "nWR1" and "nWR2" line configs,
 * which read wr1 and wr2 and fall back to NaN when a bar has no WR data. buildInfo refills the
 * inherited legend builder with a parameter header followed by the two colored values. init calls
 * resetConfig so pages is filled at construction, and resetConfig must be called again after
 * wrPeriods changes.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import settings.ChartConfig
import renderer.BaseRender
import renderer.LineConfig
import span.ColorSpan

class WRRender : BaseRender<KLine>(){

    companion object {
        var separator = " "
    }

    private val formatter = DecimalFormatter(exp = "0.000", baseDivisor = 3)

    private var wrValues = arrayOf<ColorSpan>()

    init {
        resetConfig()
    }

    override fun precision() = 2

    override fun format(value: Double) = formatter.format(value)

    override fun resetConfig() {
        // wrPeriods must hold at least two entries, since the paint lambdas below read indices 0
        // and 1.
        wrValues = IndicatorCalculator.Instance.wrPeriods.map { period ->
            ColorSpan(color = period.toInt(),  length = 10)
        }.toTypedArray()

        pages["nWR1"] = LineConfig({ it.wr?.wr1?.toFloat()?:Float.NaN }, { PaintFactory.create(IndicatorCalculator.Instance.wrPeriods[0]) })
        pages["nWR2"] = LineConfig({ it.wr?.wr2?.toFloat()?:Float.NaN }, { PaintFactory.create(IndicatorCalculator.Instance.wrPeriods[1]) })

    }

    override fun buildInfo(kline: KLine): SpannableStringBuilder {
        // Clearing first stops text piling up across calls, and the builder returned is this same
        // cleared one.
        legend.clear()

        // Header with the two WR parameters, e.g. "(a,b)"
        legend.append("(${ChartConfig.wrParam1},${ChartConfig.wrParam2})  ")

        // start is the header's length, passed so appendColored places the values after the
        // header.
        val start = legend.length

        kline.wr?.let {
            SpanUtils.appendColored(
                legend, wrValues, start,
                "WR1:${format(it.wr1)}",
                "WR2:${format(it.wr2)}"
            )
        }?: run {
            // A bar with no WR still gets both labels, with "-" placeholders.
            SpanUtils.appendColored(
                legend, wrValues, start,
                "WR1:-",
                "WR2:-"
            )
        }

        return legend
    }


}
