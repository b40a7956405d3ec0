/*
 * Extends a candle with an average value and settable last close and open.
 */
package com.jalravex.chart.model

interface AverageCandleItem : CandleItem {
    fun iAverage(): Float
    fun iLastClose(): Float

    fun setLastClose(iClose: Float)
    fun setOpen(open: Float)
}
