/*
 * Shows a stock's financial sections (main index, income statement, balance sheet, cash flow) plus
 * an optional AI analysis panel, all fed by a view model shared with the host activity.
 * onViewCreated reads the arguments, wires the views and then registers LiveData observers. Loads
 * start from onFirstVisible or onRefresh, and each result is pushed into its section widget. Each
 * section's selector stores its new type codes in this fragment and reloads only that section. The
 * AI panel's state lives in analysisExpanded, the dot animator and the stop button, and the click
 * handlers, stream results and stopLoading each update it.
 */
package cn.belnorex.stock.fragment

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.quote.RefreshListener
import app.res.ColorIds
import app.res.DrawableIds
import app.res.Res
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.spToPx
import cn.belnorex.data.network.zeropocket.response.stock.BalanceStatementModel
import cn.belnorex.data.network.zeropocket.response.stock.ClashFlowModel
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponseItem
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.stock.databinding.StockFragmentFinancialBinding
import cn.belnorex.stock.view.StockInfoActivity
import cn.belnorex.stock.widget.FinancialBalanceSheetView
import cn.belnorex.stock.widget.FinancialCashFlowView
import cn.belnorex.stock.widget.FinancialIncomeStatementView
import cn.belnorex.stock.widget.FinancialMainIndexView
import render.ChartHelper
import render.ChartPlugin
import theme.ChartTheme
import ui.text.AppTypefaces
import unnamed.StockFinancialViewModel

