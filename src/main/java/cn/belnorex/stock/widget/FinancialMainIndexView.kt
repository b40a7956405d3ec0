/*
 * Shows one financial core index for a stock as a combined bar-and-line chart plus a table, with a
 * four-column grid to pick the index type and a dropdown to pick the report type. Picking either
 * one updates indexType or reportType and passes both codes to
 * OnIndexChangeListener.onIndexChanged. showCoreIndexData takes a loaded list, rebuilds the entry
 * lists, labels and table rows, and hands the entries to renderChart, which assigns their x
 * positions. xLabels and xIndexMap are the same objects given to ChartBuilder.setupChart at
 * construction, so they are cleared and refilled in place. A FailedLoadingEmptyLayout switches
 * between loading, empty and failed states, and its retry button repeats the listener call with
 * the current codes.
 */
package cn.belnorex.stock.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.CombinedData
import app.pricebar.PriceItem
import app.res.R
import app.stock.data.CheckableItemModel
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponseItem
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.widget.AnchoredDialog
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
 * Financial core indicators view (核心指标模块)
 * 财务核心指标视图
 *
 * Shows index values as a bar chart, growth rates as a line and a table below.
 */
class FinancialMainIndexView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {


    // --- View references (视图引用) ---
    private var indexRecycler: RecyclerView
    private var combinedChart: HighlightCombinedChart
    private var indexSelectorView: DrawableTextView
    private var tableView: ThreeItemTableView
    private var stateLayout: FailedLoadingEmptyLayout
    private var titleView: TextView
    /**
     * Created in init and given each render's x positions through setEntries.
     */
    private lateinit var xAxisRenderer: CustomXAxisRenderer

    // --- Chart data (图表数据) ---
    private val xLabels = ArrayList<String>()
    /**
     * Maps each x position set in renderChart back to that entry's index in the data list.
     */
    private val xIndexMap = HashMap<Float, Int>()
    private val barEntries = ArrayList<BarEntry>()
    private val growthEntries = ArrayList<Entry>()
    /**
     * Index type code sent to the listener; starts as "5", matching the only item getMainIndexList
     * creates with true.
     */
    private var indexType: String = "5"
    /**
     * Report type code, replaced through StockDetailHelper2.getPositionCode when a new dropdown
     * position is picked.
     */
    private var reportType: String = "7"
    /**
     * Dropdown position last picked; passed to SelectPopup as the current selection and used to
     * ignore reselecting it.
     */
    private var position = 0
    /**
     * Chooses the HK or other report-type menu; true until the first showCoreIndexData call sets
     * it.
     */
    private var isHkMarket = true
    /**
     * Each table row takes the unit computed for its own response, while the bar data gets
     * whatever the last response left here.
     */
    private var unit: String = ""

    // --- Listener (监听器) ---
    private var listener: OnIndexChangeListener? = null


    init {
        val rootView = inflate(context, R.layout.layout_financial_stock, this)
        orientation = VERTICAL

        combinedChart = rootView.findViewById(R.id.lineChart)
        stateLayout = rootView.findViewById(R.id.stateLayout)
        titleView = rootView.findViewById(R.id.tvTitle)
        indexSelectorView = rootView.findViewById(R.id.tvSelector)
        indexRecycler = rootView.findViewById(R.id.rvIndex)
        tableView = rootView.findViewById(R.id.tableView)

        // Index selector click (指标选择器点击)
        indexSelectorView.setOnClickListener(DebouncedClickListener(indexSelectorView) { showIndexMenu() })

        // Initialize index grid (初始化指标网格)
        initIndexGrid()

        // Setup chart (配置图表)
        ChartBuilder.setupChart(context, combinedChart, xLabels, xIndexMap)
        // Kept in xAxisRenderer so renderChart can hand it the x positions of each new data set.
        xAxisRenderer = ChartBuilder.createChartRenderParams(combinedChart)
        combinedChart.setXAxisRenderer(xAxisRenderer)
    }


    /**
     * Returns the list of main index items.
     * 返回核心指标列表数据
     */
    private fun getMainIndexList(): List<CheckableItemModel> =
        ArrayList<CheckableItemModel>().apply {
            // The third argument is true only for this first item, in step with the default
            // indexType "5".
            add(CheckableItemModel(getStringValue(R.string.index_item_1), "5", true))
            add(CheckableItemModel(getStringValue(R.string.index_item_2), "6", false))
            add(CheckableItemModel(getStringValue(R.string.index_item_3), "8", false))
            add(CheckableItemModel(getStringValue(R.string.index_item_4), "9", false))
            add(CheckableItemModel(getStringValue(R.string.index_item_5), "7", false))
            add(CheckableItemModel(getStringValue(R.string.index_item_6), "10", false))
            add(CheckableItemModel(getStringValue(R.string.index_item_7), "2", false))
            add(CheckableItemModel(getStringValue(R.string.index_item_8), "1", false))
        }

