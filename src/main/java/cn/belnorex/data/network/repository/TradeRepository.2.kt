package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.trade.BrokerOrderCancelReq
import cn.belnorex.data.network.entity.trade.BrokerOrderResp
import cn.belnorex.data.network.entity.trade.MarginStockInfoReq
import cn.belnorex.data.network.entity.trade.OrderDetailsReq
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailRequest
import cn.belnorex.data.network.entity.trade.TradeCashOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCancelReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCancelResp
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCreateReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderCreateResp
import cn.belnorex.data.network.entity.trade.TradeConditionOrderModifyReq
import cn.belnorex.data.network.entity.trade.TradeConditionOrderModifyResp
import cn.belnorex.data.network.entity.trade.TradeOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeOrderPageReq
import cn.belnorex.data.network.entity.trade.TradeQueryBaseReq
import cn.belnorex.data.network.entity.trade.TradeSystemStatusReq
import cn.belnorex.data.network.entity.trade.TradeTodayOrderHistoryReq
import cn.belnorex.data.network.zeropocket.request.ipo.ApplyCancelRequest
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.IPOAllotmentsRequest
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.request.trade.VAOrderCheckRequest
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import crypto.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Each function runs its matching Call function inside withContext(Dispatchers.IO) and returns
 * that result unchanged. Callers can invoke these from the main thread, and execution resumes on
 * the caller's dispatcher afterwards. Exceptions thrown by the call reach the caller, because
 * nothing here catches them.
 */
object TradeRepository {

    /**
     * 查询委托书
     * @param req 委托书参数
     */
    suspend fun queryHistoryOrderDetail(req: OrderDetailsReq) = withContext(Dispatchers.IO){
        queryHistoryOrderDetailCall(req)
    }

    /**
     * 查询IPO信息
     */
    suspend fun queryIpoApplyDetailEn(request: TradeApplyIpoDetailRequest) = withContext(Dispatchers.IO){
        queryIpoApplyDetailEnCall(request)
    }

    /**
     * 查询保证金比例信息
     */
    suspend fun queryMarginStockInfo(req: MarginStockInfoReq)  = withContext(Dispatchers.IO){
        queryMarginStockInfoCall(req)
    }

    /**
     * 查询历史订单
     */
    suspend fun queryOrderHistory(req: TradeOrderHistoryReq) = withContext(Dispatchers.IO){
        queryOrderHistoryCall(req)
    }

    /**
     * 查询当日订单
     */
    suspend fun queryTodayOrder(
        capitalAccount: String,
        moneyType: String,
        fundAccType: Int
    ) = withContext(Dispatchers.IO){
        // capitalAccount and moneyType are both Strings, so they must stay in this order to match
        // queryTodayOrderCall.
        queryTodayOrderCall(capitalAccount, moneyType, fundAccType)
    }

    /**
     * 查询当日详单
     */
    suspend fun queryTodayOrderDetail(req: OrderDetailsReq) = withContext(Dispatchers.IO){
        queryTodayOrderDetailCall(req)
    }

    /**
     * 查询当日历史订单
     */
    suspend fun queryTodayOrderHistory(req: TradeTodayOrderHistoryReq) = withContext(Dispatchers.IO) {
        queryTodayOrderHistoryCall(req)
    }

    /**
     * 查询交易订单分页
     */
    suspend fun queryTradeOrderPage(req: TradeOrderPageReq) = withContext(Dispatchers.IO) {
        queryTradeOrderPageCall(req)
    }

    /**
     * 查询交易服务状态
     */
    suspend fun queryTradeSystemStatus(req: TradeSystemStatusReq) = withContext(Dispatchers.IO) {
        queryTradeSystemStatusCall(req)
    }

    /**
     * save protocol
     */
    suspend fun saveProtocol() = withContext(Dispatchers.IO) {
        saveProtocolCall()
    }

