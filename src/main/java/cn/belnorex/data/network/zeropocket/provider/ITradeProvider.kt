/*
 * Declares the trading HTTP API as a Retrofit service: each method pairs an HTTP verb annotation
 * with a path constant from the companion object, and Retrofit builds the implementation at
 * runtime. Calls that take a body send the given request object through the configured converter.
 * GET calls send nothing, or only a query parameter. All methods but one are suspend functions run
 * from a coroutine; the exception returns an RxJava Single. Results are decoded either into a
 * dedicated response class or into BaseResponse with a typed payload, and no state or call order
 * is kept between calls.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.cms.CmsNotificationResponse
import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.entity.trade.CashVoucherData
import cn.belnorex.data.network.entity.trade.CryptoInfoData
import cn.belnorex.data.network.entity.trade.MaxBuySellNumData
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.entity.trade.TradeOrderFeeResponse
import cn.belnorex.data.network.entity.trade.VAOpenAccInfoModel
import cn.belnorex.data.network.entity.trade.VAOrderCheckData
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.zeropocket.request.ipo.ApplyCancelRequest
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.IPOAllotmentsRequest
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.data.network.zeropocket.request.stock.MarginParams
import cn.belnorex.data.network.zeropocket.request.trade.CryptoInfoRequest
import cn.belnorex.data.network.zeropocket.request.trade.GrantHKIDRRequest
import cn.belnorex.data.network.zeropocket.request.trade.MaxBuySellNumRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewRiskLevelRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeAggregateAssetRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeFeeListRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeFeeRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeFundAssetRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradePlaceOrderRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradePlaceStrategyOrderRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeUpdateOrderRequest
import cn.belnorex.data.network.zeropocket.request.trade.TodayOrderRequest
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.request.trade.VAOrderCheckRequest
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyItem
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.data.network.zeropocket.response.ipo.IPOAllotmentsModel
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.ipo.WaitListingItem
import cn.belnorex.data.network.zeropocket.response.trade.NeedGrantHkIDRResp
import cn.belnorex.data.network.zeropocket.response.trade.NewFundAssetResp
import cn.belnorex.data.network.zeropocket.response.trade.NewRiskLevelResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAssetHisResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeOrderResp
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Single

/**
 * Retrofit's create call turns this interface into a proxy. A method added here needs an HTTP verb
 * annotation and either the suspend modifier or a return type that a registered call adapter
 * handles; otherwise Retrofit rejects the method when it is validated or first invoked.
 */
