/*
 * Declares the Retrofit service for market quotes and rankings, watchlist groups and stocks, price
 * reminders, broker data and the new-stock calendar, with no state of its own, so calls need no
 * order among themselves. Suspend methods return the decoded body and throw when the HTTP status
 * is not 2xx, while Single methods send nothing until subscribed. Paths that start with "api/"
 * resolve under the base URL's own path, whereas paths that start with "/" replace that path from
 * the host root. Several endpoints are declared twice with the same path and query, differing only
 * in a YY-Android-Internal header.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.ErrorableResponse
import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.market.AHListRequest
import cn.belnorex.data.network.entity.market.AHListResponse
import cn.belnorex.data.network.entity.market.DigitalCurrencyResponse
import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.data.network.entity.market.HotIndustryRankResponse
import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusReq
import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusResponse
import cn.belnorex.data.network.entity.market.IpoMarginResponse
import cn.belnorex.data.network.entity.market.ListedResponse
import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.entity.market.MarketCloseTimeResponse
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.entity.market.MiniLineReq
import cn.belnorex.data.network.entity.market.MiniLineResponse
import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import cn.belnorex.data.network.entity.market.RankAhResponse
import cn.belnorex.data.network.entity.market.StockCalendarPurchasingResponse
import cn.belnorex.data.network.entity.market.StockRankResponse
import cn.belnorex.data.network.entity.market.ToBeListedResponse
import cn.belnorex.data.network.entity.market.TradeQuoteResponseV3
import cn.belnorex.data.network.entity.market.WarrantSearchResponse
import cn.belnorex.data.network.entity.market.WarrantsResponse
import cn.belnorex.data.network.entity.stock.CouponsReq
import cn.belnorex.data.network.entity.stock.CouponsResponse
import cn.belnorex.data.network.entity.stock.DeliveredResponse
import cn.belnorex.data.network.entity.stock.DiscountPackageResp
import cn.belnorex.data.network.entity.stock.IpoStockInfoResponse
import cn.belnorex.data.network.entity.stock.IpoStockStatusResponse
import cn.belnorex.data.network.entity.stock.IssueInfoResponse
import cn.belnorex.data.network.entity.stock.NewStockPushInfoRequest
import cn.belnorex.data.network.entity.stock.NewStockPushInfoResponse
import cn.belnorex.data.network.entity.stock.QueryLightResponse
import cn.belnorex.data.network.entity.stock.RemindLastInfoResponse
import cn.belnorex.data.network.entity.stock.SimpleQuoteResponse
import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse
import cn.belnorex.data.network.entity.stock.StockIpoInfoResponse
import cn.belnorex.data.network.entity.stock.StockRemindPriceInfoResponse
import cn.belnorex.data.network.entity.stock.StockRemindUpdateRequest
import cn.belnorex.data.network.entity.stock.StockRemindUpdateResponse
import cn.belnorex.data.network.entity.stock.TradeDetailMoreResponse
import cn.belnorex.data.network.entity.stock.news.AgencyRatingResponse
import cn.belnorex.data.network.entity.stock.news.BrokerHoldDetailResponse
import cn.belnorex.data.network.entity.stock.news.BrokerNetData
import cn.belnorex.data.network.entity.stock.news.BrokerRatioMoreResponse
import cn.belnorex.data.network.entity.stock.news.BrokerTableData
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.AddTabRequest
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import cn.belnorex.data.network.entity.watchlist.DeleteTabRequest
import cn.belnorex.data.network.entity.watchlist.FirstIntroListResponse
import cn.belnorex.data.network.entity.watchlist.GuideStockListResponse
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.data.network.entity.watchlist.SyncFlagResponse
import cn.belnorex.data.network.entity.watchlist.TopStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateSyncFlagResponse
import cn.belnorex.data.network.entity.watchlist.UpdateTabOrderRequest
import cn.belnorex.data.network.entity.watchlist.UpdateTabRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistIndexRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistIndexResponse
import cn.belnorex.data.network.entity.watchlist.WatchlistInfoRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistInfoResponse
import cn.belnorex.data.network.entity.watchlist.WatchlistUpdateRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistUpdateResponse
import cn.belnorex.data.network.zeropocket.request.market.HeatMapListRequest
import cn.belnorex.data.network.zeropocket.request.market.MKTMainRequest
import cn.belnorex.data.network.zeropocket.request.stock.RankListRequest
import cn.belnorex.data.network.zeropocket.response.stock.RankListResponse

import com.google.gson.JsonElement

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import io.reactivex.rxjava3.core.Single

/**
 * 行情接口
 */
