package com.jalravex.chart.util

/**
 * Told when the chart data changes: one point, older history added, all replaced, newer added.
 */
interface ChartObserver {
    fun onDataChange(x: Int)
    fun onHistoryAppend(size: Int)
    fun onReplace(size: Int)
    fun onNewsAppend(size: Int)
}
