/*
 * Declares a stateless Retrofit interface that maps quote, chart, financial-statement,
 * price-reminder, broker-ranking, IPO and money-flow endpoints to POST calls, each with a request
 * object as its body and a BaseResponse-wrapped result. Every path is a companion constant built
 * by joining one of two private prefixes with an endpoint suffix, and the methods reference those
 * constants in their @POST annotations. Several paths are bound twice, once as a suspend method
 * and once as a Single, with the same body and result types. HK and US variants differ only in one
 * path segment, so callers choose the market by choosing the method.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.stock.StockPriceAlertModel
import cn.belnorex.data.network.entity.stock.news.MoneyFlowTrendResponse
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.data.network.entity.va.TradeDetailResp
import cn.belnorex.data.network.zeropocket.request.TenRankRequest
import cn.belnorex.data.network.zeropocket.request.TopFiveRequest
import cn.belnorex.data.network.zeropocket.request.ipo.IPOMarginInfo
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.data.network.zeropocket.request.stock.BrokersHoldRadioRequest
import cn.belnorex.data.network.zeropocket.request.stock.BuyOrSaleBrokersRequest
import cn.belnorex.data.network.zeropocket.request.stock.ConstituentListRequest
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.request.stock.FinancialCurrencyRequest
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.MiniKRequest
import cn.belnorex.data.network.zeropocket.request.stock.MoneyRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindSaveRequest
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.data.network.zeropocket.request.stock.WatchListQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.WatchsQuotReq
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingItem
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingRequest
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredListResponse
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredRequest
import cn.belnorex.data.network.zeropocket.response.option.MiniKResponse
import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponse
import cn.belnorex.data.network.zeropocket.response.stock.BalanceStatementModel
import cn.belnorex.data.network.zeropocket.response.stock.BriefCompanyResponse
import cn.belnorex.data.network.zeropocket.response.stock.BriefInfoResponse
import cn.belnorex.data.network.zeropocket.response.stock.BrokersHoldRadioResponse
import cn.belnorex.data.network.zeropocket.response.stock.BuyOrSaleBrokersResponse
import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponse
import cn.belnorex.data.network.zeropocket.response.stock.ClashFlowModel
import cn.belnorex.data.network.zeropocket.response.stock.ConstituentListResponse
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponse
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementModel
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponse
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockRemindResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.stock.WatchListItemModel

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.rxjava3.core.Single

/**
 * Retrofit service for the quote and market-info endpoints. Every path below starts with "/", so
 * Retrofit resolves it from the host root and drops any path segment on the base URL. Suspend
 * methods return the body directly, and a non-2xx status is thrown as an HttpException. The
 * non-suspend methods return the Single wrapper instead.
 */