interface IMarketProvider {
    /**
     * 获取港股大盘指数
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_market_index")
    suspend fun queryMarketHkQuote(@Body req: MKTMainRequest): MarketNewQuoteResp

    /**
     * 获取美股大盘指数
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_market_index")
    suspend fun queryMarketUsQuote(@Body req: MKTMainRequest): MarketNewQuoteResp

    /**
     * 获取沪深大盘指数
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_market_index")
    suspend fun queryMarketHsQuote(@Body req: MKTMainRequest): MarketNewQuoteResp

    /**
     * 获取沪深大盘指数
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_market_index")
    suspend fun queryMarketHSGTQuote2(@Body req: MKTMainRequest): MarketNewQuoteResp

    /**
     * 获取美股排名信息
     */
    @POST("api/mktquot-core/open/rank_api/get_quote_rank_list")
    suspend fun getRankList(@Body request: RankListRequest): BaseResponse<RankListResponse>

    /**
     * 获取AH股 排名列表
     */
    @POST("api/mktquot-core/open/rank_api/get_ah_quote_rank_list")
    suspend fun getAHList(@Body request: AHListRequest): BaseResponse<AHListResponse>

    /**
     * 获取AH股 省份榜、行业榜、概念榜（热门/常规板块）
     * A page of a list comes as its ids, the top five (MarketRepository.getTopFive) as rows of values: each caller
     * casts the elements to the form it asked for.
     */
    @POST("api/mktquot-core/open/rank_api/get_rank_list")
    suspend fun getRankList(@Body mkt: String): BaseResponse<List<Any>>

    /**
     * Sends the market as a raw String body, as most "api/mktquot-core" list calls here do; how
     * that String is encoded depends on the converter Retrofit was built with. The reply shares
     * StockRankResponse with the other top-change and board lists.
     */
    @POST("api/mktquot-core/open/mktinfo_api/get_ah_top_change_list")
    suspend fun getAHTopChangeList(@Body mkt: String): StockRankResponse

    /**
     * 获取沪港通北向、沪港通南向交易标的/深、深港通北向、深港通南向交易标的
     */
    @POST("api/mktquot-core/open/mktinfo_api/get_top_change_list_more")
    suspend fun queryHSGHotFromNet(@Body mkt: String): StockRankResponse

    /**
     * 获取沪港通北向、沪港通南向交易标的/深、深港通北向、深港通南向交易标的
     */
    @POST("api/mktquot-core/open/mktinfo_api/get_top_change_list_changePct")
    suspend fun queryHSGTHotFromNet(@Body mkt: String): StockRankResponse

    /**
     * 获取AH股排名（读缓存）
     */
    @GET("/app/v3/quote/user/query/stockahrank")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryAhStockRankFromCache(
        @Query("list") list: String,
        @Query("sort_field") sortField: Int,
        @Query("reverse") reverse: Int
    ): RankAhResponse

    /**
     * Same path and query parameters as queryAhStockRankFromCache; only the header differs, so any
     * difference between the two calls depends on whatever handles that header. The list,
     * sort_field and reverse values must match the cache call for both to describe the same
     * ranking.
     */
    @GET("/app/v3/quote/user/query/stockahrank")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryAhStockRankFromNet(
        @Query("list") list: String,
        @Query("sort_field") sortField: Int,
        @Query("reverse") reverse: Int
    ): RankAhResponse

    /**
     * 全部港股（全部）
     */
    @POST("api/mktquot-core/open/mktinfo_api/find_topChange_List")
    suspend fun queryAllHkFromNet(@Body mkt: String): StockRankResponse

