/*
 * Loads timesharing, five-day, K-line and trade-list data for the current asset through
 * StockRepository, builds display models with StockDetailHelper2, and publishes them through
 * LiveData. Every result passes through updateLiveData, which posts ready-made states directly and
 * merges push wrappers into the value already held. After a successful timesharing or K-line load,
 * trackGraphType subscribes to the matching push channel. onSubscribeUpdate then drops pushes for
 * other assets or other graph modes. mergeSubscribeData combines an older and a newer push of the
 * same subscription id. Inherited state such as assetId, graphMode, graphPeriod, quoteData, market
 * and currentPrice is read throughout.
 */
package cn.belnorex.stock.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.stock.data.GraphParamsModel
import app.stock.data.KLineState
import app.stock.data.MarketStatusModel
import app.stock.data.MinuteData
import app.stock.data.TradeListModel
import app.stock.data.TradeListState
import app.stock.quote.QuoteHolder
import app.ui.item.InfoRow
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KLineParams
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingParams
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListParams
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.BSPointCalculator
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.ChartStyleHelper.getGraphTypeCode
import cn.belnorex.middleware.helper.ChartStyleHelper.getGraphTypeSuffix
import cn.belnorex.middleware.helper.ChartStyleHelper.getRightName
import cn.belnorex.middleware.helper.ChartStyleHelper.isMinuteType
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.helper.SubscribeHelper
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.MinutesDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TradeTickerDataWrapper
import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.TickerContents
import app.util.parseFloatOrDefault
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Publishes chart and trade-list data for one asset, reloading on graph switches and quote
 * updates, and patching the charts with pushed ticks.
 */
class StockGraphViewModel : BaseStockGraphViewModel() {

    /**
     * Read back by updateTimesharing, so pushed timesharing ticks are merged into whatever this
     * holds.
     */
    val timesharingLiveData = MutableLiveData<TimesharingData>()
    /**
     * Read back by updateKLine, which patches the latest state with pushed minute bars.
     */
    val graphLiveData = MutableLiveData<KLineState>()
    /**
     * Read back by appendTradeList, which prepends pushed ticker rows to the state held here.
     */
    val tradeListLiveData = MutableLiveData<TradeListState>()
    val quoteLiveData = MutableLiveData<QuoteHolder>()

    /**
     * Reloads the graph and then requests the first trade-list page with an empty position.
     * fetchTradeList returns at once unless graphMode is a timesharing mode, so K-line switches
     * load no trade list.
     */
    override fun onGraphParamsChanged(switchGraphParams: GraphParamsModel) {
        super.onGraphParamsChanged(switchGraphParams)
        loadGraph(switchGraphParams.graphType, switchGraphParams.needResetGraph, switchGraphParams.end)
        fetchTradeList("", true)
    }

    /**
     * The base class sees every value first. Types not matched below, such as MarketStatusModel,
     * are handled only by the base class.
     */
    override fun updateLiveData(data: Any?) {
        super.updateLiveData(data)
        Logs.wtf("update stock graph live data, data = $data")
        when (data) {
            is QuoteHolder -> quoteLiveData.postValue(data)
            is KLineState -> graphLiveData.postValue(data)
            is TimesharingData -> timesharingLiveData.postValue(data)
            is TimeSharesDataWrapper -> updateTimesharing(data)
            is MinuteData -> updateKLine(data)
            is TradeListState -> tradeListLiveData.postValue(data)
            is TradeListModel -> appendTradeList(data)
            else -> {
            }
        }
    }

    /**
     * New rows go in front of the existing ones. Example: held [a, b] plus pushed [c, d] gives [c,
     * d, a, b]. With no state yet, a new non-refresh state holding only the pushed rows is posted.
     */
    fun appendTradeList(data: TradeListModel) {
        tradeListLiveData.value.let {
            if (it == null) {
                tradeListLiveData.postValue(TradeListState(data.tradeList, false))
                return
            }
            val result = arrayListOf<InfoRow>()
            result.addAll(it.tradeList)
            result.addAll(0, data.tradeList)
            it.tradeList = result
        }

        // Reposts the same mutated instance so observers are notified. Because value is read
        // directly, a postValue still pending from another thread is not seen.
        tradeListLiveData.postValue(tradeListLiveData.value)
    }

