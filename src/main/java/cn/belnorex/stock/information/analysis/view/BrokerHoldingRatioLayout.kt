/*
 * BrokerHoldingRatioLayout shows total broker holding figures above a list of at most ten broker
 * rows. setStockInfo stores the identifiers that the "more" click passes to
 * BrokerHoldingRatioActivity. setData calls setTotalData, then computeMaxRatio, then
 * setBrokerList. That order matters because each row's bar value is scaled by scaleRatio against
 * maxRatio, which is shared state set in the middle step. Until data arrives, the init block shows
 * "--" and a placeholder.
 */
package cn.belnorex.stock.information.analysis.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.stock.helper.PlaceholderViewHelper
import cn.belnorex.stock.information.broker.BrokerHoldingRatioActivity
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.TextViewUtils
import res.R
import app.util.NumberParser
import app.skin.view.SkinLinearLayout
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale

class BrokerHoldingRatioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinLinearLayout(context, attrs, defStyleAttr) {

    companion object

    private val updateTimeView: TextView
    private val totalCountView: TextView
    private val totalRatioView: TextView
    private val brokerListContainer: LinearLayout

    /**
     * These stay empty until setStockInfo, so a "more" click before then starts the activity with
     * empty strings.
     */
    private var marketCode: String = ""
    private var stockName: String = ""
    private var stockCode: String = ""
    private var stockType: String = ""
    /**
     * Two fixed decimals, so 3.5 is formatted as "3.50" before "%" is appended.
     */
    private val percentFormat = DecimalFormat("0.00")
    /**
     * Natural ascending order, so Collections.max returns the largest parsed ratio.
     */
    private val ratioComparator = Comparator<Double> { ratio1, ratio2 -> ratio1.compareTo(ratio2!!) }
    /**
     * maxRatio persists between setData calls and changes only for a non-empty list, so an empty
     * list leaves the previous value in place.
     */
    private var maxRatio: Double = 0.0

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_broker_holding_ratio, this)
        updateTimeView = findViewById(R.id.updateTimeView)
        totalCountView = findViewById(R.id.totalBrokerCountView)
        totalRatioView = findViewById(R.id.totalBrokerRatioView)
        brokerListContainer = findViewById(R.id.brokerHoldingRatioListView)
        bindClickListeners()

        // Initial state: "--" with the today suffix and a placeholder in place of rows.
        setUpdateTime("--")
        addPlaceholderView()
        TextViewUtils.setBoldTypeface(findViewById(R.id.titleView))
    }

    private fun bindClickListeners() {
        findViewById<View>(R.id.brokerHoldingRatioMoreView)
            .setOnClickListener(::onDetailClick)
    }

    private fun onDetailClick(clickedView: View) {
        BrokerHoldingRatioActivity.start(
            context,
            marketCode,
            stockCode,
            stockName,
            stockType
        )
    }

    private fun addPlaceholderView() {
        // Existing rows are removed first, so the placeholder replaces any previously shown
        // brokers rather than being appended.
        brokerListContainer.removeAllViews()
        val placeholder =
            PlaceholderViewHelper.inflatePlaceholder(
                context,
                bgColor = R.color.placeholderBackground
            )
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The 15 dp top margin is converted to pixels for the current screen density.
        val padding = ScreenUtils.dpToPx(15f)
        lp.topMargin = padding
        placeholder.layoutParams = lp
        brokerListContainer.addView(placeholder)
    }

    private fun setUpdateTime(time: String?) {
        val timeText = String.format(
            resources.getString(R.string.updatedAt), (time ?: "--")
        )
        val publishDate = resources.getString(R.string.today)
        // The today string is always appended after the updated-at text, whatever time value was
        // passed.
        val wholeText = String.format("%s %s", timeText, publishDate)
        updateTimeView.text = wholeText
    }

    fun computeMaxRatio(
        brokerHoldingRatioModels: List<AnalysisInfoResponse.BrokerRatioItem>?, totalRatio: Double
    ) {
        // Unparseable ratios count as 0.0. For example, "5.2", "3.1" and "x" give 5.2, 3.1 and
        // 0.0, so the max is 5.2.
        val ratios = mutableListOf<Double>()
        brokerHoldingRatioModels?.forEach {
            ratios.add(
                NumberParser.parseDoubleOrDefault(it.ratio, 0.0)
            )
        }
        if (ratios.isNotEmpty()) {
            // If every ratio is 0.0, maxRatio becomes 0.0 and scaleRatio then returns 0 for every
            // row.
            maxRatio = Collections.max(ratios, ratioComparator)
        }
    }

    fun setBrokerList(brokerHoldingRatioModels: List<AnalysisInfoResponse.BrokerRatioItem>?) {
        // A null or empty list hides the broker header and the more button and shows the
        // placeholder instead.
        if (brokerHoldingRatioModels.isNullOrEmpty()) {
            findViewById<View>(R.id.brokerRatioBroker).visibility = GONE
            // 隐藏更多按钮
            findViewById<View>(R.id.brokerHoldingRatioMoreView).visibility = GONE
            addPlaceholderView()
        } else {
            // The header and more button hidden for an empty list are restored here.
            brokerListContainer.removeAllViews()
            // The header and the more view hidden for an empty list are restored here.
            findViewById<View>(R.id.brokerRatioBroker).visibility = VISIBLE
            findViewById<View>(R.id.brokerHoldingRatioMoreView).visibility = VISIBLE
            var count = brokerHoldingRatioModels.size
            // Only the first ten items, in the order received, are shown; the list is not sorted
            // here.
            if (count > 10) {
                count = 10
            }
            for (i in 0 until count) {
                val current = brokerHoldingRatioModels[i]
                // Because the view is inflated with a null parent, layout_ attributes on the item
                // layout's root are not applied. addView then gives it the container's default
                // layout params.
                val brokerHoldingRatioView =
                    LayoutInflater.from(context).inflate(
                        R.layout.item_broker_holding_ratio,
                        null
                    ) as BrokerHoldingRatioItemView
                // The ratio is parsed twice, once for the scaled bar value and once for the
                // percent text. A non-numeric recentHoldingChange reaches formatLongChinese as
                // null through toLongOrNull.
                brokerHoldingRatioView.setData(
                    current.brokerName,
                    scaleRatio(NumberParser.parseDoubleOrDefault(current.ratio, 0.0)),
                    true,
                    formatPercent(NumberParser.parseDoubleOrDefault(current.ratio, 0.0)),
                    NumberFormatUtils.formatLongChinese(
                        context,
                        current.recentHoldingChange?.toLongOrNull(),
                        LocaleUtils.isEnglish()
                    ) + context.getString(R.string.shares)
                )
                brokerListContainer.addView(brokerHoldingRatioView)
            }
        }
    }

    fun formatPercent(ratio: Double) = percentFormat.format(ratio) + "%"

    /**
     * Scales a ratio to the range 0..100000 relative to maxRatio, truncating the fraction. For
     * example, 2.6 against a max of 5.2 gives 50000.
     */
    fun scaleRatio(ratio: Double): Int {
        if (maxRatio == 0.0) {
            return 0
        }
        return (ratio / maxRatio * 100000).toInt()
    }

    fun setTotalData(data: AnalysisInfoResponse.BrokerRatioTotalData?) {
        // A null total leaves the total block and the time label as they were.
        if (data != null) {
            findViewById<View>(R.id.brokerRatioTotalView).visibility = VISIBLE
            setUpdateTime(data.updateTime)
            // The leading space separates the number from its label. An unparseable brokerNumber
            // shows as " 0".
            val brokerCountText = String.format(
                Locale.getDefault(), " %d", NumberParser.parseIntValueOrDefault(
                    data.brokerNumber, 0
                )
            )
            totalCountView.text = brokerCountText
            val brokerRatioText = String.format(
                Locale.getDefault(), " %s", formatPercent(
                    NumberParser.parseDoubleOrDefault(data.ratio, 0.0)
                )
            )
            totalRatioView.text = brokerRatioText
        }
    }

    fun setStockInfo(marketCode: String, stockName: String, stockCode: String, stockType: String) {
        this.marketCode = marketCode
        this.stockName = stockName
        this.stockCode = stockCode
        this.stockType = stockType
    }

    fun setData(data: AnalysisInfoResponse.BrokerRatioData?) {
        // A null data object is only logged; every view keeps its current state.
        Logs.wtf("BrokerHoldingRatioLayout set data, is data not null = ${data != null}")
        data?.let {
            val totalData = it.total
            val details = it.list
            setTotalData(totalData)
            // computeMaxRatio must run before setBrokerList so the row bars are scaled against the
            // new list's maximum.
            computeMaxRatio(details, NumberParser.parseDoubleOrDefault(totalData?.ratio, 0.0))
            setBrokerList(details)
        }
    }
}
