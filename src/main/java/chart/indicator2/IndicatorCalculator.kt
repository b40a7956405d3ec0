/*
 * Gives helper maths for indicators: a windowed average, a weighted smoothing step, a largest
 * absolute value, and the high/low range used for RSV.
 */
package chart.indicator2

import app.chart.divideByDouble
import app.chart.divideByInt
import com.jalravex.chart.model.CandleItem
import java.math.BigDecimal

object IndicatorCalculator {
    @JvmStatic
    fun averageVolume(dayCount: Int, datas: List<CandleItem>, index: Int, type: Int): Double {
        // Returns NaN when the list is shorter than dayCount, when index is past the end, or when
        // fewer than dayCount candles end at index.
        return if (datas.size < dayCount || index > datas.size - 1) {
            Double.NaN
        } else if (index < dayCount - 1) Double.NaN else {
            var sumVol = 0.0
            // Covers the dayCount candles ending at index: dayCount 3 at index 4 sums positions 2,
            // 3 and 4.
            for (pos in index - dayCount + 1..index) {
                val e: Double
                when (type) {
                    2 -> { // 成交额
                        e = datas[pos].iTurnover().toDouble()
                        sumVol += e
                    }

                    1 -> { // 收盘价
                        e = datas[pos].iClose().toDouble()
                        sumVol += e
                    }

                    3 -> { // 成交量
                        e = datas[pos].iVolume().toDouble()
                        sumVol += e
                    }

                    0 -> {}
                }
            }
            // Type 0, or any type not listed, adds nothing, so the result is 0.0.
            if (sumVol == 0.0)0.0
            else sumVol.toString().toBigDecimal().divideByInt(dayCount).toDouble()
        }
    }
    @JvmStatic
    fun smoothValue(value1: Double, days: Double, yX: Double): Double {
        if (value1.isNaN() || yX.isNaN() || days.isNaN()) return 0.0
        // Computes (2 * value1 + yX * (days - 1)) / (days + 1). For example, value1 10, days 12
        // and yX 8 give 108 / 13, about 8.31. A NaN input gives 0.0.
        return (
               (value1 * 2 + yX * (days - 1)).toString().toBigDecimal().divideByDouble(days + 1))
                .toDouble()
    }

    @JvmStatic
    fun maxAbs(vararg ds: Double): Double {
        // Needs at least one argument, because ds[0] seeds the maximum.
        var max = Math.abs(ds[0])
        for (v in ds) {
            max = maxOf(max, Math.abs(v))
        }
        return max
    }

    fun calcRsv(
        stockDatas: List<CandleItem>,
        index: Int,
        rsvDay: Int
    ): FloatArray {
        val cur = stockDatas[index]
        var maxHigh = cur.iHigh()
        var minLow = cur.iLow()

        // Spans at most rsvDay candles ending at index. For index 2 and rsvDay 9, start is 2 - 3 +
        // 1 = 0. The loop stops before index because the current candle already seeds both values.
        val start = index - minOf(index + 1, rsvDay) + 1
        for (i in start until index) {
            val c = stockDatas[i]
            val high = c.iHigh()
            val low = c.iLow()
            if (!(maxHigh > high)) maxHigh = high
            if (!(minLow < low)) minLow = low
        }

        return floatArrayOf(maxHigh, minLow)
    }
}
