/*
 * Shows one security's price graph inside a stock detail page and keeps it in step with the data
 * that StockGraphViewModel publishes. Graph events such as item clicks, loading more and changes
 * of right do not fetch anything themselves. They go through requestKLine, which posts a
 * GraphParamsModel to the page's stockViewModel, and the K line answers come back through
 * graphLiveData into onKLineResult. Time-sharing data takes the path onTimesharingData, then
 * updateGraphInfo, which sets the time axis, then updateTradeDetailsVisibility, then
 * updateTimesGraph. K line and time-sharing results whose graph type or right no longer match what
 * the layout shows are dropped, so a slow answer cannot overwrite the graph the user switched to.
 */
package cn.belnorex.stock.fragment

import app.chart.mapper.ChartDataMapper
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import chart.AxisLabel
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.GraphHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.graph.view.SuperGraphLayout
import cn.belnorex.middleware.widget.graph.view.TransactionDetailsView
import cn.belnorex.stock.databinding.StockFragmentStockGraphLayoutBinding
import cn.belnorex.stock.handler.CouponEntranceHandler
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.viewmodel.MktCouponsViewModel
import cn.belnorex.stock.viewmodel.StockGraphViewModel
import eventbus.EventBus
import graph.OnStockGraphListener
import chart.draw.LoadingCallback
import cn.belnorex.middleware.router.internal.RouteManager.routeTo
import app.stock.quote.QuoteHolder
import resources.AnimRes
import app.stock.data.GraphParamsModel
import app.stock.data.KLineState
import app.stock.data.MarketStatusModel
import app.stock.data.StockDetailState
import app.stock.data.StockEmptyData
import app.stock.data.StockTypeModel
import app.stock.data.TradeListState
import app.util.DateUtils
import app.util.NumberParser

class StockGraphFragment : StockDetailBaseChildFragment<StockFragmentStockGraphLayoutBinding>() {

    /**
     * Assigned in onViewCreated; every observer and graph callback reads it, so none of them may
     * run before that.
     */
    private lateinit var stockGraphViewModel: StockGraphViewModel
    /**
     * Set to true once the grey market countdown has started; later grey market data only corrects
     * the remaining time instead of starting a second timer.
     */
    private var initCountDownTimer = false
    /**
     * The callback from the latest load-more request; onMoreKLineLoaded finishes it whether or not
     * the extra data arrived.
     */
    private var kLineLoader: LoadingCallback? = null
    /**
     * Lets onMarketStatus act on the first status only; later statuses are ignored.
     */
    private var firstLoad = true
    /**
     * Listing status and listing date from the latest time-sharing data, used to build the listing
     * status text in updateTimesGraph.
     */
    private var secuState = ""
    private var listDate = ""
    /**
     * Created on first use, which is the bindEntrance call in onViewCreated.
     */
    private val handler by lazy { createHandler() }
    /** Told of every touch on the graph, before the graph handles it. */
    private var touchEventListener: ((MotionEvent) -> Unit)? = null

    /** The stock page that hosts the graph. */
    private var graphListener: OnStockGraphListener? = null