    /**
     * 美股全部（指数榜）
     */
    @POST("api/mktquot-core/open/mktinfo_api/find_index_List")
    suspend fun queryUsHotFromNet(@Body mkt: String): StockRankResponse

    /**
     * 港股主板
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_main_board_list_more")
    suspend fun queryHKMainFromNet(@Body mkt: String): StockRankResponse

    /**
     * 港股创业板
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_gem_board_list_more")
    suspend fun queryHKGemFromNet(@Body mkt: String): StockRankResponse

    /**
     * 港股ETF
     */
    @POST("api/mktquot-core/open/warrant_api/find_etf_List")
    suspend fun queryHKETFFromNet(@Body mkt: String): StockRankResponse

    /**
     * 当日大盘指数，主要指数切换价格
     */
    @GET("/app/v3/quote/user/query/stockrank")
    suspend fun queryStockRankList(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): MarketNewQuoteResp

    /**
     * 火币币种行情
     */
    @GET("/app/v1/quote/user/query/coinquote")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun getDigitalCurrencyDataFromCache(
        @Query("ver") version: Int, @Query("symbol") symbol: String,
        @Query("num") num: Int, @Query("kt") granularity: String
    ): DigitalCurrencyResponse

    /**
     * 火币币种行情
     */
    @GET("/app/v1/quote/user/query/coinquote")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun getDigitalCurrencyDataFromNet (
        @Query("ver") version: Int, @Query("symbol") symbol: String,
        @Query("num") num: Int, @Query("kt") granularity: String
    ): DigitalCurrencyResponse

    /**
     * 热门行业/概念/地域/沪港通/深港通/港股通（沪）/港股通（深）
     */
    @GET("/app/v1/quote/user/query/industryconceptrank")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryIndustryRankFromCache(
        @Query("marketid") marketId: String, @Query("list_type") type: String,
        @Query("reverse") reverse: Int
    ): HotIndustryRankResponse

    /**
     * 热门行业/概念/地域/沪港通/深港通/港股通（沪）/港股通（深）
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_indu_list_more")
    suspend fun queryIndustryRankFromNet(@Body params: String): HotIndustryRankResponse

    /**
     * 热门行业/概念/地域/沪港通/深港通/港股通（沪）/港股通（深）
     */
    @GET("/app/v1/quote/user/query/oneconceptindustryrank")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryOneConceptRankFromCache(
        @Query("marketid") marketId: String,
        @Query("list_type") listType: String,
        @Query("reverse") reverse:Int,
        @Query("sector") sector:String
    ): OneConceptRankResponse

    /**
     * 热门行业/概念/地域/沪港通/深港通/港股通（沪）/港股通（深）
     */
    @GET("/app/v1/quote/user/query/oneconceptindustryrank")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryOneConceptRankFromNet(
        @Query("marketid") marketId: String,
        @Query("list_type") listType: String,
        @Query("reverse") reverse:Int,
        @Query("sector") sector:String
    ): OneConceptRankResponse

    /**
     * 热门行业/概念/地域/沪港通/深港通/港股通（沪）/港股通（深）
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_indu_stks")
    suspend fun queryOneConceptRankFromNet2(@Body mkt: String): OneConceptRankResponse

    /**
     * Returns the same HotIndustryRankResponse as queryIndustryRankFromNet but hits
     * fetch_lab_list_more instead of fetch_indu_list_more, so one parser must fit both replies.
     */
    @POST("api/mktquot-core/open/mktinfo_api/fetch_lab_list_more")
    suspend fun queryConceptsRankFromNet(@Body params: String): HotIndustryRankResponse

    /**
     * 12个市值榜
     */
    @GET("/app/v1/quote/user/query/stockrank")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryStockRankFromCache(
        @Query("marketid") marketId: String, @Query("sort_field") sortField: String,
        @Query("reverse") reverse: Int, @Query("sector") sector:String
    ): StockRankResponse

    /**
     * Twin of queryStockRankFromCache with the save-to-cache header instead of the from-cache one.
     * The Kotlin parameter name never reaches the request; only the annotation name "sort_field"
     * does.
     */
    @GET("/app/v1/quote/user/query/stockrank")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryStockRankFromNet(
        @Query("marketid") marketId: String, @Query("sort_field") softField: String,
        @Query("reverse") reverse: Int, @Query("sector") sector:String
    ): StockRankResponse

