/*
 * Computes the commodity channel index for one candle and stores it on that candle. It takes
 * typical prices over the last period candles and compares the newest one with their mean. The
 * difference is scaled by 0.015 times their mean absolute deviation. Candles before a full window
 * get 0.
 */
package indicator2

import app.indicator.CciIndicators
import app.indicator.sar.CciData
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * CCI 指标
 */
object CciIndicator : Indicator<CciData> {
    private var period = 0
    override fun getName(): String = "CCI$period"


    override fun refresh() {
        period = ThemeHolder.theme.cciConfig[0]
    }

    fun initialize(): CciIndicator {
        refresh()
        return this
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): CciData {
        if (index < period - 1) {
            val cciData = CciData(0.0f)
            (datas[index] as CciIndicators).cci = cciData
            return cciData
        }

        val nPrice = DoubleArray(period)
        var sum = 0.0
        var candleIndex = index - (period - 1)
        var pos = 0
        while (candleIndex <= index) {
            val techModel = datas[candleIndex]
            // The typical price is (high + low + close) / 3, computed in Float and then widened.
            nPrice[pos] =
                ((techModel.iHigh() + techModel.iLow() + techModel.iClose()) / 3).toDouble()
            sum += nPrice[pos]
            candleIndex++
            pos++
        }
        // The last slot holds the typical price of the candle at index.
        val price = nPrice[period - 1]
        val nTypMa = sum / period
        val nTypMd = calcMeanDeviation(nTypMa, nPrice, 0, nPrice.size - 1, period)
        // Example: typical prices 10, 11, 12 give a mean of 11 and a mean deviation of 2/3, so CCI
        // = (12 - 11) / (0.015 × 2/3) = 100. If every typical price is equal, the deviation is 0
        // and the Double division gives NaN or infinity instead of throwing.
        val yCci = (price - nTypMa) / (0.015 * nTypMd)
        val cciData = CciData(yCci.toFloat())
        (datas[index] as CciIndicators).cci = cciData
        return cciData
    }

    /**
     * 平均偏离度
     *
     * @param nTYPMA 平均数
     */
    fun calcMeanDeviation(
        nTYPMA: Double,
        prices: DoubleArray,
        start: Int,
        end: Int,
        cciN: Int
    ): Double {
        var deviationSum = 0.0
        for (i in start..end) {
            deviationSum += abs(prices[i] - nTYPMA)
        }
        // Divides by cciN rather than by end - start + 1; the caller passes period, which equals
        // the array size.
        return deviationSum / cciN
    }

    override fun getMaxPeriod(): Int = period
}
