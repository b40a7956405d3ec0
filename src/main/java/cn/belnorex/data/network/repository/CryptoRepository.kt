/*
 * Fetches crypto market, trade and news data from remote providers and hands it to suspending
 * callers. Every method moves to Dispatchers.IO and wraps the call in runCatching. Inside, it
 * builds or forwards a request, calls a provider from InterfaceProviderService, and unwraps the
 * response with mapBusinessSuccess or, for news, mapStrictSuccess. It logs the outcome, then
 * getOrThrow returns the unwrapped value or rethrows the original exception. The object holds no
 * state, so calls are independent and can run in any order or concurrently.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.NewsListParams
import cn.belnorex.data.network.zeropocket.request.stock.NewsListRequest
import cn.belnorex.data.network.zeropocket.request.trade.CryptoInfoRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoDepthRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoFlowDistributionRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoKLineRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoMarketIndexRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoQuoteRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoRankingRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTimesharingRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTradeDetailRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述： 虚拟资产 数据仓库
 */
object CryptoRepository {

    /**
     * Wraps the market string in a CryptoMarketIndexRequest. The return type is inferred from
     * whatever mapBusinessSuccess yields for this endpoint.
     */
    suspend fun fetchMarketIndexs(market: String) = withContext(Dispatchers.IO) {
        // runCatching catches every Throwable, including a coroutine CancellationException. Such
        // an exception is logged as a failure like any other, and getOrThrow still rethrows it, so
        // cancellation and errors reach the caller unchanged.
        runCatching {
            Logs.wtf("start query va market indexs")
            InterfaceProviderService.cryptoMarketProvider
                .fetchMarketIndexs(CryptoMarketIndexRequest(market))
                .mapBusinessSuccess()
        }.onSuccess {
                Logs.wtf("query va market indexs success")
        }.onFailure {
                Logs.error("query va market indexs failed, error = $it")
        }.getOrThrow()
    }