    /**
     * 行业+热力图合并接口
     */
    @POST("api/mktquot-core/open/rank_api/get_heat_map_list")
    suspend fun getHeapMapList(@Body request: HeatMapListRequest): HeatMapResponse

    /**
     * Not a suspend function. The return type is Single rather than the body, so a call adapter
     * registered for Single must handle it. Without one, Retrofit fails when it builds this method.
     */
    @POST("/app/v3/portfolio/user/query/indexquote")
    fun queryIndexQuote(@Body request: WatchlistIndexRequest): Single<WatchlistIndexResponse>

    /**
     * The whole value goes into the single "code" query parameter, URL-encoded by Retrofit, so the
     * caller must build the combined market and stock form the server expects.
     */
    @GET("/app/v3/quote/user/query/closetime")
    suspend fun queryMarketCloseTime(@Query("code") marketWithStockCode: String): MarketCloseTimeResponse

    /**
     * Takes no parameters, so this request and queryForeignCurrencyFromNet hit the same URL and
     * differ only in the header below.
     */
    @GET("/app/v2/quote/user/query/fxinfo")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryForeignCurrencyFromCache(): ForeignCurrencyResponse

    /**
     * Counterpart of queryForeignCurrencyFromCache; it sends the save-to-cache header instead of
     * the from-cache one.
     */
    @GET("/app/v2/quote/user/query/fxinfo")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryForeignCurrencyFromNet(): ForeignCurrencyResponse

    /**
     * Like the other Single methods, subscribing sends the request, and each further subscription
     * sends it again, so callers should subscribe once per fetch.
     */
    @GET("/app/v2/quote/user/query/moneyinfo")
    fun getMoneyInfo(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): Single<MoneyInfoResponse>

    /**
     * The query names are case sensitive, so "brkID" must be kept exactly as written.
     */
    @GET("/app/v1/quote/user/query/brkholddetail")
    fun getBrokerHoldDetailInfo(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String,
        @Query("brkID") brokerId: String
    ): Single<BrokerHoldDetailResponse>

    /**
     * Takes the same three keys as getBrokerHoldDetailInfo plus "idx" to request a further slice,
     * and returns BrokerTableData directly rather than a response wrapper.
     */
    @GET("/app/v1/quote/user/query/brkholddetailmore")
    fun getBrokerHoldDetailMore(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String,
        @Query("brkID") brokerId: String,
        @Query("idx") index: Int
    ): Single<BrokerTableData>

    /**
     * The period is passed through as an opaque String; no values for it are checked on the client
     * side.
     */
    @GET("/app/v1/quote/user/query/brknetflowlist")
    fun getBrokerNetFlowList(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String,
        @Query("period") period: String
    ): Single<BrokerNetData>

    /**
     * Keyed only by market and stock code, like getMoreAgencyRatingInfo below.
     */
    @GET("/app/v1/quote/user/query/broholdratemore")
    fun getBrokerRatioMore(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): Single<BrokerRatioMoreResponse>

    /**
     * Same two query keys as getBrokerRatioMore; the reply is decoded as AgencyRatingResponse.
     */
    @GET("/app/v1/quote/user/query/agencyratemore")
    fun getMoreAgencyRatingInfo(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): Single<AgencyRatingResponse>

    /**
     * A suspend call, unlike the neighbouring broker calls that return Single, so it must run
     * inside a coroutine.
     */
    @GET("/app/v1/quote/user/query/reminder")
    suspend fun getStockInfoReminder(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): StockInfoReminderResponse

    @GET("/app/v3/quote/user/query/tradedetailmore")
    suspend fun getTradeDetailMore(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): TradeDetailMoreResponse

    /**
     * "minute" is sent as an integer query value next to the market and stock codes.
     */
    @GET("/app/v3/quote/user/query/tradequote")
    suspend fun queryTradeQuoteV3(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String,
        @Query("minute") minute: Int
    ): TradeQuoteResponseV3

    // -------------------------watchList All-------------------------------

