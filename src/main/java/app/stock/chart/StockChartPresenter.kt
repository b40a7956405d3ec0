/*
 * Loads the quote, K-line and timesharing chart data for one security through StockRepository2 and
 * hands each result to the StockListener view. Every chart request first draws with buy/sell
 * points from BsPointCache. It then asks for fresh trade buy/sell points over the date span of the
 * returned rows, and a callback draws the chart again with them. Push handlers later update the
 * chart in place: onMinuteData builds on chartState, onTimeSharesData on timesharingData, and
 * applyRealTimeAsset sets status. For this reason requestGraphData should run before pushes
 * arrive, or the helpers receive null state.
 */
package app.stock.chart

import android.text.TextUtils
import app.prefs.PreferenceFacade
import app.stock.analysis.StockRepository2
import app.stock.data.KLineState
import app.stock.data.MinuteData
import listener.StockListener
import app.stock.listener.TradeBsPointListener
import app.util.NumberParser
import chart.SecurityInfo
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.DataPack
import cn.belnorex.data.network.zeropocket.request.stock.KLineParams
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingParams
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.BsPointCache
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.stock.helper.StockDetailHelper2
import com.google.common.base.Optional
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.proto.PriceContents
import com.elmeto.nettylib.business.proto.RealTimeContents
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * 详情数据层
 */