    /**
     * 获取虚拟资产简要信息
     */
    suspend fun getCryptoBriefInfo(assetId: String) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query crypto brief info")
            // Brief info is requested with a CryptoDepthRequest built only from assetId, the same
            // request type that getDepth takes.
            InterfaceProviderService.cryptoMarketProvider
                .getCryptoBriefInfo(CryptoDepthRequest(assetId))
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query crypto brief info success")
        }.onFailure {
            Logs.error("query crypto brief info failed, error = $it")
        }.getOrThrow()
    }

    /**
     * 获取历史涨跌
     */
    suspend fun getCryptoHisChg(assetId: String) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query crypto his chg")
            // Historical change also reuses CryptoDepthRequest(assetId), so all three assetId
            // lookups on this provider share one request shape.
            InterfaceProviderService.cryptoMarketProvider
                .getCryptoHisChg(CryptoDepthRequest(assetId))
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query crypto his chg success")
        }.onFailure {
            Logs.error("query crypto his chg failed, error = $it")
        }.getOrThrow()
    }

    /**
     * 获取虚拟资产信息
     * */
    suspend fun getCryptoInfo(assetId: String) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to get crypto info")
            // Unlike its neighbours, this goes through tradeProvider with a CryptoInfoRequest
            // rather than the market provider.
            InterfaceProviderService.tradeProvider
                .getCryptoInfo(CryptoInfoRequest(assetId))
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("get crypto info success")
        }.onFailure {
            // Failure is logged with Logs.wtf here, the same level as the progress messages, while
            // the other methods use Logs.error. Filtering logs by error level will not show this
            // failure.
            Logs.wtf("get crypto info failed, error = $it")
        }.getOrThrow()
    }

    /**
     * The caller-built request is forwarded untouched, so any parameter checks must happen before
     * this call.
     */
    suspend fun getDepth(request: CryptoDepthRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query va depth")
            InterfaceProviderService.cryptoMarketProvider
                .getDepth(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va depth success")
        }.onFailure {
            Logs.error("query va depth failed, error = $it")
        }.getOrThrow()
    }

    /**
     * Takes the same CryptoTimesharingRequest type as getTimesharing but calls the separate
     * getFiveTs endpoint. One request object can feed either method.
     */
    suspend fun getFiveTs(request: CryptoTimesharingRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query va five ts")
            InterfaceProviderService.cryptoMarketProvider
                .getFiveTs(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va five ts success")
        }.onFailure {
            Logs.error("query va five ts failed, error = $it")
        }.getOrThrow()
    }

    /**
     * 获取虚拟资产资金流向分布
     */
    suspend fun getFlowDistribution(assetId: String, type: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query crypto flow distribution")
                // assetId and type are passed straight into CryptoFlowDistributionRequest with no
                // validation. An empty or unexpected type reaches the server as given.
                InterfaceProviderService.cryptoMarketProvider
                    .getFlowDistribution(CryptoFlowDistributionRequest(assetId, type))
                    .mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query crypto flow distribution success")
            }.onFailure {
                Logs.error("query crypto flow distribution failed, error = $it")
            }.getOrThrow()
        }

    suspend fun getHisNetMoneyFlow(assetId: String, type: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query crypto his net money flow")
                // Uses the same CryptoFlowDistributionRequest shape as getFlowDistribution, so the
                // same assetId and type pair can query both endpoints.
                InterfaceProviderService.cryptoMarketProvider
                    .getHisNetMoneyFlow(CryptoFlowDistributionRequest(assetId, type))
                    .mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query crypto his net money flow success")
            }.onFailure {
                Logs.error("query crypto his net money flow failed, error = $it")
            }.getOrThrow()
        }

    /**
     * Forwards the K-line request as given and unwraps it with mapBusinessSuccess like the other
     * market calls.
     */
    suspend fun getKLines(request: CryptoKLineRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query va klines")
            InterfaceProviderService.cryptoMarketProvider
                .getKLines(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va klines success")
        }.onFailure {
            Logs.error("query va klines failed, error = $it")
        }.getOrThrow()
    }

    /**
     * 新闻列表
     */
    suspend fun getNewsList(stockCode: String, sortNo: Long?, num: Int) =
        withContext(Dispatchers.IO) {
            runCatching {
                // No start message is logged here, and the result is unwrapped with
                // mapStrictSuccess instead of mapBusinessSuccess, so a response may be accepted or
                // rejected differently than by the market calls.
                InterfaceProviderService.newsProvider
                    .getVANewsList(NewsListRequest().apply {
                        // Parameters are set after construction through apply. A null sortNo is
                        // passed on as null inside NewsListParams, and num is passed without a
                        // range check.
                        this.params = NewsListParams(stockCode, sortNo, num)
                    })
                    .mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("get stock news list success")
            }.onFailure {
                Logs.error("get stock news list failed, error = $it")
            }.getOrThrow()
        }

    /**
     * The quote request is forwarded as given, and the outcome is logged and rethrown the same way
     * as the other calls.
     */
    suspend fun getQuote(request: CryptoQuoteRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query va quote")
            InterfaceProviderService.cryptoMarketProvider
                .getQuote(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va quote success")
        }.onFailure {
            Logs.error("query va quote failed, error = $it")
        }.getOrThrow()
    }

    /**
     * The public name differs from the provider method it calls, getRankList. The request is
     * forwarded unchanged.
     */
    suspend fun getRankingList(request: CryptoRankingRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query va ranking list")
            InterfaceProviderService.cryptoMarketProvider
                .getRankList(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va ranking list success")
        }.onFailure {
            Logs.error("query va ranking list failed, error = $it")
        }.getOrThrow()
    }

    /**
     * Shares its request type with getFiveTs but calls the getTimesharing endpoint.
     */
    suspend fun getTimesharing(request: CryptoTimesharingRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query va timesharing")
            InterfaceProviderService.cryptoMarketProvider
                .getTimesharing(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va timesharing success")
        }.onFailure {
            Logs.error("query va timesharing failed, error = $it")
        }.getOrThrow()
    }

    suspend fun getTradeDetails(request: CryptoTradeDetailRequest) =
        withContext(Dispatchers.IO) {
            // The block's indentation differs from the other methods, but it follows the same
            // runCatching, log and getOrThrow sequence.
            runCatching {
            Logs.wtf("start query va trade details")
            InterfaceProviderService.cryptoMarketProvider
                .getTradeDetails(request)
                .mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query va trade details success")
        }.onFailure {
            Logs.error("query va trade details failed, error = $it")
        }.getOrThrow()
    }
}
