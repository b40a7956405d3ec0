/*
 * Loads chart data for a crypto asset and exposes it through LiveData. Each chart type draws
 * twice: first with any cached buy/sell points, then again with fresh points if the points request
 * returns any. `loadGraph` records the current asset and cancels earlier period subscriptions. The
 * first draw then subscribes to the matching push stream. `onPushData` merges pushes into the
 * current LiveData values, but only for that asset. Each load runs in `viewModelScope` under its
 * own exception handler, which logs the error; the K-line handler also publishes a failure model.
 */
package cn.belnorex.va.detail.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.mapper.ChartDataMapper
import app.prefs.PreferenceFacade
import app.ui.item.InfoRow
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoKLineRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTimesharingRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTradeDetailRequest
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.BSPointCalculator
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.manager.BsPointCache
import cn.belnorex.middleware.manager.MiddlewareManager
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.VaKlineContents
import com.elmeto.nettylib.business.proto.VaOtherContents
import com.elmeto.nettylib.business.proto.VaTickerContents
import crypto.detail.KLineGraphModel
import crypto.detail.TradeListModel
import quote.QuoteSubscriptions
import java.text.ParseException
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CryptoGraphViewModel : ViewModel() {
    /**
     * Created on first use and shared by every chart type; entries are keyed by asset and graph
     * type, and only `getTradeBSPoint` writes to it.
     */
    private val cache by lazy { BsPointCache() }

    /** 当前请求的 assetId，用于过滤 WS 推送 */
    private var currentAssetId: String? = null
    /**
     * Written by `getKLine` (twice per load), by `KLineErrorHandler` on failure, and by each
     * minute push for the current asset.
     */
    val kLineLiveData = MutableLiveData<KLineGraphModel>()
    /**
     * Written only by `getTradeDetails`; live trades go to `tickerLiveData`.
     */
    val tradeDetailsLiveData = MutableLiveData<TradeListModel>()

    /** 分时数据 */
    val timesharingLiveData = MutableLiveData<TimesharingData>()

    /** 推送的tick数据 */
    val tickerLiveData = MutableLiveData<TradeListModel>()

    /**
     * 加载图表数据入口
     */
    fun loadGraph(
        context: Context,
        assetId: String,
        graphType: Int,
        stockType: String?,
        right: Int,
        needResetGraph: Boolean,
        ts: String?,
    ) {
        // Only this method sets the asset filter, so pushes for an asset loaded only through
        // `getTradeDetails` are ignored until `loadGraph` runs.
        currentAssetId = assetId
        // Runs before dispatch, so an unmatched graphType still leaves the asset with no period
        // subscription.
        QuoteSubscriptions.unsubscribeAllPeriods(context, assetId)
        // -1 is intraday, -2 is five-day intraday, and 0 to 7 are K-line periods; any other value
        // loads nothing.
        when (graphType) {
            -1 -> getTimesharing(
                context,
                assetId,
                graphType,
            )

            // Of these, only 3 to 7 have a push subscription in `openGraphPage`; 0, 1 and 2 draw
            // once without live updates.
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
                ->
                getKLine(context, assetId, graphType, stockType, right, needResetGraph, ts,)

            -2 -> getFiveTs(context, assetId, graphType)
        }
    }

    /**
     * 获取k线数据
     */
    fun getKLine(
        context: Context,
        assetId: String,
        graphType: Int,
        stockType: String?,
        right: Int,
        needResetGraph: Boolean,
        timeMillis: String?,
    ) {
        // An empty code returns before any coroutine starts, so no LiveData value changes and the
        // page gets no failure model.
        val kType = ChartStyleHelper.getGraphTypeCode(graphType)
        if (TextUtils.isEmpty(kType)) {
            Logs.error("unsupported operation for getKLine, type = $kType,graphType = $graphType")
            return
        }

        // Any exception thrown in the block, including a non-numeric timeMillis in `toLong`, ends
        // in `KLineErrorHandler`, which publishes isSuccess = false.
        viewModelScope.launch(KLineErrorHandler(graphType, right, needResetGraph, timeMillis)) {
            // Asks for 200 bars. An empty or null timeMillis sends null, the first-page request;
            // any other value pages back from that time.
            val request =
                CryptoKLineRequest(
                    assetId,
                    ChartStyleHelper.getKlinePeriod(graphType),
                    200,
                    timeMillis?.takeIf { it.isNotEmpty() }?.toLong(),
                )
            val response = CryptoRepository.getKLines(request)

            // A null response becomes an empty list and is still drawn as a success, so the page
            // sees zero bars rather than an error.
            val rawItems: ArrayList<ArrayList<String>> = response?.data ?: arrayListOf()
            Logs.wtf("query KLine succeed, update stock graph, stockCode = $assetId, kType = $kType")

            // needSubscribe：首次展示后订阅对应周期的推送
            suspend fun mapTo(points: List<TradeBSPointInfoResp.Data>?, needSubscribe: Boolean, isBsPointUpdate: Boolean) {
                // The same rawItems are mapped for both draws; only the points, the subscribe flag
                // and isUpdate differ.
                kLineLiveData.value = (
                    KLineGraphModel(
                        graphType,
                        right,
                        ChartDataMapper.toKLineEntities(
                            graphType,
                            assetId,
                            stockType,
                            rawItems,
                            ChartStyleHelper.isMinuteType(graphType),
                            points,
                        ),
                        needResetGraph,
                        isSuccess = true,
                        loadMoreData = !TextUtils.isEmpty(timeMillis),
                        isUpdate = isBsPointUpdate,
                    )
                    )
                // Only the first draw passes true, so a load subscribes at most once.
                if (needSubscribe) {
                    openGraphPage(context, assetId, graphType)
                }
            }

            // 先展示 K 线数据，使用缓存快速渲染
            val cacheBsPoints = if (timeMillis.isNullOrEmpty()) cache.getBsPoints(assetId, graphType) else null
            // Cached points are used only for a first page. A load-more request draws with null
            // points, because the cache holds points for the latest range.
            mapTo(cacheBsPoints, true, false)

            // 获取买卖点数据，并更新图表
            val timeList = rawItems.firstOrNull()?.firstOrNull()?.toLongOrNull() ?: return@launch
            // Each bar's first field is its time in milliseconds; if the first or last bar is
            // missing or not numeric, the chart keeps the first draw and no points are fetched.
            val lastTime = rawItems.lastOrNull()?.firstOrNull()?.toLongOrNull() ?: return@launch
            // The end date comes from the last bar: for graphType 1 it is the second value of
            // `weekRange`, for 2 the second value of `monthRange`, and otherwise the last bar's
            // own time. For example, bars starting 1700000000000 and ending 1700500000000 with
            // graphType 0 query exactly that range.
            getTradeBSPoint(timeList, when (graphType) {
                1 -> BSPointCalculator.weekRange(lastTime).second.toLong()
                2 -> BSPointCalculator.monthRange(lastTime).second.toLong()
                else -> lastTime
            }, assetId, graphType, true)
                ?.takeIf { it.isNotEmpty() }
                ?.also { mapTo(it, false, !timeMillis.isNullOrEmpty()) }
        }
    }

    /**
     * 请求分时图数据
     * 先展示分时数据，然后请求买卖点数据
     */
    fun getTimesharing(context: Context, assetId: String, graphType: Int) {
        viewModelScope.launch(TimesharingErrorHandler()) {
            // 加载分时数据
            val rawData = CryptoRepository.getTimesharing(CryptoTimesharingRequest(assetId)) ?: return@launch

            // Publishes with `.value`, which must run on the main thread; the launch runs in
            // `viewModelScope`, which uses the main dispatcher.
            suspend fun mapTo(points: List<TradeBSPointInfoResp.Data>?, needSubscribe: Boolean) {
                timesharingLiveData.value =
                    ChartDataMapper.buildTimeSharing(graphType, assetId, rawData, points)
                if (needSubscribe) {
                    openGraphPage(context, assetId, graphType)
                }
            }

            // 先展示分时图，使用缓存快速渲染
            val cacheBsPoints = cache.getBsPoints(assetId, graphType)
            // Unlike the K-line path, the cache is always read here, because intraday charts have
            // no load-more.
            mapTo(cacheBsPoints, true)

            // The first point's time is used for both ends, so both dates format to the same
            // yyyyMMdd day.
            val timeLine = rawData.data?.firstOrNull()?.firstOrNull()?.toLongOrNull() ?: return@launch
            getTradeBSPoint(timeLine, timeLine, assetId, graphType, true)
                ?.takeIf { it.isNotEmpty() }
                ?.also { mapTo(it, false) }
        }
    }

    /**
     * 五日分时
     */
    fun getFiveTs(context: Context, assetId: String, graphType: Int) {
        // Failures are only logged; `timesharingLiveData` keeps its previous value.
        viewModelScope.launch(FiveTsErrorHandler()) {
            // A null response ends the launch before anything is drawn or subscribed.
            val fiveTsResp = CryptoRepository.getFiveTs(CryptoTimesharingRequest(assetId)) ?: return@launch

            // Writes to the same LiveData as the intraday chart, so the two views replace each
            // other's value.
            suspend fun mapTo(points: List<TradeBSPointInfoResp.Data>?, needSubscribe: Boolean) {
                timesharingLiveData.value =
                    ChartDataMapper.buildTimeSharing(graphType, assetId, fiveTsResp, points)
                if (needSubscribe) {
                    openGraphPage(context, assetId, graphType)
                }
            }

            // 先展示分时图，使用缓存快速渲染
            val cacheBsPoints = cache.getBsPoints(assetId, graphType)
            // graphType -2 has no branch in `openGraphPage`, so this first draw subscribes to
            // nothing.
            mapTo(cacheBsPoints, true)

            // The range spans the first and last points of the response, so the date range covers
            // every day that has data.
            val startTime = fiveTsResp.data?.firstOrNull()?.firstOrNull()?.toLongOrNull() ?: return@launch
            val endTime = fiveTsResp.data?.lastOrNull()?.firstOrNull()?.toLongOrNull() ?: return@launch
            getTradeBSPoint(startTime, endTime, assetId, graphType, true)
                ?.takeIf { it.isNotEmpty() }
                ?.also { mapTo(it, false) }
        }
    }

    /**
     * 交易明细
     */
    fun getTradeDetails(
        context: Context,
        assetId: String,
        isRefresh: Boolean,
    ) {
        // `tradeDetailsLiveData` is set only on success, so a failed refresh leaves the old list
        // in place.
        viewModelScope.launch(TradeDetailsErrorHandler()) {
            val resp =
                CryptoRepository.getTradeDetails(
                    CryptoTradeDetailRequest(assetId, 100),
                )
            tradeDetailsLiveData.value =
                TradeListModel(
                    ChartDataMapper.toTradeDetails(resp),
                    true,
                    isRefresh,
                    0,
                )
            // Subscribes only after the snapshot is published, so pushed trades arrive after the
            // initial list.
            QuoteSubscriptions.subscribeTradeTicker(context, assetId)
        }
    }

    // ---- 买卖点接口请求 ----
    suspend fun getTradeBSPoint(
        startTimeMillis: Long,
        endTimeMillis: Long,
        assetId: String,
        graphType: Int,
        isUpdateCache: Boolean,
    ): List<TradeBSPointInfoResp.Data>? {
        // Points are fetched only when the user has signed the agreement, acknowledged the risk
        // and left the switch on. The switch defaults to on when never saved; otherwise the call
        // returns null and the chart keeps what it drew first.
        val user = MiddlewareManager.getUserProtocol()
        val isAgreementSign = user.isSignedAgreement()
        val isRiskSign = user.isRiskAcknowledged()
        val isBsPointEnabled = PreferenceFacade.readBoolean("KEY_BS_POINT_ON", "", true)
        if (!isAgreementSign || !isRiskSign || !isBsPointEnabled) {
            return null
        }
        // Only the calendar day of each millisecond value is sent, so any time within the same day
        // gives the same query.
        return TradeRepository.tradeBSPointInfo(
            TradeBSPointInfoRequest(
                user.getAccount(),
                assetId,
                DateUtils.formatDate(Date(startTimeMillis), "yyyyMMdd"),
                DateUtils.formatDate(Date(endTimeMillis), "yyyyMMdd"),
                ChartStyleHelper.getGraphTypeCode(graphType),
                "3",
            ),
        ).also {
            // An empty or null result leaves the cached entry unchanged, so a later first draw
            // still shows the older points.
            if (isUpdateCache && !it.isNullOrEmpty()) {
                cache.putBsPoints(assetId, graphType, it)
            }
        }
    }

    /**
     * 处理从netty推送过来的数据
     */
    fun onPushData(data: SubscribeResponseData) {
        // Each branch checks only the first item's assetId against the asset from the last
        // `loadGraph`, and then takes the whole batch.
        when (data) {
            is SubscribeResponseData.VaTimeSharesData -> {
                // A payload of an unexpected class casts to null and is dropped.
                val timeShareData = data.data as? VaOtherContents.VaTimeShares
                val firstShare = timeShareData?.timeSharesList?.firstOrNull()
                if (timeShareData != null && firstShare != null && firstShare.assetId == currentAssetId) {
                    // Called from this method without a thread switch; `updateTimesharing`
                    // publishes with `postValue`, so it does not need the main thread.
                    updateTimesharing(timeShareData)
                }
            }

            is SubscribeResponseData.VaTradeTickerData -> {
                val tickerData = data.data as? VaTickerContents.VaTickers
                val firstTicker = tickerData?.tickersList?.firstOrNull()
                if (tickerData != null && firstTicker != null && firstTicker.assetId == currentAssetId) {
                    // Every ticker in the batch becomes a row with the time shown as HH:mm; the up
                    // field (an int of the push) is the row's colour type.
                    updateTickers(tickerData.tickersList.map {
                        InfoRow(
                            DateUtils.formatDate(Date(it.tradeTime.toLong()), "HH:mm"),
                            it.price,
                            it.quantity,
                            it.up,
                            -1,
                            true,
                        )
                    })
                }
            }

            is SubscribeResponseData.VaMinutesData -> {
                val minutesData = data.data as? VaKlineContents.VaMinutes
                val firstMinute = minutesData?.minutesList?.firstOrNull()
                // With no asset loaded, currentAssetId is null and no push matches.
                if (minutesData != null && firstMinute != null && firstMinute.assetId == currentAssetId) {
                    // The merge runs on the main thread and sets the value at once, so each push
                    // merges into the value the previous one set.
                    viewModelScope.launch {
                        // `updateMinuteKLine` gets the current model, which may be null before the
                        // first K-line draw, and funcCode, which the mapper uses to choose how to
                        // merge.
                        kLineLiveData.value =
                            ChartDataMapper.updateMinuteKLine(
                                data.funcCode,
                                minutesData,
                                kLineLiveData.value,
                            )
                    }
                }
            }

            // The other pushes are not this chart's.
            else -> {}
        }
    }

    /**
     * 更新实时分时数据
     */
    @Throws(ParseException::class)
    fun updateTimesharing(netData: VaOtherContents.VaTimeShares) {
        val value = timesharingLiveData.value
        // Pushes that the mapper does not judge newer than the current value are dropped, so an
        // older push cannot overwrite a newer one.
        if (ChartDataMapper.isTimeShareNewer(netData, value)) {
            timesharingLiveData.postValue(ChartDataMapper.updateTimeSharing(netData, value))
        }
    }

    /**
     * 更新tick
     */
    fun updateTickers(dataList: List<InfoRow>) {
        // Replaces the whole ticker value with this batch; `postValue` keeps only the latest value
        // if several are posted before the main thread runs.
        tickerLiveData.postValue(TradeListModel(dataList, true, false))
    }

    /**
     * 订阅对应周期的行情推送
     */
    fun openGraphPage(context: Context, assetId: String, graphType: Int) {
        // Graph types 3 to 7 map to 1, 3, 15, 60 and 30 minute streams in that order, and -1 maps
        // to intraday. Every other type subscribes to nothing.
        when (graphType) {
            3 -> {
                QuoteSubscriptions.subscribeMinute1(context, assetId)
            }

            4 -> {
                QuoteSubscriptions.subscribeMinute3(context, assetId)
            }

            5 ->
                QuoteSubscriptions.subscribeMinute15(context, assetId)

            6 ->
                QuoteSubscriptions.subscribeMinute60(context, assetId)

            7 ->
                QuoteSubscriptions.subscribeMinute30(context, assetId)

            -1 ->
                QuoteSubscriptions.subscribeTimeSharing(context, assetId)
        }
    }

    /**
     * Used only in `getFiveTs`; it logs the error and leaves `timesharingLiveData` unchanged.
     */
    private class FiveTsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Logs.warnThrowable(exception)
        }
    }

    /**
     * Inner so that it can write `kLineLiveData`; it keeps the request's arguments so the failure
     * model matches the failed request.
     */
    private inner class KLineErrorHandler(
        private val graphType: Int,
        private val right: Int,
        private val needResetGraph: Boolean,
        private val timeMillis: String?,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Logs.warnThrowable(exception)
            // loadMoreData is worked out as on success, so the page can tell a failed page-back
            // from a failed first load.
            kLineLiveData.value =
                (
                    KLineGraphModel(
                        graphType,
                        right,
                        needRestGraph = needResetGraph,
                        isSuccess = false,
                        loadMoreData = !TextUtils.isEmpty(timeMillis),
                    )
                    )
        }
    }

    /**
     * Only logs, so a failed intraday load leaves the previous chart and subscription state as
     * they were.
     */
    private class TimesharingErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Logs.warnThrowable(exception)
        }
    }

    private class TradeDetailsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Logs.warnThrowable(exception)
        }
    }
}
