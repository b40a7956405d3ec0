/*
 * Computes DMA for one candle. DIF is the short-period average of closes minus the long-period
 * average. The signal is the mean of the last smoothPeriod DIF values. Values are NaN until
 * longPeriod - 1, and only DIF is filled until another smoothPeriod - 1 candles have passed. The
 * periods come from the theme's dmaConfig on refresh.
 */
package indicator2

import app.indicator.DmaIndicators
import app.indicator.sar.DmaValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * DMA
 *
 * N1          短期平均线天数
 * N2          长期平均线天数
 * M            移动平均线天数
 */
object DmaIndicator : Indicator<DmaValue> {
    var shortPeriod = 0
        private set
    var longPeriod = 0
        private set
    var smoothPeriod = 0
        private set
    override fun getName(): String = "DMA$shortPeriod$longPeriod$smoothPeriod"


    override fun refresh() {
        shortPeriod = ThemeHolder.theme.dmaConfig[0]
        longPeriod = ThemeHolder.theme.dmaConfig[1]
        smoothPeriod = ThemeHolder.theme.dmaConfig[2]
    }

    fun initialize(): DmaIndicator {
        refresh()
        return this
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): DmaValue {
        if (index < (longPeriod - 1)) {
            val dmaData = DmaValue(Double.NaN, Double.NaN)
            (datas[index] as DmaIndicators).dma = dmaData
            return dmaData
        }
        // This middle phase returns DIF with a signal of 0.0 and does not assign the result to the
        // candle's dma field.
        if (index < (longPeriod - 1) + (smoothPeriod - 1)) {
            val dif = calcAverage(
                shortPeriod,
                datas,
                index
            ) - calcAverage(longPeriod, datas, index)
            return DmaValue(dif, 0.0)
        }
        var difSum = 0.0
        // Earlier DIF values are recomputed from closes rather than read back from candles, so the
        // order of calls does not matter here.
        for (i in (index - (smoothPeriod - 1))..index - 1) {
            difSum += calcAverage(shortPeriod, datas, i) - calcAverage(longPeriod, datas, i)
        }
        val dif = calcAverage(shortPeriod, datas, index) - calcAverage(longPeriod, datas, index)
        // Example: smoothPeriod 3 with previous DIFs 1 and 2 and current DIF 3 gives difMa (1 + 2
        // + 3) / 3 = 2.
        val difMa = (difSum + dif) / smoothPeriod

        val dmaData = DmaValue(dif, difMa)
        (datas[index] as DmaIndicators).dma = dmaData
        return dmaData
    }

    @JvmStatic
    fun calcAverage(dayCount: Int, datas: List<CandleItem>, position: Int): Double {
        var sum = 0.0
        if (datas.size >= dayCount) {
            if (position > (datas.size - 1)) return 0.0
            if (position < (dayCount - 1)) return 0.0
            for (i in (position - (dayCount - 1))..position) {
                sum += datas[i].iClose().toDouble()
            }
            sum /= dayCount
        }
        return sum
    }

    override fun getMaxPeriod(): Int = max(
            max(shortPeriod, longPeriod),
            smoothPeriod
        )
}
