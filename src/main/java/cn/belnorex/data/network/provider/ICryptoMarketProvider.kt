/*
 * Suspending POSTs for crypto market data such as quotes, depth, time-sharing, K-lines, rankings
 * and money flow. Every call sends a request object as the body, which the registered converter
 * serializes, and gets a typed model back. Callers build the request, await the suspend call on a
 * coroutine, and then read the payload from the returned type. An HTTP error status surfaces as an
 * exception from the suspend call, not as a value.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.entity.va.CryptoBriefModel
import cn.belnorex.data.network.entity.va.CryptoFlowDistributionModel
import cn.belnorex.data.network.entity.va.CryptoHisChgModel
import cn.belnorex.data.network.entity.va.CryptoHisMoneyFlowModel
import cn.belnorex.data.network.entity.va.CryptoKLineModel
import cn.belnorex.data.network.entity.va.CryptoQuoteModel
import cn.belnorex.data.network.entity.va.CryptoRankingResp
import cn.belnorex.data.network.entity.va.DepthModel
import cn.belnorex.data.network.entity.va.TradeDetailResp
import cn.belnorex.data.network.zeropocket.request.va.CryptoDepthRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoFlowDistributionRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoKLineRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoMarketIndexRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoQuoteRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoRankingRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTimesharingRequest
import cn.belnorex.data.network.zeropocket.request.va.CryptoTradeDetailRequest
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Apart from fetchMarketIndexs, every call wraps its payload in BaseResponse. Several calls share
 * a request type: the brief-info, historical-change and depth calls all take CryptoDepthRequest,
 * and the intraday and five-day time-sharing calls share both their request and their response
 * types.
 */
interface ICryptoMarketProvider {
    /**
     * 币圈获取行情接口
     */
    @POST("/api/mktquot-va/open/market-data/get_quot")
    suspend fun getQuote(
        @Body request: CryptoQuoteRequest
    ): BaseResponse<CryptoQuoteModel>

    /**
     * Unlike the other calls here, this one returns MarketNewQuoteResp directly rather than a
     * BaseResponse, so callers read its status from that type.
     */
    @POST("/api/mktquot-va/open/market-data/fetch_market_index")
    suspend fun fetchMarketIndexs(
        @Body request: CryptoMarketIndexRequest
    ): MarketNewQuoteResp

    /**
     * 币圈币币类型基本信息
     */
    @POST("/api/mktquot-va/open/crypto/info")
    suspend fun getCryptoBriefInfo(
        @Body request: CryptoDepthRequest
    ): BaseResponse<CryptoBriefModel>

    /**
     * 币圈历史涨跌
     */
    @POST("/api/mktquot-va/open/market-data/get_his_chg")
    suspend fun getCryptoHisChg(
        @Body request: CryptoDepthRequest
    ): BaseResponse<CryptoHisChgModel>

    /**
     * 币圈排行榜
     */
    @POST("/api/mktquot-va/open/ranking/get_rank_list")
    suspend fun getRankList(
        @Body request: CryptoRankingRequest
    ): BaseResponse<CryptoRankingResp>

    /**
     * Shares CryptoFlowDistributionRequest with getFlowDistribution, so one request object can
     * serve both calls while the two return different models.
     */
    @POST("/api/mktquot-va/open/money/get_his_net_money_flow")
    suspend fun getHisNetMoneyFlow(
        @Body request: CryptoFlowDistributionRequest
    ): BaseResponse<CryptoHisMoneyFlowModel>

    /**
     * 盘口深度
     */
    @POST("/api/mktquot-va/open/market-data/get_depth")
    suspend fun getDepth(
        @Body request: CryptoDepthRequest
    ): BaseResponse<DepthModel>

    /**
     * 当日成交分时
     */
    @POST("/api/mktquot-va/open/market-data/get_timesharing")
    suspend fun getTimesharing(
        @Body request: CryptoTimesharingRequest
    ): BaseResponse<TimesharingResponse>

    /**
     * 五日分时
     */
    @POST("/api/mktquot-va/open/market-data/get_five_ts")
    suspend fun getFiveTs(
        @Body request: CryptoTimesharingRequest
    ): BaseResponse<TimesharingResponse>

    /**
     * K线接口
     */
    @POST("/api/mktquot-va/open/market-data/klines")
    suspend fun getKLines(
        @Body request: CryptoKLineRequest
    ): BaseResponse<CryptoKLineModel>

    /**
     * 资金流向
     */
    @POST("/api/mktquot-va/open/money/get_flow_distribution")
    suspend fun getFlowDistribution(
        @Body request: CryptoFlowDistributionRequest
    ): BaseResponse<CryptoFlowDistributionModel>

    /**
     * 查询成交明细
     */
    @POST("/api/mktquot-va/open/market-data/get_trade_details")
    suspend fun getTradeDetails(
        @Body request: CryptoTradeDetailRequest
    ): BaseResponse<TradeDetailResp>
}