    fun setGraphListener(listener: OnStockGraphListener) {
        graphListener = listener
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnTouchEventListener(listener: (MotionEvent) -> Unit) {
        touchEventListener = listener
    }

    /** The graph type now shown (time sharing, five days, a K line period). */
    fun getCurrentTabId(): Int = binding.sglStockGraph.currentGraphType

    /** The price adjustment (right) of the K line now shown. */
    fun getCurrentPeriod(): Int = binding.sglStockGraph.candleRight


    /**
     * Resolves which security to show, configures the graph layout, wires its callbacks to the
     * methods below and then starts observing the models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stockGraphViewModel = obtainViewModel(StockGraphViewModel::class.java)
        val haneViewModel = obtainViewModel(MktCouponsViewModel::class.java)
        // The stock page hands its stock in the arguments (newInstance), before the page model holds it.
        val marketCode = arguments?.getString("market_code") ?: stockGraphViewModel.market
        val stockCode = arguments?.getString("stock_code") ?: stockGraphViewModel.assetId
        val stockType = arguments?.getString("stock_type") ?: stockGraphViewModel.stockType
        val stockName = arguments?.getString("stock_name") ?: stockGraphViewModel.stockName
        // Binds the coupon entrance view to the coupon model obtained above.
        handler.bindEntrance(binding.rlEntranceCoupons, haneViewModel)
        Logs.wtf("on stock graph fragment create, marketCode = $marketCode, stockCode = $stockCode, stockType = $stockType, stockName = $stockName")
        // The limit ratio for the scale depends only on the stock type; updateGraphInfo sets it
        // again when time-sharing data arrives.
        binding.sglStockGraph.setSecurity(marketCode, stockCode, stockType, stockName)
        binding.sglStockGraph.setGraphScale(StockUtils.getLimitRatio(stockType))

        // Returning false leaves the event unconsumed, so the graph still handles it; the listener
        // only watches.
        binding.sglStockGraph.setOnTouchListener { _, event ->
            touchEventListener?.invoke(event)
            false
        }
        //设置 sgl 回调
        binding.sglStockGraph.setOnItemClickListener { onGraphItemClick() }
        // The route uses the identity resolved above, not values read from the model at click
        // time; only the graph type is read when clicked.
        binding.sglStockGraph.setGraphClickListener { onGraphClick(marketCode, stockName, stockCode, stockType, it) }
        binding.sglStockGraph.setOverLoadingListener { onLoadMore(it) }
        binding.sglStockGraph.setRightAction { onRightAction(it) }
        binding.sglStockGraph.setDealClickListener(object : TransactionDetailsView.OnDealInfoLayoutListener {
            override fun onRequestDeals(marketCode: String, stockCode: String, startId: Int) {
                Logs.wtf("on deal adapter loading more, request trade detail data, startId = $startId, isDetail = true")
                // Requests the next page of trades from startId; the answer arrives through
                // tradeListLiveData in onTradeDetailResult.
                stockGraphViewModel.fetchTradeList(startId.toString(), false)
            }

            override fun onDealItemClick(v: View) {
                Logs.wtf("on trade detail layout click, View: $v")
                // Opens the deal detail page for the same security, with the period suffix taken
                // from the model's graph mode at the moment of the click.
                routeTo(
                    "/belnorex_stock/DealDetailActivity"
                ) {
                    withString("market_code", marketCode)
                    withString("stock_name", stockName)
                    withString("stock_code", stockCode)
                    withString("stock_type", stockType)
                    withString(
                        "stock_period_type", GraphHelper.getGraphTypeSuffix(stockGraphViewModel.graphMode)
                    )
                }
            }
        })
        // 观察ViewModel
        observeViewModel()
        observeSettingEvent()
    }

    private fun observeSettingEvent() {
        // Only the two named strings change the candle order; any other value on the channel is
        // ignored.
        EventBus.channel<String>("stock_detail_setting_event").observe(viewLifecycleOwner) {
            if (it == "AscendingEvent") {
                binding.sglStockGraph.setCandleAscending(true)
            } else if (it == "DescendingEvent") {
                binding.sglStockGraph.setCandleAscending(false)
            }
        }
    }

    companion object {
        /**
         * Has no arguments, so onViewCreated takes the identity from the model instead.
         */
        fun createInstance(): StockGraphFragment {
            return StockGraphFragment()
        }

        /**
         * The keys written here are the ones onViewCreated reads first.
         */
        fun newInstance(marketCode: String, stockCode: String, stockType: String, stockName: String): StockGraphFragment =
            createInstance().apply {
                arguments = Bundle().apply {
                    putString("market_code", marketCode)
                    putString("stock_code", stockCode)
                    putString("stock_type", stockType)
                    putString("stock_name", stockName)
                }
            }
    }

    /**
     * A null state is ignored; loadMoreData decides between appending to the graph and replacing
     * its data, and a null code is passed on as 0.
     */
    private fun onKLineResult(state: KLineState?) {
        state?.let {
            if (it.loadMoreData) {
                onMoreKLineLoaded(it.graphType, it.right, it.listData, it.isSuccess, it.isUpdate)
            } else {
                onKLineLoaded(it.graphType, it.right, it.listData, it.needRestGraph, it.code ?: 0, it.isSuccess)
            }

        }
    }