    /**
     * 买卖点信息
     */
    suspend fun tradeBSPointInfo(request: TradeBSPointInfoRequest) = withContext(Dispatchers.IO) {
        tradeBSPointInfoCall(request)
    }

    /**
     * 修改订单
     */
    suspend fun updateOrders(
        assetID: String,
        capitalAccount: String,
        entrustAmount: String,
        entrustNo: String,
        entrustPrice: String,
        operationType: String,
        orderType: String,
        strategyPrice: String,
        entrustBs: String,
        orderTxnReference: String
    ) = withContext(Dispatchers.IO) {
        // All ten arguments are positional Strings in the same order as the parameters. Reordering
        // either list would compile without error and mix up fields such as entrustPrice and
        // strategyPrice.
        updateOrdersCall(
            assetID, capitalAccount, entrustAmount, entrustNo,
            entrustPrice, operationType, orderType, strategyPrice, entrustBs, orderTxnReference
        )
    }

    /**
     * 买卖预检验
     */
    suspend fun vaOrderCheck(request: VAOrderCheckRequest) = withContext(Dispatchers.IO) {
        vaOrderCheckCall(request)
    }

    /**
     * 提交申购信息
     * @param re
     * @return GotoApplyDetail
     */
    suspend fun applySub(re: ApplySubRequest) = withContext(Dispatchers.IO) {
        applySubCall(re)
    }

    /**
     * 取消申购信息
     * @param re
     */
    suspend fun cancelApply(re: ApplyCancelRequest) = withContext(Dispatchers.IO) {
        cancelApplyCall(re)
    }

    /**
     * 取消订单
     */
    suspend fun cancelBrokerOrder(
        rndKeyAuth: StringPair?,
        tradeSession: String?,
        req: BrokerOrderCancelReq?,
        passwordType: Int,
        expiration: Int,
        funcId: Int,
        authVer: String,
        encryptVerify2FAStr: String?
    ): BrokerOrderResp.Data = withContext(Dispatchers.IO){
        // rndKeyAuth, tradeSession, req and encryptVerify2FAStr are passed on as given, including
        // null, with no check at this level. The declared return type fixes the result to
        // BrokerOrderResp.Data.
        cancelBrokerOrderCall(rndKeyAuth, tradeSession, req, passwordType, expiration, funcId, authVer, encryptVerify2FAStr)
    }

    /**
     * 取消条件单
     */
    suspend fun cancelConditionOrder(
        rndKeyAuth: StringPair?,
        tradeSession: String?,
        req: TradeConditionOrderCancelReq?,
        passwordType: Int,
        expiration: Int,
        funcId: Int,
        authVer: String,
        encryptVerify2FAStr: String?
    ): TradeConditionOrderCancelResp.Data = withContext(Dispatchers.IO) {
        // The nullable authorisation arguments and req are forwarded unchecked, the same as for
        // the other authorised order calls. The result is typed as
        // TradeConditionOrderCancelResp.Data.
        cancelConditionOrderCall(rndKeyAuth, tradeSession, req, passwordType, expiration, funcId, authVer, encryptVerify2FAStr)
    }

    /**
     * 创建条件单
     */
    suspend fun createConditionOrder(
        rndKeyAuth: StringPair?,
        tradeSession: String?,
        req: TradeConditionOrderCreateReq?,
        passwordType: Int,
        expiration: Int,
        funcId: Int,
        authVer: String,
        encryptVerify2FAStr: String?
    ): TradeConditionOrderCreateResp.Data = withContext(Dispatchers.IO) {
        // The nullable authorisation arguments and req are forwarded unchecked. The result is
        // typed as TradeConditionOrderCreateResp.Data.
        createConditionOrderCall(rndKeyAuth, tradeSession, req, passwordType, expiration, funcId, authVer, encryptVerify2FAStr)
    }

    /**
     * 获取所有待申购信息
     */
    suspend fun getCanApply(re: CanApplyRequest) = withContext(Dispatchers.IO) {
        getCanApplyCall(re)
    }

