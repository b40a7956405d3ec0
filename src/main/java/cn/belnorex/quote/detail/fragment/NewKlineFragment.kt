/*
 * Shows one stock's candlestick chart and keeps it in step with a KlineViewModel built for the
 * kline type passed in the arguments. The view model's LiveData streams feed a single
 * KlineChartObservable that the chart view renders: the first batch is appended, live updates
 * replace or append the newest candle, and history pages are prepended. Chart callbacks send
 * crosshair values up to an enclosing QuoteCrossListener, store indicator choices in
 * ThemeHolder.theme, and ask the view model for older candles. Stock info from the host sets the
 * axis date style and is passed on to the view model.
 */
package cn.belnorex.quote.detail.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.chart.percentChange
import app.resources4.BindingVariableRes
import app.resources4.R
import app.tech.containsType
import chart.indicator2.ThemeHolder
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.databinding.QuoteFragmentKlineBinding
import cn.belnorex.quote.detail.data.CrossValue
import app.quote.QuoteCrossListener
import cn.belnorex.quote.detail.data.KTechChecked
import cn.belnorex.quote.detail.data.KlineModel
import cn.belnorex.quote.detail.viewmodel.KlineViewModel
import cn.belnorex.quote.detail.viewmodel.KlineViewModel.Companion.KlineViewModelFactory
import com.jalravex.chart.model.CandleItem
import com.jalravex.chart.model.ChartItem
import com.jalravex.chart.model.KlineChartObservable
import com.jalravex.chart.view.BaseChartView
import com.jalravex.chart.view.CrossChartView
import java.text.SimpleDateFormat
import java.util.Locale

class NewKlineFragment : BaseStockDetailFragment<QuoteFragmentKlineBinding>(BindingVariableRes.viewModel) {


    companion object {
        private const val ARG_KLINE_TYPE = "KLINE_TYPE"
        private const val KLINE_TYPE_ALL = 0
        /**
         * A history page smaller than this marks the end of history; for example, a page of 150
         * items sets isNoMoreHistory, and a page of 200 leaves paging open.
         */
        private const val MIN_KLINE_COUNT = 200
        private const val CROSS_DATE_FORMAT = "yyyy/MM/dd"
    }

    /**
     * Holds the candle last reported by the chart's notification callback, or null when the chart
     * reports none.
     */
    private var selectedChart: CandleItem? = null

    /**
     * Filled from the arguments in onCreate and read only when the lazy view model first builds
     * its factory.
     */
    private var klineType = KLINE_TYPE_ALL

    // ViewModels & Chart Data
    private val klineViewModel: KlineViewModel by lazy {
        // Resolved at once inside the outer lazy and scoped to this fragment's own viewModelStore,
        // so the first access creates or reuses the model with whatever klineType holds at that
        // moment.
        ViewModelLazy(
            KlineViewModel::class,
            { viewModelStore },
            { KlineViewModelFactory(klineType) }).value
    }
    /**
     * The one data list shared with the chart view; every data path below mutates this instance
     * rather than replacing it.
     */
    private val chartObservable = KlineChartObservable()

    init {
        // Deferred until CREATED so the first touch of klineViewModel comes after klineType is
        // read. The model is added as a lifecycle observer only when it implements
        // LifecycleObserver.
        lifecycleScope.launchWhenCreated {
            if (klineViewModel is LifecycleObserver) {
                lifecycle.addObserver(klineViewModel)
            }
        }
    }

    // UI Resources
    private val indicatorViews: MutableList<ViewGroup> = mutableListOf()
    private val crossTextViews: MutableList<TextView> = mutableListOf()
    private val crossLabelViews: MutableList<TextView> = mutableListOf()

    // Cross Values
    private val crossValues: LinkedHashMap<String, CrossValue> = linkedMapOf(
        getStringValue(R.string.quote_open) to CrossValue("--", getColorValue(R.color.quote_text_normal)),
        getStringValue(R.string.quote_high) to CrossValue("--", getColorValue(R.color.quote_text_normal)),
        getStringValue(R.string.quote_change_rate) to CrossValue("--", getColorValue(R.color.quote_text_normal)),
        getStringValue(R.string.quote_close) to CrossValue("--", getColorValue(R.color.quote_text_normal)),
        getStringValue(R.string.quote_low) to CrossValue("--", getColorValue(R.color.quote_text_normal)),
        getStringValue(R.string.quote_change_amount) to CrossValue("--", getColorValue(R.color.quote_text_normal))
    )

    // Date Formatter
    private val dateFormat = SimpleDateFormat(CROSS_DATE_FORMAT, Locale.CHINA)