interface ITradeProvider {
    /**
     * The paths are const because Kotlin accepts only compile-time constants as annotation
     * arguments. Each path starts with a slash, so Retrofit resolves it against the host of the
     * base URL and drops any path segments that base carries. For example, a base ending in /gw/
     * loses its /gw part for every call here.
     */
    companion object {

        // 获取风险等级
        const val GET_RISK_LEVEL = "/api/zero-biz-trade/open/trade/fund_api/get_risk_level"
        // getRiskLevel
        // 获取资金和股票资产信息
        const val GET_FUND_ASSETS = "/api/zero-biz-trade/open/trade/fund_api/get_fund_assets"
        // getFundAssets
        // 获取资金和股票资产信息
        const val GET_AGGREGATE_FUND_ASSET = "/yfund-api/v1/wm-trade/portfolios/asset/info"

        // 获取总资产及净收益信息
        const val GET_AGGREGATE_TOTAL_ASSET = "/api/zero-biz-trade/open/trade/fund_api/get_fund_info"
        // getAggregateTotalAsset

        // 获取总资产折线信息
        const val GET_TOTAL_ASSET_HIS = "/api/zero-biz-trade/open/trade/fund_api/get_total_asset_his"
        // getTotalAssetHis
        // 获取买卖金额
        const val GET_ORDER_FEE = "/api/zero-biz-trade/open/trade/trade_api/get_order_fee"
        // getOrderFee
        // 批量获取买卖金额
        const val GET_ORDER_FEE_LIST = "/api/zero-biz-trade/open/trade/trade_api/get_fee_list"

        // 获取今日成交、委托
        const val GET_ASSET_QUREY_TODAY_ORDERS = "/api/zero-biz-trade/open/trade/fund_api/get_journal_orders"
        // getAssetTodayOrders

        // 获取最大买入数量
        const val MAX_BUY_NUM = "/api/zero-biz-trade/open/trade/fund_api/get_maxmum_buy"
        // getMaxBuyNum
        // 获取最大卖出数量
        const val MAX_SELL_NUM = "/api/zero-biz-trade/open/trade/fund_api/get_maxmum_sell"
        // getMaxSellNum

        // 下单
        const val PLACE_ORDER = "/api/zero-biz-trade/open/trade/trade_api/place_order"
        // placeOrder

        // 附属下单
        const val PLACE_STRATEGY_ORDER = "/api/zero-biz-trade/open/trade/trade_api/place_strategy_order"
        // placeStrategyOrder

        // 更新订单
        const val UPDATE_ORDERS = "/api/zero-biz-trade/open/trade/trade_api/update_common_order"
        // updateOrders
        // 获取可交易区间
        const val BS_POINT_INFO = "/api/zero-biz-trade/open/trade/fund_api/get_market_display"
        // getBSPointInfo

        // 获取保证金比例
        const val GET_STOCK_MARGIN_RATIO = "/api/zero-biz-trade/open/trade/fund_api/get_stock_margin_ratio"
        // getStockMarginRatioList
        // 获取单个保证金比例
        const val GET_STOCK_MARGIN_RATIO_SINGLE = "/api/zero-biz-trade/open/trade/fund_api/get_stock_margin_ratio_single"
        // getStockMarginRatio

        // 是否需要授权港股通
        const val NEED_GRANT_HKIDR = "/api/zero-biz-bpm/open/bpm_acct/need_grant_hkidr"
        // needGrantHKIDR
        // 授权港股通
        const val GRANT_HKIDR = "/api/zero-biz-bpm/open/bpm_acct/grant_hkidr"
        // grantHKIDR

        // 给协议打标的的接口
        const val SAVE_PROTOCOL = "/api/zero-biz-bpm/open/ph/save_protocol"
        // saveProtocol
        // 开通北向
        const val OPEN_NORTH = "/api/zero-biz-bpm/open/bpm_acct/apply_open_zht"
        // openNorth

        // 现金券
        const val CASH_COUPON = "/api/zero-biz-growth/open/activity/unused_trading_cash_coupon"
        // cashCoupon

        // 是否可申购接口
        const val CAN_APPLY = "/api/zero-biz-trade/open/wt/trade/ipo_api/can_apply"
        // getCanApply
        // 打新申购请求
        const val NEW_STOCK_SUBSCRIBE = "/api/zero-biz-trade/open/trade"
        // 去申购接口
        const val GOTO_NEW_STOCK_SUBSCRIBE = "/api/zero-biz-trade/open/trade/ipo_api/to_apply"
        /**
         * Path for applySub. It sits under the same ipo_api prefix as the to_apply path that
         * gotoApplySub uses.
         */
        const val APPLY_SUB = "/api/zero-biz-trade/open/trade/ipo_api/apply_sub"
        /**
         * Path for applyCancel, whose reply is only an untyped envelope.
         */
        const val APPLY_CANCEL = "/api/zero-biz-trade/open/trade/ipo_api/apply_cancel"

        // 打新详情接口
        const val NEW_STOCK_DETAIL = "/api/zero-biz-trade/open/wt/trade/ipo_api/stock_detail"
        // getNewStockDetail
        const val CRYPTO_INFO = "/api/zero-biz-trade/open/trade/fund_api/getVaStkcode"
        // getCryptoInfo

        const val MAINTENANCE = "/api/zero-biz-trade/open/trade/auth_api/maintenance"
        // getMaintenance

        const val WAIT_LISTING = "/api/zero-biz-trade/open/wt/trade/ipo_api/wait_listing"
        // getWaitListing
        const val IPO_ALLOTMENTS = "/api/zero-biz-trade/open/trade/ipo_api/ipo_allotments"
        // ipoAllotments
        const val VA_OPEN_ACC_INFO = "/api/zero-biz-bpm/open/va_info/getVaOpenInfo"
        /**
         * Path for vaOrderCheck. It lives under the trade_api prefix, while VA_OPEN_ACC_INFO sits
         * under the zero-biz-bpm prefix.
         */
        const val VA_ORDER_CHECK = "/api/zero-biz-trade/open/trade/trade_api/vaOrderFeeCheck"
    }