    /**
     * 获取优惠券
     * @param
     * assetId 股票assertId
     * @return List<CashVoucherData>
     */
    suspend fun getCashCoupon(assetId: String) = withContext(Dispatchers.IO) {
        getCashCouponCall(assetId)
    }

    /**
     * 获取crypto信息
     */
    suspend fun getCryptoInfo(assetId: String)  = withContext(Dispatchers.IO){
        getCryptoInfoCall(assetId)
    }

    /**
     * 获取系统维护公告
     */
    suspend fun getMaintenance() = withContext(Dispatchers.IO) {
        getMaintenanceCall()
    }

    /**
     * 获取系统维护公告
     */
    suspend fun getMaintenanceFlow() = withContext(Dispatchers.IO) {
        // The withContext block only builds the flow. flowOn(Dispatchers.IO) is what moves the
        // upstream work to IO when the flow is collected. Without it, that work would run in the
        // collector's context.
        getMaintenanceFlowCall()
    }.flowOn(Dispatchers.IO)

    /**
     * 获取最大可买数量
     * @param
     *     capitalAccount 资金账号
     *     assetId        标识
     *     entrustPrice   委托价
     * @return MaxBuySellNumData
     */
    suspend fun getMaxBuyNum(
        capitalAccount: String,
        assetId: String,
        entrustPrice: String
    ) = withContext(Dispatchers.IO){
        // capitalAccount, assetId and entrustPrice are all Strings and are matched by position.
        getMaxBuyNumCall(capitalAccount, assetId, entrustPrice)
    }

    /**
     * 获取最大可卖数量
     * @param
     *     capitalAccount 资金账号
     *     assetId        标识
     * @return MaxBuySellNumData
     */
    suspend fun getMaxSellNum(
        capitalAccount: String,
        assetId: String
    ) = withContext(Dispatchers.IO){
        getMaxSellNumCall(capitalAccount, assetId)
    }

    /**
     * 获取交易费用(详细)
     */
    suspend fun getOrderFee(
        assetID: String,
        capitalAccount: String,
        entrustAmount: String,
        entrustBs: String,
        entrustPrice: String,
        moneyType: String,
        sessionType: String,
        stockType: String,
        entrustProp: String,
        fundAccType: Int
    ) = withContext(Dispatchers.IO){
        // The arguments are positional and mostly Strings, in the same order as the parameters.
        // Only fundAccType, the Int at the end, would flag a misplacement at compile time.
        getOrderFeeCall(
            assetID, capitalAccount, entrustAmount,
            entrustBs, entrustPrice, moneyType, sessionType,
            stockType, entrustProp, fundAccType
        )
    }

    /**
     * 获取交易费用列表
     */
    suspend fun getOrderFeeList(
        marketCode: String,
        capitalAccount: String,
        entrustBs: String,
        moneyType: String
    ) = withContext(Dispatchers.IO) {
        // marketCode, capitalAccount, entrustBs and moneyType are all Strings and are matched by
        // position, so the order must follow getOrderFeeListCall.
        getOrderFeeListCall(marketCode, capitalAccount, entrustBs, moneyType)
    }

    /**
     * 获取虚拟账户的信息
     * @param tradeAccount：交易账号（csid）
     * @return VAOpenAccInfoModel
     */
    suspend fun getVAOpenAccInfo(tradeAccount: String)  = withContext(Dispatchers.IO) {
        getVAOpenAccInfoCall(tradeAccount)
    }

    /**
     * 查询待上市信息
     * @param re
     * @return List<WaitListingItem>
     */
    suspend fun getWaitListing(re: CanApplyRequest) = withContext(Dispatchers.IO) {
        getWaitListingCall(re)
    }

    /**
     * 打开IPO详情页
     *
     * @param re
     * @return GotoApplyDetail
     */
    suspend fun gotoApplySub(re: GotoApplySubRequest) = withContext(Dispatchers.IO) {
        gotoApplySubCall(re)
    }

