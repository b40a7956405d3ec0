/*
 * Adapts daily short-selling rows to the five series slots MultiGraph reads, in the same layout as
 * the holding-ratio adapter. Each anonymous series reads its value from the shared items list at
 * the index the chart passes. Colors come from StockColorHelper and are keyed by a sign of -1, 0
 * or 1. capacity() sets the point count, and getDate labels each point. Indexes outside 0 until
 * capacity() throw from the list lookup.
 */
package chartdata

import android.content.Context
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.chart.view.MultiGraph
import cn.belnorex.stock.R

/**
 * Daily short selling for MultiGraph: the short-selling ratio and close price as lines, the change
 * ratio as the rate, short-sold and traded shares as bars.
 */
class ShortSellRatioData(data: List<MoneyInfoResponse.Data.ShortSellingRate.ShortSellingDetail>?) : MultiGraph.GraphData {

    /**
     * The list is copied at construction, so later edits by the caller do not show. A null list
     * gives an empty chart with capacity 0.
     */
    private val items: List<MoneyInfoResponse.Data.ShortSellingRate.ShortSellingDetail> = data?.toList() ?: listOf()

    /**
     * The short-selling ratio line takes the sign of the day's change ratio. For example, a change
     * of 1.2 passes 1 and a change of 0.0 passes 0.
     */
    private val ratioSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String = context.getString(R.string.short_sell_ratio)

        override fun getValue(index: Int): Double = items[index].shortSellingRatio

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, items[index].changeRatio.compareTo(0.0))
    }

    private val closePriceSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String = context.getString(R.string.closePrice)

        override fun getValue(index: Int): Double = items[index].closePrice

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, items[index].changeRatio.compareTo(0.0))
    }

    private val changeRatioSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String = context.getString(R.string.changeRatio)

        override fun getValue(index: Int): Double = items[index].changeRatio

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, getValue(index).compareTo(0.0))
    }

    /**
     * Short-sold shares follow the change ratio's sign, not their own value. A share count is not
     * signed, so its own sign would tell nothing.
     */
    private val shortSharesSeries = object : MultiGraph.BarSeries() {
        override fun getLabel(context: Context): String = context.getString(R.string.short_sell_shares)

        override fun getValue(index: Int): Double = items[index].shortSellingShares

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, items[index].changeRatio.compareTo(0.0))
    }

    /**
     * Traded shares always pass 0, so every bar in this series has one color.
     */
    private val tradedSharesSeries = object : MultiGraph.BarSeries() {
        override fun getLabel(context: Context): String = context.getString(R.string.short_sell_traded_shares)

        override fun getValue(index: Int): Double = items[index].tradedShares

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, 0)
    }

    /**
     * The ratio fills the price slot, the close price fills the average slot, and the change ratio
     * fills the rate slot.
     */
    override fun priceSeries(): MultiGraph.LineSeries = ratioSeries

    override fun averageSeries(): MultiGraph.LineSeries = closePriceSeries

    override fun rateSeries(): MultiGraph.LineSeries = changeRatioSeries

    override fun volumeSeries(): MultiGraph.BarSeries = shortSharesSeries

    override fun changeSeries(): MultiGraph.BarSeries = tradedSharesSeries

    /**
     * The chart asks for exactly this many points. Index i in any getter refers to items[i].
     */
    override fun capacity(): Int = items.size

    override fun getDate(index: Int): String = items[index].date
}