interface IMKTQuotProvider {
    /**
     * Holds route constants only; each must be a const val because annotation arguments have to be
     * compile-time constants, and templates that join other const vals still qualify.
     */
    companion object {
        /**
         * Prefix for the mktinfo-core routes; it ends in "wt/". It serves the financial-statement,
         * broker, IPO, brief and money-flow paths as well as news, e.g. FETCH_BRIEF resolves to
         * "/api/mktinfo-core/open/wt/mktinfo_api/fetch_stk_brief".
         */
        private const val API_STOCK_NEWS_ROUTE = "/api/mktinfo-core/open/wt/"

        /**
         * Prefix for the mktquot-core routes, with no "wt/" segment. Both prefixes end in "/" and
         * the suffixes do not start with one, so GET_QUOT joins to
         * "/api/mktquot-core/open/mktinfo_api/get_quot"; a leading slash on a suffix would produce
         * "//".
         */
        private const val API_MKTQUOT_CORE_ROUTE = "/api/mktquot-core/open/"

        /**
         * Shared by getQuot and getQuotForLandscape, so editing it moves both calls together.
         */
        const val GET_QUOT = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_quot"

        //获取分时
        const val GET_TIMESHARING = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_timesharing"

        // 获取盘前盘后分时数据
        const val GET_APPEND_US_TIMESHARING =
            "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_append_us_timesharing"

        //获取五日分时
        const val GET_FIVE_TS = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_five_ts"

        //获取K线
        const val GET_KLINE = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_history_quot"

        // 社保&北向前十排名
        const val GET_TEN_RANK = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_hsgt_details"

        // 热门股票详情
        const val FETCH_STK_INDEX = "${API_STOCK_NEWS_ROUTE}mktinfo_api/fetch_stk_index"

        // 卖出的大经纪商排名列表
        const val NET_BUY_OR_SALE_BROKERS =
            "${API_STOCK_NEWS_ROUTE}analyze/netBuyOrSaleBrokers"

        // 买入的大经纪商排名列表
        const val BROKERS_HOLD_STOCK =
            "${API_STOCK_NEWS_ROUTE}analyze/brokersHoldStock"

        //期权行情
        const val NEW_OPTION_QUOT = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_option_quot2"

        //获取打板数据
        const val GET_OPTION_QUOT = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_option_quot"

        //获取资产成交明细
        const val GET_ASSET_TRADE_DATA = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_asset_trade_data"

        // 热门排名榜单
        const val HOT_RANK_LIST = "${API_MKTQUOT_CORE_ROUTE}rank_api/get_hot_rank_list"

        // 获取迷你K
        const val GET_MINI_K = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_mini_k"

        /**
         * Read by queryStockRemind, which posts a StockRemindRequest.
         */
        const val FETCH_STK_PRICE_REMINDER = "${API_MKTQUOT_CORE_ROUTE}reminder_api/fetch_stk_price_reminder"
        // 主动询价接口
        const val FETCH_REMINDER_LIST = "${API_MKTQUOT_CORE_ROUTE}reminder_api/fetch_reminder_detail_list"
           // 询价列表
        const val FIND_REMINDER_LIST = "${API_MKTQUOT_CORE_ROUTE}reminder_api/findReminderList"

        /**
         * Used by updateStockRemind, which takes StockRemindSaveRequest, while delete and isExist
         * take the lighter StockRemindRequest.
         */
        const val UPDATE_STK_PRICE_REMINDER = "${API_MKTQUOT_CORE_ROUTE}reminder_api/update_stk_price_reminder"
        // 南向TOP5
        const val GET_TOP_FIVE = "${API_MKTQUOT_CORE_ROUTE}rank_api/get_top_five"

        //获取分钟线
        const val GET_KLINE_MIN = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_history_quot_min"

        // 核心指标
        const val FETCH_FINANCIAL_CORE_INDEX_HK = "${API_STOCK_NEWS_ROUTE}hkfinFinancialRatios/coreIndex"
        /**
         * US counterpart of the HK core-index path; only "usfin" versus "hkfin" differs, and both
         * methods share CoreIndexRequest and CoreIndexResponse.
         */
        const val FETCH_FINANCIAL_CORE_INDEX_US = "${API_STOCK_NEWS_ROUTE}usfinFinancialRatios/coreIndex"

        // 财务报表
        const val FETCH_FININCOME_HK = "${API_STOCK_NEWS_ROUTE}hkfinIncome/queryBarGraph"
        /**
         * Bar-graph income path for US, paired with FETCH_FININCOME_HK; both return
         * IncomeStatementResponse.
         */
        const val FETCH_FININCOME_US = "${API_STOCK_NEWS_ROUTE}usfinIncome/queryBarGraph"

        // 收入报表(折线图)、资产负债表(折线图)、现金流量表(折线图)
        const val NEW_INCOME_HK = "${API_STOCK_NEWS_ROUTE}hkfinIncome/queryGraphIndex"
        /**
         * The queryGraphIndex paths back the list-returning statement methods (ArrayList of
         * models), unlike the queryBarGraph paths, which return a single response object.
         */
        const val NEW_INCOME_US = "${API_STOCK_NEWS_ROUTE}usfinIncome/queryGraphIndex"
        /**
         * Balance graph paths are read by getBalanceStatementHK/US with an IncomeStatementRequest
         * body.
         */
        const val NEW_BALANCE_HK = "${API_STOCK_NEWS_ROUTE}hkfinBalance/queryGraphIndex"
        const val NEW_BALANCE_US = "${API_STOCK_NEWS_ROUTE}usfinBalance/queryGraphIndex"
        /**
         * Cash-flow graph paths take a CoreIndexRequest body, not the IncomeStatementRequest used
         * by the income and balance graphs.
         */
        const val NEW_CASH_FLOW_HK = "${API_STOCK_NEWS_ROUTE}hkfinCashflow/queryGraphIndex"
        const val NEW_CASH_FLOW_US = "${API_STOCK_NEWS_ROUTE}usfinCashflow/queryGraphIndex"

        // 资产负债表
        const val FETCH_FINBALANCE_US = "${API_STOCK_NEWS_ROUTE}usfinBalance/queryBarGraph"
        /**
         * Declared after its US twin; declaration order has no effect on resolution.
         */
        const val FETCH_FINBALANCE_HK = "${API_STOCK_NEWS_ROUTE}hkfinBalance/queryBarGraph"

        // 现金流量表
        const val FETCH_FINCASHFLOW_HK = "${API_STOCK_NEWS_ROUTE}hkfinCashflow/queryBarGraph"
        /**
         * US cash-flow bar graph, read by getFinanceCashFlowUS with a CoreIndexRequest body.
         */
        const val FETCH_FINCASHFLOW_US = "${API_STOCK_NEWS_ROUTE}usfinCashflow/queryBarGraph"

        // 股票询价
        const val DELETE_STK_PRICE_REMINDER = "${API_MKTQUOT_CORE_ROUTE}reminder_api/delete_stk_price_reminder"

        // 股票是否已经询价
        const val STOCK_REMINDER_ISEXIST = "${API_MKTQUOT_CORE_ROUTE}reminder_api/isExist"

         /**
          * Read by fetchFinancialCurrency, whose result is a bare String inside BaseResponse.
          */
         const val FETCH_FINANCIAL_CURRENCY = "${API_STOCK_NEWS_ROUTE}hkStockInfo/fetchStkUint"

         /**
          * Posted with an empty NoParamsRequest by getQuotLevel.
          */
         const val GET_QUOT_LEVEL = "${API_MKTQUOT_CORE_ROUTE}quotLevel/getQuotLevel"

        /**
         * 保证金中可融资股票行情
         */
        const val MARGIN_STOCK_QUOTE = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/get_fundable_quot"

        /**
         * IPO routes sit under the mktinfo-core prefix, not mktquot-core.
         */
        const val ALREADY_LISTING = "${API_STOCK_NEWS_ROUTE}ipo_api/already_listing"

        /**
         * Bound to getDeliveredList with a DeliveredRequest body.
         */
        const val FIND_APPLICATION_LISTING = "${API_STOCK_NEWS_ROUTE}ipo_api/find_application_listing"

        /**
         * Bound to getMarginInfo, which shares the NewStockDetailRequest body type with
         * getBriefInfo.
         */
        const val MARGIN_INFO = "${API_STOCK_NEWS_ROUTE}ipo_api/margin_info"

        /**
         * Brief-info path, read by getBriefInfo.
         */
        const val FETCH_BRIEF = "${API_STOCK_NEWS_ROUTE}mktinfo_api/fetch_stk_brief"

        /**
         * Unlike the other info lookups, this industry list lives under the mktquot-core prefix.
         */
        const val FETCH_IND_STK_LIST = "${API_MKTQUOT_CORE_ROUTE}mktinfo_api/fetch_ind_stk_list"



        /**
         * 资金流向，交易概览
         */
        const val FETCH_STK_MONEY_FLOW = "${API_STOCK_NEWS_ROUTE}mktinfo_api/fetch_stk_money_flow"

        /**
         * 主力资金流向
         */
        const val FETCH_STK_MONEY_FLOW_TREND = "${API_STOCK_NEWS_ROUTE}mktinfo_api/fetch_stk_money_flow_trend"
    }

