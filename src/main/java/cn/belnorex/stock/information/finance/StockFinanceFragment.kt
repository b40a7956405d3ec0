/*
 * Shows four financial sections for one stock (core index, income statement, balance sheet and
 * cash flow), each as a combined bar-and-line chart with a table, fed by a view model scoped to
 * the host activity. onViewCreated reads the stock identifiers from the arguments, styles the
 * charts and selectors, subscribes to four LiveData streams and then fires all four queries. Each
 * observer switches its section between failed, empty and populated states and passes non-empty
 * lists to a render method. Choices made in the type grids and report-type popups are kept in
 * fields and drive reloads of one section at a time, while onRefresh repeats all four queries with
 * those stored choices. Selecting a point in one chart clears the highlight in the other three.
 */
package cn.belnorex.stock.information.finance

import android.graphics.DashPathEffect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ui.popup.ActionPopupWindow
import app.quote.RefreshListener
import app.res.ArrayIds
import app.res.ColorIds
import app.res.LayoutIds
import app.res.StringIds
import app.pricebar.PriceItem
import app.stock.data.CheckableItemModel
import app.util.UrlUtils
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponseItem
import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponseItem
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponseItem
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponseItem
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.stock.databinding.StockFragmentFinanceStockDetailBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.information.finance.viewbinder.FinancialTypeItemViewBinder
import cn.belnorex.stock.information.finance.viewmodel.StockFinanceViewModel
import cn.belnorex.stock.view.StockInfoActivity
import cn.belnorex.stock.widget.FinanceAssetsMarketView
import cn.belnorex.stock.widget.FinanceCashMarketView
import cn.belnorex.stock.widget.FinanceMarkerView
import cn.belnorex.stock.widget.FinanceProfitsMarketView
import chart.format.PercentFormatter
import chart.format.PlainFormatter
import chart.format.TwoDecimalFormatter
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/**
 * Implements RefreshListener so the host can ask for a full reload through onRefresh.
 */
class StockFinanceFragment : BaseViewBindingFragment<StockFragmentFinanceStockDetailBinding>(), RefreshListener {

    /**
     * Set in readArguments before any loader runs. A missing argument becomes an empty string
     * rather than leaving the property uninitialised.
     */
    lateinit var stockName: String
    lateinit var stockCode: String
    lateinit var marketCode: String
    /**
     * Cash flow type code sent with each cash flow query. The default "1" matches the item that
     * setupCashFlowRecycler marks as checked at first.
     */
    private var cashFlowType = "1"
    /**
     * Core index type code sent with each core index query. The default "5" matches the first,
     * pre-checked item in setupCoreIndexRecycler.
     */
    private var coreIndexType = "5"
    /**
     * Title shown for the selected core index type. setupCharts fills it with the label for type
     * "5", and the grid click handler replaces it.
     */
    private var coreIndexLabel = ""

    /**
     * Selected positions in the reportTypeNames array, one per section. Each starts at 0, the
     * first entry. A value survives later refreshes, so a reload keeps the report period the user
     * last chose.
     */
    private var profitReportIndex = 0
    private var assetReportIndex = 0
    private var cashFlowReportIndex = 0
    private var coreIndexReportIndex = 0

    /**
     * The view model is obtained from the activity rather than the fragment, so it outlives this
     * view and can be shared with other fragments of the same activity. LiveData delivers its last
     * value to a new observer, so a section may render before its own query returns.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(StockFinanceViewModel::class.java)
    }

    /**
     * Order matters here. The arguments must be read before any loader uses them, the charts need
     * their marker views before a render casts them, and observers are attached before the queries
     * start so that no result is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupCharts()
        observeViewModel()
        loadAllData()
    }

    /**
     * The bundle keys must match those used by whoever creates this fragment. A missing bundle or
     * key gives "", which the loaders then pass on unchanged.
     */
    private fun readArguments() {
        stockName = arguments?.getString("stock_name") ?: ""
        stockCode = arguments?.getString("stock_code") ?: ""
        marketCode = arguments?.getString("market_code") ?: ""
    }

    private fun setupCharts() {
        // Seeds the core index title before any result arrives, because renderCoreIndexChart
        // writes this label into the header.
        coreIndexLabel = requireContext().getString(StringIds.coreIndexTypeLabel5)
        // The index passed to styleChart picks each chart's marker view class, and the render
        // methods later cast the marker to that class. It also identifies the chart to
        // clearHighlightsExcept, so these numbers must stay paired with their charts: 1 core
        // index, 2 profit, 3 assets, 4 cash.
        styleChart(binding.coreIndexChart, 1)
        styleChart(binding.profitChart, 2)
        styleChart(binding.assetsChart, 3)
        styleChart(binding.cashChart, 4)
        setChartEmptyViews()
        setupCoreIndexRecycler()
        setupCashFlowRecycler()
        setupClickListeners()
    }

