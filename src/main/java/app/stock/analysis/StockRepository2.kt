/*
 * Wraps market-quote and trade provider calls from InterfaceProviderService into RxJava Singles
 * for analysis and landscape chart views. Most methods pass one request to a provider call,
 * compose it with ResponseUnwrapper and ThreadSwitcher, and return the result unchanged.
 * getAnalysisInfo is the one combining method. It runs the broker buy/sell query and the broker
 * holding-ratio query, each of which turns any error into Optional.absent(), then zips both into
 * one AnalysisInfoResponse.Data. The object holds no state, so its methods can be called in any
 * order.
 */
package app.stock.analysis

import app.rx.ResponseUnwrapper
import app.rx.ThreadSwitcher
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.data.network.entity.stock.news.BrokerHoldingChangeItemData
import cn.belnorex.data.network.entity.stock.news.BrokerNetData
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.BrokersHoldRadioParams
import cn.belnorex.data.network.zeropocket.request.stock.BrokersHoldRadioRequest
import cn.belnorex.data.network.zeropocket.request.stock.BuyOrSaleBrokersParams
import cn.belnorex.data.network.zeropocket.request.stock.BuyOrSaleBrokersRequest
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.MoneyRequest
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.response.stock.BriefCompanyResponse
import cn.belnorex.data.network.zeropocket.response.stock.BrokersHoldRadioResponse
import cn.belnorex.data.network.zeropocket.response.stock.BuyOrSaleBrokersResponse
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.logger.Logs
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Single

object StockRepository2 {

    @JvmStatic
    fun getAnalysisInfo(stockCode: String, dateInterval: String): Single<AnalysisInfoResponse.Data> {
        // Building these two Singles starts no work. zip subscribes to both when the result is
        // subscribed and waits for each to emit once before calling the combiner.
        val holdChangeInfo = getBuyOrSaleBrokers(stockCode, dateInterval)
        val holdRadioInfo = getBrokersHoldRadio(stockCode, dateInterval)
        return Single.zip(holdChangeInfo, holdRadioInfo) { holdChangeRes, holdRadioRes ->

            val buyOrSaleBrokersResponse = holdChangeRes.get()
            // If either query failed, its Optional is absent and get() throws
            // IllegalStateException inside the combiner, so the returned Single ends in that error
            // rather than a partial result.
            val holdRadioResponse = holdRadioRes.get()

            // Only the broker sections of the result are filled; the three rating fields are set
            // to null. Buy and sell rows are mapped the same way, and the same upDownHoldStockSum
            // value is given to both netSharesNumber and netSharesString.
            BrokerNetData.Data(
                buyOrSaleBrokersResponse.updateDate,
                buyOrSaleBrokersResponse.buyData.map {
                    BrokerHoldingChangeItemData(
                        netSharesNumber = it.upDownHoldStockSum,
                        netSharesString = it.upDownHoldStockSum,
                        shareHoldRatio = it.newHoldStockRatio,
                        preHoldRatio = it.oldHoldStockRatio,
                        brokerId = it.brokerId,
                        brokerName = it.brokerName
                    )
                },
                buyOrSaleBrokersResponse.sellData.map {
                    BrokerHoldingChangeItemData(
                        netSharesNumber = it.upDownHoldStockSum,
                        netSharesString = it.upDownHoldStockSum,
                        shareHoldRatio = it.newHoldStockRatio,
                        preHoldRatio = it.oldHoldStockRatio,
                        brokerId = it.brokerId,
                        brokerName = it.brokerName
                    )
                }
            ).let { brokerNetData ->
                AnalysisInfoResponse.BrokerRatioData(
                    holdRadioResponse.topFiveBroker.map {
                        // Ratios are scaled by 100 and turned into text with no rounding or
                        // percent sign, so a shareRatio of 0.125 becomes "12.5". The same scaling
                        // applies to totalShareRatio in the total block. brokerCode is stored as
                        // brokerId.
                        AnalysisInfoResponse.BrokerRatioItem(
                            ratio = (it.shareRatio * 100).toString(),
                            brokerId = it.brokerCode,
                            brokerName = it.brokerName,
                            recentHoldingChange = it.recentHoldingChange
                        )
                    },
                    AnalysisInfoResponse.BrokerRatioTotalData(
                        ratio = (holdRadioResponse.totalShareRatio * 100).toString(),
                        brokerNumber = holdRadioResponse.totalBrokerAmount,
                        updateTime = holdRadioResponse.holdingDate
                    )
                ).let { ratioData ->
                    AnalysisInfoResponse.Data(
                        ratingStats = null,
                        historyRatingList = null,
                        agencyRatingList = null,
                        brokerNetData = brokerNetData,
                        brokerRatioData = ratioData
                    )
                }
            }
        }
    }

