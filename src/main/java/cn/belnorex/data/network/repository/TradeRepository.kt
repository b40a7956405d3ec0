/*
 * Exposes trade, order, condition-order and IPO operations as suspend functions on a single shared
 * object, and each one runs its work on Dispatchers.IO. placeOrder, openNorth and needGrantHKIDR
 * call InterfaceProviderService.tradeProvider directly inside runCatching, log the outcome, and
 * rethrow any failure through getOrThrow. modifyConditionOrder builds a request encrypted with a
 * key from the caller's StringPair, then decrypts and validates the response data before strict
 * success mapping. The remaining methods only switch to Dispatchers.IO and hand their arguments to
 * the same-named function with a Call suffix, so their results and errors are whatever that
 * function produces.
 */
package cn.belnorex.data.network.repository

import app.debugpanel.DevSwitchProvider
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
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
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.ApplyCancelRequest
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.IPOAllotmentsRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradePlaceOrderRequest
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.request.trade.VAOrderCheckRequest
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.logger.Logs
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.seldanix.network.core.converter.TradeCertificate
import crypto.AesUtils
import crypto.Serialization
import crypto.StringPair
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so calls share no state and need no setup order, and callers may invoke any
 * method from any dispatcher because each one moves itself onto Dispatchers.IO.
 */
object TradeRepository {