    // ==================== Lifecycle Methods ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because the lazy klineViewModel passes klineType to its
        // factory and is first touched once the fragment reaches CREATED; a missing argument keeps
        // KLINE_TYPE_ALL.
        klineType = arguments?.getInt(ARG_KLINE_TYPE, KLINE_TYPE_ALL) ?: klineType
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Keep only the selected main techs that are still supported
        ThemeHolder.theme.typesC = ThemeHolder.theme.typesC.filter { ThemeHolder.theme.typesB.containsType(it) }
            .toTypedArray()
        // Redraws after the pruning above, so removed main indicators drop out of the chart.
        resetChart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the observable are attached before the observers start, so the first
        // delivered data already has a chart to go to.
        setupKlineChart()
        observeKlineViewModel()
    }

    // ==================== Initialization Methods ====================

    private fun setupKlineChart() {
        // Looks at the direct parent first and then the grandparent. With neither one a
        // QuoteCrossListener, crossLine is null, crosshair values are still computed but not
        // forwarded, and release does nothing.
        val crossLine = when {
            parentFragment is QuoteCrossListener ->
                parentFragment as QuoteCrossListener
            parentFragment?.parentFragment is QuoteCrossListener ->
                requireParentFragment().parentFragment as QuoteCrossListener
            else -> null
        }

        // Setup chart
        binding.kline.subChartSize = ThemeHolder.theme.periodsC.size
        binding.kline.dataChartObservable = chartObservable

        binding.kline.mOnCrossListener = (object : CrossChartView.CrossListener<CandleItem> {
            override fun onCrossReleased() {
                crossLine?.onClear()
            }

            // Keys are looked up by the same localized labels used to build crossValues; a label
            // that doesn't match skips its update through ?.
            override fun onCrossChanged(chart: CandleItem) {
                crossValues[getStringValue(R.string.quote_open)]?.value =
                    chart.iOpen().toString()
                crossValues[getStringValue(R.string.quote_high)]?.value =
                    chart.iHigh().toString()
                crossValues[getStringValue(R.string.quote_close)]?.value =
                    chart.iClose().toString()
                crossValues[getStringValue(R.string.quote_low)]?.value =
                    chart.iLow().toString()
                // Change is close minus the previous close from iLast. For example, close 10.5 and
                // last 10.0 give 0.5, which picks the rise colour, feeds percentChange(10.5, 10.0)
                // and is formatted as the amount with "--" as fallback.
                val csq = chart.iClose() - chart.iLast()
                // Without a context, because the fragment is detached, the change fields fall back
                // to the normal text colour.
                val color = context?.let {
                    StockColorHelper.getDoubleChangeColor(
                        it,
                        csq.toDouble()
                    )
                } ?: getColorValue(R.color.quote_text_normal)
                crossValues[getStringValue(R.string.quote_change_rate)]?.color = color
                crossValues[getStringValue(R.string.quote_change_amount)]?.color = color
                crossValues[getStringValue(R.string.quote_change_rate)]?.value =
                    percentChange(chart.iClose(), chart.iLast())
                crossValues[getStringValue(R.string.quote_change_amount)]?.value =
                    NumberFormatUtils.formatWithCachedFormatter(3, csq.toDouble(), "--")
                if (crossLine != null) {
                    // The shared crossValues map itself is passed each time, so the listener sees
                    // the values just written into it.
                    val timeText = dateFormat.format(chart.iTime())
                    crossLine.updateCrossValues(timeText, crossValues)
                }
            }
        })

        binding.kline.mOnNotificationChangeListener =
            object : BaseChartView.NotificationChangeListener<CandleItem> {
                override fun onNotificationChanged(chart: CandleItem?) {
                    selectedChart = chart
                }
            }

        binding.kline.mOnScaleChangeListener = object : BaseChartView.ScaleChangeListener {
            override fun onScaleChanged() {
            }
        }

        binding.kline.mOnTechDeleteListener = (object : CrossChartView.TechDeleteListener {
            override fun onDelete(mTechStyle: Int) {
                val periodsC = ThemeHolder.theme.periodsC.toMutableList()
                // Removes the first entry equal to the deleted style by value, then resizes the
                // sub-chart area to the remaining count.
                periodsC.remove(mTechStyle)
                ThemeHolder.theme.periodsC = periodsC.toTypedArray()
                binding.kline.subChartSize = ThemeHolder.theme.periodsC.size
            }
        })

        binding.kline.mOnTechTitleClickListener = (object : CrossChartView.TechTitleClickListener {
            override fun onTitleClick(mTechStyle: Int, view: View) {
                Logs.debug("onTechClick mTechStyle:${mTechStyle}")
                // Styles in kdjPeriods open the sub-chart picker, which edits periodsC. Any other
                // style opens the main picker over typesA, which edits typesC. Each option starts
                // checked when it is already selected.
                if (ThemeHolder.theme.kdjPeriods.contains(mTechStyle)) {
                    KlineTechSelectDialogFragment("副图", ThemeHolder.theme.kdjPeriods.map {
                        KTechChecked(
                            it,
                            ThemeHolder.theme.periodsC.containsType(it)
                        )
                    }) {
                        // Only checked entries are kept, in dialog order; the sub-chart count then
                        // follows the new selection.
                        ThemeHolder.theme.periodsC = it.filter { it.isChecked }.map { it.type }
                            .toTypedArray()
                        binding.kline.subChartSize = ThemeHolder.theme.periodsC.size
                    }.show(childFragmentManager, "kline sub tech")
                } else {
                    KlineTechSelectDialogFragment("副图", ThemeHolder.theme.typesA.map {
                        KTechChecked(
                            it,
                            ThemeHolder.theme.typesC.containsType(it)
                        )
                    }) {
                        ThemeHolder.theme.typesC = it.filter { it.isChecked }.map { it.type }
                            .toTypedArray()
                        // Main indicators draw in the existing chart area, so only a refresh is
                        // needed, not a resize.
                        binding.kline.refreshMainIndicators()
                    }.show(childFragmentManager, "kline main tech")
                }
            }
        })


        binding.kline.mHistoryListener = object : BaseChartView.HistoryListener {
            override fun onHistoryItemLoaded(model: ChartItem?) {
                // Requests history older than the given item, sending its epoch-millisecond time
                // as a string. The result arrives through historyKlines and onHistoryLoaded.
                klineViewModel.refreshHisDatas(model!!.iTime().toString())
            }
        }
    }

    private fun observeKlineViewModel() {
        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again with a new view.
        klineViewModel.klines.observe(viewLifecycleOwner) {
            onInitialDataLoaded(it)
        }

        klineViewModel.latestKline.observe(viewLifecycleOwner) {
            onTopicUpdate(it)
        }

        klineViewModel.status2.observe(viewLifecycleOwner) {
            // Only a failure clears the chart's loading mode; other statuses are ignored here.
            if (it is Status.Failed) {
                binding.kline.clearLoadingMode()
            }
        }
        klineViewModel.historyKlines.observe(viewLifecycleOwner) {
            onHistoryLoaded(it)
        }
    }

    // ==================== Data Loading Methods ====================

    private fun onInitialDataLoaded(response: List<KlineModel>?) {
        // A null list is ignored, leaving the progress indicator visible.
        response?.let { klines ->
            binding.loadingProgress.isIndeterminate = false
            binding.loadingProgress.visibility = View.GONE
            chartObservable.appendItems(klines)
        }
    }

    private fun onTopicUpdate(model: KlineModel?) {
        if (model == null) {
            return
        }
        val lastTime = chartObservable.items.lastOrNull()?.iTime()
        if (lastTime == null) {
            Logs.debug("onTopicCallBack minute lastTime == null 新增操作")
            // 当前没有数据，直接追加
            chartObservable.appendItems(listOf(model))
            return
        }

        // Both times are bucketed into whole minutes. With the last candle at 120000 ms (minute
        // 2), an update at 150000 replaces it, one at 185000 (minute 3) is appended, and one at
        // 90000 (minute 1) is dropped.
        val lastMinute = lastTime / (60 * 1000L)
        val currentMinute = model.iTime() / (60 * 1000L)

        when {
            // 同一分钟，更新数据
            lastMinute == currentMinute -> {
                Logs.debug("onTopicCallBack minute 更新操作 $model")
                // Safe to index size - 1 here because the empty case has already returned above.
                chartObservable.setItem(chartObservable.items.size - 1, model)
            }

            // 新的一分钟，追加数据
            currentMinute > lastMinute -> {
                Logs.debug("onTopicCallBack minute 新增操作 $model")
                chartObservable.appendItems(listOf(model))
            }
            // 老数据不进行处理
        }
    }

    private fun onHistoryLoaded(response: List<KlineModel>?) {
        response?.let {
            binding.kline.isNoMoreHistory = it.size < MIN_KLINE_COUNT
            // Older candles go to the front, so the newest candle stays last for onTopicUpdate.
            chartObservable.prependItems(it)
        }
    }

    // ==================== Helper Methods ====================

    private fun applyTimeFormat(baseStockInfo: BaseStockInfo) {
        // US-market stocks use DATE_SLASH_US for the axis; every other market uses DATE_SLASH.
        binding.kline.timeFormat =
            if (StockUtils.isUSMarket(baseStockInfo.marketCode)) {
                DateUtils.DATE_SLASH_US
            } else {
                DateUtils.DATE_SLASH
            }
    }


    // ==================== Public Methods ====================
    override fun onStockInfoLoaded(baseStockInfo: BaseStockInfo) {
        // The time format is set before the view model gets the stock, so data loaded for it is
        // shown with the right date style.
        applyTimeFormat(baseStockInfo)
        klineViewModel.updateStock(baseStockInfo)
    }

    override fun onStockLoaded(stock: Stock) {

    }

    private fun resetChart() {
        // Runs the observable's calculator config comparison first, so the redraw that follows
        // uses its result; onResume calls this after pruning typesC.
        chartObservable.compareCaculatorConfig()
        binding.kline.refreshCharts()
    }
}