    private fun setChartEmptyViews() {
        // Each section's status container gets two views, an empty view with the no-data text and
        // a failed view, built with the same background. The observers switch between them.
        val bgRes = ColorIds.statusBackgroundColor
        val emptyText = StringIds.noData
        binding.coreIndexChartEmpty.setEmptyView(StatusViewBuilder.buildFullView(requireContext(), bgRes, emptyText))
        binding.coreIndexChartEmpty.setFailedView(StatusViewBuilder.buildErrorView(requireContext(), bgRes))
        binding.profitChartEmpty.setEmptyView(StatusViewBuilder.buildFullView(requireContext(), bgRes, emptyText))
        binding.profitChartEmpty.setFailedView(StatusViewBuilder.buildErrorView(requireContext(), bgRes))
        binding.assetsChartEmpty.setEmptyView(StatusViewBuilder.buildFullView(requireContext(), bgRes, emptyText))
        binding.assetsChartEmpty.setFailedView(StatusViewBuilder.buildErrorView(requireContext(), bgRes))
        binding.cashChartEmpty.setEmptyView(StatusViewBuilder.buildFullView(requireContext(), bgRes, emptyText))
        binding.cashChartEmpty.setFailedView(StatusViewBuilder.buildErrorView(requireContext(), bgRes))
    }