    /**
     * 拉取图表对应的数据
     *
     * @param graphType K线图表类型
     */
    fun loadGraph(graphType: Int, needResetGraph: Boolean, ts: String?) {
        // Subscribes before the status check, so this also happens when the load itself is
        // skipped.
        SubscribeHelper.subscribeAll(context, assetId)
        // When the quote status parses to 5, no request is made. Only the loading flag is posted,
        // and onNewStockDetail supplies the chart instead.
        if (quoteData?.status?.toIntOrNull() == 5) {
            loadingLiveData.postValue(true)
            return
        }
        // -2: five-day timesharing; -1, 8, 9, 10: timesharing; 0..7: K-line
        when (graphType) {
            -2 -> {
                fetchFiveDay(graphType)
            }
            -1, 8, 9, 10 -> {
                fetchTimesharing(graphType)
            }
            // Any graphType outside these cases loads nothing.
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                fetchKLine(graphType, needResetGraph, ts)
            }
        }
    }

    /**
     * 拉取五日分时数据
     */
    fun fetchFiveDay(graphType: Int) {
        // A failure is only logged and reported as loading. Unlike fetchKLine, no chart state is
        // posted.
        viewModelScope.launch(CoroutineExceptionHandler { context, throwable ->
            Logs.error(throwable)
            loadingLiveData.postValue(true)
        }) {
            val request = TimesharingRequest().apply { params = TimesharingParams(assetIds = assetId) }
            val response = StockRepository.getFiveDay(request)

            // The first column of the first and last rows, parsed as Long, bounds the B/S point
            // lookup. Either bound is null when the data is empty or the value is not numeric.
            val start = response.data?.firstOrNull()?.firstOrNull()?.toLongOrNull()
            val end = response.data?.lastOrNull()?.firstOrNull()?.toLongOrNull()
            // The success flag is ignored here, so the five-day graph never calls trackGraphType
            // and gets no push subscription.
            processGraphDataWithBSPoints(start, end, onUpdate = { bsPoints, _ ->
                val data = StockDetailHelper2.buildTimesharingData(
                    graphType, assetId, response, timesharingData?.greyMarket, bsPoints, quoteData?.status.orEmpty()
                )

                updateLiveData(data)
            })
        }
    }

    /**
     * 拉取K线图数据
     */
    fun fetchKLine(graphType: Int, needResetGraph: Boolean, timeMillis: String?) {
        // An empty code means the graph type has no K-line request, so nothing is loaded and no
        // state is posted.
        val type = getGraphTypeCode(graphType)
        if (TextUtils.isEmpty(type)) {
            Logs.debug("unsupported operation for getKLine, type = $type,graphType = $graphType")
            return
        }
        viewModelScope.launch(CoroutineExceptionHandler { context, throwable ->
            Logs.error(throwable)
            // On failure an entry-less state is posted. loadMoreData is true only when a page
            // timestamp was given, so a failed page load is still reported as one.
            updateLiveData(
                KLineState(
                    graphType, graphPeriod, needRestGraph = needResetGraph,
                    isSuccess = false, loadMoreData = !TextUtils.isEmpty(timeMillis)
                )
            )
        }) {
            // Minute K-lines always request the rights name for 0, whatever graphPeriod is. Other
            // K-lines use graphPeriod. Each page asks for 200 rows, anchored at timeMillis when
            // one is given.
            val isMinute = isMinuteType(graphType)
            val request = KLineRequest().apply {
                params = KLineParams(
                    assetId,
                    type,
                    200,
                    if (isMinute) getRightName(0) else getRightName(graphPeriod),
                    timeMillis
                )
            }

            val response = StockRepository.getKLine(request, isMinute)
            // Only the K-line path passes the first-page flag to processGraphDataWithBSPoints.
            val isFirstPage = timeMillis.isNullOrEmpty()
            val rawStart = response.data?.firstOrNull()?.firstOrNull()?.toLongOrNull()
            val rawEnd = response.data?.lastOrNull()?.firstOrNull()?.toLongOrNull()
            val start = rawStart
            // For graph types 1 and 2, the end bound becomes the second value of the week or month
            // range that BSPointCalculator returns for the last row's timestamp. Other types keep
            // the raw last timestamp.
            val end = when (graphType) {
                1 -> rawEnd?.let { BSPointCalculator.weekRange(it).second }
                2 -> rawEnd?.let { BSPointCalculator.monthRange(it).second }
                else -> rawEnd
            }

            // Entries are built and posted even when success is false, but the push subscription
            // is made only on success.
            processGraphDataWithBSPoints(start, end, isFirstPage, onUpdate = { bsPoints, success ->
                val entries = StockDetailHelper2.buildKLineEntities(
                    id = assetId,
                    graphType = graphType,
                    commodityType = stockType,
                    response = response,
                    bsPoints = bsPoints,
                    isASharesTradeTime = StockUtils.isAShareTradable(market, stockType),
                    isMinute = isMinuteType(graphType),
                )
                val hasMore = !TextUtils.isEmpty(timeMillis)
                updateLiveData(
                    KLineState(
                        graphType, graphPeriod, entries, needResetGraph,
                        isSuccess = true, loadMoreData = hasMore
                    )
                )

                if (success) {
                    trackGraphType(graphType)
                }
            })
        }
    }

    /**
     * 处理走势数据
     */
    fun fetchTimesharing(graphType: Int) {
        // A failure is only logged and reported as loading, as in fetchFiveDay.
        viewModelScope.launch(CoroutineExceptionHandler { context, throwable ->
            Logs.error(throwable)
            loadingLiveData.postValue(true)
        }) {
            val request = TimesharingRequest().apply {
                // Outside the US market the period suffix is sent empty, so only US requests
                // distinguish timesharing sessions.
                params = TimesharingParams(
                    assetIds = assetId,
                    periodType = if (!StockUtils.isUSMarket(market)) "" else getGraphTypeSuffix(graphType)
                )
            }
            // Modes 8 and 10 get this flag. Modes -1 and 9 do not.
            val isPrePostMarket = graphType == 8 || graphType == 10
            val response = StockRepository.getTimesharing(request, isPrePostMarket, StockUtils.isUSMarket(market))
            // As in fetchFiveDay, the first columns of the first and last rows bound the B/S point
            // lookup.
            val start = response.data?.firstOrNull()?.firstOrNull()?.toLongOrNull()
            val end = response.data?.lastOrNull()?.firstOrNull()?.toLongOrNull()

            processGraphDataWithBSPoints(start, end, onUpdate = { points, success ->
                val data = StockDetailHelper2.buildTimesharingData(
                    graphType, assetId, response, timesharingData?.greyMarket, points, quoteData?.status.orEmpty()
                )

                updateLiveData(data)

                if (success) {
                    trackGraphType(graphType)
                }
            })
        }
    }

    /**
     * 拉取明细数据
     */
    fun fetchTradeList(pos: String, isRefresh: Boolean) {
        // the trade list only belongs to the timesharing graph types
        if (graphMode != -1 && graphMode != 8 && graphMode != 9 && graphMode != 10) {
            // Any non-timesharing mode returns here, so callers may invoke this for every graph
            // switch.
            return
        }
        // Failures are only logged, so the trade list keeps its previous state.
        viewModelScope.launch(CoroutineExceptionHandler { context, throwable ->
            Logs.error(throwable)
        }) {
            val request = TradeListRequest().apply {
                // Requests 100 rows per page. An empty pos asks for the newest page, and any other
                // value continues from that position.
                params = TradeListParams(
                    assetId = assetId,
                    count = 100,
                    periodType = getGraphTypeSuffix(graphMode),
                    pos = pos
                )
            }
            val response = StockRepository.getTradeList(request)
            val tradeListData = StockDetailHelper2.buildDetailedTradeList(response, currentPrice, market)
            // The state records the mode it was loaded for, together with isRefresh, which tells
            // the observer whether to replace or extend the list.
            updateLiveData(TradeListState(tradeListData, isRefresh, 0, graphMode))

            // The ticker subscription is made after every successful response, including later
            // pages. Mode 8 uses the before-session feed, mode 10 uses the after-session feed, and
            // -1 and 9 use the regular feed.
            when (graphMode) {
                8 -> {
                    SubscribeHelper.subscribeBeforeTradeTicker(context, assetId)
                }
                10 -> {
                    SubscribeHelper.subscribeAfterTradeTicker(context, assetId)
                }
                else -> {
                    SubscribeHelper.subscribeTradeTicker(context, assetId)
                }
            }
        }
    }

    /**
     * The current KLineState is handed to StockDetailHelper2 along with the new bar, and the
     * result replaces it. The value may be null before the first load.
     */
    fun updateKLine(data: MinuteData) {
        val updatedMinuteChart = StockDetailHelper2.updateMinuteChart(data, graphLiveData.value)
        graphLiveData.postValue(updatedMinuteChart)
    }

    /**
     * The pushed ticks are merged and posted only when isTimeShareStale returns true for this push
     * and the current value. Otherwise the push is dropped.
     */
    fun updateTimesharing(data: TimeSharesDataWrapper) {
        val current = timesharingLiveData.value
        if (StockDetailHelper2.isTimeShareStale(data, current)) {
            timesharingLiveData.postValue(StockDetailHelper2.mergeTimeShares(data, current))
        }
    }

    /**
     * Graph types 0, 1, 2 and -2 get no subscription here. Both -1 and 9 use the regular
     * timesharing feed.
     */
    fun trackGraphType(graphType: Int) {
        when (graphType) {
            -1, 9 -> SubscribeHelper.subscribeTimesharing(context, assetId)

            8 -> SubscribeHelper.subscribeBeforeTimesharing(context, assetId)

            10 -> SubscribeHelper.subscribeAfterTimesharing(context, assetId)

            3 -> SubscribeHelper.subscribeMinute1(context, assetId)

            4 -> SubscribeHelper.subscribeMinute5(context, assetId)

            5 -> SubscribeHelper.subscribeMinute15(context, assetId)

            6 -> SubscribeHelper.subscribeMinute30(context, assetId)

            7 -> SubscribeHelper.subscribeMinute60(context, assetId)
        }
    }

    /**
     * Lists the eleven timesharing, minute and ticker subscriptions, each paired with false. The
     * base class decides what the flag means.
     */
    override fun getSubscribeTargets(): Array<Pair<SubscribeIds, Boolean>> =
        arrayOf(
            SubscribeIds.TIMESHARING to false,
            SubscribeIds.AFTER_TIMESHARING to false,
            SubscribeIds.BEFORE_TIMESHARING to false,

            SubscribeIds.MINUTE1 to false,
            SubscribeIds.MINUTE5 to false,
            SubscribeIds.MINUTE15 to false,
            SubscribeIds.MINUTE30 to false,
            SubscribeIds.MINUTE60 to false,

            SubscribeIds.TRADE_TICKER to false,
            SubscribeIds.BEFORE_TRADE_TICKER to false,
            SubscribeIds.AFTER_TRADE_TICKER to false
        )


    /**
     * Timesharing data is posted only when the quote status is 5, the case where loadGraph skipped
     * its request. The grey-market data and an empty successful KLineState for the current mode
     * and period are posted in every case.
     */
    override fun onNewStockDetail(newStockDetail: NewStockDetail, ipoData: TimesharingData) {
        super.onNewStockDetail(newStockDetail, ipoData)
        if (quoteData?.status?.toIntOrNull() == 5) {
            updateLiveData(ipoData)
        }
        // IPO
        updateLiveData(ipoData.greyMarket)
        updateLiveData(
            KLineState(
                graphMode, graphPeriod, arrayListOf(),
                needRestGraph = false,
                isSuccess = true, loadMoreData = false
            )
        )
    }

    override fun onQuoteData(quoteData: MKTQuotData?) {
        super.onQuoteData(quoteData)
        // Goes through updateLiveData but matches no case there, so only the base class handles
        // the market status.
        quoteData?.let { updateLiveData(MarketStatusModel(usMarketStatue = it.usPeriod)) }

        // US markets reload in every mode except -1. Other markets reload in every mode except 8,
        // 9 and 10. Example: a US asset in mode 9 gives true, so the graph and first trade-list
        // page are refetched.
        val isTopChart = if (StockUtils.isUSMarket(market)) {
            graphMode != -1
        } else {
            graphMode != 8 && graphMode != 10 && graphMode != 9
        }
        if (isTopChart) {
            loadGraph(graphMode, true, "")
            fetchTradeList("", true)
        }
    }

    override fun onSubscribeUpdate(subscribeData: SubscribeResponseData) {
        when (subscribeData) {
            is SubscribeResponseData.TimeShareData -> {
                (subscribeData.data as? TimeSharesDataWrapper)?.let {
                    // The count check guards getTimeShares(0). Only the first entry's asset id
                    // decides whether the push belongs to this asset.
                    if (it.timeShares.timeSharesCount > 0) {
                        if (TextUtils.equals(it.timeShares.getTimeShares(0).assetId, assetId)) {
                            // Each feed is accepted only in its own mode: after-session in 10,
                            // before-session in 8, and regular in 9 or -1. Any other combination
                            // is dropped.
                            if (it.funcCode == PushPacket.FuncCode.AFTER_TIMESHARING.number &&
                                graphMode == 10
                            ) {
                                updateLiveData(it)
                            } else if (it.funcCode == PushPacket.FuncCode.BEFORE_TIMESHARING.number &&
                                graphMode == 8
                            ) {
                                updateLiveData(it)
                            } else if (it.funcCode == PushPacket.FuncCode.TIMESHARING.number &&
                                graphMode == 9
                            ) {
                                updateLiveData(it)
                            } else if (it.funcCode == PushPacket.FuncCode.TIMESHARING.number &&
                                graphMode == -1
                            ) {
                                updateLiveData(it)
                            }
                        }
                    }
                }
            }
            is SubscribeResponseData.MinuteData -> {
                (subscribeData.data as? MinutesDataWrapper)?.let {
                    // Any exception while reading the asset's minutes is swallowed, so a bad push
                    // leaves the chart unchanged.
                    if (it.minutes.containsAssetMinutes(assetId)) {
                        try {
                            val minutesData = it.minutes.getAssetMinutesOrThrow(assetId)
                            minutesData.minutesList.forEach { minute ->
                                if (minute.adjType == 0) {
                                    updateLiveData(MinuteData(it.funcCode, minute))
                                }
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }
            is SubscribeResponseData.TickerContentData -> {
                (subscribeData.data as? TradeTickerDataWrapper)?.let {
                    // The emptiness check guards the index. As with timesharing, only the first
                    // ticker's asset id is compared.
                    if (it.ticker.tickersList.isNotEmpty() &&
                        TextUtils.equals(it.ticker.tickersList[0].assetId, assetId)
                    ) {
                        // The same mode filter as for timesharing: the regular feed in -1 or 9,
                        // the after-session feed in 10, and the before-session feed in 8.
                        if (it.funcCode == PushPacket.FuncCode.TRADE_TICKER.number &&
                            (graphMode == -1 || graphMode == 9)
                        ) {
                            handleTickers(it.ticker)
                        } else if (it.funcCode == PushPacket.FuncCode.AFTER_TRADE_TICKER.number &&
                            graphMode == 10
                        ) {
                            handleTickers(it.ticker)
                        } else if (it.funcCode == PushPacket.FuncCode.BEFORE_TRADE_TICKER.number &&
                            graphMode == 8
                        ) {
                            handleTickers(it.ticker)
                        }
                    }
                }
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Turns one pushed ticker batch into trade-list rows and routes them through updateLiveData to
     * appendTradeList, which prepends them.
     */
    fun handleTickers(data: TickerContents.Tickers) {
        val tradeDetailModels = ArrayList<InfoRow>()
        for (ticker in data.tickersList) {
            val time = DateUtils.formatSecondsHm(ticker.tradeTime)
            val price = NumberFormatUtils.priceStringOrEmpty(
                ticker.price,
                StockUtils.getPriceScale(StockUtils.getAssetSuffix(ticker.assetId))
            )
            val volume = ticker.quantity.toString()
            // The color sign comes from comparing the ticker price with currentPrice, each parsed
            // with 0 as the fallback. Example: 10.5 against 10.2 gives compareTo 1, so the sign of
            // 1.0 is used.
            val volumeColor = StockUtils.signOfFloat(
                ticker.price.toString().parseFloatOrDefault(0f).compareTo(currentPrice.parseFloatOrDefault(0f)).toFloat()
            )
            var arrow = 0
            // Type "1" gives arrow -1 and type "2" gives arrow 1. Any other type keeps 0.
            if (TextUtils.equals(ticker.type, "1")) {
                arrow = -1
            } else if (TextUtils.equals(ticker.type, "2")) {
                arrow = 1
            }
            tradeDetailModels.add(InfoRow(time, price, volume, volumeColor, arrow))
        }

        updateLiveData(TradeListModel(tradeDetailModels))
    }

    override fun mergeSubscribeData(
        subscribeId: Int,
        oldData: SubscribeResponseData?,
        newData: SubscribeResponseData
    ): SubscribeResponseData {
        // Tickers are merged only when both sides are ticker data with readable wrappers. If the
        // data classes differ, control falls through to the base merge at the end.
        if (subscribeId == SubscribeIds.TRADE_TICKER.subscribeId ||
            subscribeId == SubscribeIds.AFTER_TRADE_TICKER.subscribeId ||
            subscribeId == SubscribeIds.BEFORE_TRADE_TICKER.subscribeId
        ) {
            if (oldData is SubscribeResponseData.TickerContentData && newData is SubscribeResponseData.TickerContentData) {
                val oldWrapper = oldData.data as? TradeTickerDataWrapper
                val newWrapper = newData.data as? TradeTickerDataWrapper
                if (oldWrapper != null && newWrapper != null) {
                    val allTicker = oldWrapper.ticker.tickersList
                    // The builder starts from the new tickers and appends the old ones, so the
                    // newer batch comes first and nothing is deduplicated. The funcCode is taken
                    // from the new push.
                    val ticker = newWrapper.ticker.toBuilder().addAllTickers(allTicker).build()
                    val merged = TradeTickerDataWrapper(newWrapper.funcCode, ticker)
                    return SubscribeResponseData.TickerContentData(merged)
                }
                return newData
            }
        } else if (subscribeId == SubscribeIds.TIMESHARING.subscribeId ||
            subscribeId == SubscribeIds.AFTER_TIMESHARING.subscribeId ||
            subscribeId == SubscribeIds.BEFORE_TIMESHARING.subscribeId
        ) {
            // For timesharing ids, any mismatch returns the new data alone, discarding the old.
            if (oldData is SubscribeResponseData.TimeShareData && newData is SubscribeResponseData.TimeShareData) {
                val oldWrapper = oldData.data as? TimeSharesDataWrapper
                val newWrapper = newData.data as? TimeSharesDataWrapper
                if (oldWrapper != null && newWrapper != null) {
                    // keyed by minute, so newer entries replace older ones of the same minute
                    val timeShareDataMap = LinkedHashMap<Long, OtherContents.TimeShare>()
                    oldWrapper.timeShares.timeSharesList.forEach {
                        // Integer division puts timestamps within one minute under one key.
                        // Example: ts 125000 and 179999 both map to 2. Because the map is a
                        // LinkedHashMap, a replaced key keeps its first position, so the order is
                        // old minutes followed by minutes seen only in the new push.
                        timeShareDataMap[(it.ts / 60000)] = it
                    }
                    newWrapper.timeShares.timeSharesList.forEach {
                        timeShareDataMap[(it.ts / 60000)] = it
                    }
                    val shareData = OtherContents.TimeShares.newBuilder().addAllTimeShares(timeShareDataMap.values).build()
                    val merged = TimeSharesDataWrapper(newWrapper.funcCode, shareData)
                    return SubscribeResponseData.TimeShareData(merged)
                }
                return newData
            }
            return newData
        } else if (subscribeId == SubscribeIds.MINUTE1.subscribeId ||
            subscribeId == SubscribeIds.MINUTE5.subscribeId ||
            subscribeId == SubscribeIds.MINUTE15.subscribeId ||
            subscribeId == SubscribeIds.MINUTE30.subscribeId ||
            subscribeId == SubscribeIds.MINUTE60.subscribeId
        ) {
            if (oldData is SubscribeResponseData.MinuteData && newData is SubscribeResponseData.MinuteData) {
                val oldWrapper = oldData.data as? MinutesDataWrapper
                val newWrapper = newData.data as? MinutesDataWrapper
                if (oldWrapper != null && newWrapper != null) {
                    val oldMinutes = oldWrapper.minutes
                    val newMinutes = newWrapper.minutes
                    // Starts from the new map. An asset present in both gets the old list with the
                    // new list appended, without deduplication. An asset only in the new push
                    // keeps its new list.
                    val minutes = newMinutes.toBuilder()
                    val entryList = newMinutes.assetMinutesMap
                    for (entry in entryList) {
                        val assetId = entry.key
                        val newMinuteList = entry.value
                        val oldMinutesListData = oldMinutes.getAssetMinutesOrDefault(assetId, null)
                        if (oldMinutesListData != null) {
                            val minutesList = oldMinutesListData.toBuilder().addAllMinutes(newMinuteList.minutesList).build()
                            minutes.putAssetMinutes(assetId, minutesList)
                        }
                    }
                    val oldMinuteEntries = oldMinutes.assetMinutesMap
                    // Assets seen only in the old push are copied over. Example: old {A:[m1]} and
                    // new {A:[m2], B:[m3]} merge to {A:[m1, m2], B:[m3]}.
                    for (entry in oldMinuteEntries) {
                        val assetId = entry.key
                        val oldMinuteList = entry.value
                        if (!newMinutes.containsAssetMinutes(assetId)) {
                            minutes.putAssetMinutes(assetId, oldMinuteList)
                        }
                    }
                    val merged = MinutesDataWrapper(newWrapper.funcCode, minutes.build())
                    return SubscribeResponseData.MinuteData(merged)
                }
                return newData
            }
            return newData
        }
        // Subscription ids not handled above fall back to the base merge.
        return super.mergeSubscribeData(subscribeId, oldData, newData)
    }
}
