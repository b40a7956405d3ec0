/*
 * Draws the DMA overlay as two lines, read from each candle's dma.dma and dma.ama, and builds its
 * legend. reset() creates one LineStyle per dmaColors entry and registers both lines. init calls
 * reset(), so styles exist before getTooltipText runs. The line and legend colours come from
 * dmaColors positions 0 and 1, so the theme list needs at least two entries.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class DmaIndicator : CompositeIndicator<CandleItem>() {

    val formatter = NumberFormatter("0.000", 3)

    var styles: Array<LineStyle> = emptyArray()

    companion object {
        // DMA
        private fun getDmaValue(item: CandleItem): Float {
            // A candle without dma data yields NaN for this line.
            return item.dma?.dma?.toFloat() ?: Float.NaN
        }

        // DMA
        private fun getDmaPaint(): Paint {
            return createStrokePaint(ThemeHolder.theme.dmaColors[0])
        }

        // AMA
        private fun getAmaValue(item: CandleItem): Float {
            return item.dma?.ama?.toFloat() ?: Float.NaN
        }

        // AMA
        private fun getAmaPaint(): Paint {
            return createStrokePaint(ThemeHolder.theme.dmaColors[1])
        }
    }

    init {
        reset()
    }

    override fun reset() {
        val D = ThemeHolder.theme.dmaColors
        styles = D.map { LineStyle(it,10) }.toTypedArray()

        // DMA
        indicators.put("nDMA", TimeLineIndicator({ item ->
            getDmaValue(item)
        }, {
            getDmaPaint()
        }))

        // AMA
        indicators.put("nAMA", TimeLineIndicator({ item ->
            getAmaValue(item)
        }, {
            getAmaPaint()
        }))
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder? {
        tooltip.clear()
        // The header lists the three periods from indicator2.DmaIndicator. With periods 10, 50 and
        // 10 it reads "(10,50,10)" followed by two spaces.
        tooltip.append("(" + indicator2.DmaIndicator.shortPeriod + "," + indicator2.DmaIndicator.longPeriod + "," + indicator2.DmaIndicator.smoothPeriod + ")  ")
        // The labels start after the header. This offset is passed along so the styles apply to
        // the label text only.
        val length = tooltip.length
        val dmaValue = kline.dma
        if (dmaValue == null) {
            // Without dma data, both labels show "-" in place of numbers.
            SpanUtils.appendSpans(tooltip, styles, length, "DDD:-", "DDDMA:-")
        } else {
            SpanUtils.appendSpans(tooltip, styles, length, "DDD:" + formatValue(dmaValue.dma), "DDDMA:" + formatValue(dmaValue.ama))
        }

        return tooltip
    }

    override fun getLayer(): Int = 2

    override fun formatValue(value: Double): String {
        return formatter.format(value)
    }
}
