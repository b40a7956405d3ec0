/*
 * Wraps market-quote, watchlist, broker, stock-alert, IPO and financial-statement requests in
 * suspend functions that run on Dispatchers.IO. Each method sends one request through
 * InterfaceProviderService or NetProviderService and passes the response through a map*Success
 * helper. The helper's result is what the method returns. Methods down to getQuot wrap that call
 * in runCatching so the start, success and failure are logged, and most rethrow the failure. The
 * methods from getStockRemindStatus on make the bare call, so exceptions reach the caller
 * unlogged. getBrokerInfoFromDB is the only method that reads the local database, and
 * localizedName picks which broker name it writes.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.BrokerDbEntity
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapCodeSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.AHListRequest
import cn.belnorex.data.network.entity.market.AHListResponse
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.NewStockPushInfoRequest
import cn.belnorex.data.network.entity.stock.NewStockPushInfoResponse
import cn.belnorex.data.network.entity.stock.SimpleQuoteRequest
import cn.belnorex.data.network.entity.stock.SimpleQuoteResponse
import cn.belnorex.data.network.entity.stock.StockPriceAlertModel
import cn.belnorex.data.network.entity.va.TradeDetailResp
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailParams
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.request.stock.FinancialCurrencyRequest
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.MiniKRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.request.stock.RankListRequest
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindParams
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindSaveRequest
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.data.network.zeropocket.request.stock.WatchListQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.WatchsQuotReq
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingItem
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingRequest
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredListResponse
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredRequest
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.data.network.zeropocket.response.option.MiniKResponse
import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponse
import cn.belnorex.data.network.zeropocket.response.stock.BalanceStatementModel
import cn.belnorex.data.network.zeropocket.response.stock.BriefInfoResponse
import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponse
import cn.belnorex.data.network.zeropocket.response.stock.ClashFlowModel
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponse
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementModel
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponse
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.data.network.zeropocket.response.stock.RankListResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockRemindResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.stock.WatchListItemModel
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 行情相关
 */
object StockRepository {

    @JvmStatic
    suspend fun getTimesharing(
        request: TimesharingRequest,
        isPreOrAfter: Boolean,
        isUSMarket: Boolean
    ): TimesharingResponse = withContext(Dispatchers.IO) {
            // The pre/after-hours endpoint is used only when both flags are true. For example,
            // isUSMarket=false with isPreOrAfter=true still calls getTimesharing. Any exception is
            // logged in onFailure and then rethrown by getOrThrow, so callers still see the
            // failure.
            runCatching {
                Logs.wtf("start Timesharing detail")
                if (isUSMarket && isPreOrAfter) {
                    InterfaceProviderService.mktQuotProvider.getTimesharingPreOrAfter(request).mapStrictSuccess()
                } else {
                    InterfaceProviderService.mktQuotProvider.getTimesharing(request).mapStrictSuccess()
                }
            }
                .onSuccess {
                    Logs.wtf("query Timesharing success")
                }.onFailure {
                    Logs.error("query Timesharing failed, error = $it")
                }.getOrThrow()

    }

