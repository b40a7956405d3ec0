/*
 * Runs each trade operation on Dispatchers.Default and forwards it to TradeRepository, replacing
 * some nulls with empty lists, "0" or "". Nearly every method is a stateless pass-through. The
 * exception is getTradeAuth, which combines the trade password, optional 2FA data and the login
 * expiry. In some branches it writes a key into AesUtils, so later readers of AesUtils.getKey()
 * see that key. getMaxBuyNum reads its capital account from MiddlewareManager's current client
 * instead of taking it as an argument.
 */
package cn.belnorex.trade.service

import android.text.TextUtils
import crypto.StringPair
import crypto.AesUtils
import cn.belnorex.data.network.entity.RequestWrapperData
import cn.belnorex.data.network.entity.trade.CashVoucherData
import cn.belnorex.data.network.entity.trade.CryptoInfoData
import cn.belnorex.data.network.entity.trade.MarginStockInfoReq
import cn.belnorex.data.network.entity.trade.MarginStockInfoResp
import cn.belnorex.data.network.entity.trade.OrderDetailsReq
import cn.belnorex.data.network.entity.trade.OrderDetailsResp
import cn.belnorex.data.network.entity.trade.TradeCashOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeCashOrderHistoryResp
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.entity.trade.TradeOrderFeeResponse
import cn.belnorex.data.network.entity.trade.TradeOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeOrderHistoryResp
import cn.belnorex.data.network.entity.trade.TradeOrderPageReq
import cn.belnorex.data.network.entity.trade.TradeOrderPageResp
import cn.belnorex.data.network.entity.trade.TradeSystemStatusReq
import cn.belnorex.data.network.entity.trade.TradeSystemStatusResp
import cn.belnorex.data.network.entity.trade.TradeTodayOrderHistoryReq
import cn.belnorex.data.network.entity.trade.TradeTodayOrderHistoryRsp
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeOrderResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AuthHeaderBuilder
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.LoginExpiryManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.RndKeyAuthWith2FA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own, so calls share only the state kept in TradeRepository, AesUtils and
 * the middleware managers.
 */
object TradeStockService {
    suspend fun changeOrders(
        assetID: String,
        capitalAccount: String,
        entrustAmount: String,
        entrustNo: String,
        entrustPrice: String,
        operationType: String,
        orderType: String,
        strategyPrice: String? = null,
        entrustBs: String,
        orderTxnReference: String? = null
    ) = withContext(Dispatchers.Default) {
       // Null strategyPrice and orderTxnReference go out as "", so the repository always receives
       // non-null strings. The arguments are positional strings, so the compiler would not catch
       // two swapped arguments.
       return@withContext TradeRepository.updateOrders(assetID, capitalAccount, entrustAmount, entrustNo, entrustPrice, operationType, orderType, strategyPrice.orEmpty(), entrustBs,orderTxnReference.orEmpty())
    }

    suspend fun getCashCoupon(assetId: String): List<CashVoucherData> {
        return withContext(Dispatchers.Default) {
            // A null repository result becomes an empty list, so callers can iterate without a
            // null check.
            return@withContext TradeRepository.getCashCoupon(assetId) ?: emptyList()
        }
    }

    suspend fun getCryptoInfo(assetId: String): CryptoInfoData {
        return withContext(Dispatchers.Default) {
            // Has no fallback, so whatever the repository returns or throws reaches the caller
            // unchanged.
            return@withContext TradeRepository.getCryptoInfo(assetId)
        }
    }

    suspend fun getMaxBuyNum(assetId: String, entrustPrice: String): String = withContext(Dispatchers.Default) {
        // The account comes from the current client at call time, so switching clients changes
        // which account the limit is computed for.
        val data = TradeRepository.getMaxBuyNum(
            MiddlewareManager.getUserProtocol().let { it.getClientAccountId(it.getCurrentClientId()) },
            assetId,
            entrustPrice
        )
        // A null response or a null enableAmount yields the string "0", so callers always get a
        // parseable amount rather than null.
        data?.enableAmount ?: "0"
    }