    /**
     * Suspend form of the quote call; with a suspend method Retrofit runs the request when the
     * coroutine calls it.
     */
    @POST(GET_QUOT)
    suspend fun getQuot(@Body body: KMTQuotRequest): BaseResponse<MKTQuotResponse>

   /**
    * Same path and body as getQuot; it returns the Single wrapper instead of suspending.
    */
   @POST(GET_QUOT)
    fun getQuotForLandscape(@Body body: KMTQuotRequest): Single<BaseResponse<MKTQuotResponse>>
    //-----------------分时-----------------
    @POST(GET_TIMESHARING)
    suspend fun getTimesharing(@Body body: TimesharingRequest): BaseResponse<TimesharingResponse>

    /**
     * Single twin of getTimesharing. Retrofit only builds Single-returning methods when an RxJava
     * 3 call adapter is registered. The request is not sent until the Single is subscribed, and
     * each subscription sends it again.
     */
    @POST(GET_TIMESHARING)
    fun getTimesharingForLandscape(@Body body: TimesharingRequest): Single<BaseResponse<TimesharingResponse>>

    /**
     * Five-day intraday uses the same TimesharingRequest and TimesharingResponse as the single-day
     * call; only the path differs.
     */
    @POST(GET_FIVE_TS)
    suspend fun getFiveDay(@Body body: TimesharingRequest): BaseResponse<TimesharingResponse>