    /**
     * Fetches trade detail records with the same log-then-rethrow pattern. The caller receives
     * either the mapped TradeDetailResp or the original exception.
     */
    @JvmStatic
    suspend fun getTradeList(request: TradeListRequest): TradeDetailResp =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start request TradeList")
                InterfaceProviderService.mktQuotProvider.getTradeList(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("request TradeList success")
                }.onFailure {
                    Logs.error("request TradeList failed, error = $it")
                }.getOrThrow()

        }

    /**
     * Sends a WatchListQuotRequest and returns the mapped list of watchlist items. Its log
     * messages match getWatchsQuot and getQuot, so the log text alone does not tell these calls
     * apart.
     */
    @JvmStatic
    suspend fun getWatchListQuot(request: WatchListQuotRequest): List<WatchListItemModel> =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query stock detail")
                InterfaceProviderService.mktQuotProvider.getWatchListQuot(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("query stock detail success")
                }.onFailure {
                    Logs.error("query stock detail failed, error = $it")
                }.getOrThrow()
        }

    /**
     * Same flow as getWatchListQuot, but it takes a WatchsQuotReq and calls the getWatchsQuot
     * endpoint.
     */
    @JvmStatic
    suspend fun getWatchsQuot(request: WatchsQuotReq): List<WatchListItemModel> =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query stock detail")
                InterfaceProviderService.mktQuotProvider.getWatchsQuot(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("query stock detail success")
                }.onFailure {
                    Logs.error("query stock detail failed, error = $it")
                }.getOrThrow()
        }

    /**
     * Unlike the other runCatching wrappers, this one maps the response with mapBusinessSuccess
     * rather than mapStrictSuccess. It takes no request object.
     */
    @JvmStatic
    suspend fun getAlertList(): List<StockPriceAlertModel> =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query alert list")
                InterfaceProviderService.mktQuotProvider.getAlertList().mapBusinessSuccess()
            }
                .onSuccess {
                    Logs.wtf("query alert list success")
                }.onFailure {
                    Logs.error("query alert list failed, error = $it")
                }.getOrThrow()
        }

    /**
     * Goes to portfolioProvider rather than mktQuotProvider. It returns the mapped ArrayList of
     * groups, or rethrows after logging.
     */
    @JvmStatic
    suspend fun getAllOptionGroup(request: WatchsGroupsRequest): ArrayList<Group> =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start OptionGroup detail")
                InterfaceProviderService.portfolioProvider.getAllOptionGroup(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("query OptionGroup success")
                }.onFailure {
                    Logs.error("query OptionGroup failed, error = $it")
                }.getOrThrow()
        }

    /**
     * The only network wrapper ending in getOrNull. A failed request or mapping is logged and
     * yields null instead of an exception, so callers must handle the nullable list.
     */
    @JvmStatic
    suspend fun getBroker(request: NoParamsRequest): List<BrokerDbEntity>? =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start request k line")
                InterfaceProviderService.commonProvider.getBrokerInfo(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("request k line success")
                }.onFailure {
                    Logs.error("request k line failed, error = $it")
                }.getOrNull()

        }

    /**
     * Fills in the name field of each broker in both queues of brokerBuy in place, from local
     * BrokerDbEntity rows, and returns nothing. Failures are logged and swallowed. A broker whose
     * code is null throws at the !! and ends the whole block, so brokers after it in the buy
     * queue, and the entire sell queue, keep their old names.
     */
    @JvmStatic
    suspend fun getBrokerInfoFromDB(brokerBuy: BrokerBuy) {
        // The database lookups run on Dispatchers.IO. The caller resumes only after every
        // assignment to brokerBuy has finished.
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query stock detail")
                // A null queue is skipped by the safe call. An empty queue does no lookups.
                brokerBuy.buyBrokerqueue?.forEach { broker ->

                    val name = localizedName(
                        AppDatabase.instance.brokerDao.findByCode(broker.code!!)
                    )

                    // When findByCode returns null, or the chosen language column is null,
                    // localizedName gives an empty string, so the name is overwritten with ""
                    // rather than left unchanged.
                    broker.name = name

                }

                // The sell queue is processed only after the buy queue completes, using the same
                // lookup and naming rule.
                brokerBuy.sellBrokerqueue?.forEach { broker ->
                    val name = localizedName(
                        AppDatabase.instance.brokerDao.findByCode(broker.code!!)
                    )
                    broker.name = name
                }

            }.onSuccess {
                Logs.wtf("query stock detail success")
            }.onFailure {
                Logs.error("query stock detail failed, error = $it")
            }
        }
    }

    /**
     * Reuses TimesharingRequest but always calls the five-day endpoint. There is no
     * pre/after-hours branch as in getTimesharing.
     */
    @JvmStatic
    suspend fun getFiveDay(request: TimesharingRequest): TimesharingResponse =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start FiveDay detail")
                InterfaceProviderService.mktQuotProvider.getFiveDay(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("query FiveDay success")
                }.onFailure {
                    Logs.error("query FiveDay failed, error = $it")
                }.getOrThrow()
        }

    /**
     * Builds its own empty NoParamsRequest, so callers pass nothing. The result is a list of maps,
     * each from a String key to a list of StockData.
     */
    @JvmStatic
    suspend fun getHotRankList(): ArrayList<HashMap<String, ArrayList<StockData>>> = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query hot rank list")
            InterfaceProviderService.mktQuotProvider.getHotRankList(NoParamsRequest()).mapStrictSuccess()
        }
            .onSuccess {
                Logs.wtf("query hot rank list success")
            }.onFailure {
                Logs.error("query hot rank list failed, error = $it")
            }.getOrThrow()
    }

    /**
     * isMinuteKType selects the minute K-line endpoint when true and the regular K-line endpoint
     * otherwise. Both take the same KLineRequest.
     */
    @JvmStatic
    suspend fun getKLine(request: KLineRequest, isMinuteKType: Boolean): StockKLineResponse =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start request k line")

                if (isMinuteKType) {
                    InterfaceProviderService.mktQuotProvider.getMinuteKLine(request).mapStrictSuccess()
                } else {
                    InterfaceProviderService.mktQuotProvider.getKLine(request).mapStrictSuccess()
                }
            }
                .onSuccess {
                    Logs.wtf("request k line success")
                }.onFailure {
                    Logs.error("request k line failed, error = $it")
                }.getOrThrow()
        }

    /**
     * Takes the same WatchListQuotRequest type as getWatchListQuot but sends it to the
     * margin-stock quote endpoint.
     */
    @JvmStatic
    suspend fun getMarginStockQuote(request: WatchListQuotRequest): List<WatchListItemModel> = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start query margin stock quote")
            InterfaceProviderService.mktQuotProvider.getMarginStockQuote(request).mapStrictSuccess()
        }
            .onSuccess {
                Logs.wtf("query margin stock quote success")
            }.onFailure {
                Logs.error("query margin stock quote failed, error = $it")
            }.getOrThrow()
    }

    /**
     * Returns the mapped response as a map from String keys to lists of MiniKResponse. Failures
     * are logged and rethrown.
     */
    @JvmStatic
    suspend fun getMiniK(request: MiniKRequest): Map<String, List<MiniKResponse>> =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query MiniK")
                InterfaceProviderService.mktQuotProvider.getMiniK(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("query MiniK success")
                }.onFailure {
                    Logs.error("query MiniK failed, error = $it")
                }.getOrThrow()
        }

    /**
     * Sends a KMTQuotRequest and returns the mapped MKTQuotResponse, with the same logging and
     * rethrow as the other wrappers.
     */
    @JvmStatic
    suspend fun getQuot(request: KMTQuotRequest): MKTQuotResponse =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query stock detail")
                InterfaceProviderService.mktQuotProvider.getQuot(request).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("query stock detail success")
                }.onFailure {
                    Logs.error("query stock detail failed, error = $it")
                }.getOrThrow()
        }

    /**
     * The order of the when branches sets priority. If isSimplified() is true, scName wins even if
     * another check would also pass. Any locale not matched falls back to scName. Both a null
     * entity and a null name column end in "" through the elvis operator, so the result is never
     * null.
     */
    private fun localizedName(buyEntity: BrokerDbEntity?): String {
        return when {
            LocaleUtils.isSimplified() -> {
                buyEntity?.scName
            }

            LocaleUtils.isTraditional() -> {
                buyEntity?.tcName
            }

            LocaleUtils.isEnglish() -> {
                buyEntity?.enName
            }

            else -> {
                buyEntity?.scName
            }
        } ?: ""
    }

    /**
     * Wraps the stock code in StockRemindParams inside a new StockRemindRequest. No runCatching is
     * used, so errors propagate without being logged here.
     */
    suspend fun getStockRemindStatus(stockCode: String): Boolean =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.getReminderIsExist(StockRemindRequest().apply { params = StockRemindParams(stockCode) }).mapStrictSuccess()
        }

    /**
     * Calls NetProviderService.marketProvider, not InterfaceProviderService, and returns the
     * mapped Data of the new-stock push info.
     */
    suspend fun queryNewStockPush(): NewStockPushInfoResponse.Data =
        withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.queryNewStockPush().mapStrictSuccess()
        }

    /**
     * Only req.query is sent to the provider. Any other fields of the SimpleQuoteRequest are not
     * used by this method.
     */
    suspend fun querySimpleQuote(req: SimpleQuoteRequest): SimpleQuoteResponse.Data =
        withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.querySimpleQuote(req.query).mapStrictSuccess()
        }

    /**
     * Returns the mapped StockRemindResponse. Exceptions from the call or mapping reach the caller
     * directly.
     */
    suspend fun queryStockRemind(request: StockRemindRequest): StockRemindResponse =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.queryStockRemind(request).mapStrictSuccess()
        }

    /**
     * Uses mapCodeSuccess and discards its result, so the function returns Unit. Success is
     * signalled only by not throwing.
     */
    suspend fun updateNewStockPush(req: NewStockPushInfoRequest) {
        withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.updateNewStockPush(req).mapCodeSuccess()
        }
    }

    /**
     * The result type is Any?, so callers get whatever mapStrictSuccess yields for this endpoint
     * with no typed payload.
     */
    suspend fun updateStockRemind(request: StockRemindSaveRequest): Any? =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.updateStockRemind(request).mapStrictSuccess()
        }

    /**
     * Sends a StockRemindRequest to the delete endpoint. The result is typed Any?, as in
     * updateStockRemind.
     */
    suspend fun deleteStockRemind(request: StockRemindRequest): Any? =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.deleteStockRemind(request).mapStrictSuccess()
        }

    /**
     * Returns the mapped String for the financial currency request.
     */
    suspend fun fetchFinancialCurrency(request: FinancialCurrencyRequest): String =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.fetchFinancialCurrency(request).mapStrictSuccess()
        }

    /**
     * Goes to NetProviderService.marketProvider. The AHListRequest is passed through unchanged.
     */
    suspend fun getAhList(request: AHListRequest): AHListResponse =
        withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.getAHList(request).mapStrictSuccess()
        }

    /**
     * The request parameter is named re. It is forwarded as-is, and the mapped list of listed
     * items is returned.
     */
    suspend fun getAlreadyListing(re: AlreadyListingRequest): List<AlreadyListingItem> =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.getAlreadyListing(re).mapStrictSuccess()
        }

    /**
     * Builds a NewStockDetailRequest from assetId alone through NewStockDetailParams, so callers
     * need only the ID.
     */
    suspend fun getBriefInfo(assetId: String): BriefInfoResponse =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.getBriefInfo(NewStockDetailRequest().apply { params = NewStockDetailParams(assetId) }).mapStrictSuccess()
        }

    /**
     * Forwards the DeliveredRequest unchanged and returns the mapped DeliveredListResponse.
     */
    suspend fun getDeliveredList(re: DeliveredRequest): DeliveredListResponse =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.getDeliveredList(re).mapStrictSuccess()
        }

    /**
     * request.isHK picks the HK endpoint. Every other request, whatever its market, goes to the US
     * endpoint. The six financial methods below follow this same two-way split before mapping.
     */
    suspend fun getFinanceAssetsSheet(request: IncomeStatementRequest): AssetsSheetResponse =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getFinanceAssetsSheetHK(request)
            else InterfaceProviderService.mktQuotProvider.getFinanceAssetsSheetUS(request)).mapStrictSuccess()
        }

    /**
     * Same HK/US split, driven by CoreIndexRequest.isHK, for cash-flow data returned as
     * CashFlowResponse.
     */
    suspend fun getFinanceCashFlow(request: CoreIndexRequest): CashFlowResponse =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getFinanceCashFlowHK(request)
            else InterfaceProviderService.mktQuotProvider.getFinanceCashFlowUS(request)).mapStrictSuccess()
        }

    /**
     * Same HK/US split for core index data, using CoreIndexRequest.isHK.
     */
    suspend fun getFinanceCoreIndex(request: CoreIndexRequest): CoreIndexResponse =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getFinanceCoreIndexHK(request)
            else InterfaceProviderService.mktQuotProvider.getFinanceCoreIndexUS(request)).mapStrictSuccess()
        }

    /**
     * Same HK/US split for the income statement, returned as IncomeStatementResponse.
     */
    suspend fun getFinanceIncomeStatement(request: IncomeStatementRequest): IncomeStatementResponse =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getFinanceIncomeStatementHK(request)
            else InterfaceProviderService.mktQuotProvider.getFinanceIncomeStatementUS(request)).mapStrictSuccess()
        }

    /**
     * Same HK/US split, but it returns a list of BalanceStatementModel rather than a response
     * wrapper type.
     */
    suspend fun getFinancialBalance(request: IncomeStatementRequest): ArrayList<BalanceStatementModel> =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getBalanceStatementHK(request)
            else InterfaceProviderService.mktQuotProvider.getBalanceStatementUS(request)).mapStrictSuccess()
        }

    /**
     * Same HK/US split. It calls the ClashFlow endpoints and returns a list of ClashFlowModel.
     */
    suspend fun getFinancialCashFlow(request: CoreIndexRequest): ArrayList<ClashFlowModel> =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getClashFlowHK(request)
            else InterfaceProviderService.mktQuotProvider.getClashFlowUS(request)).mapStrictSuccess()
        }

    /**
     * Same HK/US split. It returns a list of IncomeStatementModel from the IncomeStatement
     * endpoints.
     */
    suspend fun getFinancialIncome(request: IncomeStatementRequest): ArrayList<IncomeStatementModel> =
        withContext(Dispatchers.IO) {
            (if (request.isHK) InterfaceProviderService.mktQuotProvider.getIncomeStatementHK(request)
            else InterfaceProviderService.mktQuotProvider.getIncomeStatementUS(request)).mapStrictSuccess()
        }

    /**
     * Passes the given NoParamsRequest through and returns the mapped QuotLevelEntity.
     */
    suspend fun getQuotLevel(request: NoParamsRequest): QuotLevelEntity =
        withContext(Dispatchers.IO) {
            InterfaceProviderService.mktQuotProvider.getQuotLevel(request).mapStrictSuccess()
        }

    /**
     * Goes to NetProviderService.marketProvider and returns the mapped RankListResponse. It is
     * unrelated to getHotRankList, which uses mktQuotProvider.
     */
    suspend fun getRankList(request: RankListRequest): RankListResponse =
        withContext(Dispatchers.IO) {
            NetProviderService.marketProvider.getRankList(request).mapStrictSuccess()
        }

}
