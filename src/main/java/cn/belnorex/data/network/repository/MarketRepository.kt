package cn.belnorex.data.network.repository

import android.text.TextUtils
import app.rx.ResponseUnwrapper
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.DigitalCurrencyResponse
import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.data.network.entity.market.HotIndustryRankResponse
import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusReq
import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusResponse
import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import cn.belnorex.data.network.entity.market.RankAhResponse
import cn.belnorex.data.network.entity.market.RankItemDetailData
import cn.belnorex.data.network.entity.market.RankItemDetailData2
import cn.belnorex.data.network.entity.market.StockRankResponse
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.data.network.entity.market.WarrantsResponse
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.data.network.entity.stock.CouponsReq
import cn.belnorex.data.network.entity.stock.CouponsResponse
import cn.belnorex.data.network.entity.stock.DiscountPackageResp
import cn.belnorex.data.network.entity.stock.IpoStockInfoResponse
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.AddTabRequest
import cn.belnorex.data.network.entity.watchlist.AddTabResponse
import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import cn.belnorex.data.network.entity.watchlist.DeleteTabRequest
import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.data.network.entity.watchlist.TopStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateSyncFlagResponse
import cn.belnorex.data.network.entity.watchlist.UpdateTabOrderRequest
import cn.belnorex.data.network.entity.watchlist.UpdateTabRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistIndexRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistIndexResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.provider.withCoroutine
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.ipo.IPOMarginInfo
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailParams
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.data.network.zeropocket.request.market.MKTMainRequest
import cn.belnorex.data.network.zeropocket.request.market.MktMainParams
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockRequest
import cn.belnorex.data.network.zeropocket.request.market.HeatMapListRequest
import cn.belnorex.data.network.zeropocket.request.search.SearchStockParams
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddStockParams
import cn.belnorex.data.network.zeropocket.request.stock.DeletePortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeleteStockParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.MarginParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockRequest
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.data.network.zeropocket.response.search.StockSearchItem
import cn.belnorex.data.network.zeropocket.response.stock.AHResultModel
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.logger.Logs
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONObject

object MarketRepository {

    /**
     * Callers that hold the repository as an instance read it here.
     */
    val instance: MarketRepository
        get() = this

    /**
     * These are stateless singletons, so one instance can be shared by any number of
     * subscriptions.
     */
    object SuccessQueryLogger : Consumer<WatchlistIndexResponse.Data> {
        override fun accept(it: WatchlistIndexResponse.Data) {
            Logs.wtf("query stock index quote success")
        }
    }

