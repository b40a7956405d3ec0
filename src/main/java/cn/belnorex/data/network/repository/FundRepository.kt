/*
 * Fetches fund data from the network for callers. Each method reads a provider from
 * NetProviderService when it is called, makes one endpoint call, and passes the response through
 * mapStrictSuccess inside runCatching, so the outcome is logged before it is returned. Every
 * method except queryFundRecordCount rethrows the captured failure through getOrThrow. The methods
 * from getSecuritiesByAssetClass onward switch to Dispatchers.IO, while the first four run in the
 * caller's context. No state is kept between calls, so they can be made in any order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.trade.FundHoldingDetailRequest
import cn.belnorex.data.network.entity.trade.FundHoldingPendingCountRequest
import cn.belnorex.data.network.entity.trade.FundTradeCommonRequest
import cn.belnorex.data.network.entity.trade.FundTradeRecordRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FundRepository {

    /**
     * There is no withContext here, so the request runs in whatever coroutine context the caller
     * uses. A failure is logged and then rethrown, so callers must catch it.
     */
    suspend fun getFundConfig(type: String) =
        runCatching {
            Logs.wtf("start to get fund config from net type = $type")
            val fundProvider = NetProviderService.fundProvider
            // runCatching turns any exception from the provider call or from mapStrictSuccess into
            // a failure. That includes CancellationException, which is logged as a failure before
            // getOrThrow rethrows it.
            fundProvider.getFundConfig(type).mapStrictSuccess()
        }.onSuccess { array->
            Logs.wtf("get to get fund config success")
        }.onFailure {
            Logs.wtf("get to get fund config failed, error=$it")
        }.getOrThrow()

    /**
     * This has the same shape as getFundConfig, keyed by isin, which is logged and sent unchanged.
     */
    suspend fun getFundProductIds(isin: String) = runCatching {
            Logs.wtf("start to get fund productIds from net isin = $isin")
            val fundProvider = NetProviderService.fundProvider
            fundProvider.getFundProductIds(isin).mapStrictSuccess()
        }.onSuccess { array->
            Logs.wtf("get to get fund productIds success")
        }.onFailure {
            Logs.wtf("get to get fund productIds failed, error=$it")
        }.getOrThrow()


    suspend fun getFundSecurities(isin: String) = runCatching {
        Logs.wtf("start to get fund securities from net isin = $isin")
        val fundProvider = NetProviderService.fundProvider
        // This also runs in the caller's context and rethrows on failure.
        fundProvider.getFundSecurities(isin).mapStrictSuccess()
    }.onSuccess { array->
        Logs.wtf("get to get fund securities success")
    }.onFailure {
        Logs.wtf("get to get fund securities failed, error=$it")
    }.getOrThrow()

    /**
     * This takes no parameters. Failures are logged through Logs.error here, while success still
     * goes through Logs.wtf.
     */
    suspend fun getFundMergeData() = runCatching {
        Logs.wtf("start to get fund tab data from net")
        val fundProvider = NetProviderService.fundProvider
        fundProvider.getFundMergeData().mapStrictSuccess()
    }.onSuccess { array->
        Logs.wtf("get fund tab data news success")
    }.onFailure {
        Logs.error("get fund tab data failed, error = $it")
    }.getOrThrow()

    /**
     * All six Int arguments are forwarded to the provider in the same order with no checks.
     * Dispatchers.IO moves the call off the caller's thread.
     */
    suspend fun getSecuritiesByAssetClass(
            start: Int,
            count: Int,
            assetclassid: Int,
            ignoretagging: Int,
            dynamictagging: Int,
            excludenottagging: Int
    ) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to get securities by asset class from net assetclassid = $assetclassid")
            val fundProvider = NetProviderService.fundProvider
            fundProvider.getSecuritiesByAssetClass(start, count, assetclassid, ignoretagging, dynamictagging, excludenottagging).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get securities by asset class success")
        }.onFailure {
            Logs.error("get securities by asset class failed, error = $it")
        }.getOrThrow()
    }

    /**
     * With no arguments this sends start 0, count 3, assetclassid 5, sortdirection 0 and
     * rankingkey "1y". A call such as getFundRanking(count = 10) keeps the other four defaults.
     */
    suspend fun getFundRanking(
            start: Int = 0,
            count: Int = 3,
            assetclassid: Int = 5,
            sortdirection: Int = 0,
            rankingkey: String = "1y") = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to get fund ranking from net")
            val fundProvider = NetProviderService.fundProvider
            fundProvider.getFundRanking(start, count, assetclassid, sortdirection, rankingkey)
                    .mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get fund ranking success")
        }.onFailure {
            Logs.error("get fund ranking failed, error = $it")
        }.getOrThrow()
    }

    /**
     * sort_by_rank is passed through unchanged. Start and success are logged through Logs.debug
     * rather than Logs.wtf.
     */
    suspend fun getAssetClasses(level: Int, length: Int, sort_by_rank: Int) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.debug("start to get asset classes from net level = $level, length = $length, sort_by_rank = $sort_by_rank")
                val fundProvider = NetProviderService.fundProvider
                fundProvider.getAssetClasses(level, length, sort_by_rank).mapStrictSuccess()
            }.onSuccess {
                Logs.debug("get asset classes success")
            }.onFailure {
                Logs.error("get asset classes failed, error = $it")
            }.getOrThrow()
        }


    /**
     * This is the only method that ends with getOrNull. On any failure it logs and returns null
     * instead of throwing, so callers must handle a missing count.
     */
    suspend fun queryFundRecordCount(req: FundHoldingPendingCountRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to query fund pending record count")
            // This uses the encrypting provider, as queryFundHoldingDetail and getFundOrder do,
            // while getFundTradeRecord goes through the plain fundProvider.
            val fundProvider = NetProviderService.fundEncryptProvider
            fundProvider.queryFundRecordCount(req.query).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("query fund pending record count success")
        }.onFailure {
            Logs.error("query fund pending record count failed, error = $it")
        }.getOrNull()
    }

    /**
     * Only req.query is read from the request object, and a failure is rethrown.
     */
    suspend fun queryFundHoldingDetail(req: FundHoldingDetailRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to query fund holdings detail")
            val fundProvider = NetProviderService.fundEncryptProvider
            fundProvider.queryFundHoldingDetail(req.query).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("query fund holdings detail success")
        }.onFailure {
            Logs.error("query fund holdings detail failed, error = $it")
        }.getOrThrow()
    }

    /**
     * This runs on Dispatchers.IO with the plain provider, sending req.query.
     */
    suspend fun getFundTradeRecord(req: FundTradeRecordRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to get fund trade record")
            val fundProvider = NetProviderService.fundProvider
            fundProvider.getFundTradeRecord(req.query).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get fund trade record list success")
        }.onFailure {
            Logs.error("get fund trade record list failed, error = $it")
        }.getOrThrow()
    }

    /**
     * orderId is passed separately from req.query. Both go to the encrypting provider, and a
     * failure is rethrown to the caller.
     */
    suspend fun getFundOrder(orderId: String, req: FundTradeCommonRequest) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to query fund order")
            val fundProvider = NetProviderService.fundEncryptProvider
            fundProvider.getFundOrder(orderId, req.query).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get fund order success")
        }.onFailure {
            Logs.error("get fund order failed, error = $it")
        }.getOrThrow()
    }
}
