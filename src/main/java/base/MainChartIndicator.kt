/*
 * Composite of candle-chart layers. It answers format and tooltip queries with the first child
 * that gives a non-null result, and it reports a value range across visible children.
 */
package base

import android.text.SpannableStringBuilder
import app.chart.maxOf
import app.chart.minOf
import com.jalravex.chart.model.CandleItem

class MainChartIndicator : CompositeIndicator<CandleItem>() {

    override fun getLayer(): Int {
        return 5
    }

    /**
     * Visibility is not checked here, so a hidden child earlier in the map can still supply the
     * format.
     */
    override fun formatValue(value: Double): String? {
        var format: String? = null
        val values: MutableIterator<Indicator<CandleItem>> = getIndicators().values.iterator()
        while (values.hasNext()) {
            format = values.next().formatValue(value)
            if (format != null) {
                break
            }
        }
        return format
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder? {
        var tooltip: SpannableStringBuilder? = null
        val values: MutableIterator<Indicator<CandleItem>> = getIndicators().values.iterator()
        while (values.hasNext()) {
            tooltip = values.next().getTooltipText(kline)
            if (tooltip != null) {
                break
            }
        }
        return tooltip
    }

    override fun getMinValue(kline: CandleItem): Float {

        var min = Float.NaN
        for (indicator in getIndicators().values) {
            if (indicator.isVisible()) {
                min = minOf(indicator.getMinValue(kline), min)
            }
        }
        return min
    }

    override fun getMaxValue(kline: CandleItem): Float {

        var max = Float.NaN
        for (indicator in getIndicators().values) {
            // Children reporting exactly 0f are left out of the max, while the min above keeps
            // them; for children reporting 0f and 12.5f, only 12.5f is combined. The max starts at
            // NaN, so if no child is counted the result is NaN.
            if (indicator.isVisible() && indicator.getMaxValue(kline) != 0f) {
                max = maxOf(indicator.getMaxValue(kline), max)
            }
        }
        return max
    }
}