    private fun observeViewModel() {
        // The four observers follow one pattern. A network error shows the failed view and hides
        // the chart and table. A null or empty list shows the empty view. Anything else hides both
        // status views, shows the chart and table, and renders. The render methods read items[0],
        // so they depend on this non-empty check.
        viewModel.coreIndexLiveData.observe(viewLifecycleOwner) { model ->
            (activity as? StockInfoActivity)?.hideRefreshing()
            if (model.isNetworkError) {
                binding.coreIndexChartEmpty.scheduleShowFailed()
                binding.coreIndexChart.visibility = View.GONE
                binding.coreIndexTable.visibility = View.GONE
            } else {
                val items = model.items
                if (!items.isNullOrEmpty()) {
                    binding.coreIndexChartEmpty.hideEmptyView()
                    binding.coreIndexChartEmpty.scheduleHideFailed()
                    binding.coreIndexChart.visibility = View.VISIBLE
                    binding.coreIndexTable.visibility = View.VISIBLE
                    renderCoreIndexChart(items)
                } else {
                    binding.coreIndexChartEmpty.showEmpty()
                    binding.coreIndexChart.visibility = View.GONE
                    binding.coreIndexTable.visibility = View.GONE
                }
            }
        }

        viewModel.incomeStatementLiveData.observe(viewLifecycleOwner) { model ->
            if (model.isNetworkError) {
                binding.profitChartEmpty.scheduleShowFailed()
                binding.profitChart.visibility = View.GONE
                binding.profitTable.visibility = View.GONE
            } else {
                val items = model.items
                if (!items.isNullOrEmpty()) {
                    binding.profitChartEmpty.hideEmptyView()
                    binding.profitChartEmpty.scheduleHideFailed()
                    binding.profitChart.visibility = View.VISIBLE
                    binding.profitTable.visibility = View.VISIBLE
                    renderProfitChart(items)
                } else {
                    binding.profitChartEmpty.showEmpty()
                    binding.profitChart.visibility = View.GONE
                    binding.profitTable.visibility = View.GONE
                }
            }
        }

        viewModel.assetsLiveData.observe(viewLifecycleOwner) { model ->
            if (model.isNetworkError) {
                binding.assetsChartEmpty.scheduleShowFailed()
                binding.assetsChart.visibility = View.GONE
                binding.assetsTable.visibility = View.GONE
            } else {
                val items = model.items
                if (!items.isNullOrEmpty()) {
                    binding.assetsChartEmpty.hideEmptyView()
                    binding.assetsChartEmpty.scheduleHideFailed()
                    binding.assetsChart.visibility = View.VISIBLE
                    binding.assetsTable.visibility = View.VISIBLE
                    renderAssetsChart(items)
                } else {
                    binding.assetsChartEmpty.showEmpty()
                    binding.assetsChart.visibility = View.GONE
                    binding.assetsTable.visibility = View.GONE
                }
            }
        }

        viewModel.cashFlowLiveData.observe(viewLifecycleOwner) { model ->
            if (model.isNetworkError) {
                binding.cashChartEmpty.scheduleShowFailed()
                binding.cashChart.visibility = View.GONE
                binding.cashTable.visibility = View.GONE
            } else {
                val items = model.items
                if (!items.isNullOrEmpty()) {
                    binding.cashChartEmpty.hideEmptyView()
                    binding.cashChartEmpty.scheduleHideFailed()
                    binding.cashChart.visibility = View.VISIBLE
                    binding.cashTable.visibility = View.VISIBLE
                    renderCashChart(items)
                } else {
                    binding.cashChartEmpty.showEmpty()
                    binding.cashChart.visibility = View.GONE
                    binding.cashTable.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the selector for core index types in a four-column grid, so the eight items fill two
     * rows. The display order differs from the numeric order of the type codes, and only the first
     * item starts checked.
     */
    fun setupCoreIndexRecycler() {
        val items = arrayListOf(
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel5), "5", true),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel6), "6", false),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel8), "8", false),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel9), "9", false),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel7), "7", false),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel3), "3", false),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel4), "4", false),
            CheckableItemModel(getString(StringIds.coreIndexTypeLabel1), "1", false)
        )
        val adapter = MultiTypeAdapter(items)
        // The click callback checks exactly the tapped item by comparing type codes, so a
        // duplicate code would check more than one item. It then redraws the grid, stores the type
        // and its title, and reloads only the core index section. Any exception in the callback is
        // swallowed.
        adapter.e(CheckableItemModel::class.java, FinancialTypeItemViewBinder { item ->
            try {
                for (current in items) {
                    current.checked = TextUtils.equals(item.type, current.type)
                }
                adapter.notifyDataSetChanged()
                coreIndexType = item.type
                coreIndexLabel = item.title
                loadCoreIndex()
            } catch (ignored: Exception) {
            }
        })
        binding.coreIndexRecyclerView.layoutManager = GridLayoutManager(activity, 4)
        binding.coreIndexRecyclerView.adapter = adapter
    }

    /**
     * Same pattern as the core index selector, with three cash flow types in a four-column grid.
     * Type "1" starts checked to match the cashFlowType default.
     */
    fun setupCashFlowRecycler() {
        val items = arrayListOf(
            CheckableItemModel(getString(StringIds.cashFlowTypeLabel1), "1", true),
            CheckableItemModel(getString(StringIds.cashFlowTypeLabel2), "2", false),
            CheckableItemModel(getString(StringIds.cashFlowTypeLabel3), "3", false)
        )
        val adapter = MultiTypeAdapter(items)
        // A tap updates the checked flags, stores the new type and reloads only the cash flow
        // section. The displayed label is updated later, in renderCashChart, once data returns.
        adapter.e(CheckableItemModel::class.java, FinancialTypeItemViewBinder { item ->
            try {
                for (current in items) {
                    current.checked = TextUtils.equals(item.type, current.type)
                }
                adapter.notifyDataSetChanged()
                cashFlowType = item.type
                loadCashFlow()
            } catch (ignored: Exception) {
            }
        })
        binding.cashFlowRecyclerView.layoutManager = GridLayoutManager(activity, 4)
        binding.cashFlowRecyclerView.adapter = adapter
    }

    /**
     * The four report-type labels open the same picker, each with its section number. The three
     * area taps open a web detail page that combines a table type with the matching path.
     */
    fun setupClickListeners() {
        binding.tvCoreIndexReportType.setOnClickListener { showReportTypePicker(1) }
        binding.tvProfitReportType.setOnClickListener { showReportTypePicker(2) }
        binding.tvAssetReportType.setOnClickListener { showReportTypePicker(3) }
        binding.tvCashFlowReportType.setOnClickListener { showReportTypePicker(4) }
        binding.profitArea.setOnClickListener { openFinanceDetail("profit", "/common/F10/profit/?") }
        binding.assetsArea.setOnClickListener { openFinanceDetail("balanceSheet", "/common/F10/balanceSheet/?") }
        binding.cashArea.setOnClickListener { openFinanceDetail("cash", "/common/F10/cash/?") }
    }

    /**
     * Fires all four queries one after another without waiting for any of them; each result comes
     * back separately through its own LiveData.
     */
    private fun loadAllData() {
        loadCoreIndex()
        loadProfit()
        loadAssets()
        loadCashFlow()
    }

    // loaders ---------------------------------------------------------------

    private fun loadCoreIndex() {
        // Every loader derives the market flag and asset code the same way. The report position
        // code comes from StockDetailHelper2, using that market flag and the section's stored
        // picker index.
        val hk = StockUtils.isHKMarket(marketCode)
        // The argument order differs between view model queries: core index and cash flow take the
        // asset code before the market flag, while income statement and assets take the flag first
        // and a currency code instead of a type.
        viewModel.queryCoreIndex(
            StockUtils.getAssetCode(stockCode),
            hk,
            coreIndexType,
            StockDetailHelper2.getPositionCode(hk, coreIndexReportIndex)
        )
    }

    private fun loadProfit() {
        val hk = StockUtils.isHKMarket(marketCode)
        viewModel.queryIncomeStatement(
            hk,
            StockUtils.getAssetCode(stockCode),
            StockUtils.getCurrencyCode(marketCode),
            StockDetailHelper2.getPositionCode(hk, profitReportIndex)
        )
    }

    fun loadAssets() {
        val hk = StockUtils.isHKMarket(marketCode)
        viewModel.queryAssets(
            hk,
            StockUtils.getAssetCode(stockCode),
            StockUtils.getCurrencyCode(marketCode),
            StockDetailHelper2.getPositionCode(hk, assetReportIndex)
        )
    }

    private fun loadCashFlow() {
        val hk = StockUtils.isHKMarket(marketCode)
        viewModel.queryCashFlow(
            StockUtils.getAssetCode(stockCode),
            hk,
            cashFlowType,
            StockDetailHelper2.getPositionCode(hk, cashFlowReportIndex)
        )
    }

    // rendering -------------------------------------------------------------

    fun renderCoreIndexChart(items: List<CoreIndexResponseItem>) {
        // Clears any selection left over from the previous data set, so the marker does not point
        // at an entry that no longer exists.
        binding.coreIndexChart.highlightValue(null)
        // The unit of the first row labels the whole chart. Reading items[0] relies on the
        // observer passing only non-empty lists.
        val unit = items[0].unit
        // For type "1" the unit goes in its own label under the selector. Any other type hides
        // that label and appends the unit to the title, e.g. a title T with unit U shows as
        // "T(U)".
        if (TextUtils.equals(coreIndexType, "1")) {
            binding.coreIndexUnit.text = getString(StringIds.coreIndexUnitFormat, unit)
            binding.coreIndexUnit.visibility = View.VISIBLE
            binding.coreIndexSelectType.text = coreIndexLabel
        } else {
            binding.coreIndexUnit.visibility = View.GONE
            binding.coreIndexSelectType.text = "$coreIndexLabel($unit)"
        }
        val barEntries = ArrayList<BarEntry>()
        val lineEntries = ArrayList<Entry>()
        // Both bounds start at 0, so the scanned range always includes zero: all-positive data
        // gives min 0 and all-negative data gives max 0. computeAxisBounds depends on this to
        // choose its branch. Only the bar values count; growth rates are left out of these bounds.
        var max = 0f
        var min = 0f
        for (i in items.indices) {
            val rawReport = items[i].reportValue
            val rawGrowth = items[i].growthRate
            var reportValue = 0f
            var growthValue = 0f
            // Each field is parsed on its own. A field whose parse throws stays at 0f without
            // affecting the other.
            try {
                reportValue = rawReport.toFloat()
            } catch (ignored: Exception) {
            }
            try {
                growthValue = rawGrowth.toFloat()
            } catch (ignored: Exception) {
            }
            if (reportValue > max) max = reportValue
            if (reportValue < min) min = reportValue
            // Entry i sits at x = i + 0.5, the centre of slot i on an x axis that runs from 0 to
            // items.size. With 4 items the points fall at 0.5, 1.5, 2.5 and 3.5 on a 0..4 axis.
            // Each entry carries its source row so the marker can read it.
            barEntries.add(BarEntry((i + 0.5f), reportValue, items[i]))
            lineEntries.add(Entry((i + 0.5f), growthValue, items[i]))
        }
        val (yMax, yMin) = computeAxisBounds(max, min)
        binding.coreIndexChart.axisLeft.axisMaximum = yMax
        binding.coreIndexChart.axisLeft.axisMinimum = yMin
        renderBarLineChart(binding.coreIndexChart, barEntries, lineEntries)
        (binding.coreIndexChart.marker as FinanceMarkerView).setData(coreIndexType, items)
        val table = ArrayList<PriceItem>()
        for (i in items.indices) {
            // Table rows use the display strings valueDesc and growthRate, not the parsed floats,
            // so a value that failed to parse still shows its text here.
            table.add(PriceItem(items[i].reportDesc, items[i].valueDesc, items[i].growthRate, items[i].unit))
        }
        binding.coreIndexTable.setFinancialData(table)
    }

    fun renderProfitChart(items: List<IncomeStatementResponseItem>) {
        binding.profitChart.highlightValue(null)
        // Both legend labels take the unit of the first row, which the observer guarantees exists.
        binding.retainedProfits.text = "${getString(StringIds.retainedProfitsLabel)}(${items[0].unit})"
        binding.operatingReceipt.text = "${getString(StringIds.operatingReceiptLabel)}(${items[0].unit})"
        val barEntries = ArrayList<BarEntry>()
        val secondBarEntries = ArrayList<BarEntry>()
        val lineEntries = ArrayList<Entry>()
        var max = 0f
        var min = 0f
        // Three fields are parsed one at a time, and any field that fails to parse stays 0f.
        // Unlike the single-bar charts, the left-axis range here covers both bar series, profit
        // and turnover, so neither set of bars is clipped.
        for (i in items.indices) {
            val rawProfit = items[i].netProfitNew
            val rawTurnover = items[i].turnover
            val rawMargin = items[i].netProfitMargin
            var profit = 0f
            var turnover = 0f
            var margin = 0f
            try {
                profit = rawProfit.toFloat()
            } catch (ignored: Exception) {
            }
            try {
                turnover = rawTurnover.toFloat()
            } catch (ignored: Exception) {
            }
            try {
                margin = rawMargin.toFloat()
            } catch (ignored: Exception) {
            }
            if (profit > max) max = profit
            if (profit < min) min = profit
            if (turnover > max) max = turnover
            if (turnover < min) min = turnover
            // Both bar series give every entry x = 0f, while the line keeps x = i + 0.5. The data
            // set then goes through renderTwoBarLineChart's group settings.
            barEntries.add(BarEntry(0f, profit, items[i]))
            secondBarEntries.add(BarEntry(0f, turnover, items[i]))
            lineEntries.add(Entry((i + 0.5f), margin, items[i]))
        }
        val (yMax, yMin) = computeAxisBounds(max, min)
        binding.profitChart.axisLeft.axisMaximum = yMax
        binding.profitChart.axisLeft.axisMinimum = yMin
        (binding.profitChart.marker as FinanceProfitsMarketView).setF10CoreIndexVO(items)
        renderTwoBarLineChart(binding.profitChart, barEntries, secondBarEntries, lineEntries)
        val table = ArrayList<PriceItem>()
        for (i in items.indices) {
            // Profit table rows carry five values, with the net profit string in last place, after
            // the unit.
            table.add(PriceItem(items[i].reportDesc, items[i].turnover, items[i].netProfitMargin, items[i].unit, items[i].netProfitNew))
        }
        binding.profitTable.setFinancialData(table)
    }

    fun renderAssetsChart(items: List<AssetsSheetResponseItem>) {
        binding.assetsChart.highlightValue(null)
        // Legend labels for assets and liabilities use the first row's unit.
        binding.totalAssets.text = "${getString(StringIds.totalAssetsLabel)}(${items[0].unit})"
        binding.totalLiability.text = "${getString(StringIds.totalLiabilityLabel)}(${items[0].unit})"
        val barEntries = ArrayList<BarEntry>()
        val secondBarEntries = ArrayList<BarEntry>()
        val lineEntries = ArrayList<Entry>()
        var max = 0f
        var min = 0f
        for (i in items.indices) {
            val rawAssets = items[i].totalAssets
            val rawDebts = items[i].totalDebts
            // A null debt ratio is replaced by "0", so it plots as 0 on the line. The table below
            // still receives the raw, possibly null, value.
            val rawRatio = items[i].assetDebtRatio ?: "0"
            var assets = 0f
            var debts = 0f
            var ratio = 0f
            try {
                assets = rawAssets.toFloat()
            } catch (ignored: Exception) {
            }
            try {
                debts = rawDebts.toFloat()
            } catch (ignored: Exception) {
            }
            try {
                ratio = rawRatio.toFloat()
            } catch (ignored: Exception) {
            }
            // As with profit, the left-axis bounds cover both bar series: total assets and total
            // debts.
            if (assets > max) max = assets
            if (assets < min) min = assets
            if (debts > max) max = debts
            if (debts < min) min = debts
            barEntries.add(BarEntry(0f, assets, items[i]))
            secondBarEntries.add(BarEntry(0f, debts, items[i]))
            lineEntries.add(Entry((i + 0.5f), ratio, items[i]))
        }
        val (yMax, yMin) = computeAxisBounds(max, min)
        binding.assetsChart.axisLeft.axisMaximum = yMax
        binding.assetsChart.axisLeft.axisMinimum = yMin
        (binding.assetsChart.marker as FinanceAssetsMarketView).setF10CoreIndexVO(items)
        renderTwoBarLineChart(binding.assetsChart, barEntries, secondBarEntries, lineEntries)
        val table = ArrayList<PriceItem>()
        for (i in items.indices) {
            table.add(PriceItem(items[i].reportDesc, items[i].totalAssetsDesc, items[i].assetDebtRatio, items[i].unit, items[i].totalDebtsDesc))
        }
        binding.assetsTable.setFinancialData(table)
    }

    fun renderCashChart(items: List<CashFlowResponseItem>) {
        binding.cashChart.highlightValue(null)
        // The title reflects the stored type with the first row's unit in parentheses. A code
        // outside "1" to "3" leaves the previous title unchanged, which cannot happen through the
        // selector because it offers only those three codes.
        when (cashFlowType) {
            "1" -> binding.cashFlowSelectType.text = "${getString(StringIds.cashFlowTypeLabel1)}(${items[0].unit})"
            "2" -> binding.cashFlowSelectType.text = "${getString(StringIds.cashFlowTypeLabel2)}(${items[0].unit})"
            "3" -> binding.cashFlowSelectType.text = "${getString(StringIds.cashFlowTypeLabel3)}(${items[0].unit})"
        }
        val barEntries = ArrayList<BarEntry>()
        val lineEntries = ArrayList<Entry>()
        var max = 0f
        var min = 0f
        for (i in items.indices) {
            val rawValue = items[i].reportValue
            val rawGrowth = items[i].growthRate
            var value = 0f
            var growth = 0f
            try {
                value = rawValue.toFloat()
            } catch (ignored: Exception) {
            }
            try {
                growth = rawGrowth.toFloat()
            } catch (ignored: Exception) {
            }
            // Only the reported value sets the left-axis bounds. Entries are centred in their
            // slots at i + 0.5, as in the core index chart.
            if (value > max) max = value
            if (value < min) min = value
            barEntries.add(BarEntry((i + 0.5f), value, items[i]))
            lineEntries.add(Entry((i + 0.5f), growth, items[i]))
        }
        val (yMax, yMin) = computeAxisBounds(max, min)
        binding.cashChart.axisLeft.axisMaximum = yMax
        binding.cashChart.axisLeft.axisMinimum = yMin
        (binding.cashChart.marker as FinanceCashMarketView).setData(cashFlowType, items)
        renderBarLineChart(binding.cashChart, barEntries, lineEntries)
        val table = ArrayList<PriceItem>()
        for (i in items.indices) {
            table.add(PriceItem(items[i].reportDesc, items[i].valueDesc, items[i].growthRate, items[i].unit))
        }
        binding.cashTable.setFinancialData(table)
    }

    // Pads the left axis range by 10% around the data; all-zero data falls back to [-1, 1].
    private fun computeAxisBounds(max: Float, min: Float): Pair<Float, Float> {
        val yMax: Float
        val yMin: Float
        when {
            // Tested first, so data that is all zero (max and min both 0) takes this branch and
            // gives 0 and -0. Those compare equal to 0f in the final check, which triggers the
            // fallback.
            max <= 0f -> {
                yMin = (min * 1.1).toFloat()
                yMax = (-yMin * 0.1).toFloat()
            }
            min >= 0f -> {
                yMax = (max * 1.1).toFloat()
                yMin = (-max * 0.1).toFloat()
            }
            else -> {
                yMin = (min - (-min + max) * 0.1).toFloat()
                yMax = (max + (-yMin + max) * 0.1).toFloat()
            }
        }
        return if (yMax == 0f && yMin == 0f) Pair(1f, -1f) else Pair(yMax, yMin)
    }

    /**
     * The x axis runs from 0 to the number of entries, so each entry owns one unit-wide slot. The
     * value passed on for the bars is the ratio of 12dp to one slot's pixel width: with a 1080px
     * screen, density 3 and 5 entries, 36 / ((1080 - 15) / 5) = 36 / 213, about 0.17. Entry lists
     * here are never empty, because the observers filter empty results, so the division by size is
     * not zero.
     */
    fun renderBarLineChart(chart: CombinedChart, barEntries: ArrayList<BarEntry>, lineEntries: ArrayList<Entry>) {
        val barDataSet = createBarDataSet(barEntries, "FirstBarData")
        val lineChartData = createLineDataSet(lineEntries, "LineData")
        val barWidth = DensityUtils.dpToPx(activity, 12).toFloat() / ((DensityUtils.screenWidth(activity) - DensityUtils.dpToPx(activity, 5)) / barEntries.size).toFloat()
        val barChartData = qc.a_2(barDataSet)
        barChartData.v(PlainFormatter())
        barChartData.z(barWidth)
        val combinedData = qc.j_2()
        combinedData.F(lineChartData)
        combinedData.E(barChartData)
        chart.xAxis.axisMaximum = barEntries.size.toFloat()
        chart.setData(combinedData)
        // The chart is redrawn after the new data and axis range are set, then the g call runs
        // with 500 and 500.
        chart.invalidate()
        chart.g(500, 500)
    }

    /**
     * Same layout as renderBarLineChart, but with two bar series. A 6dp gap and a 12dp width per
     * bar are each expressed as fractions of one slot's pixel width. With a 213px slot at density
     * 3, bar width is 36 / 213, about 0.169; the gap is 18 / 213, about 0.085; and the middle
     * argument of y is (213 - 2 * (36 + 18)) / 213, about 0.49. Any exception while building or
     * drawing is swallowed, which leaves the chart showing its previous state.
     */
    fun renderTwoBarLineChart(chart: CombinedChart, barEntries: ArrayList<BarEntry>, secondBarEntries: ArrayList<BarEntry>, lineEntries: ArrayList<Entry>) {
        try {
            val firstDataSet = createBarDataSet(barEntries, "FirstBarData")
            val secondDataSet = createSecondBarData(secondBarEntries, "SecondBarData")
            val lineChartData = createLineDataSet(lineEntries, "LineData")
            val groupSpace = DensityUtils.dpToPx(activity, 6).toFloat()
            val barWidth = DensityUtils.dpToPx(activity, 12).toFloat()
            val groupWidth = ((DensityUtils.screenWidth(activity) - DensityUtils.dpToPx(activity, 5)) / barEntries.size).toFloat()
            val barChartData = qc.a_2(firstDataSet, secondDataSet)
            barChartData.v(PlainFormatter())
            barChartData.z(barWidth / groupWidth)
            barChartData.y(0f, (groupWidth - (barWidth + groupSpace) * 2) / groupWidth, groupSpace / groupWidth)
            val combinedData = qc.j_2()
            combinedData.F(lineChartData)
            combinedData.E(barChartData)
            chart.xAxis.axisMaximum = barEntries.size.toFloat()
            chart.setData(combinedData)
            chart.invalidate()
            chart.g(500, 500)
        } catch (ignored: Exception) {
        }
    }

    /**
     * type chooses which label view and which stored index go to the builder (1 core index, 2
     * profit, 3 assets, 4 cash). Any other value skips that step, but options are still added.
     */
    fun showReportTypePicker(type: Int) {
        val reportTypeNames = resources.getStringArray(ArrayIds.reportTypeNames)
        val builder = ActionPopupWindow.Builder(activity)
        when (type) {
            1 -> builder.e(binding.tvCoreIndexReportType).c(coreIndexReportIndex)
            2 -> builder.e(binding.tvProfitReportType).c(profitReportIndex)
            3 -> builder.e(binding.tvAssetReportType).c(assetReportIndex)
            4 -> builder.e(binding.tvCashFlowReportType).c(cashFlowReportIndex)
        }
        // One option is added for each entry of reportTypeNames, and that same count is passed to
        // the final g call.
        for (i in reportTypeNames.indices) {
            addPickerOption(builder, i, reportTypeNames, type)
        }
        builder.d(1).g(-DensityUtils.dpToPx(activity, 40), reportTypeNames.size)
    }

    /**
     * Each option's callback keeps its own index and the names array. Choosing it stores the index
     * for the given section, shows the chosen name on that section's label and reloads only that
     * section.
     */
    fun addPickerOption(builder: ActionPopupWindow.Builder, index: Int, reportTypeNames: Array<String>, type: Int) {
        builder.a(reportTypeNames[index], -1, DensityUtils.dpToPx(activity, 100)) {
            when (type) {
                1 -> {
                    coreIndexReportIndex = index
                    binding.tvCoreIndexReportType.text = reportTypeNames[index]
                    loadCoreIndex()
                }
                2 -> {
                    profitReportIndex = index
                    binding.tvProfitReportType.text = reportTypeNames[index]
                    loadProfit()
                }
                3 -> {
                    assetReportIndex = index
                    binding.tvAssetReportType.text = reportTypeNames[index]
                    loadAssets()
                }
                4 -> {
                    cashFlowReportIndex = index
                    binding.tvCashFlowReportType.text = reportTypeNames[index]
                    loadCashFlow()
                }
            }
        }
    }

    /**
     * Clears the highlight on every chart except the one numbered type. The else branch covers 4
     * and any other value, so an unknown number leaves only the cash chart untouched. Both
     * callbacks of each chart's selection listener call this, so at most one chart keeps a visible
     * marker.
     */
    fun clearHighlightsExcept(type: Int) {
        when {
            1 == type -> {
                binding.profitChart.highlightValue(null)
                binding.assetsChart.highlightValue(null)
                binding.cashChart.highlightValue(null)
            }
            2 == type -> {
                binding.coreIndexChart.highlightValue(null)
                binding.assetsChart.highlightValue(null)
                binding.cashChart.highlightValue(null)
            }
            3 == type -> {
                binding.coreIndexChart.highlightValue(null)
                binding.profitChart.highlightValue(null)
                binding.cashChart.highlightValue(null)
            }
            else -> {
                binding.coreIndexChart.highlightValue(null)
                binding.profitChart.highlightValue(null)
                binding.assetsChart.highlightValue(null)
            }
        }
    }

    /**
     * Applies the shared look to one chart and attaches the marker class that matches chartIndex.
     * The render methods cast chart.marker back to that class, so this mapping and those casts
     * must change together.
     */
    fun styleChart(chart: CombinedChart, chartIndex: Int) {
        chart.setDrawBarShadow(false)
        chart.description.g(false)
        chart.legend.g(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(false)
        // Bars are drawn before the line, which keeps the line visible on top of the bars.
        chart.setDrawOrder(arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE))

        val xAxis = chart.xAxis
        xAxis.h0(XAxis.XAxisPosition.BOTTOM)
        xAxis.R(false)
        xAxis.U(1f)
        xAxis.L(ContextCompat.getColor(requireContext(), ColorIds.axisLineColor))
        xAxis.M(2f)
        xAxis.S(false)
        // Fixing the x minimum at 0 pairs with the renderers setting the maximum to the entry
        // count, so each entry gets a slot one unit wide.
        xAxis.axisMinimum = 0f
        xAxis.h(ContextCompat.getColor(requireContext(), ColorIds.axisLabelColor))
        xAxis.i(11f)

        val axisLeft = chart.axisLeft
        axisLeft.S(true)
        axisLeft.i(8f)
        axisLeft.P(true)
        axisLeft.L(ContextCompat.getColor(requireContext(), ColorIds.gridLineColor))
        axisLeft.R(true)
        // Grid lines on the left axis are dashed, 15px on and 15px off.
        axisLeft.W(DashPathEffect(floatArrayOf(15f, 15f, 15f, 15f), 1f))
        axisLeft.Z(3, true)
        axisLeft.V(ContextCompat.getColor(requireContext(), ColorIds.gridLineColor))
        axisLeft.z0(true)
        axisLeft.F0(ContextCompat.getColor(requireContext(), ColorIds.gridLineColor))
        axisLeft.G0(1f)
        // Left-axis labels use TwoDecimalFormatter for the bar values; the right axis below uses
        // PercentFormatter for the line values.
        axisLeft.c0(TwoDecimalFormatter())
        axisLeft.B0(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.h(ContextCompat.getColor(requireContext(), ColorIds.axisLabelColor))

        val axisRight = chart.axisRight
        axisRight.S(true)
        axisRight.i(8f)
        axisRight.P(true)
        axisRight.L(ContextCompat.getColor(requireContext(), ColorIds.gridLineColor))
        axisRight.R(false)
        axisRight.V(ContextCompat.getColor(requireContext(), ColorIds.gridLineColor))
        axisRight.Z(3, true)
        axisRight.z0(false)
        axisRight.F0(ContextCompat.getColor(requireContext(), ColorIds.gridLineColor))
        axisRight.G0(2f)
        axisRight.c0(PercentFormatter())
        axisRight.B0(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisRight.h(ContextCompat.getColor(requireContext(), ColorIds.axisLabelColor))

        // chartIndex 1 gets a single-bar marker, 2 and 3 get double-bar markers with their own
        // view classes, and every other value, including 4, gets the cash marker.
        val markerView = if (1 == chartIndex) {
            FinanceMarkerView(context, LayoutIds.singleBarMarkerLayout)
        } else if (2 == chartIndex) {
            FinanceProfitsMarketView(context, LayoutIds.doubleBarMarkerLayout)
        } else if (3 == chartIndex) {
            FinanceAssetsMarketView(context, LayoutIds.doubleBarMarkerLayout)
        } else {
            FinanceCashMarketView(context, LayoutIds.singleBarMarkerLayout)
        }
        markerView.setChartView(chart)
        chart.marker = markerView

        // Both callbacks, for a value selected and for nothing selected, clear the other charts,
        // whichever way a touch ends.
        chart.setOnChartValueSelectedListener(object : wc.a_2 {
            override fun c(e: Entry, h: sc.d_2) {
                clearHighlightsExcept(chartIndex)
            }

            override fun b() {
                clearHighlightsExcept(chartIndex)
            }
        })
    }

    /**
     * Builds one line data set from the given entries, styles it with a single colour resource
     * throughout, and wraps it alone in the container the renderers combine with bar data.
     */
    fun createLineDataSet(entries: ArrayList<Entry>, label: String): qc.k_2 {
        val dataSet = LineDataSet(entries, label)
        dataSet.G0(ContextCompat.getColor(requireActivity(), ColorIds.lineDataColor))
        dataSet.c1(1f)
        dataSet.i1(false)
        dataSet.e1(ContextCompat.getColor(requireActivity(), ColorIds.lineDataColor))
        dataSet.h1(2f)
        dataSet.b1(ContextCompat.getColor(requireActivity(), ColorIds.lineDataColor))
        dataSet.l1(LineDataSet.Mode.LINEAR)
        dataSet.I0(false)
        dataSet.M0(10f)
        dataSet.K0(ContextCompat.getColor(requireActivity(), ColorIds.lineDataColor))
        dataSet.J0(true)
        dataSet.F0(YAxis.AxisDependency.RIGHT)
        val data = qc.k_2()
        data.a(dataSet)
        return data
    }

    /**
     * createBarDataSet and createSecondBarData take the same steps and differ only in the colour
     * resource, first-bar or second-bar. A style change meant for both series has to be made in
     * both methods.
     */
    fun createBarDataSet(entries: ArrayList<BarEntry>, label: String): qc.b_2 {
        val barDataSet = qc.b_2(entries, label)
        barDataSet.J0(false)
        barDataSet.M0(11f)
        barDataSet.K0(ContextCompat.getColor(requireActivity(), ColorIds.firstBarColor))
        barDataSet.I0(true)
        barDataSet.G0(ContextCompat.getColor(requireActivity(), ColorIds.firstBarColor))
        barDataSet.J(PlainFormatter())
        barDataSet.F0(YAxis.AxisDependency.LEFT)
        return barDataSet
    }

    fun createSecondBarData(entries: ArrayList<BarEntry>, label: String): qc.b_2 {
        val barDataSet = qc.b_2(entries, label)
        barDataSet.J0(false)
        barDataSet.M0(11f)
        barDataSet.K0(ContextCompat.getColor(requireActivity(), ColorIds.secondBarColor))
        barDataSet.I0(true)
        barDataSet.G0(ContextCompat.getColor(requireActivity(), ColorIds.secondBarColor))
        barDataSet.J(PlainFormatter())
        barDataSet.F0(YAxis.AxisDependency.LEFT)
        return barDataSet
    }

    /**
     * The detail page receives the asset code as symbol, the raw market code as stockType and the
     * section's table type, added to a tertiary URL built from the given path. The two empty
     * strings are passed through to Navigator.openWebPage unchanged.
     */
    fun openFinanceDetail(tableType: String, urlPath: String) {
        val params = mapOf(
            "symbol" to StockUtils.getAssetCode(stockCode),
            "stockType" to marketCode,
            "tableType" to tableType
        )
        val url = UrlUtils.composeExtraQueryToUrl(ApiUrlBuilder.buildTertiaryUrl(urlPath), params)
        Navigator.openWebPage(requireContext(), url, "", "")
    }

    override fun onRefresh() {
        // A refresh request is ignored while this fragment is not visible. Otherwise all four
        // sections reload, keeping the current type and report-period choices.
        if (isVisible) {
            loadAllData()
        }
    }
}