    /**
     * 重命名用户股票分组
     */
    @POST("/app/v4/portfolio/user/update/tab")
    suspend fun updateTab(@Body req: UpdateTabRequest): ErrorableResponse

    /**
     * 删除用户股票分组
     */
    @POST("/app/v4/portfolio/user/del/tab")
    suspend fun deleteTab(@Body req: DeleteTabRequest): ErrorableResponse

    /**
     * 新增用户股票分组
     */
    @POST("/app/v4/portfolio/user/add/tab")
    suspend fun addTab(@Body req: AddTabRequest): ErrorableResponse

    /**
     * 更新用户股票分组排序
     */
    @POST("/app/v4/portfolio/user/update/taborder")
    suspend fun updateTabOrder(@Body req: UpdateTabOrderRequest): ErrorableResponse

    /**
     * 上传自选股列表
     */
    @POST("/app/v4/portfolio/user/update/stocktab")
    suspend fun uploadWatchlist(@Body req: UpdateStockRequest): ErrorableResponse

    /**
     * 新增股票或基金
     */
    @POST("/app/v4/portfolio/user/add/stock")
    suspend fun addStockOrFund(@Body req: AddStockRequest): ErrorableResponse

    /**
     * 置顶股票
     */
    @POST("/app/v4/portfolio/user/add/topstock")
    suspend fun addTopStock(@Body req: TopStockRequest): ErrorableResponse

    /**
     * 取消置顶股票
     */
    @POST("/app/v4/portfolio/user/del/topstock")
    suspend fun delTopStock(@Body req: TopStockRequest): ErrorableResponse

    /**
     * Calls a fixed path with the stock code already in the URL. Because it returns
     * Response<ResponseBody>, a non-2xx status does not throw: the caller reads code() and must
     * close the raw body it receives.
     */
    @GET("/api/mktinfo-core/open/wt/hkStkStockinfo/stocklnfo/00700")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun detectUrl2(): Response<ResponseBody>

    /**
     * 搜索股票精确查询
     */
    @GET("/solr/secu/v2/autocomplete?omitHeader=true")
    suspend fun searchStockExactly(
        @Query("kw") key: String, @Query("trade") trade: String?,
        @Query("mkt") market: String?, @Query("cat") categories: String?
    ): WarrantSearchResponse

    /**
     * 删除股票或基金
     */
    @POST("/app//v4/portfolio/user/del/stock")
    suspend fun delStockOrFund(@Body req: DelStockRequest): ErrorableResponse

    /**
     * When tabId is null, Retrofit leaves out "t_id" entirely, so the request carries no tab
     * filter.
     */
    @GET("/app/v4/portfolio/user/query/allstock")
    fun queryAllStock(@Query("t_id") tabId: String?): Single<AllStockResponse>

    /**
     * Reads the sync flag that updateSyncFlag writes.
     */
    @GET("/app/v3/portfolio/user/query/syncflag")
    suspend fun getSyncFlag(): SyncFlagResponse

    /**
     * Writes the flag as a query value on a GET. It shares UpdateSyncFlagResponse with
     * updateSyncFund.
     */
    @GET("/app/v3/portfolio/user/update/syncflag")
    suspend fun updateSyncFlag(@Query("flag") flag: Int): UpdateSyncFlagResponse

    /**
     * 拉取基金并入自选
     */
    @GET("/app/v3/portfolio/user/update/syncfund")
    suspend fun updateSyncFund(): UpdateSyncFlagResponse

    /**
     * Uses the same QueryMap rules as getTradeDetailMore: values are converted with toString, and
     * a null value fails the call.
     */
    @GET("/app/v3/quote/user/query/simplequote")
    suspend fun querySimpleQuote(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): SimpleQuoteResponse

    /**
     * The reply is declared as ErrorableResponse, the same type the tab and stock edits use, so
     * only fields that type declares can be read.
     */
    @POST("/app/v4/portfolio/user/query/quote")
    suspend fun queryQuote(@Body req: QueryQuoteRequest): ErrorableResponse

    /**
     * Takes no arguments; the Single sends the request each time it is subscribed.
     */
    @GET("/app/v3/portfolio/user/query/firstintrolist")
    fun queryFirstIntroList(): Single<FirstIntroListResponse>