class StockChartPresenter(
    private val techniqueView: StockListener,
    private val info: SecurityInfo
) {

    /**
     * Created on first use. getBsPoints(securityCode, graphType) supplies the points for the first
     * draw of every chart, and requestBsPoints refills the cache with putBsPoints.
     */
    private val cacheManager by lazy { BsPointCache() }

    /**
     * Set only by the -1/8/9/10 timesharing branch and by TimesharingBsCallback; the -2 branch
     * builds its data without storing it here. onTimeSharesData merges pushes against this value.
     */
    private var timesharingData: TimesharingData? = null
    /**
     * Market status from the latest asset push, starting at -1 before any push. It is passed to
     * timesharing builds as a string, so "-1" is sent until a push arrives.
     */
    private var status = -1
    /**
     * Replaced on every updateKLine call and read by onMinuteData as the base for minute pushes.
     */
    var chartState: KLineState? = null

    /**
     * 请求行情数据，分钟类型统一按 0 请求
     */
    fun requestQuoteData(graphType: Int, isNeedCache: Boolean, click: Boolean) {
        // Shadows the parameter, so every minute chart type asks for quotes as type 0.
        val graphType = if (ChartStyleHelper.isMinuteType(graphType)) {
            0
        } else {
            graphType
        }
        // The returned subscription is passed to techniqueView.addDisposable, as are all other
        // requests in this presenter.
        techniqueView.addDisposable(subscribeQuote(graphType, isNeedCache, click))
    }

    private fun subscribeQuote(
        graphType: Int,
        isNeedCache: Boolean,
        click: Boolean
    ): Disposable {
        // The parameters appear in this log line only; the request itself is built from info
        // alone.
        Logs.wtf("start request quote data with params: graphType = %s, isNeedCache = %s, click = %s", graphType, isNeedCache, click)
        //行情数据
        return buildQuoteRequest()
            .filter(Optional<DataPack<MKTQuotData>>::isPresent)
            .subscribe({
                // An absent Optional, meaning an empty response, is dropped by the filter above,
                // so this runs only when a quote row was parsed. The flags false, false mark the
                // request path, while pushes through applyRealTimeAsset pass false, true.
                Logs.wtf("request quote data is finished, isNeedCache = false")
                techniqueView.onQuoteUpdate(it.get().resp, false, false)
            }, { throwable ->
                Logs.wtf("request quote data failed: %s", throwable)
            })
    }

    /**
     * Requests quotes for exactly one code, using "" if the security code is null. The field list
     * string is sent as it is, and the third parameter is left null.
     */
    private fun buildQuoteRequest(): Single<Optional<DataPack<MKTQuotData>>> {
        val request = KMTQuotRequest()
        val securityCodeList = mutableListOf<String>()
        securityCodeList.add(info.securityCode ?: "")
        request.params = KMTQuotParams(
            securityCodeList,
            "0|1|2|9|10|5|3|8|6|4|7|37|108|40|39|71|72|38|41|101|102|12|11|105|42|106|157|15",
            null
        )
        // QuoteMapper turns the raw response into an Optional so that empty results can be
        // filtered out downstream.
        return StockRepository2.getQuot(request)
            .map(QuoteMapper)
    }

    /**
     * 按图表类型请求分时或K线数据
     */
    fun requestGraphData(
        graphType: Int,
        right: Int,
        ts: String?
    ) {
        // Null codes become "", so requests are still built but carry an empty code.
        val securityCode = info.securityCode ?: ""
        val marketCode = info.marketCode ?: ""
        // Dispatch by chart type. 0/1/2 use getKLine, 3–7 use getMinuteKLine, -2 gets plain
        // timesharing, and -1/8/9/10 get timesharing keyed by graph type; any other value does
        // nothing.
        when (graphType) {
            0, 1, 2 -> { // k线
                val request = KLineRequest()
                // For minute types the adjustment name for right 0 is always used, whatever right
                // the caller passes.
                val dr = if (ChartStyleHelper.isMinuteType(graphType)) {
                    ChartStyleHelper.getRightName(0)
                } else {
                    ChartStyleHelper.getRightName(right)
                }
                // Asks for 500 bars. ts is the anchor: an empty ts loads the latest page, and a
                // non-empty ts loads an earlier page, which updateKLine flags as loadMoreData.
                val params = KLineParams(
                    securityCode, ChartStyleHelper.getGraphTypeCode(graphType), 500,
                    dr, ts
                )
                request.params = params
                techniqueView.addDisposable(
                    StockRepository2.getKLine(request)
                        .subscribe { kLineResponse, throwable ->
                            if (throwable != null || kLineResponse == null) {
                                techniqueView.refreshGraphLayout()
                                return@subscribe
                            }
                            val data = kLineResponse.data
                            // The first draw uses cached points with isUpdate false, so the chart
                            // shows at once while fresh points are loading.
                            updateKLine(
                                graphType,
                                right,
                                ts,
                                kLineResponse,
                                cacheManager.getBsPoints(securityCode, graphType),
                                false
                            )
                            // The date span comes from the first column of the first and last
                            // rows. An empty row or an unparseable value gives 0, and both ends
                            // are formatted as yyyyMMdd before the buy/sell point request.
                            if (data != null && data.isNotEmpty()) {
                                val start: List<String> =
                                    data[0]
                                val end: List<String> =
                                    data[data.size - 1]
                                val startTime = if (start.isNotEmpty()) NumberParser.parseLongValueOrDefault(
                                    start[0], 0L
                                ) else 0L
                                val endTime =
                                    if (end.isNotEmpty()) NumberParser.parseLongValueOrDefault(
                                        end[0],
                                        0L
                                    ) else 0L
                                val startTimeStr = DateUtils.normalizeDateString(
                                    startTime.toLong(), "yyyyMMdd"
                                )
                                val endTimeStr = DateUtils.normalizeDateString(
                                    endTime.toLong(), "yyyyMMdd"
                                )
                                // Only the latest page (empty ts) may be cached. Pages loaded with
                                // a ts never overwrite the cached points for this code and type.
                                requestBsPoints(
                                    startTimeStr,
                                    endTimeStr,
                                    graphType,
                                    TextUtils.isEmpty(ts),
                                    KLineBsCallback(
                                        this, graphType, right,
                                        ts, kLineResponse
                                    )
                                )
                            }
                        }
                )
            }

            3, 4, 5, 6, 7 -> { // k线 分钟类型
                val request = KLineRequest()
                val dr = if (ChartStyleHelper.isMinuteType(graphType)) {
                    ChartStyleHelper.getRightName(0)
                } else {
                    ChartStyleHelper.getRightName(right)
                }
                val params = KLineParams(
                    securityCode, ChartStyleHelper.getGraphTypeCode(graphType), 500,
                    dr, ts
                )
                request.params = params
                techniqueView.addDisposable(
                    StockRepository2.getMinuteKLine(request)
                        .subscribe { kLineResponse, throwable ->
                            if (throwable != null || kLineResponse == null) {
                                techniqueView.refreshGraphLayout()
                                return@subscribe
                            }
                            updateKLine(
                                graphType,
                                right,
                                ts,
                                kLineResponse,
                                cacheManager.getBsPoints(securityCode, graphType),
                                false
                            )
                            val data = kLineResponse.data
                            // Only the first row is checked for a first column here. The last
                            // row's first column is read directly.
                            if (data != null && data.isNotEmpty() && data[0].isNotEmpty()) {
                                val startTime = data[0][0].toLong()
                                val endTime = data[data.size - 1][0].toLong()
                                val startTimeStr = DateUtils.normalizeDateString(
                                    startTime,
                                    "yyyyMMdd"
                                )
                                val endTimeStr = DateUtils.normalizeDateString(
                                    endTime,
                                    "yyyyMMdd"
                                )
                                requestBsPoints(
                                    startTimeStr,
                                    endTimeStr,
                                    graphType,
                                    TextUtils.isEmpty(ts),
                                    KLineTimeCallback(
                                        this,
                                        graphType,
                                        right,
                                        ts,
                                        kLineResponse
                                    )
                                )
                            }
                        }
                )
            }

            -2 -> { // 分时
                val request = TimesharingRequest()
                val params = TimesharingParams(
                    securityCode,
                    ""
                )
                request.params = params
                techniqueView.addDisposable(
                    StockRepository2.getTimesharing(request)
                        .subscribe { timesharingRep, th ->
                            if (th != null || timesharingRep == null) {
                                techniqueView.refreshGraphLayout()
                                return@subscribe
                            }

                            // Built with cached points and shown right away. It is not kept in
                            // timesharingData, so pushes for this type are not merged against it.
                            techniqueView.onTimesharingData(
                                StockDetailHelper2.buildTimesharingData(
                                    graphType,
                                    info.securityCode ?: "",
                                    timesharingRep,
                                    null,
                                    cacheManager.getBsPoints(securityCode, graphType),
                                    "$status"
                                ),
                                false
                            )
                            // The span is derived the same way as for K-lines: the first column of
                            // the first and last rows, with 0 as the default.
                            val arr = timesharingRep.data
                            if (arr != null && arr.isNotEmpty()) {
                                val start = arr[0]
                                val end = arr[arr.size - 1]
                                val startTime = if (start.isNotEmpty()) NumberParser.parseLongValueOrDefault(
                                    start[0], 0L
                                ) else 0L
                                val endTime =
                                    if (end.isNotEmpty()) NumberParser.parseLongValueOrDefault(
                                        end[0],
                                        0L
                                    ) else 0L
                                val startTimeStr = DateUtils.normalizeDateString(
                                    startTime.toLong(),
                                    "yyyyMMdd"
                                )
                                val endTimeStr = DateUtils.normalizeDateString(
                                    endTime.toLong(),
                                    "yyyyMMdd"
                                )
                                // Timesharing requests always allow caching because they carry no
                                // ts paging.
                                requestBsPoints(
                                    startTimeStr,
                                    endTimeStr,
                                    graphType,
                                    true,
                                    TimesharingPlainCallback(
                                        this,
                                        graphType,
                                        securityCode,
                                        timesharingRep
                                    )
                                )
                            }
                        }
                )
            }

            -1, 8, 9, 10 -> { // 分时，美股按图表类型带后缀
                // US-market securities get a per-type suffix from ChartStyleHelper; every other
                // market sends "".
                val request = TimesharingRequest()
                val params = TimesharingParams(
                    securityCode, if (StockUtils.isUSMarket(marketCode)
                    ) ChartStyleHelper.getGraphTypeSuffix(graphType) else ""
                )
                request.params = params
                techniqueView.addDisposable(
                    StockRepository2.getTimesharingByGraphType(request, graphType)
                        .subscribe { timesharingRep, th ->
                            if (th != null || timesharingRep == null) {
                                techniqueView.refreshGraphLayout()
                                return@subscribe
                            }
                            // Stored so that later onTimeSharesData pushes can be checked and
                            // merged against it.
                            timesharingData =
                                StockDetailHelper2.buildTimesharingData(
                                    graphType,
                                    securityCode,
                                    timesharingRep,
                                    null,
                                    cacheManager.getBsPoints(securityCode, graphType),
                                    "$status"
                                )
                            techniqueView.onTimesharingData(timesharingData, false)
                            val arr = timesharingRep.data
                            if (arr != null && arr.isNotEmpty()) {
                                val start = arr[0]
                                val end = arr[arr.size - 1]
                                val startTime = if (start.isNotEmpty()) NumberParser.parseLongValueOrDefault(
                                    start[0],
                                    0L
                                ) else 0L
                                val endTime =
                                    if (end.isNotEmpty()) NumberParser.parseLongValueOrDefault(
                                        end[0],
                                        0L
                                    ) else 0L
                                val startTimeStr = DateUtils.normalizeDateString(
                                    startTime.toLong(),
                                    "yyyyMMdd"
                                )
                                val endTimeStr = DateUtils.normalizeDateString(
                                    endTime.toLong(),
                                    "yyyyMMdd"
                                )
                                // Uses TimesharingBsCallback, which also stores the rebuilt data,
                                // unlike the -2 branch.
                                requestBsPoints(
                                    startTimeStr,
                                    endTimeStr,
                                    graphType,
                                    true,
                                    TimesharingBsCallback(
                                        this,
                                        graphType,
                                        securityCode,
                                        timesharingRep
                                    )
                                )
                            }
                        }
                )
            }

            else -> {}
        }
    }

    /**
     * Draws the K-line again with the freshly loaded points. isUpdate is true only for pages
     * requested with a ts, so the second draw of the latest page is still flagged false.
     */
    private inner class KLineBsCallback(
        val presenter: StockChartPresenter,
        val graphType: Int,
        val right: Int,
        val ts: String?,
        val resp: StockKLineResponse
    ) : TradeBsPointListener {

        override fun onBsPointsLoaded(data: ArrayList<TradeBSPointInfoResp.Data>?) {
            updateKLine(graphType, right, ts, resp, data, !TextUtils.isEmpty(ts))
        }
    }

    /**
     * Same behaviour as KLineBsCallback. It is created by the minute K-line branch (types 3–7).
     */
    private inner class KLineTimeCallback(
        val presenter: StockChartPresenter,
        val graphType: Int,
        val right: Int,
        val ts: String?,
        val resp: StockKLineResponse
    ) : TradeBsPointListener {

        override fun onBsPointsLoaded(data: ArrayList<TradeBSPointInfoResp.Data>?) {
            updateKLine(graphType, right, ts, resp, data, !TextUtils.isEmpty(ts))
        }
    }

    /**
     * Rebuilds the timesharing data with the loaded points and stores it in timesharingData.
     * status is read when the callback runs, so a push that arrived in between is reflected.
     */
    private inner class TimesharingBsCallback(
        val presenter: StockChartPresenter,
        val graphType: Int,
        val key: String,
        val resp: TimesharingResponse
    ) :
            TradeBsPointListener {

        override fun onBsPointsLoaded(data: ArrayList<TradeBSPointInfoResp.Data>?) {
            timesharingData = StockDetailHelper2.buildTimesharingData(
                graphType,
                key,
                resp,
                null,
                data,
                "$status"
            )
            techniqueView.onTimesharingData(timesharingData, false)
        }
    }

    /**
     * Rebuilds and shows the -2 timesharing chart with the loaded points without storing the
     * result.
     */
    private inner class TimesharingPlainCallback(
        val presenter: StockChartPresenter,
        val graphType: Int,
        val key: String,
        val resp: TimesharingResponse
    ) : TradeBsPointListener {

        override fun onBsPointsLoaded(data: ArrayList<TradeBSPointInfoResp.Data>?) {
            techniqueView.onTimesharingData(
                StockDetailHelper2.buildTimesharingData(
                    graphType,
                    key,
                    resp,
                    null,
                    data,
                    "$status"
                ), false
            )
        }

    }

    /**
     * 请求交易买卖点信息
     */
    fun requestBsPoints(
        startDate: String, endDate: String, graphType: Int,
        needCache: Boolean, bsPointResultListener: TradeBsPointListener
    ) {
        // A null security type is parsed as "0". Type-201 securities take the crypto path below
        // for both the gate and the account.
        val stockType = StockUtils.parseStockType(info.securityType ?: "0")
        val isFund = StockUtils.isType201(stockType)
        val securityCode = info.securityCode ?: ""
        val middlewareManager = MiddlewareManager
        val isLogin = middlewareManager.userProtocol.isLoggedIn()
        // The switch defaults to true when the preference key has never been written.
        val isBsPointOn: Boolean = PreferenceFacade.helper.getBoolean2(
            "KEY_BS_POINT_ON",
            "",
            true
        )
        var isBsPointOnFund = true
        if (isFund) {
            isBsPointOnFund = middlewareManager.userProtocol.cryptoOverview().isNotEmpty()
        }
        // When the user is logged out, the switch is off, or a type-201 security has an empty
        // crypto overview, the listener gets null right away. The callbacks then draw again with
        // null points, which replaces the cached points shown first.
        if (!(isLogin && isBsPointOn && isBsPointOnFund)) {
            bsPointResultListener.onBsPointsLoaded(null)
            return
        }
        val accountId: String
        val positionType: String
        // Type-201 securities send position type "3" with the crypto overview as the account id;
        // all others send "0" with the regular account.
        if (isFund) {
            positionType = "3"
            accountId = middlewareManager.userProtocol.cryptoOverview()
        } else {
            positionType = "0"
            accountId = middlewareManager.userProtocol.getAccount()
        }
        StockRepository2.getTradeBSPointInfo(
            TradeBSPointInfoRequest(
                accountId,
                securityCode,
                startDate, endDate,
                ChartStyleHelper.getGraphTypeCode(graphType),
                positionType
            )
        ).subscribe(object : SingleObserver<ArrayList<TradeBSPointInfoResp.Data>> {
            // Registered with the view like every other request, so the view holds this
            // subscription too.
            override fun onSubscribe(d: Disposable) {
                techniqueView.addDisposable(d)
            }

            override fun onSuccess(datas: ArrayList<TradeBSPointInfoResp.Data>) {
                // Sorts ascending by businessTime, with null items or null times counted as 0. For
                // example, times 30, null, 10 become null(0), 10, 30.
                datas.sortWith { o1, o2 ->
                    val time1 = o1?.businessTime ?: 0L
                    val time2 = o2?.businessTime ?: 0L
                    time1.compareTo(time2)
                }
                // An empty list is not cached but is still delivered, so the chart draws again
                // with no points rather than with null.
                if (!datas.isEmpty() && needCache) {
                    cacheManager.putBsPoints(securityCode, graphType, datas)
                }
                bsPointResultListener.onBsPointsLoaded(datas)
            }

            override fun onError(e: Throwable) {
                // Errors are reported exactly like the gated-off case, as null points.
                bsPointResultListener.onBsPointsLoaded(null)
            }
        })
    }

    /**
     * Applies a minute push to the last K-line state. chartState is null if no K-line has loaded
     * yet. The leading true separates the push path from updateKLine's false.
     */
    fun onMinuteData(funcCode: Int, data: PriceContents.Minute) {
        val state = StockDetailHelper2.updateMinuteChart(MinuteData(funcCode, data), chartState)
        techniqueView.onKlineData(true, state)
    }

    /**
     * 将push消息结果赋值给详情结果
     */
    fun applyRealTimeAsset(lastStockInfo: MKTQuotData, assetInfo: RealTimeContents.AssetInfo) {
        // Copies the push fields into the caller's quote object in place. Note the renamed
        // sources: prevClose goes to preClose, turnOver to turnover, and totalVal to volume.
        lastStockInfo.price = assetInfo.price
        lastStockInfo.high = assetInfo.high
        lastStockInfo.low = assetInfo.low
        lastStockInfo.open = assetInfo.open
        lastStockInfo.preClose = assetInfo.prevClose
        lastStockInfo.change = assetInfo.change
        lastStockInfo.changePct = assetInfo.changePct
        lastStockInfo.turnover = assetInfo.turnOver
        lastStockInfo.volume = assetInfo.totalVal
        lastStockInfo.ts = assetInfo.ts
        // The layout refreshes only when the market status changes. With the initial -1, the first
        // push refreshes it unless its status is also -1.
        if (status != assetInfo.status) {
            status = assetInfo.status
            techniqueView.refreshGraphLayout()
        }

        // false, true marks this as a push update, as opposed to the false, false sent after a
        // quote request.
        techniqueView.onQuoteUpdate(lastStockInfo, false, true)
    }

    /**
     * 数据更新 k线
     * 买卖点数据更新
     */
    private fun updateKLine(
        graphType: Int,
        right: Int,
        ts: String?,
        kLineResponse: StockKLineResponse,
        bsPoints: List<TradeBSPointInfoResp.Data>?,
        isUpdate: Boolean
    ) {
        // The A-share flag and the minute flag are computed from info and graphType on every call,
        // so every draw uses the current security fields.
        val klineData = StockDetailHelper2.buildKLineEntities(
            info.securityCode ?: "",
            graphType,
            info.securityType,
            kLineResponse,
            bsPoints,
            StockUtils.isAShareTradable(info.marketCode ?: "", info.securityType ?: ""),
            ChartStyleHelper.isMinuteType(graphType)
        )
        // loadMoreData is true only when a ts was given.
        chartState = KLineState(
            graphType,
            right,
            klineData,
            false,
            0,
            isSuccess = true,
            loadMoreData = !TextUtils.isEmpty(ts),
            isUpdate = isUpdate
        )
        // false marks a full load, as opposed to the true passed by onMinuteData for pushes.
        techniqueView.onKlineData(false, chartState)
    }

    /**
     * 处理分时推送
     */
    fun onTimeSharesData(data: TimeSharesDataWrapper) {
        // A push is shown only when the helper reports the stored data as stale. The merged result
        // is sent with the flag true, as opposed to false for full loads.
        if (StockDetailHelper2.isTimeShareStale(data, timesharingData)) {
            techniqueView.onTimesharingData(
                StockDetailHelper2.mergeTimeShares(data, timesharingData), true
            )
        }
    }

    /**
     * Stateless RxJava mapper used by buildQuoteRequest. Only the first row of the response is
     * parsed.
     */
    private object QuoteMapper : Function<MKTQuotResponse, Optional<DataPack<MKTQuotData>>> {

        override fun apply(t: MKTQuotResponse) = toQuoteOptional(t)

        private fun toQuoteOptional(stockDetailResp: MKTQuotResponse): Optional<DataPack<MKTQuotData>> {
            // An empty data list or an empty first row gives absent, which subscribeQuote filters
            // out, so no quote update reaches the view.
            return if (stockDetailResp.data.isNotEmpty() && stockDetailResp.data[0].isNotEmpty()) {
                val list = stockDetailResp.data[0]
                val data = StockDetailHelper2.parseMktQuotData(BaseApp.getContext(), list)
                return Optional.of(DataPack<MKTQuotData>(resp = data))
            } else {
                Optional.absent()
            }
        }

    }
}
