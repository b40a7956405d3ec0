/*
 * Runs a fold over a trailing window of K-lines that ends at a given index, and uses it to get the
 * highest high and the lowest low over that window.
 */
package com.jalravex.chart.calculator

import com.jalravex.chart.model.KLine
import kotlin.math.max
import kotlin.math.min

/**
 * 先以 index 处的K线初始化，再在 [index - period, index] 区间内按顺序累积 action 的结果
 */
fun foldPeriod(
    datas: List<KLine>,
    index: Int,
    period: Int,
    action: (Float?, KLine) -> Float
): Float {
    // An index past the end gives NaN instead of throwing.
    if (index >= datas.size) return Float.NaN
    // The bar at index is folded twice, here and again at the end of the loop; max and min are
    // unchanged by this.
    var acc: Float = action(null, datas[index])
    for (i in (index - period)..index) {
        // Positions before the list start are skipped, so early windows are shorter: index 1 with
        // period 3 only reads bars 0 and 1.
        if (i < 0) continue
        acc = action(acc, datas[i])
    }
    return acc
}

/**
 * 近 period 根K线的最高价
 */
fun highestHigh(datas: List<KLine>, index: Int, period: Int): Float =
    foldPeriod(datas, index, period) { acc, k ->
        if (acc == null || acc.isNaN()) k.iHigh() else max(acc, k.iHigh())
    }

/**
 * 近 period 根K线的最低价
 */
fun lowestLow(datas: List<KLine>, index: Int, period: Int): Float =
    foldPeriod(datas, index, period) { acc, k ->
        if (acc == null || acc.isNaN()) k.iLow() else min(acc, k.iLow())
    }
