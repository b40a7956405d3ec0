/*
 * Gives the highest high and lowest low over a window of candles ending at index, both built on
 * rollingReduce.
 */
package chart.indicator2

import com.jalravex.chart.model.CandleItem
import kotlin.math.max
import kotlin.math.min

/** 任意归约（高点合并/低点合并用） */
fun rollingReduce(
    datas: List<CandleItem>,
    index: Int,
    period: Int,
    action: (cur: Float?, candle: CandleItem) -> Float
): Float {
    // An index past the end gives NaN rather than an exception.
    if (index >= datas.size) return Float.NaN
    var result = action(null, datas[index])
    // Walks from index - period to index inclusive and skips positions below zero. For example,
    // period 3 at index 5 visits positions 2 to 5.
    for (pos in (index - period)..index) {
        if (pos >= 0) result = action(result, datas[pos])
    }
    return result
}

/** 取 n 日高点最大值 */
fun rollingHighMax(datas: List<CandleItem>, index: Int, period: Int): Float =
    rollingReduce(datas, index, period) { cur, c ->
        if (cur != null && !cur.isNaN()) max(cur, c.iHigh()) else c.iHigh()
    }

/** 取 n 日低点最小值 */
fun rollingLowMin(datas: List<CandleItem>, index: Int, period: Int): Float =
    rollingReduce(datas, index, period) { cur, c ->
        if (cur != null && !cur.isNaN()) min(cur, c.iLow()) else c.iLow()
    }
