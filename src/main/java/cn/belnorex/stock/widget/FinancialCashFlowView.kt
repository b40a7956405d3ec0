/*
 * Shows one stock's cash-flow figures as bars with a growth-rate line, plus a table of the same
 * rows. The type grid, the report picker and the reload button each call the registered listener
 * with the current cashFlowType and reportType; new figures come back through setChartData.
 * setChartData fills the entry, label and index lists, and renderChart spreads them along the x
 * axis. The label list and index map handed to ChartBuilder.setupChart are only ever cleared and
 * refilled, never replaced.
 */
package cn.belnorex.stock.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.CombinedData
import app.pricebar.PriceItem
import app.res.R
import app.res.StringIds
import app.stock.data.CheckableItemModel
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.ClashFlowModel
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.DrawableTextView
import cn.belnorex.middleware.widget.SelectPopup
import cn.belnorex.stock.helper.ChartBuilder
import cn.belnorex.stock.helper.CustomXAxisRenderer
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.information.finance.viewbinder.FinancialTypeItemViewBinder
import cn.belnorex.stock.widget.table.ThreeItemTableView
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.custom.chart.HighlightCombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/**
 * Cash flow module of the financial page: the cash flow type grid (operating "1", investing "2",
 * financing "3"), the report type picker, the values as bars with their growth rate as a line,
 * and a table below.
 */