    /**
     * Single twin of getFiveDay on the same path.
     */
    @POST(GET_FIVE_TS)
    fun getFiveDayForLandscape(@Body body: TimesharingRequest): Single<BaseResponse<TimesharingResponse>>

    //-----------------k线-----------------
    @POST(GET_KLINE)
   suspend fun getKLine(@Body body: KLineRequest): BaseResponse<StockKLineResponse>

    //-----------------k线-----------------
    @POST(GET_KLINE)
    fun getKLineForLandscape(@Body body: KLineRequest): Single<BaseResponse<StockKLineResponse>>

    /**
     * 获取盘前盘后分时数据
     */
    @POST(GET_APPEND_US_TIMESHARING)
    suspend fun getTimesharingPreOrAfter(@Body body: TimesharingRequest):
            BaseResponse<TimesharingResponse>


    /**
     * Single twin of getTimesharingPreOrAfter, sharing the same path and types.
     */
    @POST(GET_APPEND_US_TIMESHARING)
    fun getAppendUSTimesharingForLandscape(@Body body: TimesharingRequest): Single<BaseResponse<TimesharingResponse>>

    /**
     * The result maps each String key to rows of string cells, so callers read columns by position
     * inside each inner list.
     */
    @POST(GET_TEN_RANK)
    suspend fun getTenRank(@Body body: TenRankRequest): BaseResponse<Map<String, List<List<String>>>>

    /**
     * Posts to the get_option_quot path, and returns the same WatchListItemModel list as
     * getWatchsQuot and getMarginStockQuote.
     */
    @POST(GET_OPTION_QUOT)
    suspend fun getWatchListQuot(@Body body: WatchListQuotRequest): BaseResponse<List<WatchListItemModel>>

    /**
     * Uses the get_option_quot2 path with a WatchsQuotReq body rather than WatchListQuotRequest.
     */
    @POST(NEW_OPTION_QUOT)
    suspend fun getWatchsQuot(@Body body: WatchsQuotReq): BaseResponse<List<WatchListItemModel>>

    /**
     *  获取资产成交明细数据
     */
    @POST(GET_ASSET_TRADE_DATA)
    suspend fun getTradeList(@Body body: TradeListRequest): BaseResponse<TradeDetailResp>

    /**
     * 热门排行榜数据
     * #body not null
     */
    @POST(HOT_RANK_LIST)
    suspend fun getHotRankList(@Body request: NoParamsRequest):
            BaseResponse<ArrayList<HashMap<String, ArrayList<StockData>>>>

    /**
     * Returns untyped rows: each inner list is one row of string cells.
     */
    @POST(GET_TOP_FIVE)
    suspend fun getTopFive(@Body body: TopFiveRequest): BaseResponse<List<List<String>>>

    /**
     * Returns mini K-line series grouped under String keys, one list of MiniKResponse per key.
     */
    @POST(GET_MINI_K)
    suspend fun getMiniK(@Body body: MiniKRequest): BaseResponse<Map<String, List<MiniKResponse>>>

    /**
     * 获取股票提醒
     */
    @POST(FETCH_STK_PRICE_REMINDER)
    suspend fun queryStockRemind(@Body request: StockRemindRequest): BaseResponse<StockRemindResponse>

    /**
     * 主动询价接口
     */
    @POST(FETCH_REMINDER_LIST)
    suspend fun getAlertList(): BaseResponse<List<StockPriceAlertModel>>

    /**
     * 询价列表
     */
    @POST(FIND_REMINDER_LIST)
    suspend fun findReminderList(@Body body: NoParamsRequest): BaseResponse<List<String>>

