/*
 * Computes Bollinger bands for one candle and stores them on it. The middle band comes from
 * IndicatorCalculator.averageVolume with type 1 over the last period candles. The upper and lower
 * bands are that value plus and minus stdDevMultiplier times the standard deviation of the same
 * window's closes. Both settings stay 0 until refresh or initialize copies them from the theme's
 * bollConfig.
 */
package indicator2

import app.indicator.BollIndicators
import app.indicator.sar.BollValue
import chart.indicator2.IndicatorCalculator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 布林线指标
 */
object BollIndicator : Indicator<BollValue> {
    var period = 0
        private set
    var stdDevMultiplier = 0
        private set

    override fun getName(): String = "BOLL$period$stdDevMultiplier"

    override fun refresh() {
        period = ThemeHolder.theme.bollConfig[0]
        stdDevMultiplier = ThemeHolder.theme.bollConfig[1]
    }

    fun initialize(): BollIndicator {
        refresh()
        return this
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): BollValue {
        // Until index reaches period - 1, all three bands are NaN.
        if (index < period - 1) {
            val bollValue = BollValue(Float.NaN, Float.NaN, Float.NaN)
            (datas[index] as BollIndicators).boll = bollValue
            return bollValue
        }
        // 1 = MA
        val md = IndicatorCalculator.averageVolume(period, datas, index, 1).toFloat()
        // The standard deviation is taken around md, the same value used as the middle band.
        val std = std(period, datas, index, md)
        val bollValue = BollValue(
            md,
            (md + stdDevMultiplier * std).toFloat(),
            (md - stdDevMultiplier * std).toFloat()
        )
        (datas[index] as BollIndicators).boll = bollValue
        return bollValue
    }

    /**
     * Population standard deviation over closes from index - period + 1 to index. The caller's
     * guard keeps the start at zero or above. Example: period 3, closes 1, 2, 3 and md 2 give
     * squares 1, 0, 1, so the result is sqrt(2/3) ≈ 0.816. With multiplier 2, the bands are about
     * 3.63 and 0.37.
     */
    fun std(period: Int, datas: List<CandleItem>, index: Int, md: Float): Double {
        var sum = 0.0
        for (i in index - (period - 1)..index) {
            val data = datas[i].iClose()
            // Each squared deviation is narrowed to Float before it is added to the Double sum.
            sum += (data - md).toDouble().pow(2.0).toFloat()
        }
        return sqrt(sum / period)
    }

    override fun getMaxPeriod(): Int = period.coerceAtLeast(stdDevMultiplier)

}
