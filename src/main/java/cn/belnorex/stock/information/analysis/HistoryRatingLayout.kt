/*
 * Shows a stock's month-by-month analyst rating history as a line chart of average ratings, a
 * rating summary and a five-bucket horizontal bar chart for one selected month.
 * setHistoryRatingData stores the list, adds one chart point per item, computes maxTotal over all
 * items, then selects the last item. Both that default selection and taps on the chart go through
 * setRatingBarData, which reads the shared ratingItems and maxTotal to refresh the summary and the
 * bars. A null or empty list shows the empty view instead.
 */
package cn.belnorex.stock.information.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.chart.view.RatingLineChart
import cn.belnorex.stock.databinding.StockLayoutHistoryRatingBinding
import cn.belnorex.stock.helper.RatingHelper
import app.res.ResourceIds
import app.skin.view.SkinLinearLayout
import util.toDoubleOrDefault
import util.toFloatOrDefault
import util.toIntOrDefault
import java.util.Collections
import java.util.Comparator

/**
 *
 * 个股分析--历史评级
 */
class HistoryRatingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinLinearLayout(context, attrs, defStyleAttr) {

    private var binding: StockLayoutHistoryRatingBinding? = null

    /**
     * Copy of the list last passed to setHistoryRatingData; chart point indices map one-to-one
     * onto it.
     */
    private var ratingItems: List<AnalysisInfoResponse.RatingItem> = arrayListOf()

    /**
     * Bucket counts for the selected item in the order sale, reduceHolding, neutral,
     * increaseHolding, buy; rebuilt on every selection.
     */
    private val barValues = arrayListOf<Int>()
    /**
     * Largest single bucket count across every item, sent with each selection so every month is
     * drawn on the same scale; e.g. buckets [1,2,3,0,0] and [0,0,1,4,6] give 6.
     */
    private var maxTotal = 0


    init {
        orientation = VERTICAL
        val root = View.inflate(context, ResourceIds.stock_layout_history_rating, this)
        binding = StockLayoutHistoryRatingBinding.bind(root)
        bindChartListener()
    }

    private fun bindChartListener() {
        // The reported index is a position in ratingItems, because points are added in list order.
        binding?.ratingLineChart?.setOnCheckListener(object : RatingLineChart.OnCheckListener {
            override fun onChecked(index: Int) {
                Logs.wtf("rating line chart is checked, index = $index")
                setRatingBarData(index)
            }
        })
    }

    private fun setRatingBarData(index: Int) {
        if (!isValidIndex(index)) return
        Logs.wtf("set rating bar data, index = $index")
        val ratingItem = ratingItems[index]
        ratingItem.run {
            // 设置评级均值
            setRatingInfo(average ?: "", count.toIntOrDefault(0))
            // 设置评级柱状图
            handleRatingTabData(ratingTab)
        }
    }

    private fun isValidIndex(index: Int): Boolean {
        val ratingSize = ratingItems.size
        // 下标越界时不处理
        if (index + 1 > ratingSize) {
            return false
        }
        return true
    }

    private fun showEmptyState() {
        binding?.llRatingInfo?.viewAnalystRatingInfo?.visibility = View.GONE
        binding?.ratingLineChart?.visibility = View.GONE
        binding?.ratingHorizontalBar?.visibility = View.GONE
        binding?.llEmptyView?.llEmptyContainer?.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding?.llRatingInfo?.viewAnalystRatingInfo?.visibility = View.VISIBLE
        binding?.ratingLineChart?.visibility = View.VISIBLE
        binding?.ratingHorizontalBar?.visibility = View.VISIBLE
        binding?.llEmptyView?.llEmptyContainer?.visibility = View.GONE
    }

    /**
     * 设置评级均值和评级次数信息（评级均值、评级、评级次数）
     *
     * @param average 评级均值
     * @param count 评级次数
     */
    private fun setRatingInfo(average: String, count: Int) {
        Logs.wtf("set rating info, average = $average, count = $count")
        // A null average arrives as an empty string; it and any unparsable text become -1 before
        // RatingHelper.formatRating picks the text and colour.
        val averageValue = average.toFloatOrDefault(-1f)
        // 分析师评级次数
        binding?.llRatingInfo?.tvValue?.text = "$count"
        // 分析师评级均值
        val ratingPair = RatingHelper.formatRating(context, averageValue)
        val ratingStr = ratingPair.first
        val colorId = ratingPair.second
        binding?.llRatingInfo?.tvRatingValue?.text = ratingStr
        binding?.llRatingInfo?.tvRatingValue?.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * Natural Int ordering, used through comparator by Collections.max.
     */
    private fun compareValues(first: Int?, second: Int?) = first!!.compareTo(second!!)

    private fun handleRatingTabData(ratingTab: AnalysisInfoResponse.RatingTab?) {
        // Cleared first so a null ratingTab leaves the bars empty instead of showing the previous
        // month's counts.
        barValues.clear()
        ratingTab?.run {
            Logs.wtf("handle rating tab data")
            // Explicit positions fix the bucket order the bar view receives.
            barValues.add(0, sale.toIntOrDefault(0))
            barValues.add(1, reduceHolding.toIntOrDefault(0))
            barValues.add(2, neutral.toIntOrDefault(0))
            barValues.add(3, increaseHolding.toIntOrDefault(0))
            barValues.add(4, buy.toIntOrDefault(0))
        }
        binding?.ratingHorizontalBar?.setData(
            barValues,
            maxTotal,
            StockColorHelper.isGreenUpRedDown(),
            LocaleUtils.isEnglish()
        )
    }

    /**
     * Appends one item's five counts to the passed list, not to the field of the same name; a null
     * ratingTab adds nothing.
     */
    private fun setData(barValues: MutableList<Int>, ratingTab: AnalysisInfoResponse.RatingTab?) {
        ratingTab?.run {
            Logs.wtf("add horizontal bar data")
            barValues.add(sale.toIntOrDefault(0))
            barValues.add(reduceHolding.toIntOrDefault(0))
            barValues.add(neutral.toIntOrDefault(0))
            barValues.add(increaseHolding.toIntOrDefault(0))
            barValues.add(buy.toIntOrDefault(0))
        }
    }

    fun setHistoryRatingData(ratingItemList: List<AnalysisInfoResponse.RatingItem>?) {
        Logs.wtf("update history rating data, itemSize = ${ratingItemList?.size}")
        if (ratingItemList.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        showContent()
        // Copied so that later changes to the caller's list cannot shift the indices the chart
        // reports.
        this.ratingItems = ratingItemList.toList()
        val barValues = arrayListOf<Int>()
        val pointList = arrayListOf<RatingLineChart.DataModel>()
        for (item in ratingItems) {
            // Unparsable averages become NaN points rather than being skipped, keeping one point
            // per item so indices stay aligned.
            val average = item.average.toDoubleOrDefault(Double.NaN)
            pointList.add(RatingLineChart.DataModel(average, item.month ?: ""))
            setData(barValues, item.ratingTab)
        }
        // The maximum over every bucket of every item, not a per-item sum.
        maxTotal = if (barValues.isEmpty()) 0 else Collections.max(barValues, comparator)
        binding?.ratingLineChart?.setDataModels(pointList)
        // 默认展示最后一个曲线点的评级数据
        setRatingBarData(ratingItems.size - 1)
    }

    /**
     * Initialised after the init block, but it is read only in setHistoryRatingData, which runs
     * after construction.
     */
    private val comparator = Comparator { first: Int?, second: Int? ->
        compareValues(
            first,
            second
        )
    }
}