    /**
     * ResponseUnwrapper is composed before ThreadSwitcher, the same as in the chart methods below.
     * Errors are not caught here and reach the subscriber.
     */
    @JvmStatic
    fun getTradeBSPointInfo(request: TradeBSPointInfoRequest): Single<ArrayList<TradeBSPointInfoResp.Data>> {
        return InterfaceProviderService.tradeProvider.getBSPointInfoForLandSpace(request)
            .compose(ResponseUnwrapper())
            .compose(ThreadSwitcher())
    }

    /**
     * Unwraps the Optional from fetchBriefCompanyInfo. That method only emits Optional.of with a
     * non-null pair, so get() never meets an absent value here, and the Boolean in the pair is
     * always false.
     */
    @JvmStatic
    fun getBriefCompanyInfo(query: MoneyRequest): Single<Pair<Boolean, BriefCompanyResponse>> {
        return fetchBriefCompanyInfo(query).map { it.get() }
    }

    /**
     * Errors from the provider are logged at debug level and then passed on to the subscriber. The
     * broker queries, by contrast, replace errors with absent.
     */
    fun fetchBriefCompanyInfo(query: MoneyRequest): Single<Optional<Pair<Boolean, BriefCompanyResponse>>> {
        return InterfaceProviderService.mktQuotProvider.getBriefCompanyInfoFromNet(query)
            .compose(ResponseUnwrapper())
            .compose(ThreadSwitcher())
            .map { Optional.of(false to it) }
            .doOnSubscribe { Logs.wtf("start query brief hk company info, query = $query") }
            .doOnSuccess { Logs.wtf("query brief hk company info success") }
            .doOnError { Logs.debug("query brief hk company info failed, error = $it") }
    }

    /**
     * Only stockCode goes into the request; dateInterval appears only in the subscribe log.
     * ThreadSwitcher is composed before ResponseUnwrapper here, the reverse of the other provider
     * methods. Errors from any upstream step, including unwrapping, are replaced with
     * Optional.absent() by holdRadioErrorToAbsent, so a failed request still emits a value.
     */
    fun getBrokersHoldRadio(
        stockCode: String,
        dateInterval: String
    ): Single<Optional<BrokersHoldRadioResponse>> {
        return InterfaceProviderService.mktQuotProvider
            .getBrokersHoldStock(
                BrokersHoldRadioRequest().apply {
                    params = BrokersHoldRadioParams(stockCode)
                })
            .compose(ThreadSwitcher())
            .compose(ResponseUnwrapper())
            .map { Optional.of(it) }
            .doOnSuccess { Logs.wtf("query analysis info data success from cache") }
            .onErrorReturn { holdRadioErrorToAbsent(it) }
            .doOnSubscribe { Logs.wtf("start query analysis info data from cache, dateInterval = $dateInterval, stockCode = $stockCode") }
    }