    /**
     * Pairs with updateWatchlistInfo, which posts to the "update/info" path of the same portfolio
     * service.
     */
    @POST("/app/v3/portfolio/user/query/newinfo")
    fun queryWatchlistInfo(@Body request: WatchlistInfoRequest): Single<WatchlistInfoResponse>

    /**
     * Returns Single, so the update is only sent once the caller subscribes.
     */
    @POST("/app/v3/portfolio/user/update/info")
    fun updateWatchlistInfo(@Body request: WatchlistUpdateRequest): Single<WatchlistUpdateResponse>

    /**
     * Takes no arguments and is decoded as GuideStockListResponse.
     */
    @GET("/app/v3/portfolio/user/query/guidestocklist")
    suspend fun queryGuideStockList(): GuideStockListResponse

    /**
     * 新股首页首次点击，开关是否被某个用户打开过标识
     */
    @GET("/app/v3/portfolio/user/query/getswitch")
    suspend fun queryHotStockRecommendStatus(): HotStockRecommendSwitchStatusResponse

    /**
     * 新股首页首次点击，更新是否被某个用户有过点击
     */
    @POST("/app/v3/portfolio/user/update/switchintro")
    suspend fun updateHotStockRecommendStatus(@Body req: HotStockRecommendSwitchStatusReq): BaseResponse<String?>


    /**
     * 请求新股推送 选项
     */
    @GET("/app/v3/push/user/query/newstockpush")
    suspend fun queryNewStockPush(): NewStockPushInfoResponse

    /**
     * 更新新股推送 选项
     */
    @POST("/app/v3/push/user/update/newstockpush")
    suspend fun updateNewStockPush(@Body req: NewStockPushInfoRequest): EmptyResp

    /**
     * 已提交（即还未上市）
     */
    @GET("/app/v4/quote/user/query/stockcalendarsubmited")
    suspend fun queryDelivered(
        @Query("reverse") reverse: Int,
        @Query("start") start: Int,
        @Query("num") num: Int
    ): DeliveredResponse

    /**
     * Shares reverse, start and num with queryDelivered and adds a "sort" string.
     */
    @GET("/app/v4/quote/user/query/stockcalendarlisted")
    suspend fun queryListedStock(
        @Query("reverse") reverse: Int,
        @Query("sort") sort: String,
        @Query("start") start: Int,
        @Query("num") num: Int
    ): ListedResponse

    /**
     * The query key is spelled "cliendid" here but "clientid" in queryIpoStockStatus, and each
     * must stay as written. When clientId is null, the key is omitted.
     */
    @GET("/app/v4/quote/user/query/stockcalendarlisting")
    suspend fun queryToBeListedStock(
        @Query("cliendid") clientId: Int?,
        @Query("start") start: Int,
        @Query("num") num: Int
    ): ToBeListedResponse

    /**
     * The coupon filter travels as a JSON body built from CouponsReq, not as query parameters.
     */
    @POST("/app/v4/card/user/query/couponslist")
    suspend fun queryCoupons(@Body req: CouponsReq): CouponsResponse

    /**
     * Takes stock code before market code, while several neighbouring calls take them the other
     * way round. Both are Strings, so swapped positional arguments still compile and send the
     * wrong values.
     */
    @GET("/app/v4/information/user/query/ipostockstatusnew")
    suspend fun queryIpoStockStatus(
        @Query("clientid") clientId: Int?,
        @Query("stockcode") stockCode: String,
        @Query("marketcode") marketCode: String
    ): IpoStockStatusResponse

    /**
     * 今日提单摇号结果
     */
    @GET("/app/v4/information/user/query/issueinfo")
    suspend fun queryIssueInfo(
        @Query("stockcode") stockCode: String,
        @Query("marketcode") marketCode: String
    ): IssueInfoResponse

