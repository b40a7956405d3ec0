/*
 * Draws a company's balance sheet as a combined chart: for each report period, a pair of bars for
 * total assets and total debts, with the asset-debt ratio as a line across them, plus a
 * four-column table of the same periods. The host passes the periods to setBalanceData, which
 * rebuilds the entry lists and calls updateChart to place them along the x axis. Picking a new
 * report type in the popup, or pressing reload, sends the current report type to
 * BalanceSheetChangeListener. The host can then fetch again and call setBalanceData or showError.
 * A link opens the full balance sheet web page for the stock.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.data.network.zeropocket.response.stock.BalanceStatementModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.DrawableTextView
import cn.belnorex.middleware.widget.SelectPopup
import cn.belnorex.stock.helper.ChartBuilder
import cn.belnorex.stock.helper.CustomXAxisRenderer
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.widget.table.FourItemTableView
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.custom.chart.HighlightCombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.pricebar.PriceItem
import res.R
import app.util.UrlUtils

class FinancialBalanceSheetView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Implemented by the host; receives the report-type code both when the popup selection changes
     * and when the reload button is pressed.
     */
    interface BalanceSheetChangeListener {
        fun onReportTypeChanged(reportType: String)
    }

    private val balanceSheetLink: View by lazy { findViewById<View>(R.id.tvBalanceSheetLink) }
    private val reportTypeView: DrawableTextView by lazy { findViewById<DrawableTextView>(R.id.tvBalanceReportTypes) }
    private val chart: HighlightCombinedChart by lazy { findViewById<HighlightCombinedChart>(R.id.balanceBarChart) }
    private val stateLayout: FailedLoadingEmptyLayout by lazy { findViewById<FailedLoadingEmptyLayout>(R.id.emptyBalanceLayout) }
    private val tableView: FourItemTableView by lazy { findViewById<FourItemTableView>(R.id.tableViewBalanceSheet) }

    private var currency: String? = null
    private var marketCode: String? = null
    private var stockCode: String? = null
    private var marketFlag: Boolean = true
    /**
     * Code sent with every change or reload request; replaced with
     * StockDetailHelper2.getPositionCode when a different popup item is picked.
     */
    private var reportType = "7"
    private var balanceSheetChangeListener: BalanceSheetChangeListener? = null
    
    /**
     * Popup position of the current report type; picking that same position again sends no
     * request.
     */
    private var selectedIndex: Int = 0

    /**
     * Both collections are handed to ChartBuilder.setupChart in init and, being val, are only
     * cleared and refilled, never replaced. reportDescs holds one period label per bar group, and
     * xValueIndex maps a group's x position back to its index.
     */
    private val reportDescs: ArrayList<String> = arrayListOf()
    private val xValueIndex: HashMap<Float, Int> = hashMapOf()

    /**
     * Width of each bar; updateChart offsets the two bars of a group from its center by half this
     * width plus 0.07.
     */
    private var barWidth = 0.25f

    private val totalAssetsEntries: ArrayList<BarEntry> = arrayListOf()
    private val totalDebtsEntries: ArrayList<BarEntry> = arrayListOf()
    private val assetDebtRatioEntries: ArrayList<Entry> = arrayListOf()
    /**
     * Bar labels are looked up by the bar's numeric value, with an empty value keyed as 0f.
     */
    private val totalAssetsDescs: HashMap<Float, String> = hashMapOf()
    private val totalDebtsDescs: HashMap<Float, String> = hashMapOf()

    /**
     * Created in init from the chart and given the group center positions by updateChart each time
     * the data changes.
     */
    private lateinit var xAxisRenderer: CustomXAxisRenderer

    init {
        View.inflate(context, R.layout.layout_balance_view, this)
        orientation = VERTICAL

        balanceSheetLink.setOnClickListener {
            // Ignore repeated clicks on the same view within the debounce interval
            if (balanceSheetLink.hashCode() != Settings2.instance.count) {
                Settings2.instance.count = balanceSheetLink.hashCode()
                Settings2.instance.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.instance.timeMillis <= Settings2.instance.durationMillis) {
                    return@setOnClickListener
                }
                Settings2.instance.timeMillis = System.currentTimeMillis()
            }
            openBalanceSheetPage()
        }

        reportTypeView.setOnClickListener {
            // Same debounce as the link: a repeat click on this view within durationMillis opens
            // no second popup.
            if (reportTypeView.hashCode() != Settings2.instance.count) {
                Settings2.instance.count = reportTypeView.hashCode()
                Settings2.instance.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.instance.timeMillis <= Settings2.instance.durationMillis) {
                    return@setOnClickListener
                }
                Settings2.instance.timeMillis = System.currentTimeMillis()
            }
            showReportTypePopup()
        }

        initStateLayout()

        ChartBuilder.setupChart(context, chart, reportDescs, xValueIndex)

        xAxisRenderer = ChartBuilder.createChartRenderParams(chart)
        chart.setXAxisRenderer(xAxisRenderer)
    }

    /**
     * Empties the entry lists and the shared label and index collections, so a rebuild does not
     * append to the previous periods.
     */
    private fun clearData() {
        totalAssetsEntries.clear()
        totalDebtsEntries.clear()
        assetDebtRatioEntries.clear()
        reportDescs.clear()
        xValueIndex.clear()
    }

    /**
     * Shows the failed view in place of both the chart and the table; inside with(stateLayout),
     * visibility refers to the state layout itself.
     */
    fun showError() {
        with(stateLayout) {
            hideLoading()
            hideEmptyView()
            scheduleShowFailed()
            visibility = View.VISIBLE
            chart.visibility = View.GONE
            tableView.visibility = View.GONE
        }
    }

    private fun initStateLayout() {
        with(stateLayout) {
            setEmptyView(StatusViewBuilder.buildFullView(context, R.color.theme_attr_40_tertiary_color, R.string.empty_data_tip))
            setLoadingView(StatusViewBuilder.buildBackgroundView(context, R.color.theme_attr_40_tertiary_color))
            setFailedView(
                StatusViewBuilder.buildErrorView(
                    context,
                    R.color.theme_attr_40_tertiary_color,
                    R.string.load_failed_tip
                )
            )
            // Shows loading and requests the current reportType again; setBalanceData or showError
            // must follow for the view to leave the loading state.
            bindReloadButton(R.id.tvEmptyReloadButton) {
                stateLayout.showLoading()
                balanceSheetChangeListener?.onReportTypeChanged(reportType)
            }
            showLoading()
        }
    }

    /**
     * Stores the identifiers used by the link and the popup. It then either builds the chart and
     * table from charData or shows the empty view and hides both.
     */
    fun setBalanceData(marketCode: String, stockCode: String, currency: String?, charData: ArrayList<BalanceStatementModel>?) {
        this.marketCode = marketCode
        this.stockCode = stockCode
        this.currency = currency
        this.marketFlag = StockUtils.isHKMarket(marketCode)

        if (!charData.isNullOrEmpty()) {
            with(stateLayout) {
                hideLoading()
                hideEmptyView()
                scheduleHideFailed()
                visibility = View.GONE
            }

            chart.visibility = View.VISIBLE
            tableView.visibility = View.VISIBLE

            clearData()
            val financialList = ArrayList<PriceItem>()
            // Each period becomes one bar pair and one line point at x equal to its index, and
            // updateChart moves these x values later. A null or empty number string counts as 0f;
            // a non-empty one must parse as a float. Example: totalAssets "1200" and totalDebts ""
            // give bars of 1200f and 0f.
            charData.forEachIndexed { index, barAdapter ->
                totalAssetsEntries.add(
                    BarEntry(
                        index.toFloat(),
                        if (barAdapter.totalAssets?.isNotEmpty() == true) {
                            barAdapter.totalAssets!!.toFloat()
                        } else {
                            0f
                        },
                        charData
                    )
                )
                totalDebtsEntries.add(
                    BarEntry(
                        index.toFloat(),
                        if (barAdapter.totalDebts?.isNotEmpty() == true) {
                            barAdapter.totalDebts!!.toFloat()
                        } else {
                            0f
                        },
                        charData
                    )
                )
                assetDebtRatioEntries.add(
                    Entry(
                        index.toFloat(),
                        if (barAdapter.assetDebtRatio?.isNotEmpty() == true) {
                            barAdapter.assetDebtRatio!!.toFloat()
                        } else {
                            0f
                        },
                        charData
                    )
                )
                // Periods without a label show as --.
                reportDescs.add(barAdapter.reportDesc ?: "--")
                totalAssetsDescs[if (barAdapter.totalAssets.isNullOrEmpty()) 0f else barAdapter.totalAssets!!.toFloat()] =
                    barAdapter.totalAssetsDesc ?: ""
                totalDebtsDescs[if (barAdapter.totalDebts.isNullOrEmpty()) 0f else barAdapter.totalDebts!!.toFloat()] =
                    barAdapter.totalDebtsDesc ?: ""
                financialList.add(
                    PriceItem(
                        barAdapter.reportDesc,
                        barAdapter.totalAssetsDesc,
                        barAdapter.assetDebtRatio,
                        "",
                        barAdapter.totalDebtsDesc,
                        false
                    )
                )
            }

            tableView.setFinancialData(financialList)

            // The fields themselves are passed, so the x changes made in updateChart apply to the
            // stored entries.
            updateChart(totalAssetsEntries, totalDebtsEntries, assetDebtRatioEntries)
        } else {
            // Null or empty data shows the empty view and hides the chart and table; the previous
            // entries stay in memory but are not displayed.
            with(stateLayout) {
                hideLoading()
                scheduleHideFailed()
                showEmpty()
                visibility = View.VISIBLE
            }

            chart.visibility = View.GONE
            tableView.visibility = View.GONE
        }
    }

    /**
     * Spreads the groups evenly along the x axis using values from
     * ChartBuilder.calcChartScaleValues: index 1 is the axis maximum, index 2 the first group's
     * center and index 3 the gap between centers. All three lists must be at least as long as the
     * assets list, since each is indexed up to that list's size.
     */
    private fun updateChart(totalAssetsEntries: ArrayList<BarEntry>, totalDebtsEntries: ArrayList<BarEntry>, assetDebtRatioEntries: ArrayList<Entry>) {
        val dataCount = totalAssetsEntries.size
        val scales = ChartBuilder.calcChartScaleValues(dataCount)
        val startRelativeValue = scales[2]
        val relativeDiff = scales[3]

        val relativeValues = FloatArray(dataCount)

        // With barWidth 0.25 this is 0.125 + 0.07 = 0.195, so the two bars of a pair sit 0.39
        // apart center to center, with the ratio point midway between them.
        val barWidthSpace = barWidth / 2f + 0.07f

        for (j in 0 until dataCount) {
            // Example: with a start of 0.5 and a gap of 1, group 2 is centered at 2.5, its assets
            // bar at 2.305 and its debts bar at 2.695.
            val relativeValue = j * relativeDiff + startRelativeValue
            relativeValues[j] = relativeValue
            totalAssetsEntries[j].x = relativeValue - barWidthSpace
            totalDebtsEntries[j].x = relativeValue + barWidthSpace
            assetDebtRatioEntries[j].x = relativeValue

            // Maps the x position on the chart back to the data index
            xValueIndex[relativeValue] = j
        }

        xAxisRenderer.setEntries(relativeValues)

        val totalAssetsGroupBarData = ChartBuilder.createDoubleBarData(
            barWidth,
            totalAssetsEntries,
            totalDebtsEntries,
            totalAssetsDescs,
            totalDebtsDescs
        )
        val buyProportionLineData = ChartBuilder.createLineData(assetDebtRatioEntries)

        ChartBuilder.setBarAxisRange(chart, totalAssetsGroupBarData)
        ChartBuilder.setLineAxisRange(chart, buyProportionLineData)

        val combinedData = CombinedData()
        combinedData.setData(totalAssetsGroupBarData)
        combinedData.setData(buyProportionLineData)

        // The x axis runs from 0 to scales[1], the range the group centers were spread over.
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = scales[1]
        chart.data = combinedData
        // Animates both axes over 560 ms each; invalidate then redraws the chart with the new
        // data.
        chart.animateXY(560, 560)
        chart.invalidate()
    }

    /**
     * The popup items depend on whether StockUtils.isHKMarket accepts the market code; an unset
     * code is checked as an empty string.
     */
    private fun showReportTypePopup() {
        val popupItems = if (StockUtils.isHKMarket(this.marketCode ?: "")) {
            getStringArrayValue(R.attr.theme_attr_primary)
        } else {
            getStringArrayValue(R.attr.theme_attr_secondary)
        }

        SelectPopup(context, popupItems, selectedIndex, object : SelectPopup.OnSelectListener {
            override fun onSelect(item: String, position: Int) {
                // Only a different position updates the label, selectedIndex and reportType and
                // notifies the listener, so picking the current item again triggers no fetch.
                if (selectedIndex != position) {
                    reportTypeView.text = item
                    selectedIndex = position
                    reportType = StockDetailHelper2.getPositionCode(StockUtils.isHKMarket(marketCode ?: ""), position)
                    balanceSheetChangeListener?.onReportTypeChanged(reportType)
                }
            }
        }).showAsDropDown(reportTypeView, -35, -12)
    }

    /**
     * Builds the query from the symbol, stock type, currency and a fixed balanceSheet table type,
     * sends each unset value as an empty string, and opens the page with empty title arguments.
     */
    private fun openBalanceSheetPage() {
        val map: MutableMap<String, String> = mutableMapOf()
        map["symbol"] = stockCode ?: ""
        map["stockType"] = marketCode ?: ""
        map["currency"] = currency ?: ""
        map["tableType"] = "balanceSheet"

        Navigator.openWebPage(
            context, UrlUtils.appendParams(ApiUrlBuilder.buildTertiaryUrl("/common/F10/balanceSheet/?"), map),
            "", ""
        )
    }

    fun setBalanceSheetChangeListener(listener: BalanceSheetChangeListener) {
        balanceSheetChangeListener = listener
    }
}
