/*
 * An Android LinearLayout that shows an income statement as a combined chart, with two bar series
 * and one line, above a four-column table, plus a status layout for loading, empty and failed
 * states. bindData turns each IncomeStatementModel into chart entries, axis labels, marker
 * descriptions and table rows. renderChart then moves those entries onto a computed x scale and
 * hands bar and line data to the chart. The reload button and the report-type picker both send the
 * current reportType through ProfitReportChangeListener, so the host is expected to fetch data and
 * call bindData again.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.github.mikephil.charting.data.CombinedData
import app.pricebar.PriceItem
import app.util.UrlUtils

import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementModel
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

import com.github.mikephil.charting.custom.chart.HighlightCombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/**
 * 利润表图表显示控件
 */
class FinancialIncomeStatementView : LinearLayout {
    private val titleView: View
    private val reportTypeView: DrawableTextView
    private val chart: HighlightCombinedChart
    private val emptyLayout: FailedLoadingEmptyLayout

    /**
     * Null until bindData runs; the picker and the web-page link fall back to an empty string when
     * they are still null.
     */
    private var marketCode: String? = null
    private var stockCode: String? = null
    private var currency: String? = null
    /**
     * Position last picked in the report-type popup, starting at 0; the popup compares against it
     * so that re-picking the same item sends no reload.
     */
    private var selectedIndex: Int = 0
    private var listener: ProfitReportChangeListener? = null

    private val tableView: FourItemTableView

    private val reportDescs = arrayListOf<String>()
    /**
     * Maps each computed x position back to its list index. It is handed to
     * ChartBuilder.setupChart once, in the constructor, so it is cleared and refilled rather than
     * replaced.
     */
    private val xIndexMap = hashMapOf<Float, Int>()
    /**
     * Bar width ratio passed to createDoubleBarData; renderChart also uses it for the bar offset,
     * for example 0.25 / 2 + 0.07 = 0.195.
     */
    private var xScaleRatio = 0.25f
    private var xAxisRenderer: CustomXAxisRenderer
    private val turnoverBarEntries = arrayListOf<BarEntry>()
    private val netProfitNewBarEntries = arrayListOf<BarEntry>()
    private val netProfitMarginEntries = arrayListOf<Entry>()

    /**
     * Report code sent by the reload button until the picker chooses another one.
     */
    private var reportType: String = "7"
    private var isHKStock = true //港股
    //对应成交金额的标记说明
    private var turnoverDescMap = hashMapOf<Float, String>()
    //对应净利润的标记说明
    private var netProfitNewDescMap = hashMapOf<Float, String>()

    /**
     * setupEmptyLayout runs before chart setup, so the view starts in the loading state. The
     * custom x-axis renderer is created only after setupChart and then replaces the chart's own
     * renderer.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, R.layout.view_income_statement, this)
        orientation = VERTICAL
        titleView = view.findViewById(R.id.titleView)
        reportTypeView = view.findViewById(R.id.reportTypeView)
        chart = view.findViewById(R.id.chart)
        emptyLayout = view.findViewById(R.id.emptyLayout)
        tableView = view.findViewById(R.id.tableView)
        titleView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Debounce shared through Settings2 across views: a click on a different view
                // always passes, while a repeat click on the same view passes only after more than
                // durationMillis since the last accepted click.
                if (titleView.hashCode() != Settings2.lastClickedViewId) {
                    Settings2.lastClickedViewId = titleView.hashCode()
                    Settings2.lastClickedTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickedTime > Settings2.durationMillis) {
                        Settings2.lastClickedTime = System.currentTimeMillis()
                    } else {
                        return
                    }
                }
                openProfitF10Page()
            }
        })

        reportTypeView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Same shared debounce as the title; alternating between the two views always
                // passes it.
                if (reportTypeView.hashCode() != Settings2.lastClickedViewId) {
                    Settings2.lastClickedViewId = reportTypeView.hashCode()
                    Settings2.lastClickedTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickedTime > Settings2.durationMillis) {
                        Settings2.lastClickedTime = System.currentTimeMillis()
                    } else {
                        return
                    }
                }
                showReportTypePicker()
            }
        })
        setupEmptyLayout()
        //初始化图表样式
        ChartBuilder.setupChart(context, chart, reportDescs, xIndexMap)

        xAxisRenderer = ChartBuilder.createChartRenderParams(chart)
        chart.setXAxisRenderer(xAxisRenderer)
    }

    /**
     * Empties the entry lists, labels and index map in place, keeping the instances the chart
     * setup holds.
     */
    fun clearData() {
        turnoverBarEntries.clear()
        netProfitNewBarEntries.clear()
        netProfitMarginEntries.clear()
        reportDescs.clear()
        xIndexMap.clear()
    }