    /**
     * 保存股票提醒
     */
    @POST(UPDATE_STK_PRICE_REMINDER)
    suspend fun updateStockRemind(@Body request: StockRemindSaveRequest): BaseResponse<Any>

    /**
     * 删除股票提醒
     */
    @POST(DELETE_STK_PRICE_REMINDER)
    suspend fun deleteStockRemind(@Body request: StockRemindRequest): BaseResponse<Any>

    /**
     * Minute K-line shares KLineRequest and StockKLineResponse with getKLine; only the
     * get_history_quot_min path differs.
     */
    @POST(GET_KLINE_MIN)
     suspend fun getMinuteKLine(@Body body: KLineRequest): BaseResponse<StockKLineResponse>

    /**
     * Single twin of getMinuteKLine on the same path.
     */
    @POST(GET_KLINE_MIN)
    fun getMinuteKLineForLandscape(@Body body: KLineRequest): Single<BaseResponse<StockKLineResponse>>

    /**
     * Posts to FETCH_STK_INDEX with a MoneyRequest body, the same body type as the two money-flow
     * calls.
     */
    @POST(FETCH_STK_INDEX)
    fun getBriefCompanyInfoFromNet(@Body body: MoneyRequest): Single<BaseResponse<BriefCompanyResponse>>

    /**
     * HK income bar graph; the US method below differs only in path.
     */
    @POST(FETCH_FININCOME_HK)
    suspend fun getFinanceIncomeStatementHK(@Body body: IncomeStatementRequest): BaseResponse<IncomeStatementResponse>

    /**
     * US income bar graph, same body and result types as the HK method.
     */
    @POST(FETCH_FININCOME_US)
     suspend fun getFinanceIncomeStatementUS(@Body body: IncomeStatementRequest): BaseResponse<IncomeStatementResponse>

    /**
     * Graph-index income data comes back as a list of IncomeStatementModel entries rather than one
     * response object.
     */
    @POST(NEW_INCOME_HK)
    suspend fun getIncomeStatementHK(@Body body: IncomeStatementRequest): BaseResponse<ArrayList<IncomeStatementModel>>

    /**
     * US variant of getIncomeStatementHK.
     */
    @POST(NEW_INCOME_US)
    suspend fun getIncomeStatementUS(@Body body: IncomeStatementRequest): BaseResponse<ArrayList<IncomeStatementModel>>

    /**
     * Balance graph reuses IncomeStatementRequest as its body type.
     */
    @POST(NEW_BALANCE_HK)
    suspend fun getBalanceStatementHK(@Body body: IncomeStatementRequest): BaseResponse<ArrayList<BalanceStatementModel>>

    /**
     * US variant of getBalanceStatementHK.
     */
    @POST(NEW_BALANCE_US)
    suspend fun getBalanceStatementUS(@Body body: IncomeStatementRequest): BaseResponse<ArrayList<BalanceStatementModel>>

    /**
     * Cash-flow graph for HK, posted with CoreIndexRequest and returning a list of ClashFlowModel.
     */
    @POST(NEW_CASH_FLOW_HK)
    suspend fun getClashFlowHK(@Body body: CoreIndexRequest): BaseResponse<ArrayList<ClashFlowModel>>

    /**
     * US variant of getClashFlowHK.
     */
    @POST(NEW_CASH_FLOW_US)
    suspend fun getClashFlowUS(@Body body: CoreIndexRequest): BaseResponse<ArrayList<ClashFlowModel>>

    /**
     * Core financial ratios for HK; the US method differs only by path.
     */
    @POST(FETCH_FINANCIAL_CORE_INDEX_HK)
    suspend fun getFinanceCoreIndexHK(@Body body: CoreIndexRequest): BaseResponse<CoreIndexResponse>

    /**
     * US variant of getFinanceCoreIndexHK.
     */
    @POST(FETCH_FINANCIAL_CORE_INDEX_US)
    suspend fun getFinanceCoreIndexUS(@Body body: CoreIndexRequest): BaseResponse<CoreIndexResponse>

    /**
     * Balance-sheet bar graph, mapped to AssetsSheetResponse.
     */
    @POST(FETCH_FINBALANCE_US)
    suspend fun getFinanceAssetsSheetUS(@Body body: IncomeStatementRequest): BaseResponse<AssetsSheetResponse>