    /**
     * The result is the value returned by mapBusinessSuccess on the place-order response, and any
     * exception from the request or the mapping reaches the caller after it is logged.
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
        // runCatching turns a throw from the network call or the mapping into a failed Result, so
        // both outcomes pass through the logging below before getOrThrow unwraps or rethrows.
        runCatching {
            Logs.wtf("start to query trade update orders")
            // NewTradePlaceOrderRequest is built positionally, and most of its arguments are
            // Strings, so reordering these arguments would silently swap fields rather than fail
            // to compile.
            val response = InterfaceProviderService.tradeProvider.placeOrder(
                NewTradePlaceOrderRequest(
                    assetID,
                    capitalAccount,
                    entrustAmount,
                    entrustBs,
                    entrustPrice,
                    entrustProp,
                    sessionType,
                    stockType,
                    deadlineDate,
                    fundAccType,
                    orderValidity,
                    couponId
                )
            )
            // A non-success response becomes an exception here, so it is logged by onFailure like
            // a transport error.
            response.mapBusinessSuccess()
        }.apply {
            // apply returns the same Result, so these handlers only log and never change what
            // getOrThrow yields.
            onSuccess {
                Logs.wtf("query trade trade update success")
            }
            onFailure {
                Logs.wtf("query trade trade update, error = $it")
            }
        }.getOrThrow()
    }

    /**
     * Takes no arguments, and its result is the value from mapStrictSuccess on the provider's
     * response.
     */
    suspend fun openNorth() = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to open north")
            InterfaceProviderService.tradeProvider.openNorth().mapStrictSuccess()
        }.apply {
            onSuccess {
                Logs.wtf("open north success")
            }
            onFailure {
                Logs.error("open north failed, error = $it")
            }
        }.getOrThrow()
    }

    /**
     * Uses the same run, log and rethrow pattern as openNorth, with strict success mapping.
     */
    suspend fun needGrantHKIDR() = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to needGrantHKIDR")
            InterfaceProviderService.tradeProvider.needGrantHKIDR().mapStrictSuccess()
        }.apply {
            onSuccess {
                Logs.wtf("needGrantHKIDR success")
            }
            onFailure {
                Logs.error("needGrantHKIDR failed, error = $it")
            }
        }.getOrThrow()
    }

    /**
     * 修改条件单
     */
    suspend fun modifyConditionOrder(
        rndKeyAuth: StringPair,
        tradeSession: String,
        req: TradeConditionOrderModifyReq,
        passwordType: Int,
        expiration: Int,
        funcId: Int,
        authVer: String,
        encryptVerify2FAStr: String
    ) = withContext(Dispatchers.IO) {
        // The whole exchange, including request encryption, response decryption and parsing, sits
        // inside runCatching, so a failure at any step is logged and rethrown as the caller's
        // exception.
        runCatching {
            Logs.wtf("start to modify condition order")
            // This serializer is built from rndKey and is used both to build the request and,
            // through aesKey(), to decrypt the response, so both directions depend on the same
            // rndKeyAuth.
            val service = Serialization.serializer.create(rndKeyAuth.rndKey)
            // The certificate carries the auth and rndKey pair alongside the encrypted body, and
            // the plain tradeSession is passed next to it.
            val encryptedResponse = NetProviderService.tradePlainProvider.modifyConditionOrder(
                TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey),
                tradeSession,
                service.createRequest(
                    req,
                    rndKeyAuth.auth,
                    passwordType,
                    expiration,
                    funcId,
                    authVer,
                    encryptVerify2FAStr
                )
            )
            // Plain JSON data on a successful response is rejected unless the dev switch allows it;
            // otherwise the data is an encrypted string that is decrypted and parsed
            val realData = encryptedResponse.data?.takeIf {
                // Missing or JSON-null data leaves realData null, so the rebuilt response has no
                // usable data and the strict mapping decides the outcome.
                !it.isJsonNull
            }?.let {
                // Objects and arrays are treated as plain data, and any other element is read as a
                // string and decrypted with the serializer's AES key, then parsed as JSON.
                when {
                    it.isJsonObject || it.isJsonArray -> {
                        // The check only applies when code is "0". With code "0", object data and
                        // the dev switch off, a GeneralSecurityException is thrown, whereas a
                        // non-"0" code with object data passes through unchanged.
                        if (encryptedResponse.code == "0" && !DevSwitchProvider.instance.isDevSwitchEnabled()) {
                            Logs.debug("PartlyEncryptedResponse data invalid: %s", it)
                            throw GeneralSecurityException("PartlyEncryptedResponse data invalid")
                        }
                        it
                    }

                    else -> JsonUtils.parseJson(AesUtils.decrypt(it.asString, service.aesKey()))
                }
            }
            // Rebuilding code, data and msg into one object lets the decrypted data be parsed
            // through the same BaseResponse shape as unencrypted calls.
            val json = JsonObject().apply {
                addProperty("code", encryptedResponse.code)
                add("data", realData)
                addProperty("msg", encryptedResponse.msg)
            }
            // The anonymous TypeToken subclass keeps the generic BaseResponse<JsonElement> type at
            // runtime so Gson can build it.
            val resp: BaseResponse<JsonElement> =
                JsonUtils.fromJsonElement<BaseResponse<JsonElement>>(
                    json,
                    object : TypeToken<BaseResponse<JsonElement>>() {}.type
                ).also {
                    // Logs the rebuilt JSON after decryption, so at debug level the readable
                    // response data appears in the log.
                    Logs.debug("PartlyEncrypted response=%s", json)
                }
            // mapStrictSuccess yields the data element of a successful response, and only that
            // element is mapped to TradeConditionOrderModifyResp.Data.
            JsonUtils.fromJsonElement<TradeConditionOrderModifyResp.Data>(
                resp.mapStrictSuccess(),
                TradeConditionOrderModifyResp.Data::class.java
            )
        }.apply {
            // As in the other direct calls, these handlers only log, and the Result passes
            // unchanged to getOrThrow.
            onSuccess {
                Logs.wtf("modify condition order success")
            }
            onFailure {
                Logs.error("modify condition order failed, error = $it")
            }
        }.getOrThrow()
    }

    /**
     * 查询委托书
     * @param req 委托书参数
     */
    suspend fun queryHistoryOrderDetail(req: OrderDetailsReq) = withContext(Dispatchers.IO){
        // withContext returns the delegate's result unchanged, and the wrappers below follow the
        // same shape with different arguments.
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
        // The three values are forwarded separately rather than wrapped in a request object, in
        // the same order as the parameters.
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
        // Any exception from the delegate propagates to the caller with no logging at this level.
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
        // Arguments are forwarded positionally in declaration order, and all of them are Strings,
        // so the order must match the delegate's parameters.
        updateOrdersCall(
            assetID, capitalAccount, entrustAmount, entrustNo,
            entrustPrice, operationType, orderType, strategyPrice, entrustBs, orderTxnReference
        )
    }

    /**
     * 买卖预检验
     */
    suspend fun vaOrderCheck(request: VAOrderCheckRequest) = withContext(Dispatchers.IO) {
        // Returns the delegate's pre-check result without inspecting it.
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
        // rndKeyAuth, tradeSession, req and encryptVerify2FAStr must not be null here: a null one
        // throws. The declared return type fixes the result to BrokerOrderResp.Data.
        cancelBrokerOrderCall(rndKeyAuth!!, tradeSession!!, req!!, passwordType, expiration, funcId, authVer, encryptVerify2FAStr!!)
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
        // The nullable authorisation arguments and req must not be null, the same as for the other
        // authorised order calls. The result is typed as TradeConditionOrderCancelResp.Data.
        cancelConditionOrderCall(rndKeyAuth!!, tradeSession!!, req!!, passwordType, expiration, funcId, authVer, encryptVerify2FAStr!!)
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
        // The nullable authorisation arguments and req must not be null. The result is typed as
        // TradeConditionOrderCreateResp.Data.
        createConditionOrderCall(rndKeyAuth!!, tradeSession!!, req!!, passwordType, expiration, funcId, authVer, encryptVerify2FAStr!!)
    }

    /**
     * 获取所有待申购信息
     */
    suspend fun getCanApply(re: CanApplyRequest) = withContext(Dispatchers.IO) {
        // getWaitListing takes the same CanApplyRequest type, so the two calls can share one
        // request value.
        getCanApplyCall(re)
    }

    /**
     * 获取优惠券
     * @param
     * assetId 股票assertId
     * @return List<CashVoucherData>
     */
    suspend fun getCashCoupon(assetId: String) = withContext(Dispatchers.IO) {
        // Only the asset id is forwarded, with no account or price context.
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
        // withContext only covers creating the flow, while flowOn makes the upstream collection of
        // getMaintenanceFlowCall's flow run on Dispatchers.IO as well.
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
        // Forwards account, asset and price in the same order as the parameters, and getMaxSellNum
        // below takes the same inputs without the price.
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
        // Forwards the ten fee inputs in exactly the parameter order, including fundAccType last.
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
        // The fee list is keyed by market code rather than by a single asset.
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
        // Takes no arguments, unlike needGrantHKIDR it runs without local logging, and errors
        // propagate as-is.
        grantHKIDRCall()
    }

    /**
     * 查询IPO中签信息
     */
    suspend fun ipoAllotments(request: IPOAllotmentsRequest)  = withContext(Dispatchers.IO){
        // The request object is forwarded untouched.
        ipoAllotmentsCall(request)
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
        // The delegate's order differs from this method's parameters: deadlineDate moves to third
        // and strategyAction follows sessionType, so changing either signature requires
        // re-checking this mapping.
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
        // Like the other history queries, it returns the delegate's result directly on the IO
        // dispatcher.
        queryCashOrderHistoryCall(req)
    }

    /**
     * 股票收费分类
     */
    suspend fun queryFareList(req: TradeQueryBaseReq) = withContext(Dispatchers.IO) {
        // Forwards the base query request as-is, and failures surface unchanged to the caller.
        queryFareListCall(req)
    }
}