    /**
     * Decides whether the trade detail list is hidden, told to finish loading, or given new
     * trades; a null state changes nothing.
     */
    private fun onTradeDetailResult(state: TradeListState?) {

        state?.let {
            val marketCode = stockGraphViewModel.market
            val stockType = stockGraphViewModel.stockType
            // For US market securities a result is used only when its graph type is the one now
            // shown; for other markets every result is used.
            if (!StockUtils.isUSMarket(marketCode) || it.graphType == binding.sglStockGraph.currentGraphType) {
                Logs.wtf("update stock graph info list with params:  listSize = ${it.tradeList.size}")
                // Type group B never shows trade details; a stock type that is not a number is
                // passed on as null.
                if (StockUtils.isTypeGroupB(stockType.toIntOrNull())) {
                    binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                } else {
                    // Outside the US market the list is shown only for push quote markets.
                    if (StockUtils.isUSMarket(marketCode) || MiddlewareManager.isPushQuot(marketCode)) {
                        // An empty list with error code 0 only ends the list's loading state; any
                        // non-zero error code hides the list.
                        if (it.tradeList.isEmpty()) {
                            if (it.errorCode == 0) {
                                if (StockUtils.isUSMarket(marketCode)) {
                                    // In the US market, graph types 8 and 10 use the result
                                    // whatever the quote mode; any other type needs a push quote
                                    // market or the list is hidden.
                                    if (it.graphType != 8 && it.graphType != 10) {
                                        if (MiddlewareManager.isPushQuot(marketCode)) {
                                            binding.sglStockGraph.tradeDetailsView?.refreshLoadMore()
                                        } else {
                                            binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                                        }
                                    } else {
                                        binding.sglStockGraph.tradeDetailsView?.refreshLoadMore()
                                    }
                                } else {
                                    binding.sglStockGraph.tradeDetailsView?.refreshLoadMore()
                                }
                            } else {
                                binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                            }
                        } else {
                            // The same rules as above, but the trades are handed over. For
                            // example, a US security with no push quote, graph type 8 and twenty
                            // trades with error code 0 gets updateDeals, while graph type 1 under
                            // the same conditions hides the list.
                            if (it.errorCode == 0) {
                                if (StockUtils.isUSMarket(marketCode)) {
                                    if (it.graphType != 8 && it.graphType != 10) {
                                        if (MiddlewareManager.isPushQuot(marketCode)) {
                                            binding.sglStockGraph.tradeDetailsView?.updateDeals(
                                                it.tradeList, it.isRefresh
                                            )
                                        } else {
                                            binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                                        }
                                    } else {
                                        binding.sglStockGraph.tradeDetailsView?.updateDeals(
                                            it.tradeList, it.isRefresh
                                        )
                                    }
                                } else {
                                    binding.sglStockGraph.tradeDetailsView?.updateDeals(
                                        it.tradeList, it.isRefresh
                                    )
                                }
                            } else {
                                binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * A null value is ignored; otherwise startCountDown decides whether a countdown is needed.
     */
    private fun onGreyMarketInfo(data: GreyMarketResponse.Data?) {
        data?.let {
            startCountDown(it)
        }
    }

    /**
     * Status 0 adds the pushed quote to the trade list, status 1 removes a deal by its volume, and
     * any other status changes nothing.
     */
    private fun onPushInfo(holder: QuoteHolder?) {
        holder?.let {
            Logs.wtf("update stock graph push info list with params: flagCancel = ${it.status}")
            if (it.status == 0) {
                it.quote?.let { quote ->
                    binding.sglStockGraph.tradeDetailsView?.offerDeal(quote,
                        MiddlewareManager.isPushQuot(stockGraphViewModel.market))
                }
            } else if (it.status == 1) {
                binding.sglStockGraph.tradeDetailsView?.removeDeal(it.volume)
            }
        }
    }

    /**
     * Runs on the first status only. A US security picks its graph type from the market time
     * stage, with an empty stage when the status is null; other markets request the K line for the
     * type and right now shown.
     */
    private fun onMarketStatus(status: MarketStatusModel?) {
        if (firstLoad) {
            firstLoad = false
            if (StockUtils.isUSMarket(stockGraphViewModel.market)) {
                Logs.wtf("get US stock graph default market time stage: usMarketStatue = ${status?.usMarketStatue}")

                binding.sglStockGraph.setCheckedGraphType(
                    GraphHelper.statusToCode(
                        status?.usMarketStatue ?: ""
                    )
                )
            } else {
                requestKLine(
                    binding.sglStockGraph.currentGraphType, binding.sglStockGraph.candleRight
                )
            }
        }
    }

    /**
     * Redraws every graph on each loading update.
     */
    private fun onRefresh(loading: Boolean?) {
        binding.sglStockGraph.refreshAllGraphs()
    }

    private fun onTimesharingData(data: TimesharingData?) {
        data?.let {
            // Drawing is skipped while this fragment is not added.
            if (isAdded) {
                updateGraphInfo(it)
            }
        }
    }

    private fun createHandler(): CouponEntranceHandler {
        return CouponEntranceHandler(this)
    }

    /**
     * Requests again the K line for the graph type and right now shown, with no end date and no
     * reset.
     */
    private fun onGraphItemClick() {
        Logs.wtf("stock page super graph layout item click")
        requestKLine(binding.sglStockGraph.currentGraphType, binding.sglStockGraph.candleRight)
    }

    /**
     * Opens the landscape page on the graph type shown at the moment of the click.
     */
    private fun onGraphClick(
        marketCode: String, stockName: String, stockCode: String, stockType: String, view: View
    ) {
        Logs.wtf("on stock page super graph layout click, route to stock landscape technique page, graphType = ${binding.sglStockGraph.currentGraphType}")

        routeTo("/belnorex_stock/LandscapeTechniqueActivity", context) {
            withString("market_code", marketCode)
            withString("stock_name", stockName)
            withString("stock_code", stockCode)
            withString("stock_type", stockType)
            withBoolean("KEY_IS_FU_TU_QUOTE", stockGraphViewModel.isFutu)
            withInt("graph_type", binding.sglStockGraph.currentGraphType)
            withTransition(AnimRes.enter, AnimRes.exit)
        }
    }

    /**
     * Keeps the loader so the answer can finish it, and passes the layout's start date as the end
     * bound of the request, without resetting the graph.
     */
    private fun onLoadMore(loader: LoadingCallback) {
        Logs.wtf("stock page super graph layout get more")
        kLineLoader = loader
        requestKLine(
            binding.sglStockGraph.currentGraphType,
            binding.sglStockGraph.candleRight,
            binding.sglStockGraph.startDate,
            false
        )
    }

    /**
     * Requests a reset K line for the new right only while the graph has no start date; otherwise
     * nothing is requested.
     */
    private fun onRightAction(value: Int) {
        if (binding.sglStockGraph.startDate.isNullOrEmpty()) {
            requestKLine(binding.sglStockGraph.currentGraphType, binding.sglStockGraph.candleRight, needResetGraph = true)
        }
    }

    /**
     * Posts a GraphParamsModel to the page's stockViewModel instead of fetching here. Because
     * postValue is used, several requests posted before the main thread handles them leave only
     * the last one delivered.
     */
    private fun requestKLine(graphType: Int, right: Int, end: String? = null, needResetGraph: Boolean = false) {
        Logs.wtf("stock graph listener 'requestKLine' is triggered, query KLine")
        stockViewModel.getRemindState().postValue(
            GraphParamsModel(graphType,right,end,needResetGraph)
        )
    }

    /**
     * Starts or corrects the grey market countdown from the difference between the start time and
     * the server's current time, and only when the grey market is open today.
     */
    private fun startCountDown(data: GreyMarketResponse.Data?) {
        if (StockDetailHelper2.isGreyMarketToday(data)) {
            // The start is built from the date reformatted to yyyyMMdd followed by startTime as
            // HHmmss. If it cannot be parsed it becomes 0, the difference is negative and no
            // countdown runs.
            val startTime: Long = DateUtils.parseTimeMillis(
                "${DateUtils.reformatDate(data?.date ?: "", "yyyy-MM-dd", "yyyyMMdd", "")}${data?.startTime ?: ""}",
                "yyyyMMddHHmmss", 0L
            )
            val currentTime: Long =
                DateUtils.parseTimeMillis(data?.systemTime ?: "", "yyyy-MM-dd HH:mm:ss", 0L)
            // For example, a start at 09:30:00 and a system time of 09:25:00 on the same day give
            // 300000 ms; a start already passed gives zero or less and changes nothing.
            val countDownMillis = startTime - currentTime
            Logs.wtf("set count down timer, currentTime = $currentTime, startTime = $startTime, initCountDownTimer = $initCountDownTimer")
            if (countDownMillis > 0) {
                // The first positive value starts the timer, and when it ends the page is
                // refreshed if the parent is a StockDetailFragment. Later values only reset the
                // remaining time.
                if (!initCountDownTimer) {
                    initCountDownTimer = true
                    binding.sglStockGraph.startCountDown(
                        countDownMillis, object : SuperGraphLayout.CountDownListener {
                            override fun onCountDownFinished() {
                                Logs.wtf("on count down finished, refresh page")
                                (parentFragment as? StockDetailFragment)?.refreshPage()
                            }
                        })
                } else {
                    binding.sglStockGraph.setCountDownMillis(countDownMillis)
                }
            }
        }
    }

    /**
     * Applies a fresh K line result only when it matches both the normalized graph type and the
     * right now shown. For example, a result for right 1 that arrives after the user switched to
     * right 2 is only logged and dropped. A failed result is logged and leaves the graph
     * unchanged.
     */
    private fun onKLineLoaded(
        graphType: Int,
        right: Int,
        listData: List<KLineEntity>?,
        needRestGraph: Boolean,
        code: Int,
        isSuccess: Boolean
    ) {
        if (graphType == GraphHelper.normalizeGraphType(binding.sglStockGraph.currentGraphType) && right == binding.sglStockGraph.candleRight) {
            if (isSuccess) {
                Logs.wtf("update candle graph with params: graphType = $graphType, right = $right, dataSize = ${listData?.size}, needRestGraph = $needRestGraph")
                binding.sglStockGraph.updateGraphData(graphType, right, listData?.toMutableList(), needRestGraph)
            } else {
                Logs.wtf("update candle graph but failed, show error text, graphType = $graphType, errorCode = $code")
            }
        } else {
            Logs.wtf("throw away candle data type=$graphType, currentGraphType=${GraphHelper.normalizeGraphType(binding.sglStockGraph.currentGraphType)}")
        }
    }

    /**
     * Draws the time-sharing data and sets the gray state and the top and bottom labels from the
     * security status and the grey market.
     */
    private fun updateTimesGraph(data: TimesharingData) {
        // Empty data clears the one-day list and turns off the crosshair, but does not return, so
        // the labels below are still updated.
        if (data.graphTabData.isEmpty() || data.graphTabData.first().allData.isNullOrEmpty()) {
            binding.sglStockGraph.setOneGraphDataList(emptyList())
            binding.sglStockGraph.setCandleCrosshair(false)
        }
        val mode = GraphHelper.normalizeGraphType(binding.sglStockGraph.currentGraphType)
        // A tab index that cannot be parsed counts as 0 before being normalized and compared with
        // the mode shown now.
        val graphIndex = GraphHelper.normalizeGraphType(NumberParser.parseIntOrDefault(data.currentGraphTabIndex, 0))
        if (graphIndex != mode) {
            Logs.wtf("throw away data type=$graphIndex, currentGraphType=$mode")
            return
        }
        val stockInfo = data.price
        secuState = stockInfo?.secuState ?: ""
        listDate = data.listDate ?: ""
        val stockCode = stockGraphViewModel.assetId
        val stockType = stockGraphViewModel.stockType
        // -1 为一日分时，-2 为五日分时
        when (graphIndex) {
            -1 -> {
                val timesEntities = ChartDataMapper.toTimesEntities(
                    graphIndex,
                    stockCode,
                    stockType,
                    data.graphTabData,
                    data.bsPointInfo
                )
                binding.sglStockGraph.setOneGraphDataList(timesEntities)
            }
            -2 -> {
                val timesEntities = ChartDataMapper.toTimesEntities(
                    graphIndex,
                    stockCode,
                    stockType,
                    data.graphTabData,
                    data.bsPointInfo
                )
                binding.sglStockGraph.setFiveGraphDataList(
                    timesEntities
                )
            }
        }
        // The label rules below apply only when price data exists and the grey market is not open
        // today; otherwise the else branch handles them.
        val isGreyMarketTradeOpen = StockDetailHelper2.isGreyMarketToday(data.greyMarket)
        Logs.wtf("draw graph with params: timesType = $graphIndex, secuState = ${stockInfo?.secuState}, isGreyMarketTradeOpen = $isGreyMarketTradeOpen")
        if (stockInfo != null && !isGreyMarketTradeOpen) {
            if (isAdded) {
                // A security in status five gets the listing status text as its bottom label, and
                // its trade list is hidden.
                if (StockUtils.isStatusFive(requireContext(), stockInfo.secuState ?: "")) {
                    binding.sglStockGraph.setBottomLabel(graphIndex, StockDetailHelper2.buildListingStatusText(requireContext(), secuState, listDate))
                    binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                } else if (StockUtils.isNonTradingStatus(requireContext(), stockInfo.secuState)) {
                    // A suspended security is not grayed once the candle graph is ready; every
                    // other non-trading status grays the data and shows its status label at the
                    // top.
                    if (StockUtils.isStatusSuspended(requireContext(), stockInfo.secuState ?: "") && binding.sglStockGraph.isCandleGraphReady()) {
                        binding.sglStockGraph.setGrayData(false)
                        binding.sglStockGraph.setTopLabel(graphIndex, "")
                    } else {
                        binding.sglStockGraph.setGrayData(true)
                        binding.sglStockGraph.setTopLabel(graphIndex, requireContext().getString(StockUtils.getStatusLabelRes(stockInfo.secuState ?: "")))

                    }
                } else {
                    binding.sglStockGraph.setGrayData(false)
                    binding.sglStockGraph.setTopLabel(graphIndex, "")
                }
            }
        } else {
            // With no price data or an open grey market, the gray state and top label are cleared.
            // When the grey market is halted and the status is five, the listing text is set as
            // the bottom label of graphs -2 and 0.
            if (!StockDetailHelper2.isGreyMarketHalted(data.greyMarket)) {
                binding.sglStockGraph.setGrayData(false)
                binding.sglStockGraph.setTopLabel(graphIndex, "")
            } else {
                binding.sglStockGraph.setGrayData(false)
                binding.sglStockGraph.setTopLabel(graphIndex, "")
                if (isAdded) {
                    if (StockUtils.isStatusFive(requireContext(), stockInfo?.secuState ?: "")) {
                        binding.sglStockGraph.setBottomLabel(
                            -2, StockDetailHelper2.buildListingStatusText(requireContext(), secuState, listDate)
                        )
                        binding.sglStockGraph.setBottomLabel(
                            0, StockDetailHelper2.buildListingStatusText(requireContext(), secuState, listDate)
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses whether the trade detail list is visible from the market, the quote mode and the
     * stock type; type group B always hides it.
     */
    private fun updateTradeDetailsVisibility(data: TimesharingData) {
        val marketCode = stockGraphViewModel.market
        val stockType = stockGraphViewModel.stockType
        val intStockType = StockUtils.parseStockType(stockType)
        if (!StockUtils.isTypeGroupB(intStockType)) {
            Logs.wtf("update graph deal list info, marketCode = $marketCode")
            // In a push quote market, stock types in group E, group A or fund-like types show the
            // list, and the candle graph is refreshed when grey market data is present.
            if (MiddlewareManager.isPushQuot(marketCode) && (StockUtils.isTypeGroupE(intStockType) || StockUtils.isFundLikeType(intStockType) || StockUtils.isTypeGroupA(intStockType))) {
                if (data.greyMarket != null) {
                    binding.sglStockGraph.refreshCandleGraph()
                }
                binding.sglStockGraph.tradeDetailsView?.visibility = View.VISIBLE
            } else if (StockUtils.isUSMarket(marketCode)) {
                if (MiddlewareManager.isPushQuot(marketCode)) {
                    binding.sglStockGraph.tradeDetailsView?.visibility = View.VISIBLE
                } else {
                    binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                }
            } else {
                // Outside the US market and the push-quote types above, only A-share push quote
                // markets show the list. For example, a fund-like type in a market without push
                // quotes reaches this branch and is hidden unless it is an A-share push quote
                // market.
                if (StockUtils.isAShareMarket(marketCode) && MiddlewareManager.isPushQuot(marketCode)) {
                    binding.sglStockGraph.tradeDetailsView?.visibility = View.VISIBLE
                } else {
                    binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
                }
            }
        } else {
            binding.sglStockGraph.tradeDetailsView?.visibility = View.GONE
        }
    }

    /**
     * Routes each model stream to its handler; graphLiveData carries the answers to requests
     * posted by requestKLine.
     */
    private fun observeViewModel() {
        // These observers use the view's lifecycle, so they are removed when the view is
        // destroyed.
        stockGraphViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            onRefresh(it)
        }
        stockGraphViewModel.timesharingLiveData.observe(viewLifecycleOwner) {
            onTimesharingData(it)
        }
        stockGraphViewModel.graphLiveData.observe(viewLifecycleOwner) {
            onKLineResult(it)
        }
        stockGraphViewModel.tradeListLiveData.observe(viewLifecycleOwner) {
            onTradeDetailResult(it)
        }
        stockGraphViewModel.greyMarketLiveData.observe(viewLifecycleOwner) {
            onGreyMarketInfo(it)
        }
        stockGraphViewModel.quoteLiveData.observe(viewLifecycleOwner) {
            onPushInfo(it)
        }
        stockGraphViewModel.stockGraphLiveData.observe(viewLifecycleOwner) {
            onMarketStatus(it)
        }
    }

    /**
     * Sets the time axis and graph scale before the trade list visibility and the data, so the
     * data is handed over after its axis is set.
     */
    private fun updateGraphInfo(data: TimesharingData) {
        val marketCode = stockGraphViewModel.market
        val stockType = stockGraphViewModel.stockType
        // An open grey market today takes precedence over the market. Its axis comes from the grey
        // market minutes, and the graph scale is not reset in this branch.
        if (StockDetailHelper2.isGreyMarketToday(data.greyMarket)) {
            val totalPoints = StockDetailHelper2.getGreyMarketMinutes(data.greyMarket)
            binding.sglStockGraph.setHorizontalTitlesAndPoints(
                StockDetailHelper2.buildGreyMarketPoints(
                    data.greyMarket, totalPoints
                ), totalPoints, StockUtils.getPointsPerDay(marketCode)
            )
        } else if (StockUtils.isUSMarket(marketCode)) {
            binding.sglStockGraph.setUSGraphTitlesAndPointNumber(data.tradeTimeRange)
            binding.sglStockGraph.setGraphScale(StockUtils.getLimitRatio(stockType))
        } else {
            Logs.wtf("update graph info, grey market trade is not open")
            // The trading time range from the data builds the axis when present; otherwise the
            // market and stock type give a default number of trading minutes and matching axis
            // points.
            val tradeTimeAxis: Pair<Array<AxisLabel>, Int>? = data.tradeTimeRange?.let {
                StockUtils.buildTradeTimeAxis(
                    it
                )
            }
            if (tradeTimeAxis != null) {
                binding.sglStockGraph.setHorizontalTitlesAndPoints(
                    tradeTimeAxis.first, tradeTimeAxis.second, StockUtils.getPointsPerDay(marketCode)
                )
            } else {
                val minutes = StockUtils.getTradingMinutesByType(marketCode, stockType)
                binding.sglStockGraph.setHorizontalTitlesAndPoints(
                    StockUtils.getTimeAxisPointsByMarket(marketCode, stockType, minutes), minutes, StockUtils.getPointsPerDay(marketCode)
                )
            }
            binding.sglStockGraph.setGraphScale(StockUtils.getLimitRatio(stockType))
        }
        updateTradeDetailsVisibility(data)
        updateTimesGraph(data)
    }

    /**
     * Merges buy and sell points into the existing data when isUpdate is set, otherwise appends
     * the extra K lines. On failure or null data nothing is added, but the graph still refreshes
     * and the loader is finished, so its loading state always ends.
     */
    private fun onMoreKLineLoaded(
        graphType: Int, right: Int, listData: List<KLineEntity>?, isSuccess: Boolean, isUpdate: Boolean
    ) {
        if (isSuccess && listData != null) {
            if (isUpdate) {
                binding.sglStockGraph.mergeBsPoints(graphType, right, listData)
            } else {
                binding.sglStockGraph.appendGraphData(graphType, right, listData.toMutableList())
            }
        }
        binding.sglStockGraph.refreshTimeGraph()
        kLineLoader?.finish()
    }

    /**
     * Pushes the page's empty-state data into the model as four values: the current quote, the
     * grey market, the market status (empty when pStatus is null) and the detail state, so they
     * reach this fragment through its own observers.
     */
    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        stockGraphViewModel.updateLiveData(StockTypeModel(stockEmptyData.currentQuote))
        stockGraphViewModel.updateLiveData(stockEmptyData.greyMarket)
        val pStatus = stockEmptyData.pStatus
        stockGraphViewModel.updateLiveData(MarketStatusModel(pStatus?: ""))
        stockGraphViewModel.updateLiveData(StockDetailState(stockEmptyData,false))
    }

}