    /**
     * On a non-2xx status, Retrofit throws HttpException from a suspend call instead of returning.
     * Callers therefore need a try block or a coroutine exception handler, and the same holds for
     * every suspend method below.
     */
    @POST(GET_RISK_LEVEL)
    suspend fun getRiskLevel(@Body req: NewRiskLevelRequest): NewRiskLevelResp

    /**
     * The body is decoded straight into NewFundAssetResp, with no BaseResponse envelope, unlike
     * the wrapped calls further down.
     */
    @POST(GET_FUND_ASSETS)
    suspend fun getFundAssets(@Body req: NewTradeFundAssetRequest): NewFundAssetResp

    /**
     * Posts to the get_fund_info path held in GET_AGGREGATE_TOTAL_ASSET, not to the yfund-api path
     * in GET_AGGREGATE_FUND_ASSET.
     */
    @POST(GET_AGGREGATE_TOTAL_ASSET)
    suspend fun getAggregateTotalAsset(@Body req: NewTradeAggregateAssetRequest): NewTradeAggregateAssetResp

    /**
     * Takes no arguments, so nothing in the request line or body selects an account or a time
     * range.
     */
    @GET(GET_TOTAL_ASSET_HIS)
    suspend fun getTotalAssetHis(): NewTradeAssetHisResp

    /**
     * Quotes one fee. getOrderFeeList below uses a separate request type and gets its list in one
     * round trip.
     */
    @POST(GET_ORDER_FEE)
    suspend fun getOrderFee(@Body req: NewTradeFeeRequest): TradeOrderFeeResponse

    @POST(GET_ORDER_FEE_LIST)
    suspend fun getOrderFeeList(@Body req: NewTradeFeeListRequest): TradeOrderFeeListResponse

    /**
     * The constant's name carries a QUREY spelling, but the path it holds ends in
     * get_journal_orders.
     */
    @POST(GET_ASSET_QUREY_TODAY_ORDERS)
    suspend fun getAssetTodayOrders(@Body req: TodayOrderRequest): NewTradeOrderResp

    /**
     * getMaxBuyNum and getMaxSellNum take the same request type on two different paths, so one
     * request object can be sent to either.
     */
    @POST(MAX_BUY_NUM)
    suspend fun getMaxBuyNum(@Body re: MaxBuySellNumRequest): BaseResponse<MaxBuySellNumData>

    @POST(MAX_SELL_NUM)
    suspend fun getMaxSellNum(@Body re: MaxBuySellNumRequest): BaseResponse<MaxBuySellNumData>

    /**
     * The payload is typed Any, so the converter maps the returned data to no specific class, and
     * callers can rely only on BaseResponse's own fields.
     */
    @POST(PLACE_ORDER)
    suspend fun placeOrder(@Body req: NewTradePlaceOrderRequest): BaseResponse<Any>

    /**
     * needGrantHKIDR asks with a bare GET, and grantHKIDR posts the grant. Both decode into
     * NeedGrantHkIDRResp, so the grant's reply is read with the same fields as the check.
     */
    @GET(NEED_GRANT_HKIDR)
    suspend fun needGrantHKIDR(): NeedGrantHkIDRResp

    @POST(GRANT_HKIDR)
    suspend fun grantHKIDR(@Body re: GrantHKIDRRequest): NeedGrantHkIDRResp

    /**
     * Strategy orders use their own request type on a separate path, but they share placeOrder's
     * untyped envelope.
     */
    @POST(PLACE_STRATEGY_ORDER)
    suspend fun placeStrategyOrder(@Body req: NewTradePlaceStrategyOrderRequest): BaseResponse<Any>

    /**
     * Changes go through update_common_order with their own request type. As with placement, the
     * reply payload is typed Any.
     */
    @POST(UPDATE_ORDERS)
    suspend fun updateOrders(@Body req: NewTradeUpdateOrderRequest): BaseResponse<Any>

    /**
     * The suspend form of the bs-point call. The landscape variant below posts the same request
     * type to the same path.
     */
    @POST(BS_POINT_INFO)
    suspend fun getBSPointInfo(@Body request: TradeBSPointInfoRequest): TradeBSPointInfoResp

    /**
     * This posts to the same path as getBSPointInfo, so changing BS_POINT_INFO moves both. It is
     * not a suspend function, so the request is driven through the returned Single wrapper instead of
     * a coroutine, and Retrofit must have a call adapter for that return type.
     */
    @POST(BS_POINT_INFO)
    fun getBSPointInfoForLandSpace(@Body request: TradeBSPointInfoRequest): Single<TradeBSPointInfoResp>

