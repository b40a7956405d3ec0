/*
 * Draws six moving-average lines for K-line candles and builds the coloured legend text for one
 * candle. resetConfig, run from init, rebuilds one ColorSpan per configured MA period and
 * registers six LineConfig slots, each reading one index of KLine.ma values. buildLegend reuses
 * those spans by index, appending one coloured entry per enabled period to the shared legend
 * builder.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import android.text.Spanned
import base.BaseRender
import base.LineConfig
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import setting.PeriodConfig
import span.ColorSpan

/**
 * Description: MA 线渲染器
 */
class MARender : BaseRender<KLine>() {
    /**
     * Shared by formatValue and the legend, so line values and legend text use the same pattern.
     */
    val valueFormat = DecimalFormatter("0.000", 3)
    private var colorSpans: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override fun formatValue(value: Double): String = valueFormat.format(value)

    override fun resetConfig() {
        with(IndicatorCalculator.Instance) {
            colorSpans = config().maPeriods.map { ColorSpan(it, 10) }.toTypedArray()
        }
        // Slot N reads index N of KLine.ma values, turning a missing ma or a too-short list into
        // NaN; it is hidden when maSwitches[N] is -1 and painted from maPeriods[N], so both lists
        // need at least six entries.
        configs()["MA_LINE_0"] = LineConfig(
            bindData = { it.ma?.values()?.getOrNull(0)?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().maPeriods[0]) }
        ).apply { setVisible(IndicatorCalculator.Instance.config().maSwitches[0] != -1) }
        configs()["MA_LINE_1"] = LineConfig(
            bindData = { it.ma?.values()?.getOrNull(1)?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().maPeriods[1]) }
        ).apply { setVisible(IndicatorCalculator.Instance.config().maSwitches[1] != -1) }
        configs()["MA_LINE_2"] = LineConfig(
            bindData = { it.ma?.values()?.getOrNull(2)?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().maPeriods[2]) }
        ).apply { setVisible(IndicatorCalculator.Instance.config().maSwitches[2] != -1) }
        configs()["MA_LINE_3"] = LineConfig(
            bindData = { it.ma?.values()?.getOrNull(3)?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().maPeriods[3]) }
        ).apply { setVisible(IndicatorCalculator.Instance.config().maSwitches[3] != -1) }
        configs()["MA_LINE_4"] = LineConfig(
            bindData = { it.ma?.values()?.getOrNull(4)?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().maPeriods[4]) }
        ).apply { setVisible(IndicatorCalculator.Instance.config().maSwitches[4] != -1) }
        configs()["MA_LINE_5"] = LineConfig(
            bindData = { it.ma?.values()?.getOrNull(5)?.toFloat() ?: Float.NaN },
            bindPaint = { PaintFactory.create(IndicatorCalculator.Instance.config().maPeriods[5]) }
        ).apply { setVisible(IndicatorCalculator.Instance.config().maSwitches[5] != -1) }
    }

    override fun getLegendType(): Int = 1

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        legend().clear()
        legend().append(" ")
        // Periods of -1 or 0 are skipped but still advance the index, so periods [5, 10, -1, 30]
        // give " MA5:…MA10:…MA30:…" from ma slots 0, 1 and 3, with no separator between entries.
        PeriodConfig.Instance.maPeriods().forEachIndexed { index, value ->
            if (value == -1 || value == 0) return@forEachIndexed
            val dataFromCursorNonNull = kline.ma?.values()?.getOrNull(index)
            // A null, zero or NaN value shows as "MA<period>:--" instead of a number.
            val dataText = if (dataFromCursorNonNull == null || dataFromCursorNonNull == 0.0 || dataFromCursorNonNull.isNaN()) {
                "MA$value:--"
            } else {
                "MA$value:${valueFormat.format(dataFromCursorNonNull)}"
            }
            val lastTextLength = legend().length
            legend().append(dataText)
            // The span covers only the entry just appended, and colorSpans must hold an entry for
            // every index reached here.
            legend().setSpan(colorSpans[index], lastTextLength, legend().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return legend()
    }

    companion object
}