    /**
     * The parameters are supplied as a QueryMap, so the keys are chosen by the caller. The rules
     * for null values and wildcard types are the same as for getTradeDetailMore.
     */
    @GET("/app/v4/quote/user/query/stockcalendarpurchasingnew")
    suspend fun queryStockCalendarPurchasing(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : StockCalendarPurchasingResponse

    /**
     * URL paths are case sensitive, so the capital letter in "Stockpro" must be kept.
     */
    @GET("/app/v3/quote/user/query/Stockpro")
    suspend fun getStockIpoInfo(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): StockIpoInfoResponse

    /**
     * Uses the same "sym" key as queryStockRemind, but reads from the sysmsg service instead of
     * push.
     */
    @GET("/app/v3/sysmsg/user/query/stockpush")
    suspend fun getStockLastRemind(@Query("sym") stockMask: String): RemindLastInfoResponse

    /**
     * Reads the reminder settings for one symbol that updateStockRemind writes and
     * deleteStockRemind removes.
     */
    @GET("/app/v1/push/user/query/service")
    suspend fun queryStockRemind(@Query("sym") stockMark: String): StockRemindPriceInfoResponse

    /**
     * The query keys come from the caller's map; the reply is decoded as QueryLightResponse.
     */
    @GET("/app/v1/push/user/query/light")
    suspend fun getStockRemindStatus(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): QueryLightResponse

    /**
     * A GET with a QueryMap that deletes, wrapped in Single like the other non-suspend calls. The
     * data part is left as untyped JsonElement and may be null, so callers should rely on the
     * response status rather than on its content.
     */
    @GET("/app/v1/push/user/delete/service")
    fun deleteStockRemind(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Single<BaseResponse<JsonElement?>>

    /**
     * 更新股价提醒设置
     */
    @POST("/app/v1/push/user/update/service")
    suspend fun updateStockRemind(@Body request: StockRemindUpdateRequest): StockRemindUpdateResponse

    /**
     * Takes market code first, then stock code, which is the reverse of queryIpoStockInfo below;
     * watch positional arguments.
     */
    @GET("/app/v4/information/user/query/newstockmargin")
    suspend fun queryIpoMarginInfo(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): IpoMarginResponse

    /**
     * Takes stock code first, then market code, matching queryIssueInfo and queryIpoStockStatus.
     */
    @GET("/app/v4/information/user/query/ipostockinfo")
    suspend fun queryIpoStockInfo(
        @Query("stockcode") stockCode: String,
        @Query("marketcode") marketCode: String
    ): IpoStockInfoResponse

    /**
     * Takes market code first, then stock code.
     */
    @GET("/app/v4/card/user/query/discountpackagelist")
    suspend fun queryDiscountPackageList(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): DiscountPackageResp

    /**
     * The query key is "marketId" in camel case, unlike the "marketid" used by the rank calls; it
     * must match what this path expects. Twin of the cache call below.
     */
    @GET("/app/v3/quote/user/query/marginlist")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryMarginStockListFromNet(
        @Query("marketId") marketId: String,
        @Query("reverse") reverse: Int
    ): MarginStockResponse
    /**
     * Same path and query as queryMarginStockListFromNet; only the header differs.
     */
    @GET("/app/v3/quote/user/query/marginlist")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryMarginStockListFromCache(
        @Query("marketId") marketId: String,
        @Query("reverse") reverse: Int
    ): MarginStockResponse

    /**
     * Sends one "stockprice" string and decodes the reply as MarketNewQuoteResp, the type also
     * used by the index calls.
     */
    @GET("/app/v3/quote/user/query/stockpricelimit")
    suspend fun queryMarketHSGTRemainingAmount(
        @Query("stockprice") stockPrice: String
    ): MarketNewQuoteResp


    /**
     * The request is a JSON body built from MiniLineReq.
     */
    @POST("/app/v4/quote/user/query/miniminlines")
    suspend fun queryMiniLine(@Body request: MiniLineReq): MiniLineResponse

    @POST("api/mktquot-core/open/reminder_api/fetch_reminder_num")
    suspend fun getReminderNum(): BaseResponse<Int?>

    /**
     * The filter travels as a raw String body, like the other "api/mktquot-core" list calls, and
     * its format is up to the caller.
     */
    @POST("api/mktquot-core/open/warrant_api/fetch_derivative_list")
    suspend fun getWarrants2(@Body fliterData: String): WarrantsResponse
}