    /**
     * 显示加载失败状态
     */
    fun showEmptyState() {
        // Shows the failed view despite the name: the loading and empty views are hidden, the
        // status layout is shown, and the chart and table are hidden.
        emptyLayout.hideLoading()
        emptyLayout.hideEmptyView()
        emptyLayout.scheduleShowFailed()
        emptyLayout.visibility = View.VISIBLE
        chart.visibility = View.GONE
        tableView.visibility = View.GONE
    }

    /**
     * 设置空布局、加载布局和失败布局
     */
    private fun setupEmptyLayout() {
        emptyLayout.setEmptyView(StatusViewBuilder.buildFullView(emptyLayout.context, iconId = R.drawable.ic_empty))
        emptyLayout.setLoadingView(StatusViewBuilder.buildLoadingView(emptyLayout.context))
        emptyLayout.setFailedView(StatusViewBuilder.buildErrorView(emptyLayout.context))
        // Retry puts the layout back into loading and asks the listener to reload with the current
        // reportType; with no listener set, it stays loading.
        emptyLayout.bindReloadButton(R.id.statusViewButton) {
            emptyLayout.showLoading()
            listener?.onReportTypeChanged(reportType)
        }
        emptyLayout.showLoading()
    }

    /**
     * 显示图表数据
     *
     * @param marketCode  市场代码
     * @param stockCode   股票代码
     * @param currency    币种
     * @param charData    数据列表
     */
    fun bindData(marketCode: String, stockCode: String, currency: String?, charData: ArrayList<IncomeStatementModel>?) {
        this.marketCode = marketCode
        this.stockCode = stockCode
        this.currency = currency
        // Stored here, but the picker and the code mapping re-check marketCode themselves.
        this.isHKStock = StockUtils.isHKMarket(marketCode)

        //之前存在错误状态的取消错误状态
        if (charData == null || charData.isEmpty()) {
            emptyLayout.hideLoading()
            emptyLayout.scheduleHideFailed()
            emptyLayout.showEmpty()
            emptyLayout.visibility = View.VISIBLE
            chart.visibility = View.GONE
            tableView.visibility = View.GONE
            return
        }

        emptyLayout.hideLoading()
        emptyLayout.hideEmptyView()
        emptyLayout.scheduleHideFailed()
        emptyLayout.visibility = View.GONE
        chart.visibility = View.VISIBLE
        tableView.visibility = View.VISIBLE
        // Without this, each bind would append to the previous report's entries.
        clearData()

        val list = arrayListOf<PriceItem>()
        charData.forEachIndexed { index, data ->
            //成交金额
            turnoverBarEntries.add(BarEntry(index.toFloat(), if (data.turnover.isNullOrEmpty()) 0f else data.turnover!!.toFloat(), charData))
            //净利润
            netProfitNewBarEntries.add(BarEntry(index.toFloat(), if (data.netProfitNew.isNullOrEmpty()) 0f else data.netProfitNew!!.toFloat(), charData))
            //净利润率
            netProfitMarginEntries.add(Entry(index.toFloat(), if (data.netProfitMargin.isNullOrEmpty()) 0f else data.netProfitMargin!!.toFloat(), charData))

            // Labels stay in the same order as the entries, one per report.
            reportDescs.add(data.reportDesc ?: "")
            //成交金额对应标记说明
            turnoverDescMap[if (data.turnover.isNullOrEmpty()) 0f else data.turnover!!.toFloat()] = data.turnoverDesc ?: ""
            //净利润对应标记说明
            netProfitNewDescMap[if (data.netProfitNew.isNullOrEmpty()) 0f else data.netProfitNew!!.toFloat()] = data.netProfitNewDesc ?: ""


            // One table row per report, built from the raw strings, with an empty fourth column.
            list.add(PriceItem(data.reportDesc, data.turnoverDesc, data.netProfitMargin, "", data.netProfitNewDesc))
        }

        tableView.setFinancialData(list)
        renderChart(turnoverBarEntries, netProfitNewBarEntries, netProfitMarginEntries)
    }