class FinancialCashFlowView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The type is "1", "2" or "3"; the report type is the code the picker last produced, or "7" at
     * first.
     */
    interface CashFlowChangeListener {
        fun onCashFlowChanged(type: String, reportType: String)
    }

    private val typeRecycler: RecyclerView
    private val combinedChart: HighlightCombinedChart
    private val reportTypeView: DrawableTextView
    private val tableView: ThreeItemTableView
    private val stateLayout: FailedLoadingEmptyLayout
    private val titleView: TextView
    private val xAxisRenderer: CustomXAxisRenderer

    /**
     * These four collections run in parallel: position i of each belongs to row i of the last data
     * passed in.
     */
    private val xLabels = ArrayList<String>()
    /**
     * Maps each bar's x position back to its row index, and is filled in renderChart. A lookup
     * needs exactly the same float key.
     */
    private val xIndexMap = HashMap<Float, Int>()
    private val barEntries = ArrayList<BarEntry>()
    private val growthEntries = ArrayList<Entry>()

    private var cashFlowType = "1"
    /**
     * The starting report code is set here directly. Only the picker replaces it, through
     * getPositionCode.
     */
    private var reportType = "7"
    /**
     * The index of the picked report type; the picker opens with it selected and ignores a pick of
     * the same index.
     */
    private var position = 0
    /**
     * True until setChartData sees the market. It decides both which report list the picker shows
     * and how a position maps to a code.
     */
    private var isHkMarket = true
    private var listener: CashFlowChangeListener? = null

    init {
        // The layout is attached to this view, so the child views are found under it.
        val rootView = inflate(context, R.layout.layout_financial_stock, this)
        orientation = VERTICAL

        combinedChart = rootView.findViewById(R.id.lineChart)
        stateLayout = rootView.findViewById(R.id.stateLayout)
        titleView = rootView.findViewById(R.id.tvTitle)
        reportTypeView = rootView.findViewById(R.id.tvSelector)
        typeRecycler = rootView.findViewById(R.id.rvIndex)
        tableView = rootView.findViewById(R.id.tableView)

        reportTypeView.setOnClickListener { showReportTypePicker() }
        initTypeGrid()
        initStateViews()

        // The chart receives the label list and index map before any data exists; later data
        // reaches it through these same objects.
        ChartBuilder.setupChart(context, combinedChart, xLabels, xIndexMap)
        xAxisRenderer = ChartBuilder.createChartRenderParams(combinedChart)
        combinedChart.setXAxisRenderer(xAxisRenderer)
    }

    fun setCashFlowChangeListener(listener: CashFlowChangeListener) {
        this.listener = listener
    }

    /** The failed state, with chart and table hidden; its reload asks for the current types again. */
    fun showLoadingState() {
        stateLayout.hideLoading()
        stateLayout.hideEmptyView()
        stateLayout.scheduleShowFailed()
        stateLayout.visibility = VISIBLE
        combinedChart.visibility = GONE
        tableView.visibility = GONE
    }

    fun setChartData(marketCode: String, stockCode: String, currency: String?, charData: ArrayList<ClashFlowModel>?) {
        isHkMarket = StockUtils.isHKMarket(marketCode)
        // For null or empty data the old entries stay in the lists but are hidden along with the
        // chart and table.
        if (charData.isNullOrEmpty()) {
            stateLayout.scheduleHideFailed()
            stateLayout.hideLoading()
            stateLayout.showEmpty()
            stateLayout.visibility = VISIBLE
            combinedChart.visibility = GONE
            tableView.visibility = GONE
            return
        }
        stateLayout.hideLoading()
        stateLayout.hideEmptyView()
        stateLayout.scheduleHideFailed()
        stateLayout.visibility = GONE
        combinedChart.visibility = VISIBLE
        tableView.visibility = VISIBLE

        // Clearing first keeps a shorter response from leaving points of an earlier one.
        barEntries.clear()
        growthEntries.clear()
        xLabels.clear()
        xIndexMap.clear()
        val priceItems = mutableListOf<PriceItem>()
        charData.forEachIndexed { index, item ->
            barEntries.add(BarEntry(index.toFloat(), item.reportValue?.toFloatOrNull() ?: 0f, charData))
            growthEntries.add(Entry(index.toFloat(), item.growthRate?.toFloatOrNull() ?: 0f, charData))
            // A missing period name is labelled "--".
            xLabels.add(item.reportDesc ?: "--")
            priceItems.add(PriceItem(time = item.reportDesc, amount = item.valueDesc, rate = item.growthRate, unit = ""))
        }
        tableView.setFinancialData(priceItems)
        renderChart()
    }

    private fun renderChart() {
        val dataSize = barEntries.size
        // Of the scale values, index 1 is the axis end, 2 the first x position and 3 the step. If
        // start were 0.5 and step 1, three rows would sit at 0.5, 1.5 and 2.5.
        val chartScaleValues = ChartBuilder.calcChartScaleValues(dataSize)
        val start = chartScaleValues[2]
        val step = chartScaleValues[3]
        val entries = FloatArray(dataSize) { index -> start + index * step }
        for (index in 0 until dataSize) {
            barEntries[index].x = entries[index]
            growthEntries[index].x = entries[index]
            // The map and the renderer receive the same x positions the entries now carry.
            xIndexMap[entries[index]] = index
        }
        xAxisRenderer.setEntries(entries)
        // The bar width is 0.25 x-axis units.
        val barData = ChartBuilder.createSingleBarData(0.25f, barEntries)
        val lineData = ChartBuilder.createLineData(growthEntries)
        // The y ranges are set from the bar and line data before the data is attached.
        ChartBuilder.setBarAxisRange(combinedChart, barData)
        ChartBuilder.setLineAxisRange(combinedChart, lineData)
        combinedChart.apply {
            xAxis.axisMinimum = 0.0f
            xAxis.axisMaximum = chartScaleValues[1]
            data = CombinedData().apply {
                setData(barData)
                setData(lineData)
            }
            animateXY(560, 560)
            invalidate()
        }
    }

    private fun initStateViews() {
        stateLayout.emptyView = StatusViewBuilder.buildFullView(stateLayout.context, R.color.colorWhite, R.string.no_data_available)
        stateLayout.loadingView = StatusViewBuilder.buildLoadingView(stateLayout.context, R.color.colorWhite)
        stateLayout.failedView = StatusViewBuilder.buildErrorView(stateLayout.context, R.color.colorWhite, R.string.hq_try_again)
        // Reload shows loading and asks the listener again. With no listener set, nothing loads
        // and the loading view stays.
        stateLayout.bindReloadButton(R.id.tvReload) {
            stateLayout.showLoading()
            listener?.onCashFlowChanged(cashFlowType, reportType)
        }
        // Loading shows from construction until setChartData or showLoadingState changes the
        // state.
        stateLayout.showLoading()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initTypeGrid() {
        val types = listOf(
            CheckableItemModel(getStringValue(StringIds.cashFlowTypeLabel1), "1", true),
            CheckableItemModel(getStringValue(StringIds.cashFlowTypeLabel2), "2", false),
            CheckableItemModel(getStringValue(StringIds.cashFlowTypeLabel3), "3", false)
        )
        titleView.text = types[0].title
        // Four columns hold the three types, so one cell of the row stays empty.
        typeRecycler.layoutManager = GridLayoutManager(context, 4)
        val adapter = MultiTypeAdapter(types)
        adapter.register(CheckableItemModel::class.java, FinancialTypeItemViewBinder { item ->
            if (item.type != cashFlowType) {
                types.forEach { it.isCheck = TextUtils.equals(item.type, it.type) }
                adapter.notifyDataSetChanged()
                cashFlowType = item.type
                titleView.text = item.title
                listener?.onCashFlowChanged(cashFlowType, reportType)
            }
        })
        typeRecycler.adapter = adapter
    }

    private fun showReportTypePicker() {
        val items = if (isHkMarket) getStringArrayValue(R.array.report_types_hk) else getStringArrayValue(R.array.report_types_other)
        SelectPopup(context, items, position, object : SelectPopup.OnSelectListener {
            override fun onSelect(title: String, position: Int) {
                // Repicking the current position sends no request.
                if (this@FinancialCashFlowView.position != position) {
                    reportTypeView.text = title
                    this@FinancialCashFlowView.position = position
                    reportType = StockDetailHelper2.getPositionCode(isHkMarket, position)
                    listener?.onCashFlowChanged(cashFlowType, reportType)
                }
            }
        }).showAsDropDown(reportTypeView, -35, -12)
    }
}
