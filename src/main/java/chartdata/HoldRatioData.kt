/*
 * Adapts mainland-holding rows of a Hong Kong stock to the five series slots MultiGraph reads.
 * Each series is an anonymous subclass that reads from the shared items list by position. A series
 * returns its label, its value and its color for a given index. The chart gets the number of
 * points from capacity() and the x-axis text from getDate. Every index it passes has to fall in 0
 * until capacity(), or the list lookup throws.
 */
package chartdata

import android.content.Context
import app.res.ResourceIds2
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.chart.view.MultiGraph

/**
 * Mainland holdings of a Hong Kong stock for MultiGraph: the holding ratio and close price as
 * lines, the change ratio as the rate, net purchases and holdings as bars.
 */
class HoldRatioData(data: List<MoneyInfoResponse.Data.HgtRate.HgtRateDetail>?) : MultiGraph.GraphData {

    /**
     * The rows are copied once at construction, so later changes to the caller's list never reach
     * the chart. A null list becomes empty, and capacity() then reports 0.
     */
    private val items: List<MoneyInfoResponse.Data.HgtRate.HgtRateDetail> = data?.toList() ?: listOf()

    /**
     * The holding-ratio line is colored by the sign of the day's change ratio, not by its own
     * value. compareTo(0.0) gives -1, 0 or 1, so a change of -0.8 passes -1 and a change of 0.0
     * passes 0.
     */
    private val holdRatioSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String = context.getString(ResourceIds2.holdRatio)

        override fun getValue(index: Int): Double = items[index].holdingRadio

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, items[index].changeRatio.compareTo(0.0))
    }

    private val closePriceSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String = context.getString(ResourceIds2.closePrice)

        override fun getValue(index: Int): Double = items[index].closePrice

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, items[index].changeRatio.compareTo(0.0))
    }

    private val changeRatioSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String = context.getString(ResourceIds2.changeRatio)

        override fun getValue(index: Int): Double = items[index].changeRatio

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, getValue(index).compareTo(0.0))
    }

    /**
     * Net purchases are colored by their own sign, so a net sale such as -12000.0 passes -1 to the
     * color helper.
     */
    private val netSharesSeries = object : MultiGraph.BarSeries() {
        override fun getLabel(context: Context): String = context.getString(ResourceIds2.netShares)

        override fun getValue(index: Int): Double = items[index].netPurchaseAmount

        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, getValue(index).compareTo(0.0))
    }

    private val sharesSeries = object : MultiGraph.BarSeries() {
        override fun getLabel(context: Context): String = context.getString(ResourceIds2.shares)

        override fun getValue(index: Int): Double = items[index].holdings

        // Every bar passes 0, so all holdings bars get the same color whatever the change was.
        override fun getColorAt(context: Context, index: Int): Int =
            StockColorHelper.getChangeColorInt(context, 0)
    }

    /**
     * The slot names are MultiGraph's. Here the holding ratio takes the price slot, the close
     * price takes the average slot, and the change ratio takes the rate slot.
     */
    override fun priceSeries(): MultiGraph.LineSeries = holdRatioSeries

    override fun averageSeries(): MultiGraph.LineSeries = closePriceSeries

    override fun rateSeries(): MultiGraph.LineSeries = changeRatioSeries

    override fun volumeSeries(): MultiGraph.BarSeries = netSharesSeries

    override fun changeSeries(): MultiGraph.BarSeries = sharesSeries

    /**
     * This size bounds every index that the series getters and getDate accept.
     */
    override fun capacity(): Int = items.size

    override fun getDate(index: Int): String = items[index].date
}
