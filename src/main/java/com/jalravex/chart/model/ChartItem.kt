package com.jalravex.chart.model

/**
 * One point of a chart: its time and its prices.
 */
interface ChartItem {
    fun iTime(): Long
    fun iOpen(): Float
    fun iHigh(): Float
    fun iLow(): Float
    fun iClose(): Float
    fun iLast(): Float
}
