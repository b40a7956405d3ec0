/*
 * Renders the MACD indicator for K-line data. resetConfig registers four layers in pages:
 * histogram bars split by sign, plus DEA and DIF lines. buildText builds the legend text for one
 * candle. The constructor runs resetConfig, so the layers exist before any drawing, and calling it
 * again rebuilds the legend colors from the current IndicatorCalculator config. Values come from
 * KLine.macd; a missing macd becomes NaN for drawing or dashes in the legend.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.BarDrawer
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import market.MarketInfo
import base.BaseRender
import base.DrawItem
import base.LineConfig
import span.ColorSpan

class MACDRender : BaseRender<KLine>() {
    companion object {
        var title: String = ""
    }

    val formatter = DecimalFormatter("0.000", 3)
    var lines: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override fun formatValue(value: Double): String {
        return formatter.format(value)
    }

    override fun resetConfig() {
        // Builds one ColorSpan per configured period to color the legend entries in order. DEA and
        // DIF below read periods[0] and periods[1], so the config needs at least two periods.
        lines = IndicatorCalculator.Instance.config()
            .periods
            .map {
                ColorSpan(it, 10)
            }
            .toTypedArray()
        // A NaN histogram fails both the > 0 and < 0 checks, so a candle without macd draws no
        // bar. For example, a histogram of 0.4 is drawn only by this layer, which passes 0.2 as
        // half the value.
        pages["MACD_UP"] = DrawItem(
            getValue = { it.macd?.histogram?.toFloat() ?: Float.NaN },
            paint = { PaintFactory.createLine(IndicatorCalculator.Instance.config().upColor()) },
            dataBound = { rectF, baseHeight, iKline ->
                val value = iKline.macd?.histogram?.toFloat() ?: Float.NaN
                if (value > 0f)
                    BarDrawer.draw(
                        rectF,
                        baseHeight,
                        value / 2,
                        8f,
                        value
                    )
            }
        )
        pages["MACD_DOWN"] = DrawItem(
            getValue = { it.macd?.histogram?.toFloat() ?: Float.NaN },
            paint = { PaintFactory.createLine(IndicatorCalculator.Instance.config().downColor()) },
            dataBound = { rectF, baseHeight, iKline ->
                val value = iKline.macd?.histogram?.toFloat() ?: Float.NaN
                if (value < 0f)
                    BarDrawer.draw(
                        rectF,
                        baseHeight,
                        value / 2,
                        8f,
                        value
                    )
            }
        )
        pages["DEM"] = LineConfig(
            getValue = {
                it.macd?.dea?.toFloat() ?: Float.NaN
            },
            paint = {
                PaintFactory.create(IndicatorCalculator.Instance.config().periods[0])
            }
        )
        pages["DIFF"] = LineConfig(
            getValue = {
                it.macd?.dif?.toFloat() ?: Float.NaN
            },
            paint = {
                PaintFactory.create(IndicatorCalculator.Instance.config().periods[1])
            }
        )
    }

    override fun buildText(
        kline: KLine
    ): SpannableStringBuilder {
        // The builder is shared across calls, so each call wipes the previous legend.
        spanBuilder.clear()
        spanBuilder.append("(" + MarketInfo.date() + "," + MarketInfo.time() + "," + MarketInfo.zone() + ")  ")
        // This offset after the market prefix goes to SpanUtils together with the colors in lines.
        val startIndex = spanBuilder.length
        val macd = kline.macd
        if (macd == null) {
            SpanUtils.append(
                builder = spanBuilder,
                spans = lines,
                startIndex,
                "DIF:-",
                "DEA:-",
                "MACD:-"
            )
        } else {
            SpanUtils.append(
                builder = spanBuilder,
                spans = lines,
                startIndex,
                "DIF:${formatter.format(macd.dif)}",
                "DEA:${formatter.format(macd.dea)}",
                "MACD:${formatter.format(macd.histogram)}"
            )
        }
        return spanBuilder
    }

    /**
     * Matches the three legend entries DIF, DEA and MACD.
     */
    override fun lineCount() = 3
}
