/*
 * Adapts a list of broker K-line items into the five series a MultiGraph chart reads: three line
 * series and two bar series. Each series parses one string field of the item at the requested
 * index into a double, with 0.0 passed as the default. The graph gets the item count from
 * capacity() and then calls every series and getDate with indices in that range. Hold ratio,
 * change ratio and signed net shares are coloured by the sign of their own value, close price
 * borrows the change-ratio colour of the same day, and total shares always uses the skin
 * background colour.
 */
package app.broker

import android.content.Context
import app.res.ResourceIds2
import app.util.NumberParser
import cn.belnorex.data.network.entity.stock.news.BrokerHoldDetailResponse
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.chart.view.MultiGraph
import java.util.Collections

class BrokerChartData(data: List<BrokerHoldDetailResponse.BrokerKLineItem>?) : MultiGraph.GraphData {

    private var items: List<BrokerHoldDetailResponse.BrokerKLineItem> = listOf()

    init {
        if (data != null) {
            // toList() copies the input before it is wrapped, so later changes to the caller's
            // list never reach the chart; a null input leaves the list empty and capacity() at 0.
            items = Collections.unmodifiableList(data.toList())
        }
    }

    /**
     * Hold ratio fills the graph's price slot, so it is the main line of the chart.
     */
    private val holdRatioSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String {
            return context.getString(ResourceIds2.holdRatio)
        }

        // Only this series overrides the line colour; the other line series keep whatever
        // MultiGraph.LineSeries supplies by default.
        override fun getLineColor(context: Context): Int {
            return SkinColorHelper.getBackgroundColor(context)
        }

        override fun getValue(index: Int): Double {
            return NumberParser.parseDoubleOrDefault(items[index].shareHoldRatio, 0.0)
        }

        override fun getColorAt(context: Context, index: Int): Int {
            val value = getValue(index)
            // compareTo passes only the sign to the colour helper: a ratio of 1.5 gives a positive
            // result and the rising colour, -0.2 gives the falling colour, and 0.0 gives 0.
            return StockColorHelper.getChangeColorInt(context, value.compareTo(0.0))
        }
    }

    private val changeRatioSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String {
            return context.getString(ResourceIds2.changeRatio)
        }

        override fun getValue(index: Int): Double {
            return NumberParser.parseDoubleOrDefault(items[index].changeRatio, 0.0)
        }

        override fun getColorAt(context: Context, index: Int): Int {
            val value = getValue(index)
            return StockColorHelper.getChangeColorInt(context, value.compareTo(0.0))
        }
    }

    private val closePriceSeries = object : MultiGraph.LineSeries() {
        override fun getLabel(context: Context): String {
            return context.getString(ResourceIds2.closePrice)
        }

        override fun getValue(index: Int): Double {
            return NumberParser.parseDoubleOrDefault(items[index].closePrice, 0.0)
        }

        override fun getColorAt(context: Context, index: Int): Int {
            // A day's close-price point takes the up or down colour of that day's change ratio, so
            // a changeRatio of "-1.2" colours the price point as falling even though the price
            // itself is positive.
            return changeRatioSeries.getColorAt(context, index)
        }
    }

    private val netSharesSeries = object : MultiGraph.BarSeries() {
        override fun getLabel(context: Context): String {
            return context.getString(ResourceIds2.netShares)
        }

        override fun getValue(index: Int): Double {
            return NumberParser.parseDoubleOrDefault(items[index].netShares, 0.0)
        }

        override fun getColorAt(context: Context, index: Int): Int {
            // When isSignedVolume() is false, every bar uses the skin background colour whatever
            // its sign.
            if (isSignedVolume()) {
                val value = getValue(index)
                // Negative net shares, meaning net selling, get the falling colour and positive
                // ones the rising colour.
                return StockColorHelper.getChangeColorInt(context, value.compareTo(0.0))
            }

            return SkinColorHelper.getBackgroundColor(context)
        }

    }

    private val sharesSeries = object : MultiGraph.BarSeries() {
        override fun getLabel(context: Context): String {
            return context.getString(ResourceIds2.shares)
        }

        override fun getValue(index: Int): Double {
            return NumberParser.parseDoubleOrDefault(items[index].shares, 0.0)
        }

        override fun getColorAt(context: Context, index: Int): Int {
            // Total shares have no sign to show, so every bar is drawn in the background colour.
            return SkinColorHelper.getBackgroundColor(context)
        }
    }

    /**
     * The graph's generic slots are filled with broker data: hold ratio as price, change ratio as
     * rate, close price as average, net shares as volume and total shares as change.
     */
    override fun priceSeries(): MultiGraph.LineSeries = holdRatioSeries

    override fun rateSeries(): MultiGraph.LineSeries = changeRatioSeries

    override fun averageSeries(): MultiGraph.LineSeries = closePriceSeries

    override fun volumeSeries(): MultiGraph.BarSeries = netSharesSeries

    override fun changeSeries(): MultiGraph.BarSeries = sharesSeries

    /**
     * Every index passed to the series or to getDate must be in 0 until capacity().
     */
    override fun capacity(): Int = items.size

    /**
     * A missing trade day is shown as an empty label rather than failing.
     */
    override fun getDate(index: Int): String = items[index].tradeDay.orEmpty()

}