class StockFinancialFragment :
    BaseRecycleFragment<StockFragmentFinancialBinding>(StockFragmentFinancialBinding::inflate),
    RefreshListener {

    /**
     * Scoped to the activity, so the fragment shares this instance with anything else using the
     * same activity, and results outlive this fragment's view.
     */
    private val viewModel: StockFinancialViewModel by lazy {
        ViewModelProvider(requireActivity())[StockFinancialViewModel::class.java]
    }

    private var animator: ObjectAnimator? = null
    private lateinit var stockName: String
    private lateinit var stockCode: String
    private lateinit var marketCode: String
    /**
     * The type codes are passed to the view model unchanged and change only through the section
     * listeners set up in setupViews.
     */
    private var mainIndexType = "5"
    private var mainIndexReportType = "7"
    private var incomeReportType = "7"
    private var balanceReportType = "7"
    private var cashFlowType = "1"
    private var cashFlowReportType = "7"
    /**
     * True while tvAnalysis is shown. The panel click toggles it, and stopLoading sets it when
     * analysis text has arrived.
     */
    private var analysisExpanded = false
    private var chartHelper: ChartHelper? = null
    /**
     * Holds true only until readArguments recomputes it from marketCode.
     */
    private var isHkMarket = true


    private fun readArguments() {
        // Missing arguments become empty strings, so the lateinit fields are always set once this
        // runs. It must run before setupViews or any load, because those read them.
        stockName = arguments?.getString("stock_name") ?: ""
        stockCode = arguments?.getString("stock_code") ?: ""
        marketCode = arguments?.getString("market_code") ?: ""
        isHkMarket = StockUtils.isHKMarket(marketCode)
    }

    /**
     * 刷新数据
     */

    private fun refreshData() {
        // The five loads are independent. The currency fetch feeds currencyResult, which the
        // section handlers read when their own results arrive.
        loadStockInfo()
        loadMainIndex()
        loadIncomeStatement()
        loadBalanceSheet()
        loadCashFlow()
    }

    /**
     * 启动 AI 分析
     */
    private fun startAiAnalysis() {
        // Starts the dot animation on the status text, hides the chevron and relabels the stop
        // button before the stream starts. Stream output comes back through summaryResult to
        // onAnalysisResult.
        startDotAnimation(binding?.tvStatus!!)
        binding?.ivChevron?.visibility = View.GONE
        binding?.tvStop?.visibility = View.VISIBLE
        binding?.tvStop?.text = getString(Res.stopAnalysis)
        binding?.tvAnalysis?.visibility = View.GONE
        binding?.line?.visibility = View.GONE
        viewModel.startSummaryStream(stockCode)
    }

    /**
     * 设置视图
     */
    private fun setupViews() {
        // The sign stays HK for every market except US. onCurrencyResult later replaces this text
        // once the fetched currency arrives.
        var currencySign = getString(Res.currencyHk)
        if (isHkMarket) {
            currencySign = getString(Res.currencyHk)
        } else if (StockUtils.isUSMarket(marketCode)) {
            currencySign = getString(Res.currencyUs)
        }
        // Must run before any summary result arrives, because onAnalysisResult renders through
        // chartHelper and skips rendering while it is null.
        initChart()
        binding?.tvStatus?.let { applyStatusText(it) }
        binding?.tvCurrency?.text = getFormattedString(Res.currencyFormat, currencySign)
        val typ = MiddlewareManager.userProtocol.isAiEnabled()
        // The panel shows only when AI is enabled and the agent's mainStatus is "1". A null
        // agentInfo counts as "0".
        val aiStatus = if (typ && (CommonManager.getInstance().agentInfo?.mainStatus ?: "0") == "1") {
            // 开通智能体
            "1"
        } else {
            // 未开通智能体
            "0"
        }
        // 如果智能体功能已开通，显示 AI 分析模块
        binding?.viewAiAnalysis?.visibility = if (aiStatus == "1") View.VISIBLE else View.GONE
        // If no analysis text exists yet, the tap goes through navigateToLogin, which starts
        // analysis from its callback. Otherwise the tap collapses or expands the existing text
        // according to analysisExpanded.
        binding?.viewAiAnalysis?.setOnClickListener { view ->
            val text = binding?.tvAnalysis?.text
            if (text.isNullOrBlank()) {
                navigateToLogin()
            } else if (analysisExpanded) {
                analysisExpanded = false
                binding?.tvAnalysis?.visibility = View.GONE
                binding?.line?.visibility = View.GONE
                binding?.ivChevron?.visibility = View.VISIBLE
                binding?.tvStatus?.let { applyStatusText(it) }
                binding?.ivChevron?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), DrawableIds.chevronDown
                    )
                )
            } else {
                analysisExpanded = true
                binding?.tvStatus?.text = getString(Res.analysisExpandedStatus)
                binding?.tvAnalysis?.visibility = View.VISIBLE // 展开
                binding?.tvStop?.visibility = View.GONE // 停止
                binding?.line?.visibility = View.VISIBLE
                binding?.ivChevron?.visibility = View.VISIBLE
                binding?.ivChevron?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), DrawableIds.chevronUp
                    )
                )
            }
        }

        // Shares its debounce state in Settings2. A tap on the same view that arrived last time
        // runs only if more than durationMillis has passed. For example, with 500 ms, a repeat tap
        // 300 ms later is dropped. A tap on a different view records that view's hash and time and
        // always runs. Both paths do the same work.
        binding?.tvStop?.setOnClickListener { view ->
            if (view.hashCode() == Settings2.count) {
                // 当前时间与上一次点击时间相减，如果小于设定值不允许点击
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    // When the stream was cancelled, stopLoading has relabeled this button as
                    // restart, so a tap starts a new analysis instead of stopping.
                    if (viewModel.isCancelled) {
                        navigateToLogin()
                    } else {
                        animator?.cancel()
                        viewModel.stopSummaryStream()
                        binding?.tvStop?.visibility = View.GONE
                        // If nothing has streamed in yet, the two-line title and down chevron
                        // return. Otherwise the partial text stays as it is.
                        if (binding?.tvAnalysis?.text?.isEmpty() == true) {
                            binding?.tvStatus?.let { applyStatusText(it) }
                            binding?.ivChevron?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), DrawableIds.chevronDown
                                )
                            )
                        }
                    }
                }
            } else {
                Settings2.count = view.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                if (viewModel.isCancelled) {
                    navigateToLogin()
                } else {
                    animator?.cancel()
                    viewModel.stopSummaryStream()
                    binding?.tvStop?.visibility = View.GONE
                    if (binding?.tvAnalysis?.text?.isEmpty() == true) {
                        binding?.tvStatus?.let { applyStatusText(it) }
                        binding?.ivChevron?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), DrawableIds.chevronDown
                            )
                        )
                    }
                }
            }
        }

        // Each section listener saves the chosen codes before reloading, so a later full refresh
        // keeps the user's selection.
        binding?.mainIndexView?.setMainIndexClickListener(object :
            FinancialMainIndexView.OnIndexChangeListener {
            override fun onIndexChanged(indexType: String, reportType: String) {
                mainIndexType = indexType
                mainIndexReportType = reportType
                loadMainIndex()
            }
        })

        binding?.incomeStatementView?.setProfitReportChangeListener(object :
            FinancialIncomeStatementView.ProfitReportChangeListener {
            override fun onReportTypeChanged(reportType: String) {
                incomeReportType = reportType
                loadIncomeStatement()
            }
        })

        binding?.balanceSheetView?.setBalanceSheetChangeListener(object :
            FinancialBalanceSheetView.BalanceSheetChangeListener {
            override fun onReportTypeChanged(reportType: String) {
                balanceReportType = reportType
                loadBalanceSheet()
            }
        })

        binding?.cashFlowView?.setCashFlowChangeListener(object :
            FinancialCashFlowView.CashFlowChangeListener {
            override fun onCashFlowChanged(type: String, reportType: String) {
                cashFlowType = type
                cashFlowReportType = reportType
                loadCashFlow()
            }
        })
    }

    /**
     * 处理 AI 分析结果
     */
    private fun onAnalysisResult(result: Result<*>?) {
        // A Success whose action is PullLoading ends the stream. Any other Success carries text to
        // render, and null data renders as an empty string. A Failed result ends loading and shows
        // its message, or the default error text.
        if (result is Result.Success<*>) {
            if (result.action is Action.PullLoading) {
                stopLoading()
            } else {
                binding?.tvAnalysis?.visibility = View.VISIBLE
                binding?.line?.visibility = View.VISIBLE
                chartHelper?.render(binding?.tvAnalysis!!, result.data as String? ?: "")
            }
        } else if (result is Result.Failed<*>) {
            stopLoading()
            CustomToast.showText(
                requireContext(), result.error.message ?: getString(Res.defaultErrorMessage)
            )
        }
    }

    /**
     * Restores the idle panel. If text exists, the panel is marked expanded with an up chevron.
     * Otherwise the styled title returns. After a cancel, the stop button stays visible as a
     * restart control and the chevron hides.
     */
    private fun stopLoading() {
        animator?.cancel()
        binding?.tvStop?.visibility = View.GONE
        binding?.ivChevron?.visibility = View.VISIBLE
        if (!binding?.tvAnalysis?.text.isNullOrEmpty()) {
            analysisExpanded = true
            binding?.tvStatus?.text = getString(Res.analysisExpandedStatus)
            binding?.ivChevron?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), DrawableIds.chevronUp
                )
            )
        } else {
            binding?.tvStatus?.let { applyStatusText(it) }
        }
        if (viewModel.isCancelled) {
            binding?.tvStop?.visibility = View.VISIBLE
            binding?.tvStop?.text = getString(Res.restartAnalysis)
            binding?.ivChevron?.visibility = View.GONE
        }


    }

    /**
     * 应用状态文本样式
     */
    private fun applyStatusText(textView: TextView) {
        // The title string must contain a line break, because lines[1] is read below. Only the
        // first two lines are used.
        val fullText = getString(Res.aiAnalysisTitle)
        val lines = fullText.split("\n")
        val spannable = SpannableStringBuilder()

        // Style first line (main text)
        spannable.append(lines[0])
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorIds.primaryTextColor)),
            0,
            lines[0].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(16.spToPx()),
            0,
            lines[0].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The TypefaceSpan constructor that takes a Typeface exists only from API 28. Older
        // devices get the first line without the medium font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannable.setSpan(
                TypefaceSpan(AppTypefaces.mediumFont),
                0,
                lines[0].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Add line break
        spannable.append("\n")

        // Style second line (sub text)
        val subTextStart = spannable.length
        // subTextStart points just past the appended newline. For example, a 4-character first
        // line gives subTextStart 5, so the second line's spans cover 5 up to 5 plus its length.
        spannable.append(lines[1])
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorIds.secondaryTextColor)),
            subTextStart,
            subTextStart + lines[1].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(13.spToPx()),
            subTextStart,
            subTextStart + lines[1].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    private fun navigateToLogin() {
        // Analysis starts only from the callback handed to Navigator.toAgent, not directly from
        // this method.
        Navigator.toAgent(requireActivity(), true) {
            startAiAnalysis()
        }
    }

    override fun onFirstVisible() {
        refreshData()
    }

    override fun onRefresh() {
        // Refreshes are ignored while the fragment is not visible.
        if (isVisible) {
            refreshData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator's target holds a TextView from this view, so it is stopped when the view
        // goes away.
        animator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupViews()
        observeViewModel()
    }

    private fun startDotAnimation(textView: TextView) {

        animator?.cancel()
        // ObjectAnimator drives the "dotProgress" property by calling setDotProgress on the
        // target. It runs from 0 to 3 every 1000 ms and restarts each cycle.
        animator = ObjectAnimator.ofFloat(DotProgressTarget(textView, this), "dotProgress", 0f, 3f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = null // 使用线性插值器确保匀速
            start()
        }
    }

    /**
     * The animation target turns progress into a dot suffix. It holds the fragment only to read
     * the title string.
     */
    class DotProgressTarget(private val view: TextView, private val fragment: StockFinancialFragment) {
        private var lastDotCount = 0

        fun setDotProgress(progress: Float) {
            val dotCount = progress.toInt()
            // lastDotCount starts at 0, so frames with progress below 1 change nothing until the
            // count first reaches 1. Later frames write the text only when the whole-number part
            // changes.
            if (dotCount == lastDotCount) return // 减少不必要的UI更新

            lastDotCount = dotCount

            // Progress 0 to under 1 gives one dot, 1 to 2 gives two, and 2 to 3 gives three. A
            // value of 3, reached only at the end of a cycle, gives no dots.
            val dots = when (dotCount) {
                0 -> "."
                1 -> ".."
                2 -> "..."
                else -> ""
            }
            val fullText = fragment.getString(Res.aiAnalysisTitle)
            // Writes the whole title, line break included, as plain text, replacing the styled
            // spans until applyStatusText runs again.
            view.text = "$fullText$dots"
        }
    }

    /**
     * 初始化图表助手
     */
    private fun initChart() {
        // Builds the renderer used for the analysis text, with the theme sizes and colors applied
        // once per view setup.
        chartHelper = ChartHelper.builder(requireContext()).configure(object : ChartPlugin() {
            override fun configureTheme(builder: ChartTheme.Builder) {
                builder.setListItemStrokeWidth(0)
                    .setHeadingSizes(
                        floatArrayOf(
                            1.4f,
                            1.3f,
                            1.2f,
                            1.1f,
                            1f,
                            1f
                        )
                    ).setCornerRadius(5f.dpToPx())
                    .setTableHeaderColor(ContextCompat.getColor(requireContext(), ColorIds.tableHeaderColor))
                    .setTableBorderWidth(0.5f.dpToPx()).setListItemColor(
                        ContextCompat.getColor(
                            requireContext(), ColorIds.blockColor
                        )
                    ).setBlockColor(
                        ContextCompat.getColor(
                            requireContext(), ColorIds.blockColor
                        )
                    ).setBlockTextSize(15)
            }
        }).build()
    }

    /**
     * 观察视图模型
     */
    private fun observeViewModel() {
        // Observers use the view lifecycle as lifecycle owner, not the fragment itself.
        viewModel.coreIndexResult.observe(viewLifecycleOwner) { result -> onMainIndexResult(result) }
        // Each observer is tied to the view lifecycle, so it is removed with the view and
        // registered again in the next onViewCreated.
        viewModel.incomeStatementResult.observe(viewLifecycleOwner) { result -> onIncomeStatementResult(result) }
        viewModel.balanceResult.observe(viewLifecycleOwner) { result -> onBalanceSheetResult(result) }
        viewModel.cashFlowResult.observe(viewLifecycleOwner) { result -> onCashFlowResult(result) }
        // The currency value is cast to a nullable String before it is handed to the label lookup.
        viewModel.currencyResult.observe(viewLifecycleOwner) { currency -> onCurrencyResult(currency as String?) }
        viewModel.summaryResult.observe(viewLifecycleOwner){result-> onAnalysisResult(result)}
    }

    /**
     * 获取股票信息
     */
    private fun loadStockInfo() {
        // The result arrives through currencyResult and onCurrencyResult.
        viewModel.fetchFinancialCurrency(stockCode)
    }

    /**
     * 加载资产负债表
     */
    private fun loadBalanceSheet() {
        // Argument order differs between queries: here the market flag comes first, while the
        // cash-flow and core-index queries take the asset code first.
        viewModel.queryBalance(isHkMarket, StockUtils.getAssetCode(stockCode), balanceReportType)
    }

    /**
     * 加载现金流量表
     */
    private fun loadCashFlow() {
        viewModel.queryCashFlow(
            StockUtils.getAssetCode(stockCode),
            isHkMarket,
            cashFlowType,
            cashFlowReportType
        )
    }

    /**
     * 处理主要指标结果
     */
    private fun onMainIndexResult(result: Result<*>) {
        (activity as? StockInfoActivity)?.hideRefreshing()
        // The activity's refresh indicator is hidden for every main-index result, success or not.
        // Any non-success result leaves the section in its loading state.
        if (result is Result.Success<*>) {
            binding?.mainIndexView?.showCoreIndexData(isHkMarket, result.data as List<CoreIndexResponseItem>?)
        } else {
            binding?.mainIndexView?.showLoading()
        }
    }

    /**
     * 处理利润表结果
     */
    private fun onIncomeStatementResult(result: Result<*>) {
        if (result is Result.Success<*>) {
            // The currency passed is whatever currencyResult holds when this result arrives. A
            // currency that lands later updates only tvCurrency, not this section.
            binding?.incomeStatementView?.bindData(
                marketCode,
                StockUtils.getAssetCode(stockCode),
                viewModel.currencyResult.value,
                result.data as ArrayList<IncomeStatementModel>?
            )
        } else {
            // Any non-success result, failure included, shows the empty state.
            binding?.incomeStatementView?.showEmptyState()
        }
    }

    /**
     * 加载主要指标
     */
    private fun loadMainIndex() {
        viewModel.queryCoreIndex(
            StockUtils.getAssetCode(stockCode),
            isHkMarket,
            mainIndexType,
            mainIndexReportType
        )
    }

    /**
     * 加载利润表
     */
    private fun loadIncomeStatement() {
        viewModel.queryIncomeStatement(
            isHkMarket,
            StockUtils.getAssetCode(stockCode),
            incomeReportType
        )
    }

    /**
     * 处理资产负债表结果
     */
    private fun onBalanceSheetResult(result: Result<*>) {
        if (result is Result.Success<*>) {
            binding?.balanceSheetView?.setBalanceData(
                marketCode,
                StockUtils.getAssetCode(stockCode),
                viewModel.currencyResult.value,
                result.data as ArrayList<BalanceStatementModel>?
            )
        } else {
            // The balance sheet shows its error view for any non-success result.
            binding?.balanceSheetView?.showError()
        }
    }

    /**
     * 处理现金流量表结果
     */
    private fun onCashFlowResult(result: Result<*>) {
        if (result is Result.Success<*>) {
            binding?.cashFlowView?.setChartData(
                marketCode,
                StockUtils.getAssetCode(stockCode),
                viewModel.currencyResult.value,
                result.data as ArrayList<ClashFlowModel>?
            )
        } else {
            // Unlike the other sections, a non-success cash-flow result shows the loading state.
            binding?.cashFlowView?.showLoadingState()
        }
    }

    /**
     * 处理货币结果
     */
    private fun onCurrencyResult(currency: String?) {
        // The view model maps the raw currency value to a display label, which replaces the sign
        // set in setupViews.
        binding?.tvCurrency?.text =
            getFormattedString(Res.currencyFormat, viewModel.getCurrencyLabel(currency))
    }

    companion object {
        /**
         * The bundle keys must match those read in readArguments.
         */
        fun newInstance(
            stockName: String,
            stockCode: String,
            marketCode: String
        ): StockFinancialFragment {
            val fragment = StockFinancialFragment()
            val args = Bundle()
            args.putString("stock_name", stockName)
            args.putString("stock_code", stockCode)
            args.putString("market_code", marketCode)
            fragment.arguments = args
            return fragment
        }
    }
}