     suspend fun getMaxSellNum(capitalAccount: String,assetId: String): String = withContext(Dispatchers.Default) {
        val data = TradeRepository.getMaxSellNum(capitalAccount, assetId)
        // Uses the same "0" default as the buy limit, but here the caller supplies the capital
        // account.
        data?.enableAmount ?: "0"
    }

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
    ): TradeOrderFeeResponse.Data {
        return withContext(Dispatchers.Default) {
            // The arguments are passed positionally, and most are strings. Their order must match
            // the repository signature exactly, since a swap of entrustBs and entrustPrice would
            // still compile.
            TradeRepository.getOrderFee(
                assetID,
                capitalAccount,
                entrustAmount,
                entrustBs,
                entrustPrice,
                moneyType,
                sessionType,
                stockType,
                entrustProp,
                fundAccType
            )
        }
    }

    suspend fun getOrderFeeList(
        marketCode: String,
        capitalAccount: String,
        entrustBs: String,
        moneyType: String
    ): TradeOrderFeeListResponse.Data {
        return withContext(Dispatchers.Default) {
            // Returns the repository result directly, with no null handling here.
            return@withContext TradeRepository.getOrderFeeList(marketCode, capitalAccount, entrustBs, moneyType)
        }
    }
    /**
     * Returns one of four results depending on whether the password is empty, whether
     * password-free trading is enabled, and whether the login expiry is positive. Only the
     * positive-expiry branch can set the final flag to true.
     */
    suspend fun getTradeAuth(tradePassword: String, passwordType: Int,enableWithoutPassword:Boolean,verify2FAInfo: Verify2FAInfo?): RndKeyAuthWith2FA {
        // Logs only whether the password is empty, never its value.
        Logs.warn("get trade auth, trade pwd isEmpty = ${tradePassword.isEmpty()}")
        val authWith2FA = AuthHeaderBuilder.serializeVerifyInfo(verify2FAInfo)
        if (TextUtils.isEmpty(tradePassword)) {
            // No fetch is made. The key currently held by AesUtils is paired with "", and the flag
            // is false.
            return RndKeyAuthWith2FA(StringPair(AesUtils.getKey(), ""), authWith2FA, false)
        } else {
            Logs.warn("enable without password = $enableWithoutPassword")
            if (enableWithoutPassword){
                // With the expiry above zero (for example 300), the newly stored key is returned
                // with "" instead of the fetched second element. The flag is true only if
                // serializeVerifyInfo produced a non-null value.
                if (LoginExpiryManager.getLoginExpirySeconds() > 0) {
                    val rndKeyAuth = TradeHelper.fetchTradeAuth(tradePassword)
                    AesUtils.setKey(rndKeyAuth.first)
                    return RndKeyAuthWith2FA(StringPair(AesUtils.getKey(),""), authWith2FA, authWith2FA != null)
                } else {
                    // With an expiry of zero or below, the fetched key is still stored in
                    // AesUtils, but the full fetched pair is returned and the flag is false.
                    val rndKeyAuth = TradeHelper.fetchTradeAuth(tradePassword)
                    AesUtils.setKey(rndKeyAuth.first)
                    return RndKeyAuthWith2FA(rndKeyAuth, authWith2FA, false)
                }
            } else {
                // With password-free trading off, the fetched pair is returned as is, and AesUtils
                // keeps whatever key it held before.
                return RndKeyAuthWith2FA(TradeHelper.fetchTradeAuth(tradePassword), authWith2FA, false)
            }
        }
    }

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
        orderValidity: String?,
        couponId: String
    ) = withContext(Dispatchers.Default) {
        // This is a positional pass-through. A null orderValidity is sent as "", and couponId is required.
        TradeRepository.placeOrder(assetID, capitalAccount, entrustAmount, entrustBs, entrustPrice, entrustProp, sessionType, stockType, deadlineDate,fundAccType, orderValidity.orEmpty(),couponId)
    }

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
        strategyPrice: String?,
        stockType: String,
        couponId: String
    ) = withContext(Dispatchers.Default) {
        // A null strategyPrice is sent as "". deadlineDate and strategyAction are adjacent Longs,
        // so swapping them would compile without error.
        TradeRepository.placeStrategyOrder(assetID, capitalAccount, entrustAmount, entrustBs, entrustPrice, entrustProp, sessionType, deadlineDate, strategyAction,strategyPrice.orEmpty(), stockType,couponId)
    }

    internal suspend fun queryCashOrderHistory(req: TradeCashOrderHistoryReq): TradeCashOrderHistoryResp.Data = withContext(Dispatchers.Default) {
        // Internal to the module. The repository result is returned unchanged.
        return@withContext TradeRepository.queryCashOrderHistory(req)
    }


    /**
     *   查询历史委托详情
     */
    suspend fun queryHistoryOrderDetail(req: OrderDetailsReq): OrderDetailsResp.Data =withContext(Dispatchers.Default){
        // Gives the same pass-through for historical orders that queryTodayOrderDetail gives for
        // today's orders, using the same request type.
        return@withContext TradeRepository.queryHistoryOrderDetail(req)
    }


    //融资融券信息查询
    suspend fun  queryMarginStockInfo(req:MarginStockInfoReq
    ): RequestWrapperData<MarginStockInfoResp.Data> = withContext(Dispatchers.Default){
        // Returns the repository's wrapper type rather than the bare data, so callers inspect the
        // wrapper themselves.
        return@withContext TradeRepository.queryMarginStockInfo(req)
    }

    internal suspend fun queryOrderHistory(req: TradeOrderHistoryReq): TradeOrderHistoryResp.Data = withContext(Dispatchers.Default) {
        // Internal to the module, with no defaulting applied.
        return@withContext TradeRepository.queryOrderHistory(req)
    }

    /**
     * 当日委托查询
     * @param capitalAccount String
     * @param moneyType String
     * @param fundAccType Int
     */
    suspend fun queryTodayOrder(
        capitalAccount: String,
        moneyType: String,
        fundAccType: Int
    ): List<NewTradeOrderResp.Data> = withContext(Dispatchers.Default) {
        // A null list of today's orders becomes an empty list, so "no orders" and "no response"
        // look the same to callers.
        return@withContext TradeRepository.queryTodayOrder(capitalAccount, moneyType, fundAccType) ?: emptyList()
    }

    suspend fun queryTodayOrderDetail(req: OrderDetailsReq): OrderDetailsResp.Data = withContext(Dispatchers.Default) {
        // Takes the same OrderDetailsReq as the history detail, but is routed to the repository's
        // today-order call.
        return@withContext TradeRepository.queryTodayOrderDetail(req)
    }

    internal suspend fun queryTodayOrderHistory(req: TradeTodayOrderHistoryReq): TradeTodayOrderHistoryRsp.Data = withContext(Dispatchers.Default) {
        // Internal to the module. The response is returned unchanged.
        return@withContext TradeRepository.queryTodayOrderHistory(req)
    }

    suspend fun queryTradeOrderPage(req: TradeOrderPageReq): RequestWrapperData<TradeOrderPageResp.Data> = withContext(Dispatchers.Default) {
        // Returns the repository's wrapper, like the margin query, rather than the bare page data.
        return@withContext TradeRepository.queryTradeOrderPage(req)
    }

    internal suspend fun queryTradeSystemStatus(req: TradeSystemStatusReq): TradeSystemStatusResp.Data = withContext(Dispatchers.Default) {
        // Internal to the module. Any repository failure propagates to the caller.
        return@withContext TradeRepository.queryTradeSystemStatus(req)
    }
}