    /**
     * 查询经纪商买卖信息
     */
    fun getBuyOrSaleBrokers(
        stockCode: String,
        dateInterval: String
    ): Single<Optional<BuyOrSaleBrokersResponse>> {
        // Both stockCode and dateInterval go into BuyOrSaleBrokersParams. The compose order and
        // error handling match getBrokersHoldRadio, with buyOrSaleErrorToAbsent turning any
        // failure into absent.
        return InterfaceProviderService.mktQuotProvider
            .getBuyOrSaleBrokers(
                BuyOrSaleBrokersRequest().apply {
                    params = BuyOrSaleBrokersParams(stockCode, dateInterval)
                })
            .compose(ThreadSwitcher())
            .compose(ResponseUnwrapper())
            .map { Optional.of(it) }
            .doOnSuccess { Logs.wtf("query analysis info data success from cache") }
            .onErrorReturn { buyOrSaleErrorToAbsent(it) }
            .doOnSubscribe { Logs.wtf("start query analysis info data from cache, dateInterval = $dateInterval, stockCode = $stockCode") }
    }

    /**
     * Logs the error at debug level and returns absent, so the Single emits a value instead of
     * failing. A caller can tell failure from data only by checking isPresent.
     */
    private fun buyOrSaleErrorToAbsent(error: Throwable): Optional<BuyOrSaleBrokersResponse> {
        Logs.debug("get analysis info from cache failed, error = $error")
        return Optional.absent()
    }

    /**
     * Does the same as buyOrSaleErrorToAbsent, but is typed for the holding-ratio response so that
     * the onErrorReturn result matches that Single's type.
     */
    private fun holdRadioErrorToAbsent(error: Throwable): Optional<BrokersHoldRadioResponse> {
        Logs.debug("get analysis info from cache failed, error = $error")
        return Optional.absent()
    }

    /**
     * Backed by the provider's getFiveDayForLandscape call. getTimesharingByGraphType reaches the
     * other two timesharing endpoints.
     */
    @JvmStatic
    fun getTimesharing(request: TimesharingRequest): Single<TimesharingResponse> {
        return InterfaceProviderService.mktQuotProvider.getFiveDayForLandscape(request)
            .compose(ResponseUnwrapper())
            .compose(ThreadSwitcher())
    }

    /**
     * getKLine and getMinuteKLine take the same KLineRequest type and differ only in the provider
     * method they call.
     */
    @JvmStatic
    fun getKLine(request: KLineRequest): Single<StockKLineResponse> {
        return InterfaceProviderService.mktQuotProvider.getKLineForLandscape(request)
            .compose(ResponseUnwrapper())
            .compose(ThreadSwitcher())
    }

    @JvmStatic
    fun getMinuteKLine(request: KLineRequest): Single<StockKLineResponse> {
        return InterfaceProviderService.mktQuotProvider.getMinuteKLineForLandscape(request)
            .compose(ResponseUnwrapper())
            .compose(ThreadSwitcher())
    }

    /**
     * Passes the request straight to getQuotForLandscape with the usual two transformers.
     */
    @JvmStatic
    fun getQuot(request: KMTQuotRequest): Single<MKTQuotResponse> {
        return InterfaceProviderService.mktQuotProvider.getQuotForLandscape(request)
            .compose(ResponseUnwrapper())
            .compose(ThreadSwitcher())
    }

    /**
     * A graphType of 8 or 10 goes to getAppendUSTimesharingForLandscape. Any other value, such as
     * 9 or a negative number, falls to getTimesharingForLandscape. Both branches are composed the
     * same way, so callers get the same response type either way.
     */
    @JvmStatic
    fun getTimesharingByGraphType(request: TimesharingRequest, graphType: Int): Single<TimesharingResponse> {
        // Graph types 8 and 10 use the appended US timesharing data
        return if (graphType == 8 || graphType == 10) {
            InterfaceProviderService.mktQuotProvider.getAppendUSTimesharingForLandscape(request)
                .compose(ResponseUnwrapper()).compose(ThreadSwitcher())
        } else {
            InterfaceProviderService.mktQuotProvider.getTimesharingForLandscape(request)
                .compose(ResponseUnwrapper()).compose(ThreadSwitcher())
        }
    }
}