    /**
     * 授权港股控股人申报
     */
    suspend fun grantHKIDR()  = withContext(Dispatchers.IO) {
        grantHKIDRCall()
    }

    /**
     * 查询IPO中签信息
     */
    suspend fun ipoAllotments(request: IPOAllotmentsRequest)  = withContext(Dispatchers.IO){
        ipoAllotmentsCall(request)
    }

    /**
     * 修改条件单
     */
    suspend fun modifyConditionOrder(
        rndKeyAuth: StringPair?,
        tradeSession: String?,
        req: TradeConditionOrderModifyReq?,
        passwordType: Int,
        expiration: Int,
        funcId: Int,
        authVer: String,
        encryptVerify2FAStr: String?
    ): TradeConditionOrderModifyResp.Data = withContext(Dispatchers.IO) {
        // The nullable authorisation arguments and req are forwarded unchecked. The result is
        // typed as TradeConditionOrderModifyResp.Data.
        modifyConditionOrderCall(rndKeyAuth, tradeSession, req, passwordType, expiration, funcId, authVer, encryptVerify2FAStr)
    }

    /**
     * 查询是否需要了解港股控股人申报确认
     */
    suspend fun needGrantHKIDR()  = withContext(Dispatchers.IO) {
        needGrantHKIDRCall()
    }

    /**
     * open north
     */
    suspend fun openNorth(
    ) = withContext(Dispatchers.IO) {
        openNorthCall()
    }

    /**
     * 下单
     * assetID   标识
     * capitalAccount   资金账号
     * entrustAmount    委托数量
     * entrustBs        买卖方向
     * entrustPrice      委托价
     * entrustProp       委托类型
     * sessionType        季节属性(港股)
     * stockType          股票标识
     * deadlineDate       截止日期
     * fundAccType        市场
     */
    suspend fun placeOrder(
        assetID: String,
        capitalAccount: String,
        entrustAmount: String,
        entrustBs: String,
        entrustPrice: String,
        entrustProp: String,
        sessionType: String,
        stockType: String,
        deadlineDate: Long,
        fundAccType: Int,
        orderValidity: String,
        couponId: String
    ) = withContext(Dispatchers.IO) {
        // The arguments are positional and keep the parameter order. Because eight of them are
        // Strings, the compiler cannot catch a swap such as entrustAmount with entrustPrice.
        placeOrderCall(
            assetID, capitalAccount, entrustAmount, entrustBs, entrustPrice, entrustProp,
            sessionType, stockType, deadlineDate, fundAccType, orderValidity, couponId
        )
    }

    /**
     * 委托策略单
     */
    suspend fun placeStrategyOrder(
        assetID: String,
        capitalAccount: String,
        entrustAmount: String,
        entrustBs: String,
        entrustPrice: String,
        entrustProp: String,
        sessionType: String,
        deadlineDate: Long,
        strategyAction: Long,
        strategyPrice: String,
        stockType: String,
        couponId: String
    ) = withContext(Dispatchers.IO) {
        // The arguments go in the order placeStrategyOrderCall declares, not the order of this
        // method's parameters. For example, deadlineDate goes third here. Most of them are
        // Strings, so a swap between two of them would still compile and send wrong values.
        placeStrategyOrderCall(
            assetID,
            capitalAccount,
            deadlineDate,
            entrustAmount,
            entrustBs,
            entrustPrice,
            entrustProp,
            sessionType,
            strategyAction,
            strategyPrice,
            stockType, couponId
        )
    }

    /**
     * 查询资金历史
     */
    suspend fun queryCashOrderHistory(req: TradeCashOrderHistoryReq) = withContext(Dispatchers.IO){
        queryCashOrderHistoryCall(req)
    }

    /**
     * 股票收费分类
     */
    suspend fun queryFareList(req: TradeQueryBaseReq) = withContext(Dispatchers.IO) {
        queryFareListCall(req)
    }

}