    /**
     * 显示数据到图表
     */
    fun renderChart(barEntry1: ArrayList<BarEntry>, barEntry2: ArrayList<BarEntry>, entry: ArrayList<Entry>) {
        // Uses the first list's size, so the other two lists must be at least as long; bindData
        // fills all three equally.
        val realSize = barEntry1.size
        //计算图表的坐标参数
        val scaleValues = ChartBuilder.calcChartScaleValues(realSize)
        val minScaleValue = scaleValues[2]
        val xScaleValue = scaleValues[3]
        val xValues = FloatArray(realSize)
        val barOffsetValue = xScaleRatio / 2 + 0.07f
        for (i in 0 until realSize) {
            val p = minScaleValue + i * xScaleValue
            xValues[i] = p
            //修改坐标
            barEntry1[i].x = p - barOffsetValue
            barEntry2[i].x = p + barOffsetValue
            entry[i].x = p
            // The key is the exact float slot position, matching what the axis renderer receives.
            xIndexMap[p] = i
        }

        // The renderer gets the slot centres, so the labels align with the line points rather than
        // with either bar.
        xAxisRenderer.setEntries(xValues)

        val barData = ChartBuilder.createDoubleBarData(xScaleRatio, barEntry1, barEntry2, turnoverDescMap, netProfitNewDescMap)
        //设置折线
        val lineData = ChartBuilder.createLineData(entry)

        //设置柱状图的坐标范围
        ChartBuilder.setBarAxisRange(chart, barData)
        //设置折线的数据边界距
        ChartBuilder.setLineAxisRange(chart, lineData)

        val data = CombinedData()
        data.setData(barData)
        data.setData(lineData)

        // Fixes the x range to run from 0 to the computed maximum, so the chart does not derive it
        // from the entry positions.
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = scaleValues[1]
        chart.data = data
        // Animates both axes over 560 ms; invalidate then forces a redraw.
        chart.animateXY(560, 560)
        chart.invalidate()
    }

    fun showReportTypePicker() {
        // Hong Kong and other markets offer different report-type lists.
        val itemArrays = if (StockUtils.isHKMarket(marketCode ?: "")) {
            getStringArrayValue(R.array.hkReportTypes)
        } else {
            getStringArrayValue(R.array.reportTypes)
        }
        val selectPopup = SelectPopup(context, itemArrays, selectedIndex, object : SelectPopup.OnSelectListener {
            override fun onSelect(title: String, position: Int) {
                // Picking the current position again changes nothing and sends no reload.
                if (selectedIndex != position) {
                    reportTypeView.setText(title)
                    selectedIndex = position
                    // The code is mapped with the same market check that chose the list shown.
                    reportType = StockDetailHelper2.getPositionCode(StockUtils.isHKMarket(marketCode ?: ""), position)
                    listener?.onReportTypeChanged(reportType)
                }
            }
        })
        // The pixel offsets shift the popup left and up relative to reportTypeView.
        selectPopup.showAsDropDown(reportTypeView, -35, -12)
    }

    /**
     * Opens the profit web page, passing symbol, currency, market and a fixed tableType; any field
     * still null is sent as an empty string.
     */
    fun openProfitF10Page() {
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["symbol"] = stockCode ?: ""
        paramsMap["currency"] = currency ?: ""
        paramsMap["stockType"] = marketCode ?: ""
        paramsMap["tableType"] = "profit"
        val urlStr = UrlUtils.appendParams(ApiUrlBuilder.buildTertiaryUrl("/common/F10/profit/?"), paramsMap)
        Navigator.openWebPage(context, urlStr, "", "")
    }

    /**
     * Holds a single listener, and each call replaces the previous one.
     */
    fun setProfitReportChangeListener(listener: ProfitReportChangeListener) {
        this.listener = listener
    }

    interface ProfitReportChangeListener {
        fun onReportTypeChanged(reportType: String)
    }

}