    object FailureQueryLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logs.d("query stock index quote failed, error = $it")
        }
    }

    object StartQueryLogger : Consumer<Disposable> {
        override fun accept(it: Disposable) {
            Logs.wtf("start query stock index quote")
        }
    }
    /**
     * Returns the strict-success data for the new tab, or throws. It never returns a partial or
     * empty result.
     */
    suspend fun addTab(request: AddTabRequest): AddTabResponse.Data {
        // Building the request, the call and mapStrictSuccess all run inside the Result chain. Any
        // failure, including coroutine cancellation, is logged once and then rethrown unchanged by
        // getOrThrow, so callers see the original exception rather than a null or default.
        return runCatching {
            Logs.wtf("start to add watchlist tab")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = AddGroupRequest().apply {
                params = AddGroupParams(name = request.tabName)
            }
            useCase.addTab(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<AddTabResponse.Data> ->
                response.onSuccess { Logs.wtf("add watchlist tab success") }
                // These callbacks only observe the Result; getOrThrow below still returns the data
                // or throws the same Throwable.
                response.onFailure { Logs.d("add watchlist tab failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun addStockOrFund(request: AddStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to add stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = AddPortfolioRequest().apply {
                // Each code is productId when that is non-empty, otherwise stockCode. For example,
                // productId "" with stockCode "00700" sends "00700". If both are null the entry is
                // an empty string and is still sent, so the list always has one entry per
                // portfolio item.
                params = AddStockParams(
                    groupIds = request.tabId,
                    assetIds = request.portfolio.map { if (TextUtils.isEmpty(it.productId)) it.stockCode.orEmpty() else it.productId.orEmpty() },
                )
            }
            useCase.addStockOrFund(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("add stock success") }
                response.onFailure { Logs.d("add stock failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun addTopStock(request: TopStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to add top stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = ZeroTopStockRequest().apply {
                // This uses the same topStock call as delTopStock, and operateType is the only
                // difference: "1" here, "2" there.
                params = ZeroTopStockParams(
                    groupId = request.tabId,
                    assetId = request.key,
                    operateType = "1"
                )
            }
            useCase.topStock(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("add top stock success") }
                response.onFailure { Logs.d("add top stock failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun delStockOrFund(request: DelStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to delete stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = DeletePortfolioRequest().apply {
                // Codes use the same productId-then-stockCode fallback as addStockOrFund. isDelStock
                // is true only when type is exactly "2"; a null type gives false.
                params = DeleteStockParams(
                    groupId = request.tabId,
                    assetIds = request.portfolio.map { if (TextUtils.isEmpty(it.productId)) it.stockCode.orEmpty() else it.productId.orEmpty() },
                    isDelStock = TextUtils.equals(request.type, "2"),
                )
            }
            useCase.deleteStockOrFund(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("delete stock success") }
                response.onFailure { Logs.d("delete stock failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun delTopStock(request: TopStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to delete top stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = ZeroTopStockRequest().apply {
                // Mirrors addTopStock except for operateType "2".
                params = ZeroTopStockParams(
                    groupId = request.tabId,
                    assetId = request.key,
                    operateType = "2"
                )
            }
            useCase.topStock(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("delete top stock success") }
                response.onFailure { Logs.d("delete top stock failed, error = $it") }
            }
            .getOrThrow()
    }

    /** The hot stock reminder's switch; any failure is logged and rethrown. */
    suspend fun getHotStockRecommendStatus(): HotStockRecommendSwitchStatusResponse.Data =
        coroutineScope { QueryHotStockRecommendStatusLambda()(this) }

    /**
     * Returns an empty string on success; a non-success code becomes NetRequestFailedException,
     * which is logged and then rethrown.
     */
    suspend fun updateHotStockRecommendStatus(req: HotStockRecommendSwitchStatusReq): String {
        return runCatching {
            Logs.wtf("start to update hot stock recommend status")
            NetProviderService.marketProvider.updateHotStockRecommendStatus(req).map {
                if (it.isCodeSuccess()) {
                    return@map ""
                }
                throw NetRequestFailedException(it.code, it.msg)
            }
        }.onSuccess {
            Logs.wtf("update hot stock recommend status success")
        }.onFailure {
            Logs.error("update hot stock recommend status failed, error = $it")
        }.getOrThrow()
    }

    /**
     * Unlike the other calls here, any failure is logged and turned into null instead of rethrown,
     * so callers must treat null as a failed update.
     */
    suspend fun updateSyncFlag(flag: Int): UpdateSyncFlagResponse.Data? {
        return runCatching {
            Logs.wtf("start to update sync flag")
            NetProviderService.marketProvider.updateSyncFlag(flag).map {
                // A strict success without data makes !! throw; runCatching catches that too, so
                // it also ends as null.
                if (it.isStrictSuccess()) return@map it.data!!
                throw NetRequestFailedException(it.code, it.msg)
            }
        }.onSuccess {
            Logs.wtf("update sync flag success")
        }.onFailure {
            Logs.error("update sync flag failed, error = $it")
        }.getOrNull()
    }

    suspend fun updateSyncFund(): UpdateSyncFlagResponse.Data {
        return runCatching {
            Logs.wtf("start to update sync fund")
            NetProviderService.marketProvider.updateSyncFund().map {
                // Here the same !! failure is rethrown by getOrThrow, so a returned value always
                // carries data.
                if (it.isStrictSuccess()) return@map it.data!!
                throw NetRequestFailedException(it.code, it.msg)
            }
        }.onSuccess {
            Logs.wtf("update sync fund success")
        }.onFailure {
            Logs.error("update sync fund failed, error = $it")
        }.getOrThrow()
    }

    suspend fun updateTab(request: UpdateTabRequest): Any? {
        return runCatching {
            Logs.wtf("start to update tab")
            InterfaceProviderService.portfolioProvider.updateTab(UpdateGroupRequest().apply {
                // TextUtils.equals accepts null, so display maps to true only for exactly "1";
                // null or any other value gives false. A null name is sent as an empty string.
                params = (UpdateGroupParams(request.tabId, request.name.orEmpty(), TextUtils.equals(request.display, "1")))
            }).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("update tab success")
        }.onFailure {
            Logs.error("update tab failed, error = $it")
        }.getOrThrow()
    }

    suspend fun updateTabOrder(request: UpdateTabOrderRequest): Any? {
        return runCatching {
            Logs.wtf("start to update tab order")
            InterfaceProviderService.portfolioProvider.updateTabOrder(UpdateGroupOrderRequest().apply {
                // Copies the tab order into a new ArrayList, so later changes to the request's
                // list do not reach the sent params.
                params = (UpdateGroupOrderParams(ArrayList(request.tabOrder)))
            }).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("update tab order success")
        }.onFailure {
            Logs.error("update tab order failed, error = $it")
        }.getOrThrow()
    }

    /**
     *  查询行情
     */
    @JvmStatic
    suspend fun getQuot(request: KMTQuotRequest): MKTQuotResponse? {
        // Any failure is logged and turned into null, so callers cannot tell a failed request from
        // an empty quote.
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                Logs.wtf("start query stock detail")
                InterfaceProviderService.mktQuotProvider.getQuot(request).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("query stock detail success")
            }.onFailure {
                Logs.error("query stock detail failed, error = $it")
            }.getOrNull()
        }
    }

    /**
     * 新股认购
     */
    suspend fun queryIpoStockInfo(stockCode: String, marketCode: String): IpoStockInfoResponse.Data {
        // getOrThrow sits outside withContext, so the failure is logged on the IO thread and then
        // rethrown to the caller.
        return withContext(Dispatchers.IO) {
            runCatching {
                NetProviderService.marketProvider.queryIpoStockInfo(stockCode, marketCode).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query new subscription info success from net")
            }.onFailure {
                Logs.error("query new subscription info failed from net, error = $it")
            }
        }.getOrThrow()
    }

    /**
     * 查询IPO认购详情 筹资
     */
    suspend fun queryIssueInfo(stockCode: String): NewStockDetail? {
        return withContext(Dispatchers.IO) {
            runCatching {
                InterfaceProviderService.tradeProvider.getNewStockDetail(NewStockDetailRequest().apply { params = NewStockDetailParams(stockCode) }).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query issue info success")
            }.onFailure {
                Logs.error("query issue info failed, error = $it")
            }.getOrNull()
        }
    }

    /**
     * 查询IPO认购详情 保证金
     */
    suspend fun queryIpoMarginInfo(stockCode: String): IPOMarginInfo? {
        return withContext(Dispatchers.IO) {
            runCatching {
                InterfaceProviderService.mktQuotProvider.getMarginInfo(NewStockDetailRequest().apply { params = NewStockDetailParams(stockCode) }).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query ipo margin info success")
            }.onFailure {
                Logs.error("query ipo margin info failed, error = $it")
            }.getOrNull()
        }
    }

    /**
     * 代金券
     */
    suspend fun queryCoupons(req: CouponsReq): List<CouponsResponse.CouponsTypeResponse> {
        // Failures are logged, then rethrown to the caller.
        return withContext(Dispatchers.IO) {
            runCatching {
                NetProviderService.marketProvider.queryCoupons(req).mapBusinessSuccess().orEmpty()
            }.onSuccess {
                Logs.wtf("get Coupons success from net")
            }.onFailure {
                Logs.error("get Coupons failed from net, error = $it")

            }.getOrThrow()
        }
    }

    /**
     * 查询大礼包
     */
    suspend fun queryDiscountPackageList(marketCode: String, stockCode: String): DiscountPackageResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                NetProviderService.marketProvider.queryDiscountPackageList(marketCode, stockCode).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("get queryDiscountPackageList success from net")
            }.onFailure {
                Logs.error("get queryDiscountPackageList failed from net, error = $it")

            }.getOrThrow()
        }
    }

    /**
     * Same rethrowing pattern: the caller sees the original exception after it is logged.
     */
    suspend fun getPersonalNum(): PersonalNumModel {
        return withContext(Dispatchers.IO) {
            runCatching {
                InterfaceProviderService.newsProvider.getPersonalNum().mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("get query personal num success from net")
            }.onFailure {
                Logs.error("get query personal num failed from net, error = $it")

            }.getOrThrow()
        }
    }

    /**
     * 港股行情
     */
    suspend fun queryMarketHkQuote(mkt: String): MarketNewQuoteResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                // All four market quote methods send the same request shape and differ only in
                // mkt, the provider method and their log text.
                NetProviderService.marketProvider.queryMarketHkQuote(MKTMainRequest().apply { params = MktMainParams(mkt.uppercase(), "marketIndex") }).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query hk market quote success from net")
            }.onFailure {
                Logs.error("query  hk market quote failed from net, error = $it")

            }.getOrThrow()
        }
    }

    suspend fun queryMarketHSGTQuote(mkt: String): MarketNewQuoteResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                NetProviderService.marketProvider.queryMarketHSGTQuote2(MKTMainRequest().apply { params = MktMainParams(mkt.uppercase(), "marketIndex") }).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query HSGT market quote success from net")
            }.onFailure {
                Logs.error("query  HSGT market quote failed from net, error = $it")

            }.getOrThrow()
        }
    }

    suspend fun queryMarketUsQuote(mkt: String): MarketNewQuoteResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                NetProviderService.marketProvider.queryMarketUsQuote(MKTMainRequest().apply { params = MktMainParams(mkt.uppercase(), "marketIndex") }).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query us market quote success from net")
            }.onFailure {
                Logs.error("query  us market quote failed from net, error = $it")

            }.getOrThrow()
        }
    }

    suspend fun queryMarketHsQuote(mkt: String): MarketNewQuoteResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                NetProviderService.marketProvider.queryMarketHsQuote(MKTMainRequest().apply { params = MktMainParams(mkt.uppercase(), "marketIndex") }).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query hs market quote success from net")
            }.onFailure {
                Logs.error("query  hs market quote failed from net, error = $it")

            }.getOrThrow()
        }
    }

    /**
     * 查询汇率
     */
    private suspend fun queryForeignCurrencyFromCache(): Optional<ForeignCurrencyResponse> {
        return runCatching {
            Optional.of(NetProviderService.marketProvider.queryForeignCurrencyFromCache())
        }.onSuccess {
            Logs.wtf("query market foreign currency info success from cache")
        }.onFailure {
            Logs.error("query market foreign currency info failed from cache, error = $it")
        }.getOrDefault(Optional.absent())
    }

    private suspend fun queryForeignCurrencyFromNet(): Optional<ForeignCurrencyResponse> {
        return runCatching {
            Optional.of(NetProviderService.marketProvider.queryForeignCurrencyFromNet())
        }.onSuccess {
            Logs.wtf("query market foreign currency info success from net")
        }.onFailure {
            Logs.error("query market foreign currency info failed from net, error = $it")
        }.getOrThrow()
    }

    suspend fun queryForeignCurrency(needCache: Boolean): Flow<List<ForeignCurrencyResponse.ForeignItem>> {
        // Cold flow: the calls inside run on collection, not inside this withContext. It emits at
        // most twice, cache first and only when needCache is set, then network. A null data list is
        // emitted as an empty list.
        return withContext(Dispatchers.Default) {
            flow {
                if (needCache) {
                    val cache = queryForeignCurrencyFromCache()
                    if (cache.isPresent) {
                        emit(cache.get().data.orEmpty())
                    }
                }
                // The net reader returns a present Optional or throws, so a network failure ends
                // the flow with an error even after the cached list was emitted.
                val item = queryForeignCurrencyFromNet()
                if (item.isPresent) {
                    emit(item.get().data.orEmpty())
                }
            }.flowOn(Dispatchers.Default)
        }
    }

    /**
     * 查询概念排行
     */
    private suspend fun queryOneConceptRankFromCache(
        marketId: String,
        listType: String,
        reverse: Int,
        sector: String
    ): Optional<OneConceptRankResponse> {
        return runCatching {
            Optional.of(
                NetProviderService.marketProvider.queryOneConceptRankFromCache(
                    marketId,
                    listType,
                    reverse,
                    sector
                )
            )
        }.onSuccess {
            Logs.wtf("query market one concept rank info success from cache")
        }.onFailure {
            Logs.error("query market one concept rank info failed from cache, error = $it")
        }.getOrDefault(Optional.absent())
    }

    private suspend fun queryOneConceptRankFromNet(
        marketId: String,
        listType: String,
        reverse: Int,
        sector: String,
        assetId: String,
        sortField: Int
    ): Optional<OneConceptRankResponse> {
        // Body shape is {"params":{...}}. For marketId "hk" the request sends mktCode "HK". The
        // page size is fixed at 20, and assetId is sent only when non-empty.
        val params = JSONObject()
        val request = JSONObject()
        params.put("induCode", sector)
        params.put("count", 20)
        if (!TextUtils.isEmpty(assetId)) {
            params.put("assetId", assetId)
        }
        params.put("mktCode", marketId.uppercase())
        params.put("sortDir", reverse)
        params.put("sortField", sortField)
        params.put("module", listType)
        request.put("params", params)
        return runCatching {
            Optional.of(
                NetProviderService.marketProvider.queryOneConceptRankFromNet2(
                    request.toString()
                )
            )
        }.onSuccess {
            Logs.wtf("query market one concept rank info success from net")
        }.onFailure {
            Logs.error("query market one concept rank info failed from net, error = $it")
        }.getOrThrow()
    }

    suspend fun queryOneConceptRank(
        marketId: String,
        listType: String,
        reverse: Int,
        sector: String,
        assetId: String,
        sortField: Int
    ): Flow<OneConceptRankResponse.Data> {
        // The flow is cold, so withContext only covers building it. Both calls run when collected,
        // on the dispatcher set by flowOn. The cache is read here whatever the caller wants, and
        // its lookup ignores assetId and sortField.
        return withContext(Dispatchers.Default) {
            flow {
                emit(queryOneConceptRankFromCache(marketId, listType, reverse, sector))
                // A network failure is rethrown into the collector, possibly after a cached value
                // has already been emitted.
                emit(queryOneConceptRankFromNet(marketId, listType, reverse, sector, assetId, sortField))
            }
        }.filter {
            // Absent results and responses with null data are dropped here, which is what keeps
            // the non-null assertion below from throwing.
            it.isPresent && it.get().data != null
        }.map {
            it.get()
        }.map {
            it.data!!
        }.flowOn(Dispatchers.IO)
    }

    suspend fun queryStockIndexQuote(req: WatchlistIndexRequest): WatchlistIndexResponse.Data {
        // The doOn hooks only log. The unwrapped value and any error pass through to the caller
        // unchanged.
        return NetProviderService.marketProvider.withCoroutine {
            it.queryIndexQuote(req)
                .compose(ResponseUnwrapper())
                .doOnSubscribe { Logs.wtf("start query stock index quote") }
                .doOnSuccess { Logs.wtf("query stock index quote success") }
                .doOnError { Logs.error("query stock index quote failed, error = $it") }
        }
    }

    /**
     * 数字货币
     */
    suspend fun getDigitalCurrencyData(
        needCache: Boolean,
        version: Int,
        symbol: String,
        num: Int,
        granularity: String
    ): Flow<DigitalCurrencyResponse.Data> {
        // Same two-step order as the currency flow: cache only when needCache is set, then
        // network. A response whose data is null is skipped rather than emitted.
        return withContext(Dispatchers.Default) {
            flow {
                if (needCache) {
                    val cache = getDigitalCurrencyDataFromCache(version, symbol, num, granularity)
                    if (cache.isPresent) {
                        cache.get().data?.let { emit(it) }
                    }
                }
                val item = getDigitalCurrencyDataFromNet(version, symbol, num, granularity)
                if (item.isPresent) {
                    item.get().data?.let { emit(it) }
                }
            }.flowOn(Dispatchers.Default)
        }
    }

    /**
     * 数字货币
     */
    private suspend fun getDigitalCurrencyDataFromCache(
        version: Int,
        symbol: String,
        num: Int,
        granularity: String
    ): Optional<DigitalCurrencyResponse> = runCatching {
        val result = NetProviderService.marketProvider.getDigitalCurrencyDataFromCache(
            version,
            symbol,
            num,
            granularity
        )
        Optional.of(result)
    }.onSuccess {
        Logs.wtf("query market digital currency info success from cache")
    }.onFailure {
        Logs.error("query market digital currency info failed from cache, error = $it")
    }.getOrDefault(Optional.absent())

    private suspend fun getDigitalCurrencyDataFromNet(
        version: Int,
        symbol: String,
        num: Int,
        granularity: String
    ): Optional<DigitalCurrencyResponse> = runCatching {
        val result = NetProviderService.marketProvider.getDigitalCurrencyDataFromNet(
            version,
            symbol,
            num,
            granularity
        )
        Optional.of(result)
    }.onSuccess {
        Logs.wtf("query market digital currency info success from net")
    }.onFailure {
        Logs.error("query market digital currency info failed from net, error = $it")
    }.getOrThrow()

    /**
     * No runCatching here, so any provider or business failure propagates straight to the caller
     * without a log.
     */
    suspend fun getHeatMapList(request: HeatMapListRequest): HeatMapResponse.Data {
        return withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.getHeapMapList(request).mapBusinessSuccess()
        }
    }

    suspend fun getWarrants2(
        stockCode: String,
        sortType: Int,
        sortField: String,
        warrantsFilterModel: WarrantsFilterModel,
        page: Int
    ): WarrantsResponse.Data {
        return withContext(Dispatchers.IO) {
            // The filter model builds the whole request body from the other arguments.
            NetProviderService.marketProvider.getWarrants2(
                warrantsFilterModel.toJsonString(stockCode, sortType, sortField, page)
            ).mapBusinessSuccess()
        }
    }

    /**
     * 行业排行
     */
    private suspend fun queryIndustryRankFromCache(
        marketId: String,
        type: String,
        reverse: Int
    ): Optional<HotIndustryRankResponse> {
        return runCatching {
            Optional.of(NetProviderService.marketProvider.queryIndustryRankFromCache(marketId, type, reverse))
        }.onSuccess {
            Logs.wtf("query market hot industry rank info success from cache")
        }.onFailure {
            Logs.error("query market hot industry rank info failed from cache, error = $it")
        }.getOrDefault(Optional.absent())
    }

    private suspend fun queryIndustryRankFromNet(
        marketId: String,
        type: String,
        sortDir: Int,
        induCode: String,
        sortField: Int
    ): Optional<HotIndustryRankResponse> {
        return runCatching {
            val params = JSONObject()
            // induCode is omitted entirely when empty rather than sent as an empty string.
            if (induCode.isNotEmpty()) {
                params.put("induCode", induCode)
            }
            params.put("mktCode", marketId.uppercase())
            params.put("count", 20)
            params.put("sortField", sortField)
            params.put("sortDir", sortDir)
            params.put("module", type)
            val request = JSONObject().let { json ->
                json.put("params", params)
                json
            }
            Optional.of(NetProviderService.marketProvider.queryIndustryRankFromNet(request.toString()))
        }.onSuccess {
            Logs.wtf("query market hot industry rank info success from net")
        }.onFailure {
            Logs.error("query market hot industry rank info failed from net, error = $it")
        }.getOrThrow()
    }

    suspend fun queryIndustryRank(
        needCache: Boolean,
        marketId: String,
        type: String,
        sortDir: Int,
        induCode: String,
        sortField: Int
    ): Flow<RankItemDetailData2> {
        // Cache lookup is keyed only by marketId, type and sortDir. The network request also
        // carries induCode and sortField, so the two emissions may differ for the same call.
        return withContext(Dispatchers.Default) {
            flow {
                if (needCache) {
                    val cache = queryIndustryRankFromCache(marketId, type, sortDir)
                    if (cache.isPresent) {
                        cache.get().data?.let {
                            emit(it)
                        }
                    }
                }
                val net = queryIndustryRankFromNet(marketId, type, sortDir, induCode, sortField)
                if (net.isPresent) {
                    net.get().data?.let {
                        emit(it)
                    }
                }
            }.flowOn(Dispatchers.Default)
        }
    }

    suspend fun getReminderNum(): Int {
        return withContext(Dispatchers.IO) {
            // A response with no count counts as zero reminders.
            NetProviderService.marketProvider.getReminderNum().mapBusinessSuccess() ?: 0
        }
    }

    /**
     * 排行榜前五
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTopFive(rankType: Int): List<List<String>>{
        return withContext(Dispatchers.IO){
            // Always asks for the first page of five with an empty sortField and sortDir 0.
            NetProviderService.marketProvider.getRankList(JSONObject().apply { put("params", JSONObject().apply {
                put("sortDir",0)
                put("pageSize",5)
                put("pageNum",1)
                put("sortField","")
                put("rankType",rankType)
            }) }.toString()).mapBusinessSuccess() as List<List<String>>
        }
    }

    /**
     *自选tab删除的接口
     */
    suspend fun deleteTab(req: DeleteTabRequest): ArrayList<Group> {
        return withContext(Dispatchers.IO) {
            InterfaceProviderService.portfolioProvider.deleteTab(DeleteGroupRequest().apply { params = DeleteGroupParams(req.tabId, TextUtils.equals(req.type, "2")) }).mapBusinessSuccess() ?: ArrayList()
        }
    }

    /**
     *自选列表的接口
     */
    suspend fun uploadWatchlist(req: UpdateStockRequest): Any {
        return withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.uploadWatchlist(req)
        }
    }

    /**
     *特别关注的接口
     */
    suspend fun specialFocusWatchlistStock(req: SpecialFocusStockRequest): ArrayList<Group> {
        return withContext(Dispatchers.IO) {
            InterfaceProviderService.portfolioProvider.optionStockFollow(ZeroSpecialFocusStockRequest().apply { params = ZeroSpecialFocusStockParams(req.assetIds, req.operateType) }).mapBusinessSuccess() ?: arrayListOf()
        }
    }

    /**
     * 搜索港股股票
     */
    suspend fun searchStock(keyword: String, canTrade: String): List<StockSearchItem> {
        // No dispatcher switch, so this runs in the caller's context. The market is always "HK". A
        // null data block gives an empty list, and failures are rethrown after logging.
        return runCatching {
            Logs.wtf("start search stock, keyword = $keyword")
            val searchProvider = InterfaceProviderService.searchProvider
            val request = BaseRequest<SearchStockParams>()
            request.params = SearchStockParams(keyword, "HK")
            searchProvider.searchStock(request).data?.stks ?: emptyList()
        }.onSuccess {
            Logs.wtf("search stock success, keyword = $keyword")
        }.onFailure {
            Logs.error("search stock failed, keyword = $keyword, error = $it")
        }.getOrThrow()
    }

    /**
     * 个股杠杆比例
     */
    suspend fun queryMarginStock(re: MarginParams): MarginStockResponse.Data? {
        // Runs in the caller's context. Any failure is logged and returned as null.
        return runCatching {
            InterfaceProviderService.tradeProvider.getStockMarginRatio(re).mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("query market margin stock rank info success from net")
        }.onFailure {
            Logs.error("query market margin stock rank info failed from net, error = $it")
        }.getOrNull()
    }

    /**
     * 杠杆比例列表
     */
    suspend fun queryMarginStockList(): Flow<List<MarginStockResponse.Data>> {
        // Only the network list is emitted. The emptiness check runs before blank assetIds are
        // removed, so a list holding only blank ids still emits an empty list. The result is
        // sorted by assetId as strings, so "10" sorts before "9".
        return withContext(Dispatchers.Default) {
            flow {
                val item = queryMarginStockListFromNet()
                if (item.isPresent) {
                    emit(item.get().data.orEmpty())
                }
            }
        }.filter { data ->
            data.isNotEmpty()
        }.map { data ->
            data.filter { !it.stockCode.isNullOrBlank() }
        }.map { data ->
            data.sortedBy { it.stockCode }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 杠杆比例列表
     */
    private suspend fun queryMarginStockListFromCache(
        marketId: String,
        reverse: Int
    ): Optional<MarginStockResponse> {
        return runCatching {
            Optional.of(NetProviderService.marketProvider.queryMarginStockListFromCache(marketId, reverse))
        }.onSuccess {
            Logs.wtf("query market margin stock rank info success from cache")
        }.onFailure {
            Logs.error("query market margin stock rank info failed from cache, error = $it")
        }.getOrDefault(Optional.absent())
    }

    private suspend fun queryMarginStockListFromNet(): Optional<MarginStockResponse> {
        // Returns a present Optional or throws. The caller's isPresent check never sees an absent
        // value from here.
        return runCatching {
            val result = InterfaceProviderService.tradeProvider.getStockMarginRatioList()
            Optional.of(result)
        }.onSuccess {
            Logs.wtf("query market margin stock rank info success from net")
        }.onFailure {
            Logs.error("query market margin stock rank info failed from net, error = $it")
        }.getOrThrow()
    }

    /**
     * 查询ahstck 排行榜列表
     */
    private suspend fun queryAhStockRankFromCache(
        listType: String,
        sortField: Int,
        reverse: Int
    ): Optional<RankAhResponse> {
        return runCatching {
            Optional.of(
                NetProviderService.marketProvider.queryAhStockRankFromCache(
                    listType,
                    sortField,
                    reverse
                )
            )
        }.onSuccess {
            Logs.wtf("query market ah stock rank info success from cache")
        }.onFailure {
            Logs.error("query market ah stock rank info failed from cache, error = $it")
        }.getOrDefault(Optional.absent())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun queryAhStockRankFromNet(
        marketId: String,
        sortField: String,
        reverse: Int,
        page: Int,
        sector: String
    ): Optional<List<RankAhResponse.Data>>? {
        // Any exception, including a malformed row, is logged and becomes null. The public flow
        // treats null the same as no data.
        return runCatching {
            val params = JSONObject()
            params.put("pageSize", 20)
            params.put("pageNum", page)
            params.put("sortDir", reverse)
            params.put("sortField", sortField)
            val request = JSONObject().let { json ->
                params.put("rankType", 3)
                json.put("params", params)
                json
            }
            val data = mutableListOf<RankAhResponse.Data>()

            // 排行接口返回 "H股代码:A股代码" 形式的配对
            val instrMap = mutableMapOf<String, String>()
            val assetIds = mutableListOf<String>()
            val response = NetProviderService.marketProvider.getRankList(request.toString())
            (response.data as List<String>?)?.let {
                if (it.isNotEmpty()) {
                    it.forEach { instr ->
                        val instrIds = instr.split(":")
                        // Each rank entry must split into exactly two ids on ':'. Any other shape
                        // is skipped without a log. For "H1:A1", instrMap maps H1 to A1, and both
                        // ids go into the quote request.
                        if (instrIds.size == 2) {
                            // A repeated H code overwrites its earlier A pairing, but the ids of
                            // both pairs stay in assetIds.
                            instrMap[instrIds[0]] = instrIds[1]
                            assetIds.add(instrIds[0])
                            assetIds.add(instrIds[1])
                        }
                    }
                    //发请求查数据
                    val kRequest = KMTQuotRequest()
                    // One request carries both sides of every pair. Six fields are asked for,
                    // matching the six positions each row is read from below.
                    kRequest.params = KMTQuotParams(assetIds.toList(), "0|1|2|10|36|159", "ahList")
                    // getQuot turns every failure into null, so a failed quote yields an empty
                    // page here rather than an error.
                    val quot = getQuot(kRequest)
                    val aQuots = mutableListOf<AHResultModel>()
                    // A row shorter than six entries throws an index error, and the whole page
                    // then becomes null through getOrNull.
                    quot?.data?.forEach { row ->
                        aQuots.add(
                            AHResultModel(
                                row[0],
                                row[1],
                                row[2],
                                row[3],
                                row[4],
                                row[5]
                            )
                        )
                    }
                    // If the quote returns the same assetId twice, the last row wins.
                    val mapper = aQuots.associateBy { mktQuot -> mktQuot.assetId }

                    // mutableMapOf keeps insertion order, so rows follow the rank order of first
                    // appearance. A row is produced only when the A-side quote exists. A missing
                    // H-side quote leaves its price and change as empty strings. Name and premium
                    // rate always come from the A-side quote.
                    instrMap.forEach { kv ->
                        val haStock = mapper[kv.key]
                        val aStock = mapper[kv.value]
                        aStock?.let { a ->
                            data.add(
                                RankAhResponse.Data(
                                    a.assetId,
                                    a.premiumRate,
                                    a.name,
                                    a.name,
                                    RankItemDetailData.RankAHData(a.price, a.changePct),
                                    RankItemDetailData.RankAHData(
                                        haStock?.price ?: "",
                                        haStock?.changePct ?: ""
                                    ),
                                    "",
                                    a.stockType
                                )
                            )
                        }
                    }
                }
            }
            Optional.of(
                data.toList()
            )
        }.onSuccess {
            Logs.wtf("query market ah stock rank info success from net")
        }.onFailure {
            Logs.error("query market ah stock rank info failed from net, error = $it")
        }.getOrNull()
    }

    suspend fun queryAhStockRank(
        marketId: String,
        sortField: String,
        reverse: Int,
        page: Int,
        sector: String
    ): Flow<List<RankAhResponse.Data>> {
        // Only the network result is used. A null or empty page is dropped before the stockType
        // filter, so a page whose items all fail that filter still emits an empty list.
        return withContext(Dispatchers.Default) {
            flow {
                val net = queryAhStockRankFromNet(marketId, sortField, reverse, page, sector)
                if (net != null && net.isPresent) {
                    emit(net.get())
                }
            }
        }
            .filter { data ->
                data.isNotEmpty()
            }
            .map { data ->
                data.filter { d ->
                    d.stockType == "1" || d.stockType == "3"
                }
            }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun queryStockRankFromCache(
        marketId: String,
        sortField: String,
        reverse: Int,
        sector: String
    ): Optional<StockRankResponse> {
        return runCatching {
            Optional.of(
                NetProviderService.marketProvider.queryStockRankFromCache(
                    marketId,
                    sortField,
                    reverse,
                    sector
                )
            )
        }.onSuccess {
            Logs.wtf("query market stock rank info success from cache")
        }.onFailure {
            Logs.error("query market stock rank info failed from cache, error = $it")
        }.getOrDefault(Optional.absent())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun queryStockRankFromNet(
        marketId: String,
        sortField: String,
        reverse: Int?,
        page: Int,
        sector: String
    ): Optional<List<StockRankResponse.StkData>>? {
        // Any failure, including a short quote row, is logged and returned as null rather than
        // thrown.
        return kotlin.runCatching {
            val params = JSONObject()
            params.put("pageSize", 20)
            params.put("pageNum", page)
            // Android's org.json removes a key when put with null, so a null reverse sends no
            // sortDir at all. downStks is the exception and always sends one.
            params.put("sortDir", reverse)
            params.put("sortField", sortField)
            val request = JSONObject().also { json ->
                // 板块对应的排行类型
                val rank = when (sector) {
                    "ahStks" -> 3
                    "hkMain" -> 8
                    "upStks" -> 1
                    "ggtsStks" -> 6
                    "usTeach" -> 13
                    "ggtStks" -> 7
                    "ETF" -> 16
                    "stks" -> 10
                    "usCn" -> 11
                    "hkGem" -> 9
                    "usETF" -> 14
                    "usHot" -> 12
                    "hgtStks" -> 5
                    "downStks" -> {
                        // The falling list reuses rank type 2 with the direction flipped. Reverse
                        // 1 sends 0, and anything else, null included, sends 1. This replaces the
                        // sortDir put above.
                        val sr = if (reverse == 1) 0 else 1
                        params.put("sortDir", sr)
                        2
                    }
                    "sgtStks" -> 4
                    else -> 15
                }
                params.put("rankType", rank)
                json.put("params", params)
            }
            val mutableData = ArrayList<StockRankResponse.StkData>()
            val response = NetProviderService.marketProvider.getRankList(request.toString())
            (response.data as List<String>?)?.let {
                if (it.isNotEmpty()) {
                    // Sectors without an entry here, such as upStks, downStks, ggtStks and
                    // ggtsStks, send a null module name.
                    val moduleName = when (sector) {
                        "ahStks" -> "ahList"
                        "hkMain" -> "mainHkList"
                        "usTeach" -> "techUsList"
                        "ETF" -> "hkEtfList"
                        "stks" -> "allHkList"
                        "usCn" -> "zhUsList"
                        "hkGem" -> "gemHkList"
                        "usETF" -> "etfUsList"
                        "usHot" -> "hotUsList"
                        "hgtStks" -> "htgList"
                        "sgtStks" -> "stgList"
                        else -> null
                    }
                    //发请求查数据
                    val kRequest = KMTQuotRequest()
                    // Every id from the rank page goes into one quote request. Five fields are
                    // requested, and rows come back as positional string lists.
                    kRequest.params = KMTQuotParams(it.toList(), "0|1|2|10|36", moduleName)
                    val quot = getQuot(kRequest)
                    // Rows need at least five entries or the page becomes null. Position 1 fills
                    // three fields at once, and the empty strings are fields this list leaves
                    // unset.
                    quot?.data?.forEach { q ->
                        mutableData.add(
                            StockRankResponse.StkData(
                                q[2],
                                "",
                                q[3],
                                "",
                                "",
                                "",
                                "",
                                q[0],
                                q[1],
                                q[1],
                                q[1],
                                q[4]
                            )
                        )
                    }
                }
            }
            Optional.of(mutableData.toList())
        }.onSuccess {
            Logs.wtf("query market stock rank info success from net")
        }.onFailure {
            Logs.error("query market stock rank info failed from net, error = $it")
        }.getOrNull()
    }

    suspend fun queryStockRank(
        marketId: String,
        sortField: String,
        reverse: Int?,
        para: Int,
        sector: String
    ): Flow<List<StockRankResponse.StkData>> {
        // A page is dropped only when it is empty before the stockType filter. A page where no item
        // has stockType "1" or "3" emits an empty list.
        return withContext(Dispatchers.Default) {
            flow {
                val net = queryStockRankFromNet(marketId, sortField, reverse, para, sector)
                if (net != null && net.isPresent) {
                    net.get().let {
                        emit(it)
                    }
                }
            }
        }.filter { stkData ->
            stkData.isNotEmpty()
        }.map { stkData ->
            stkData.filter { it.stockType == "1" || it.stockType == "3" }
        }.flowOn(Dispatchers.IO)
    }
}