    /**
     * HK variant of getFinanceAssetsSheetUS.
     */
    @POST(FETCH_FINBALANCE_HK)
    suspend fun getFinanceAssetsSheetHK(@Body body: IncomeStatementRequest): BaseResponse<AssetsSheetResponse>

    /**
     * Cash-flow bar graph, posted with CoreIndexRequest rather than IncomeStatementRequest.
     */
    @POST(FETCH_FINCASHFLOW_HK)
    suspend fun getFinanceCashFlowHK(@Body body: CoreIndexRequest): BaseResponse<CashFlowResponse>

    /**
     * US variant of getFinanceCashFlowHK.
     */
    @POST(FETCH_FINCASHFLOW_US)
    suspend fun getFinanceCashFlowUS(@Body body: CoreIndexRequest): BaseResponse<CashFlowResponse>

    /**
     * Returns the Single wrapper rather than suspending, like getBrokersHoldStock.
     */
    @POST(NET_BUY_OR_SALE_BROKERS)
    fun getBuyOrSaleBrokers(@Body body: BuyOrSaleBrokersRequest):Single<BaseResponse<BuyOrSaleBrokersResponse>>

    /**
     * Returns a Single, so nothing is sent until it is subscribed.
     */
    @POST(BROKERS_HOLD_STOCK)
    fun getBrokersHoldStock(@Body body: BrokersHoldRadioRequest):Single<BaseResponse<BrokersHoldRadioResponse>>

    /**
     * Result is a Boolean inside BaseResponse; shares the StockRemindRequest body with the fetch
     * and delete reminder calls.
     */
    @POST(STOCK_REMINDER_ISEXIST)
     suspend fun getReminderIsExist(@Body body: StockRemindRequest): BaseResponse<Boolean>

    @POST(FETCH_FINANCIAL_CURRENCY)
    suspend fun fetchFinancialCurrency(@Body body: FinancialCurrencyRequest?): BaseResponse<String>


    /**
     * Takes an empty NoParamsRequest body and returns a QuotLevelEntity.
     */
    @POST(GET_QUOT_LEVEL)
    suspend fun getQuotLevel(@Body body: NoParamsRequest): BaseResponse<QuotLevelEntity>

    /**
     * Reuses the WatchListQuotRequest body and WatchListItemModel list of getWatchListQuot, but
     * posts to the get_fundable_quot path.
     */
    @POST(MARGIN_STOCK_QUOTE)
    suspend fun getMarginStockQuote(@Body body: WatchListQuotRequest): BaseResponse<List<WatchListItemModel>>

    /**
     * IPO-已上市
     */
    @POST(ALREADY_LISTING)
    suspend fun getAlreadyListing(@Body body: AlreadyListingRequest): BaseResponse<List<AlreadyListingItem>>

    /**
     * IPO-已交付列表
     */
    @POST(FIND_APPLICATION_LISTING)
    suspend fun getDeliveredList(@Body body: DeliveredRequest): BaseResponse<DeliveredListResponse>

    /**
     * IPO-新股辅助信息
     */
    @POST(MARGIN_INFO)
    suspend fun getMarginInfo(@Body body: NewStockDetailRequest): BaseResponse<IPOMarginInfo>

    /***
     * 行业股票列表
     * */
    @POST(FETCH_IND_STK_LIST)
    suspend fun getConstituentList(@Body body: ConstituentListRequest): BaseResponse<ConstituentListResponse>

    /**
     * 获取基本信息
     */
    @POST(FETCH_BRIEF)
    suspend fun getBriefInfo(@Body body: NewStockDetailRequest): BaseResponse<BriefInfoResponse>


    /**
     * 主力资金流向
     */
    @POST(FETCH_STK_MONEY_FLOW_TREND)
    fun getMoneyFlowTrend(@Body body: MoneyRequest): Single<BaseResponse<MoneyFlowTrendResponse>>

    /**
     * 资金流向，交易概览
     */
    @POST(FETCH_STK_MONEY_FLOW)
    fun getMoneyFlow(@Body body: MoneyRequest): Single<BaseResponse<MoneyInfoResponse.Data.MoneyFlow>>
}