    /**
     * Clears chart data.
     * 清空图表数据
     */
    fun clearData() {
        // Clears in place instead of reassigning, so the list and map handed to
        // ChartBuilder.setupChart stay the same objects.
        barEntries.clear()
        growthEntries.clear()
        xLabels.clear()
        xIndexMap.clear()
    }

    /**
     * Shows the failed state and hides chart and table.
     * 显示加载失败状态
     */
    fun showLoading() {
        stateLayout.hideLoading()
        stateLayout.hideEmptyView()
        // Loading and empty views are hidden first, then the failed view is scheduled, and chart
        // and table are set to GONE so only the state layout takes space.
        stateLayout.scheduleShowFailed()
        stateLayout.visibility = VISIBLE
        combinedChart.visibility = GONE
        tableView.visibility = GONE
    }

    /**
     * Initializes state views (loading, error, empty).
     * 初始化状态视图（加载中、错误、空数据）
     */
    fun initStateViews() {
        stateLayout.emptyView = StatusViewBuilder.buildFullView(
            stateLayout.context,
            R.color.colorWhite,
            R.string.no_data_available
        )
        stateLayout.loadingView = StatusViewBuilder.buildLoadingView(
            stateLayout.context,
            R.color.colorWhite
        )
        stateLayout.failedView = StatusViewBuilder.buildErrorView(
            stateLayout.context,
            R.color.colorWhite,
            R.string.hq_try_again
        )
        // The reload button inside the failed view reruns the current request through onRetry.
        stateLayout.bindReloadButton(R.id.tvReload) { onRetry() }
        // Runs during construction through initIndexGrid, so the view starts in the loading state
        // until showCoreIndexData or showLoading changes it.
        stateLayout.showLoading()
    }

    /**
     * Handles retry action.
     * 处理重试操作
     */
    private fun onRetry() {
        // Shows loading again before asking for a reload with the current codes; with no listener
        // set, loading stays shown.
        stateLayout.showLoading()
        listener?.onIndexChanged(indexType, reportType)
    }

    /**
     * Initializes the index grid RecyclerView.
     * 初始化核心指标网格列表
     *
     * Sets up the RecyclerView with GridLayoutManager and item click listener.
     * 配置RecyclerView的网格布局和点击监听器
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initIndexGrid() {
        val indexList = getMainIndexList()

        // Four columns, so the eight index items fill two rows.
        indexRecycler.layoutManager = GridLayoutManager(context, 4)
        val adapter = MultiTypeAdapter(indexList)
        adapter.register(
            CheckableItemModel::class.java,
            FinancialTypeItemViewBinder { item ->
                onMainIndexItemSelected(indexList, adapter, item)
            })
        indexRecycler.adapter = adapter
        // Because it is called here, each grid setup also rebuilds the state views and shows
        // loading.
        initStateViews()
    }

    /**
     * Shows core index data in chart and table.
     * 展示核心指标数据（图表+表格）
     *
     * Renders bar chart for values and line for growth rate, and updates the table.
     * 渲染柱状图（数值）和折线图（增长率），并更新表格
     *
     * @param isHKMarket True for HK market, false otherwise.
     * @param charData Core index response data list.
     */
    fun showCoreIndexData(isHKMarket: Boolean, charData: List<CoreIndexResponseItem>?) {
        // Stored before the empty check, so the next dropdown opens with this market's menu even
        // when no data came back.
        isHkMarket = isHKMarket
        // Null and empty lists both show the empty view and hide chart and table, leaving the
        // previous entries untouched.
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

        clearData()
        val priceItems = mutableListOf<PriceItem>()

        // Each response at index i yields a bar at x = i for its value, a line point at x = i for
        // its growth rate and an x label; renderChart moves these x values later. Empty strings
        // become 0f, any other text must parse as a float because toFloat throws otherwise, and
        // every entry carries the whole charData list as its data.
        charData.forEachIndexed { index, response ->
            barEntries.add(
                BarEntry(
                    index.toFloat(),
                    if (response.reportValue.isNotEmpty()) response.reportValue.toFloat() else 0f,
                    charData
                )
            )
            growthEntries.add(
                Entry(
                    index.toFloat(),
                    if (response.growthRate.isNotEmpty()) response.growthRate.toFloat() else 0f,
                    charData
                )
            )
            xLabels.add(response.reportDesc)

            // Types "8", "9", "2" and "1" get an empty unit; any other type takes the unit of the
            // current response.
            unit = when (indexType) {
                "8", "9", "2", "1" -> ""
                else -> response.unit
            }

            priceItems.add(
                PriceItem(
                    time = response.reportDesc,
                    amount = response.reportValue,
                    rate = response.growthRate,
                    unit = unit
                )
            )
        }

        // The table receives the raw strings, so an empty value reaches it as empty rather than 0.
        tableView.setFinancialData(priceItems)
        renderChart(barEntries, growthEntries)
    }