    /**
     * Reads crypto data on the getVaStkcode path of the fund API and returns it wrapped in
     * BaseResponse.
     */
    @POST(CRYPTO_INFO)
    suspend fun getCryptoInfo(@Body re: CryptoInfoRequest): BaseResponse<CryptoInfoData>

    /**
     * getCanApply and getWaitListing take the same CanApplyRequest and differ only in path and in
     * the item type of the returned list.
     */
    @POST(CAN_APPLY)
    suspend fun getCanApply(@Body re: CanApplyRequest): BaseResponse<List<CanApplyItem>>

    @POST(WAIT_LISTING)
    suspend fun getWaitListing(@Body re: CanApplyRequest): BaseResponse<List<WaitListingItem>>

    /**
     * gotoApplySub and applySub both decode into GotoApplyDetail, so the reply from to_apply and
     * the one from apply_sub share one type.
     */
    @POST(GOTO_NEW_STOCK_SUBSCRIBE)
    suspend fun gotoApplySub(@Body re: GotoApplySubRequest): BaseResponse<GotoApplyDetail>

    @POST(APPLY_SUB)
    suspend fun applySub(@Body re: ApplySubRequest): BaseResponse<GotoApplyDetail>

    @POST(APPLY_CANCEL)
    suspend fun applyCancel(@Body re: ApplyCancelRequest): BaseResponse<Any>

    /**
     * Posts to the stock_detail path under the wt prefix, as CAN_APPLY and WAIT_LISTING do.
     */
    @POST(NEW_STOCK_DETAIL)
    suspend fun getNewStockDetail(@Body re: NewStockDetailRequest): BaseResponse<NewStockDetail>

    /**
     * A GET with no parameters whose reply is decoded as a CmsNotificationResponse rather than a
     * trade response.
     */
    @GET(MAINTENANCE)
    suspend fun getMaintenance(): CmsNotificationResponse

    /**
     * The single-stock ratio is posted with MarginParams and returns only the nested Data type.
     * The full list below is a GET that returns the whole MarginStockResponse.
     */
    @POST(GET_STOCK_MARGIN_RATIO_SINGLE)
    suspend fun getStockMarginRatio(@Body re: MarginParams): BaseResponse<MarginStockResponse.Data>

    @GET(GET_STOCK_MARGIN_RATIO)
    suspend fun getStockMarginRatioList(): MarginStockResponse

    /**
     * Takes the same CryptoInfoRequest body type as getCryptoInfo and returns an ArrayList of
     * vouchers inside the envelope.
     */
    @POST(CASH_COUPON)
    suspend fun cashCoupon(@Body request: CryptoInfoRequest): BaseResponse<ArrayList<CashVoucherData>>

    /**
     * Allotment results come back as an ArrayList of IPOAllotmentsModel inside BaseResponse.
     */
    @POST(IPO_ALLOTMENTS)
    suspend fun ipoAllotments(@Body request: IPOAllotmentsRequest): BaseResponse<ArrayList<IPOAllotmentsModel>>

    /**
     * Sends ClientInfoRequest from the user entity package as the body, and the reply payload is
     * untyped.
     */
    @POST(SAVE_PROTOCOL)
    suspend fun saveProtocol(@Body re: ClientInfoRequest): BaseResponse<Any>

    /**
     * Issued as a GET with no parameters; only the BaseResponse envelope carries meaning, since
     * the payload is Any.
     */
    @GET(OPEN_NORTH)
    suspend fun openNorth(): BaseResponse<Any>

    /**
     * tradeAccount is appended to the URL as a URL-encoded tradeAccount query parameter. The
     * Kotlin type is non-null, so the parameter is always sent.
     */
    @GET(VA_OPEN_ACC_INFO)
    suspend fun getVAOpenAccInfo(@Query("tradeAccount") tradeAccount: String): BaseResponse<VAOpenAccInfoModel>

    /**
     * The check posts VAOrderCheckRequest and returns an ArrayList of VAOrderCheckData, one entry
     * per item the server reports.
     */
    @POST(VA_ORDER_CHECK)
    suspend fun vaOrderCheck(@Body request: VAOrderCheckRequest): BaseResponse<ArrayList<VAOrderCheckData>>
}
