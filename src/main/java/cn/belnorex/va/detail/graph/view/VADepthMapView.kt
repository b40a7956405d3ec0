/*
 * Shows the depth chart with a floating panel that describes the selected point. setBidAskData
 * turns a BidAskQueue list into two cumulative-volume series and installs them. The buys run from
 * x 0 to 39 with volume decreasing toward the centre, and the sells run from 39 to 78 with volume
 * increasing. It then resets the right axis range and re-applies any earlier selection. Chart
 * selection callbacks store the selected x, move the panel to the opposite half and fill it with
 * price change, price and volume. The price field is shared by the x-axis labels and the change
 * calculation. highlightValue and highlightSide let refreshes restore the selection and skip
 * repeated layout transitions.
 */
package cn.belnorex.va.detail.graph.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import bidask.BidAskQueue
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.va.databinding.VaLayoutDepthMapBinding
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import res.ChangePctLabels
import app.util.NumberParser
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 自定义深度视图(买卖委托量详情)
 */
class VADepthMapView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), OnChartValueSelectedListener {

    /**
     * Turns the float into text and parses it as a double, falling back to 0.0 when parsing fails,
     * then formats it with unit suffixes.
     */
    private class RightAxisFormatter(private val context: Context) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return NumberFormatUtils.formatUnitsDecimal(
                context,
                NumberParser.parseDouble(value.toString(), 0.0),
                true,
                true
            )
        }
    }

    private val binding: VaLayoutDepthMapBinding =
        VaLayoutDepthMapBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The x of the current selection, or null when nothing is selected. It is used to ignore
     * repeated selections and to restore the selection after new data arrives.
     */
    private var highlightValue: Float? = null
    /**
     * Starts at -1 so that the first positioning always applies constraints. 1 means the panel is
     * pinned left and 2 means it is pinned right.
     */
    private var highlightSide: Int = -1
    /**
     * The current price string. It is shown as the centre x label and used as the reference in the
     * price change row.
     */
    private var price: String? = null

    init {
        isSaveEnabled = false
        binding.dmChart.let { dmChart ->
            dmChart.setOnChartValueSelectedListener(this)
            dmChart.axisRight.valueFormatter = RightAxisFormatter(context)
            dmChart.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Index 0 is the buy series and index 1 is the sell series, following the
                    // order in which setBidAskData adds them.
                    val firstData =
                        (binding.dmChart.data as? ChartData<*>)?.dataSets?.getOrNull(0)
                    val secondData =
                        (binding.dmChart.data as? ChartData<*>)?.dataSets?.getOrNull(1)
                    // The label at x ≤ 0 is the first buy entry's price, the label at exactly 39
                    // is the current price, and every other x (in practice 78) gets the last sell
                    // entry's price. A missing entry gives an empty string.
                    val text = when {
                        value <= 0 -> {
                            firstData?.takeIf { it.entryCount > 0 }?.getEntryForIndex(0)?.data
                        }

                        value == 39f -> {
                            price
                        }

                        else -> {
                            secondData?.takeIf { it.entryCount > 0 }
                                ?.let { it.getEntryForIndex(it.entryCount - 1) }?.data
                        }
                    }?.toString().orEmpty()
                    return NumberFormatUtils.formatWithComma(text)
                }
            }
        }
    }

    /**
     * Clearing highlightValue stops refreshHighlight from restoring the selection. highlightSide
     * is kept, so a later selection on the same side does not animate.
     */
    override fun onNothingSelected() {
        highlightValue = null
        binding.highlightView.isVisible = false
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val newValue = e?.x ?: return
        h ?: return
        // highlightValue is updated before the data checks, so it is stored even if no data set
        // matches.
        if (highlightValue == newValue) return
        highlightValue = newValue
        val chartData = binding.dmChart.data ?: return
        val dataSet = chartData.dataSets ?: return
        dataSet.getOrNull(h.dataSetIndex)?.let {
            binding.highlightView.isVisible = true
            updateHighlightPosition(e.x)
            updateHighlightInfo(it, newValue)
        }
    }

    fun updateHighlightPosition(x: Float) {
        // 高亮点在右半边时浮窗靠左，否则靠右
        val side = when {
            // The midpoint is max minus half the range, which is 39 for 0 to 78. For x above 39
            // the panel sits at the left edge plus the chart's left offset; for x of 39 or less it
            // sits at the right edge.
            x > binding.dmChart.xAxis.axisMaximum.let { max ->
                val halfRange = kotlin.math.abs(
                    max - binding.dmChart.xAxis.axisMinimum
                ).let { (it / 2) }
                max - halfRange
            } -> 1
            else -> 2
        }
        // Returning early when the side is unchanged avoids re-running the constraint transition
        // on every move within the same half.
        if (highlightSide == side) return
        val rectF = binding.dmChart.viewPortHandler
        ConstraintSet().apply {
            // The current constraints are cloned first, so only the panel's left or right anchor
            // changes.
            clone(this@VADepthMapView)
            val highlightId = binding.highlightView.id
            val chartId = binding.dmChart.id
            if (side == 1) {
                clear(highlightId, ConstraintSet.RIGHT)
                connect(
                    highlightId, ConstraintSet.LEFT, chartId,
                    ConstraintSet.LEFT, rectF.offsetLeft().toInt()
                )
            } else {
                clear(highlightId, ConstraintSet.LEFT)
                connect(
                    highlightId, ConstraintSet.RIGHT, chartId,
                    ConstraintSet.RIGHT, rectF.offsetRight().toInt()
                )
            }
            // The transition is started before applyTo, so the constraint change is animated
            // rather than applied instantly.
            TransitionManager.beginDelayedTransition(this@VADepthMapView)
            applyTo(this@VADepthMapView)
        }
        highlightSide = side
    }

    /**
     * The axis spans the lowest to the highest cumulative volume across both sides. For example,
     * buys 10→5 and sells 4→10 give an axis of 4 to 10, so the smallest depth sits on the fill
     * baseline.
     */
    fun updateAxisRange(chart: VADepthMapChart, data: LineData) {
        val max = data.dataSets.maxOf { it.yMax }
        val min = data.dataSets.minOf { it.yMin }
        chart.axisRight.apply {
            this.axisMinimum = min
            this.axisMaximum = max
        }
    }

    fun setBidAskData(price: String, bidAskData: List<BidAskQueue>) {
        this.price = price
        val buyList = mutableListOf<Entry>()
        val sellList = mutableListOf<Entry>()
        // 买盘从 x=0 排到 x=39，累计量由远及近递减
        val buyRaw = bidAskData.filter { type -> type.type == 0 && type.price != "--" }
        // Keeps at most the first 40 matching rows. Rows of type 0 with a price of "--" are
        // dropped, and unparsable volumes count as zero.
        var buys = if (buyRaw.size > 40) buyRaw.subList(0, 40) else buyRaw
        var currentSum = buys
            .sumOf {
                (NumberParser.parseBigDecimal(it.volume) ?: BigDecimal.ZERO)
            }
        // Traced with buy volumes 5, 3 and 2: lastIndex is 2 and the step is 19.5, giving points
        // (0, 10), (19.5, 8) and (39, 5). With one row the step is 39/0, and createDataSet
        // discards that one-entry list. With no rows the loop does not run.
        var x = 39f / (buys.lastIndex.toFloat())
        for (i in buys.lastIndex downTo 0) {
            val it = buys[i]
            buyList.add(Entry((buys.lastIndex - i) * x, currentSum.toFloat(), it.price))
            currentSum -= NumberParser.parseBigDecimal(it.volume) ?: BigDecimal.ZERO
        }

        // 卖盘从 x=39 排到 x=78，累计量逐档递增
        val sellRaw = bidAskData.filter { type -> type.type == 1 && type.price != "--" }
        val deep = if (sellRaw.size > 40) sellRaw.subList(0, 40) else sellRaw
        var initBigDecimal: BigDecimal = BigDecimal.ZERO
        // Traced with sell volumes 4 and 6: the step is 39, giving points (39, 4) and (78, 10).
        x = 39f / deep.lastIndex
        deep.forEachIndexed { index, old ->
            initBigDecimal = initBigDecimal.add(
                NumberParser.parseBigDecimal(old.volume) ?: BigDecimal.ZERO
            )
            sellList.add(
                Entry(
                    39f + index * x, initBigDecimal.toFloat(), old.price
                )
            )
        }

        // When both sides are empty the chart keeps its previous data and selection.
        if (buyList.isEmpty() && sellList.isEmpty()) return
        binding.dmChart.let { chart ->
            val buyColor = StockColorHelper.getFallColor(context)
            val sellColor = StockColorHelper.getRiseColor(context)
            val buyData = chart.createDataSet(buyColor, buyList, "buyOrders")
            val sellData = chart.createDataSet(sellColor, sellList, "SellOrders")
            // Existing LineData is reused: it is cleared, then refilled with buys before sells,
            // which keeps the 0 and 1 indexes the x formatter relies on.
            val data = chart.data
            if (data == null) {
                LineData().apply {
                    this.addDataSet(buyData)
                    this.addDataSet(sellData)
                    // The range is set before the data is assigned and drawn, so the fill
                    // formatter reads the new axis minimum.
                    updateAxisRange(chart, this)
                    chart.data = this
                    chart.invalidate()
                }
            } else {
                data.apply {
                    this.clearValues()
                    this.addDataSet(buyData)
                    this.addDataSet(sellData)
                    updateAxisRange(chart, this)
                    chart.notifyDataSetChanged()
                    chart.invalidate()
                }
            }
            // The entries have moved, so an active selection is snapped to the nearest new point.
            if (highlightValue != null) {
                refreshHighlight()
            }
        }
    }

    /**
     * Builds three rows in insertion order, keyed by the localized labels, and passes them to the
     * panel.
     */
    fun updateHighlightInfo(dataSet: IDataSet<Entry>, highlightX: Float) {
        val dict = LinkedHashMap<CharSequence, CharSequence>()
        listOf(
            ChangePctLabels.priceDiffLabel,
            ChangePctLabels.priceLabel,
            ChangePctLabels.volumeLabel
        ).forEachIndexed { index, title ->
            context.getString(title).let {
                val data = dataSet.getEntryForXValue(highlightX, Float.NaN)?.data?.toString()
                val value = when (index) {
                    0 -> {
                        // The change is (price − entry price) / entry price × 100, rounded to four
                        // places. For example, price 10 and entry 8 give "+25.0000%". A zero or
                        // unparsable value gives "--".
                        val p = NumberParser.parseBigDecimal(price.orEmpty())
                        val d = NumberParser.parseBigDecimal(data)
                        val v = if (p != null && d != null &&
                            d.compareTo(BigDecimal.ZERO) != 0
                        ) {
                            val n = p.subtract(d)
                            n.divide(
                                d, 10, RoundingMode.HALF_UP
                            ).multiply("100".toBigDecimal()).setScale(4, RoundingMode.HALF_UP)
                        } else null
                        v?.let {
                            val preString = when {
                                v > BigDecimal.ZERO -> "+"
                                v < BigDecimal.ZERO -> "-"
                                else -> ""
                            }
                            "$preString${v.abs().toPlainString()}%"
                        } ?: "--"
                    }

                    // The entry's price is rounded half-up to a whole number before comma
                    // formatting. For example, 12.6 is shown as "13".
                    1 -> {
                        NumberParser.parseBigDecimal(data)?.setScale(0, RoundingMode.HALF_UP)
                            ?.let { d -> NumberFormatUtils.formatWithComma(d.toPlainString()) }
                    }

                    else -> {
                        // Uses the entry's y, which is the cumulative volume. The text "--" is
                        // formatted when no entry is found at this x.
                        NumberFormatUtils.formatUnitsStringDecimal(
                            context,
                            dataSet.getEntryForXValue(highlightX, Float.NaN)?.y?.toString() ?: "--",
                            true,
                            true
                        )
                    }
                }
                dict[it] = value ?: "--"
            }
        }
        binding.highlightView.setData(dict)
    }

    /**
     * Looks for the entry nearest the last selected x in each non-empty set and keeps the closest
     * one. Because the comparison is strict, ties go to the earlier set; at x 39 both sides have a
     * point, so the buy set wins.
     */
    fun refreshHighlight() {
        highlightValue?.let {
            val newValue = it
            val chart = binding.dmChart
            val chartData = chart.data
            if (chartData != null) {
                // 在各数据集中找 x 最接近上次高亮位置的点
                val sets = chartData.dataSetCount
                var min = Float.MAX_VALUE
                var index = -1
                var newEntry: Entry? = null
                for (i: Int in 0 until sets) {
                    val set = chartData.getDataSetByIndex(i)
                    if (set.entryCount != 0) {
                        val entry = set.getEntryForXValue(
                            newValue, Float.NaN, DataSet.Rounding.CLOSEST
                        )
                        if (entry != null) {
                            val distance = kotlin.math.abs(entry.x - newValue)
                            if (distance < min) {
                                min = distance
                                index = i
                                newEntry = entry
                            }
                        }
                    }
                }
                if (newEntry != null && index >= 0) {
                    val entryValue = newEntry.x
                    highlightValue = entryValue
                    updateHighlightPosition(entryValue)
                    updateHighlightInfo(chartData.getDataSetByIndex(index)!!, entryValue)
                    // Passing false as the last argument highlights the point without calling the
                    // selection listener, so onValueSelected is not triggered again.
                    chart.highlightValue(entryValue, Float.NaN, index, false)
                    binding.highlightView.isVisible = true
                } else {
                    // When no set has a matching entry, the selection is cleared and the panel is
                    // hidden.
                    onNothingSelected()
                }
            }
        }
    }
}
