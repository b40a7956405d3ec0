/*
 * Shows an intraday time-share chart and a trade-ticker list for the stock in the current order
 * screen. On view creation it first configures the chart and decides whether the ticker list is
 * visible, then registers push subscriptions that pass time-share and ticker payloads to the
 * shared kline view model, and starts observing view-model data. Each new quote triggers minute
 * and trade-detail queries; each resulting StockQuote is drawn by renderGraph. Axis labels and
 * point counts in renderGraph depend on whether the grey market is open, the stock is US-listed,
 * or neither.
 */
package cn.belnorex.trade.view.transaction.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import chart.SecurityInfo
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MarketInfoManager
import cn.belnorex.middleware.manager.MarketObserver
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.middleware.widget.graph.view.TransactionDetailsView
import cn.belnorex.trade.business.TradeOrderKlineViewModel
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.databinding.TradeFragmentTransactionKlineBinding
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import app.asset.model.StockQuote
import app.util.NumberParser

class TransactionKlineFragment : BaseTrasactionOrderFragment<TradeFragmentTransactionKlineBinding>(),
    MarketObserver {

    /**
     * Obtained through activityViewModels, so this is the same instance the host activity and its
     * other fragments see.
     */
    private val klineViewModel: TradeOrderKlineViewModel by activityViewModels()

    private val quotesViewModel: TradeOrderQuotesViewModel by activityViewModels()

    /**
     * Paired with onResume, so the market observer is registered only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        MarketInfoManager.unregisterObserver(this)
    }

    override fun onResume() {
        super.onResume()
        MarketInfoManager.registerObserver(this)
    }

    /**
     * setupGraphs runs before super.onViewCreated and reads statusViewModel's basic info as it
     * stands at that moment; with no info yet, it uses an empty market code and stock type 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupGraphs()
        super.onViewCreated(view, savedInstanceState)
        subscribeStreams()
    }

    /**
     * Left empty, so later basic-info changes do not re-run setupGraphs, and ticker visibility
     * stays as decided at view creation.
     */
    override fun onBasicInfoUpdated(info: TransactionStockBasicInfoModel) {
    }

    fun subscribeStreams() {
        // Each handler reads the stock code when a payload arrives, not when it registers, and
        // falls back to an empty string when basic info is absent.
        SubscribeManager.register(this, SubscribeIds.TIMESHARING.subscribeId) {
            klineViewModel.handleTimeShareData(statusViewModel.basicInfoLiveData.value?.stockCode?:"", it)
        }
        SubscribeManager.register(this, SubscribeIds.BEFORE_TIMESHARING.subscribeId) {
            klineViewModel.handleTimeShareData(statusViewModel.basicInfoLiveData.value?.stockCode?:"", it)
        }
        // AFTER_RTQUOTATION payloads take the same time-share path as the two time-sharing ids
        // above.
        SubscribeManager.register(this, SubscribeIds.AFTER_RTQUOTATION.subscribeId) {
            klineViewModel.handleTimeShareData(statusViewModel.basicInfoLiveData.value?.stockCode?:"", it)
        }
        SubscribeManager.register(this, SubscribeIds.TRADE_TICKER.subscribeId) {
            klineViewModel.handleTickerData(statusViewModel.basicInfoLiveData.value?.stockCode?:"",it)
        }

        // 注册VA分时行情订阅监听
        SubscribeManager.register(this, VASubscribeIds.VA_TIME_SHARING.vaSubscribeId) {
            klineViewModel.handleTimeShareData(statusViewModel.basicInfoLiveData.value?.stockCode?:"", it)
        }

        // 注册VA逐笔行情订阅监听
        SubscribeManager.register(this, VASubscribeIds.VA_TRADE_TICKER.vaSubscribeId) {
            klineViewModel.handleTickerData(statusViewModel.basicInfoLiveData.value?.stockCode?:"",it)
        }

        // Each quote update issues both queries with the current stock and whatever
        // quoteInfoLiveData holds at that moment, which may be null.
        quotesViewModel.quoteLiveData.observe(viewLifecycleOwner) {
            klineViewModel.queryMinute(requireContext(),quotesViewModel.stock,quotesViewModel.quoteInfoLiveData.value,it)
            klineViewModel.queryTradeDetails(requireContext(),quotesViewModel.stock,quotesViewModel.quoteInfoLiveData.value,it)
        }
        klineViewModel.stockModelLiveData.observe(viewLifecycleOwner) {
            renderGraph(it!!)
        }
        // Ticker rows from queries and paging reach the details view only through this observer.
        klineViewModel.tradeListLiveData.observe(viewLifecycleOwner) {
            binding.viewTransactionDetails.setDealListData(it)
        }
    }

    /**
     * Runs on every stockModelLiveData emission, so every graph setting, the paging listener and
     * the status overlay are reapplied each time.
     */
    fun renderGraph(dataModel: StockQuote) {
        val builder = SecurityInfo.Builder().apply {
            setSecurityCode(dataModel.baseStockInfo.stockCode)
            setMarketCode(dataModel.baseStockInfo.marketCode)
            setSecurityName(dataModel.stockName)
            setSecurityType(dataModel.baseStockInfo.stockType)
        }
        binding.superGraph.timesGraph.setSecurityInfo(builder.build())

        val greyMarketInfo = dataModel.greyMarketInfo
        // The grey-market layout applies only when greyMarketInfo exists and StockUtils reports
        // its trading as open for that status and trade date.
        val isGreyMarketTradeOpen = if (greyMarketInfo != null) {
            StockUtils.isGreyMarketTradeOpen(greyMarketInfo.status, greyMarketInfo.tradeDate)
        } else {
            false
        }
        Logs.warn("update graph, isGreyMarketTradeOpen = $isGreyMarketTradeOpen")

        // 设置轴label
        if (isGreyMarketTradeOpen) {
            // The non-null assertions hold because this branch is reached only when greyMarketInfo
            // was non-null above.
            val openTime = dataModel.greyMarketInfo!!.openTime
            val closeTime = dataModel.greyMarketInfo!!.closeTime
            val minutes = StockUtils.getGreyMarketMinutes(openTime, closeTime)
            val titles = StockUtils.getGreyMarketTimeAxisLabels(openTime, closeTime, minutes)
            binding.superGraph.setHorizontalTitles(titles)
            // The point count is minutes + 1, so a session of 240 minutes gives 241 points, one
            // per minute counting both the open and the close.
            binding.superGraph.setMaxPointNumber(minutes + 1)
        } else if (StockUtils.isUSMarket(dataModel.baseStockInfo.marketCode)) {
            // For US stocks the count is computed from the US market hours and reused for both the
            // point limit and the axis labels.
            val count = StockUtils.getMarketMinutes(dataModel.usStockInfo.marketHours) + 1
            binding.superGraph.setMaxPointNumber(count)
            binding.superGraph.setHorizontalTitles(
                StockUtils.getTimeAxisLabels(
                    dataModel.usStockInfo.marketHours,
                    count
                )
            )
        } else {
            // For other markets, trading minutes come from the market code and stock type and are
            // computed twice, once for the labels and once for the point limit.
            binding.superGraph.setHorizontalTitles(
                StockUtils.getTimeAxisPointsByMarket(
                    dataModel.baseStockInfo.marketCode,
                    dataModel.baseStockInfo.stockType,
                    StockUtils.getTradingMinutesByType(
                        dataModel.baseStockInfo.marketCode,
                        dataModel.baseStockInfo.stockType
                    )
                )
            )
            binding.superGraph.setMaxPointNumber(
                StockUtils.getTradingMinutesByType(
                    dataModel.baseStockInfo.marketCode,
                    dataModel.baseStockInfo.stockType
                ) + 1
            )
        }

        // The list may be null, as the safe call in the log line below allows for.
        binding.superGraph.setGraphDataList(dataModel.timesEntityList)

        Logs.warn("set graph data list, size = ${dataModel.timesEntityList?.size}")

        // 逐笔
        binding.viewTransactionDetails.setStockInfo(
            dataModel.baseStockInfo.marketCode,
            dataModel.baseStockInfo.stockCode,
            dataModel.baseStockInfo.stockType
        )

        // The listener is replaced on every render. Paging ignores the market and stock code it
        // receives and passes only startId, as a string, to the view model.
        binding.viewTransactionDetails.setOnDealInfoLayoutListener(object :
            TransactionDetailsView.OnDealInfoLayoutListener {
            override fun onRequestDeals(marketCode: String, stockCode: String, startId: Int) {
                klineViewModel.queryMoreTradeDetails(startId.toString())
            }

            override fun onDealItemClick(v: View) {
                // Do nothing
            }

        })
        // The overlay shows only when the grey market is not open and the status label counts as
        // non-trading. Otherwise it is removed, so a later render can clear an overlay from an
        // earlier one.
        val statusStr = getStringValue(StockUtils.getStatusLabelRes(dataModel.baseStockInfo.status))//状态标签
        if (!isGreyMarketTradeOpen && StockUtils.isNonTradingStatus(requireContext(), statusStr)) {
            binding.superGraph.showTextView(statusStr, 20, binding.superGraph.layoutParams.height)
        } else {
            binding.superGraph.removeTextView()
        }
    }

    private fun setupGraphs() {
        binding.superGraph.timesGraph.isEnableBoll = false
        binding.superGraph.timesGraph.setTimesThemeModel(ChartStyleHelper.getTimesThemeModel(requireContext()))
        binding.superGraph.timesGraph.isLongPressable = false
        val marketCode = (statusViewModel.basicInfoLiveData.value)?.marketCode ?: ""
        val stockTypeId = NumberParser.parseIntOrDefault((statusViewModel.basicInfoLiveData.value)?.stockType, 0)
        // The ticker list is shown when push quotes are supported for this market and type, or
        // when the stock type itself supports trade details.
        val needShowTradeDetails = klineViewModel.isPushQuotSupported(marketCode, stockTypeId) || StockUtils.supportsTradeDetails(stockTypeId)
        binding.viewTransactionDetails.visibility = if (needShowTradeDetails) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
