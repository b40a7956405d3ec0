/*
 * Computes a KDJ stochastic value for each candle. Index 0, and any candle whose predecessor has
 * no stored value, are seeded with K, D and J of 100. Each later K and D is smoothed from the
 * previous candle's KdjValue. The result is written onto the candle, so indices must be calculated
 * in ascending order. period1 is the RSV window, and period2 and period3 smooth K and D.
 */
package indicator2

import app.indicator.KdjIndicators
import app.indicator.sar.KdjValue
import app.chart.divideByInt
import app.chart.divideDoubles
import app.chart.multiplyByInt
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

object KdjIndicator : Indicator<KdjValue> {

    var period1: Int = 0
        private set
    var period2: Int = 0
        private set
    var period3: Int = 0
        private set

    override fun getName(): String = "KDJ$period1$period2$period3"

    override fun getMaxPeriod(): Int = maxOf(period1, period2, period3)

    override fun refresh() {
        period1 = ThemeHolder.theme.kdjPeriods[0]
        period2 = ThemeHolder.theme.kdjPeriods[1]
        period3 = ThemeHolder.theme.kdjPeriods[2]
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): KdjValue {
        var lastKdj: KdjValue
        val kdj = if (index == 0) {
            // The index 0 value is the seed itself, so its rsv is left at KdjValue's default.
            lastKdj = KdjValue(100.0, 100.0, 100.0)
            lastKdj
        } else {
            lastKdj = (datas[index - 1] as KdjIndicators).kdj ?: KdjValue(100.0, 100.0, 100.0)
            KdjValue().apply {
                rsv = calcRsv(period1, datas, index)
                // K = (lastK*(period2-1)+rsv)/period2 through BigDecimal. Example: period2=3,
                // lastK=100 and rsv=40 give (200+40)/3 = 80. D smooths K the same way with
                // period3, and J = 3K - 2D.
                k = BigDecimal((lastKdj.k * (period2 - 1) + rsv).toString()).divideByInt(period2).toDouble()
                d = BigDecimal((lastKdj.d * (period3 - 1) + k).toString()).divideByInt(period3).toDouble()
                j = 3 * k - 2 * d
            }
        }
        (datas[index] as KdjIndicators).kdj = kdj
        return kdj
    }

    /**
     * 计算rsv
     *
     * @param n：n日
     */
    fun calcRsv(n: Int, datas: List<CandleItem>, index: Int): Double {
        if (datas[index] != null) {
            val value = datas[index].iClose()
            val highAndLowRange = highLowRange(datas, index, n)
            val h = highAndLowRange[0]
            val l = highAndLowRange[1]
            return if (h.compareTo(l) != 0) {
                (value - l).divideDoubles(h - l).multiplyByInt(100).toDouble()
            } else 0.0
        }
        return 0.0
    }

    /**
     * Scans from index-min(index+1,n)+1 up to the current candle, so the first candles use shorter
     * windows. Example: index 1 with n=9 scans only indices 0 and 1. Returns [high, low].
     */
    fun highLowRange(stockDatas: List<CandleItem>, index: Int, n: Int): DoubleArray {
        val data = stockDatas[index]
        var high = data.iHigh().toDouble()
        var low = data.iLow().toDouble()
        val startIndex = index - Math.min(index + 1, n) + 1
        for (j in startIndex until index) {
            val value = stockDatas[j]
            high = if (high > value.iHigh()) high else value.iHigh().toDouble()
            low = if (low < value.iLow()) low else value.iLow().toDouble()
        }
        return doubleArrayOf(high, low)
    }

    fun init(): KdjIndicator {
        refresh()
        return this
    }
}