    /**
     * Renders the combined chart (bar + line).
     * 渲染合并图表（柱状+折线）
     */
    fun renderChart(barEntryList: ArrayList<BarEntry>, entryList: ArrayList<Entry>) {
        // entryList must be at least as long as barEntryList, since both are indexed over
        // barEntryList's size.
        val dataSize = barEntryList.size
        // Of the returned array, element 1 becomes the x-axis maximum, element 2 the first x
        // position and element 3 the spacing.
        val chartScaleValues = ChartBuilder.calcChartScaleValues(dataSize)
        val maxX = chartScaleValues[2]
        val step = chartScaleValues[3]

        // For example, with a first position of 0.5 and spacing 1, four entries land at 0.5, 1.5,
        // 2.5 and 3.5.
        val entries = FloatArray(dataSize) { index -> maxX + index * step }

        for (index in 0 until dataSize) {
            barEntryList[index].x = entries[index]
            entryList[index].x = entries[index]
            xIndexMap[entries[index]] = index
        }

        xAxisRenderer.setEntries(entries)
        // Uses the unit field as the loop in showCoreIndexData last set it.
        val barData = ChartBuilder.createSingleBarData(0.25f, barEntryList, unit)
        val lineData = ChartBuilder.createLineData(entryList)

        // Each axis range is set from its own data set before both are merged into one
        // CombinedData.
        ChartBuilder.setBarAxisRange(combinedChart, barData)
        ChartBuilder.setLineAxisRange(combinedChart, lineData)

        val combinedData = CombinedData().apply {
            setData(barData)
            setData(lineData)
        }

        combinedChart.apply {
            xAxis.axisMinimum = 0.0f
            xAxis.axisMaximum = chartScaleValues[1]
            data = combinedData
            // Animates both axes over 560 ms, then invalidate redraws with the new data.
            animateXY(560, 560)
            invalidate()
        }
    }

    /**
     * Sets the listener for index change events.
     * 设置指标变更监听器
     */
    fun setMainIndexClickListener(listener: OnIndexChangeListener) {
        this.listener = listener
    }

    /**
     * Shows the index selection popup menu.
     * 显示指标选择菜单弹窗
     */
    private fun showIndexMenu() {
        // The menu depends on the market flag from the last showCoreIndexData call.
        val menuItems = if (isHkMarket) getStringArrayValue(R.array.report_types_hk) else getStringArrayValue(R.array.report_types_other)
        val popup = SelectPopup(context, menuItems, position, object : SelectPopup.OnSelectListener {
            override fun onSelect(title: String, position: Int) {
                // Reselecting the current position is ignored, so no reload is requested.
                if (this@FinancialMainIndexView.position != position) {
                    indexSelectorView.text = title
                    this@FinancialMainIndexView.position = position
                    // The new position becomes a report code for the current market; indexType is
                    // sent unchanged.
                    reportType = StockDetailHelper2.getPositionCode(isHkMarket, position)
                    listener?.onIndexChanged(indexType, reportType)
                }
            }
        })
        popup.showAsDropDown(indexSelectorView, -35, -12)
    }

    /**
     * Handles item click in the index grid.
     * 处理指标网格点击事件
     */
    private fun onMainIndexItemSelected(
        indexList: List<CheckableItemModel>,
        adapter: MultiTypeAdapter,
        item: CheckableItemModel
    ) {
        // Tapping the already selected type does nothing. Otherwise every item's isCheck is
        // rewritten so that only the tapped type stays checked.
        if (item.type != indexType) {
            indexList.forEach { checkable ->
                checkable.isCheck = TextUtils.equals(item.type, checkable.type)
            }
            // Refreshes the whole list, since the old and the new item both changed their checked
            // state.
            adapter.notifyDataSetChanged()
            indexType = item.type
            // indexType is updated before the call, so later retries also use the new type;
            // reportType stays as it was.
            listener?.onIndexChanged(indexType, reportType)
            titleView.text = item.title
        }
    }

    /**
     * Debounced click listener to prevent rapid successive clicks.
     * 防抖点击监听器
     */
    private class DebouncedClickListener(private val view: View, private val action: () -> Unit) : OnClickListener {
        /**
         * Reads and writes the shared Settings2 object, so the debounce state is shared by every
         * click handler that uses it, not kept per view.
         */
        override fun onClick(v: View) {
            val settings = Settings2
            // A tap on a view other than the last recorded one always runs and records that view
            // and the time.
            if (view.hashCode() != settings.lastHashCode) {
                settings.lastHashCode = view.hashCode()
                settings.timeMillis = System.currentTimeMillis()
            } else {
                // Repeat taps on the same view within durationMillis of the last accepted tap are
                // dropped; dropped taps leave timeMillis unchanged, so rapid tapping does not
                // extend the wait.
                if (System.currentTimeMillis() - settings.timeMillis <= settings.durationMillis) {
                    return
                }
                settings.timeMillis = System.currentTimeMillis()
            }
            action()
        }
    }

    /**
     * Interface for index change callback.
     * 指标变更回调接口
     */
    interface OnIndexChangeListener {
        /**
         * Called when index type or report type changes.
         * 指标类型/报告类型变更回调
         */
        fun onIndexChanged(indexType: String, reportType: String)
    }
}
