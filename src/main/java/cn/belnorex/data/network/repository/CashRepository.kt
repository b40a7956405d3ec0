/*
 * Wraps the cash-account IPO trade calls and the IPO and icp queries as suspend functions that run
 * on Dispatchers.IO. Every method follows one path: log the start, call a provider from
 * NetProviderService, turn the response into a result or an exception, log the outcome, then
 * return the result or rethrow the exception. The three trade calls go through
 * cashTradeEncryptProvider with a TradeCertificate built from the caller's StringPair, and their
 * JSON result is parsed into IpoApplyResp.Data. The three queries take no certificate and use
 * cashProvider.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.IPOMarginReq
import cn.belnorex.data.network.entity.market.IpoApplyResp
import cn.belnorex.data.network.entity.stock.IpoCancelRequest
import cn.belnorex.data.network.entity.stock.IpoDetailRequest
import cn.belnorex.data.network.entity.stock.IpoDetailResponse
import cn.belnorex.data.network.entity.trade.IcpOrderListRequest
import cn.belnorex.data.network.entity.trade.IcpOrderListResponse
import cn.belnorex.data.network.entity.trade.IcpSummaryRequest
import cn.belnorex.data.network.entity.trade.IcpSummaryResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import com.seldanix.network.core.converter.TradeCertificate
import crypto.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so the methods can be called in any order and concurrently; each
 * reads its provider from NetProviderService at call time.
 */
object CashRepository {
    suspend fun cancelIpo(
        rndKeyAuth: StringPair, request: IpoCancelRequest
    ): IpoApplyResp.Data {
        // runCatching captures any throwable from the call or the parsing, so onSuccess and
        // onFailure can log it, and getOrThrow then hands the caller the same result or rethrows
        // the same exception.
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to cancel ipo")
                // The certificate takes the pair's auth first and its rndKey second.
                val response = NetProviderService.cashTradeEncryptProvider.cancelIpo(
                    TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey), request
                )
                // The value from mapStrictSuccess is passed to JsonUtils.fromJson, so a failure in
                // either step reaches onFailure and is rethrown.
                JsonUtils.fromJson<IpoApplyResp.Data>(response.mapStrictSuccess(), IpoApplyResp.Data::class.java)
            }.onSuccess {
                Logs.wtf("cancel ipo success")
            }.onFailure {
                Logs.error("cancel ipo failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * Follows the same steps as cancelIpo, but sends an IPOMarginReq to createNewIPOByMargin.
     */
    suspend fun createNewIPOByMargin(
        rndKeyAuth: StringPair, req: IPOMarginReq
    ): IpoApplyResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to create a margin ipo apply")
                val response = NetProviderService.cashTradeEncryptProvider.createNewIPOByMargin(
                    TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey), req
                )
                JsonUtils.fromJson<IpoApplyResp.Data>(response.mapStrictSuccess(), IpoApplyResp.Data::class.java)
            }.onSuccess {
                Logs.wtf("create a margin ipo apply success")
            }.onFailure {
                Logs.error("create a margin ipo apply failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * Takes the same IPOMarginReq type as createNewIPOByMargin but sends it to
     * modifyIPOCashToMargin, and returns the same IpoApplyResp.Data shape.
     */
    suspend fun modifyCashToMargin(
        rndKeyAuth: StringPair, req: IPOMarginReq
    ): IpoApplyResp.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to modify cash ipo to margin ipo")
                val response = NetProviderService.cashTradeEncryptProvider.modifyIPOCashToMargin(
                    TradeCertificate(rndKeyAuth.auth, rndKeyAuth.rndKey), req
                )
                JsonUtils.fromJson<IpoApplyResp.Data>(response.mapStrictSuccess(), IpoApplyResp.Data::class.java)
            }.onSuccess {
                Logs.wtf("modify cash ipo to margin ipo success")
            }.onFailure {
                Logs.error("modify cash ipo to margin ipo, error = $it")
            }.getOrThrow()
        }
    }

    suspend fun queryIPODetail(
        request: IpoDetailRequest
    ): IpoDetailResponse.DetailData {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query ipo detail")
                // This query uses cashProvider, which is called here with no TradeCertificate.
                val response = NetProviderService.cashProvider.queryIPODetail(request)
                val detailData = response.data?.detailData
                // Both checks must pass. A strict-success response whose data or detailData is
                // null still throws NetRequestFailedException with the response's code and msg, so
                // callers never get a null result.
                if (response.isStrictSuccess() && detailData != null) {
                    detailData
                } else {
                    throw NetRequestFailedException(response.code, response.msg)
                }
            }.onSuccess {
                Logs.wtf("query ipo detail success")
            }.onFailure {
                Logs.error("query ipo detail failed, error = $it")
            }.getOrThrow()
        }
    }

    suspend fun queryIcpOrderList(request: IcpOrderListRequest): IcpOrderListResponse.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query icp order list")
                val response = NetProviderService.cashProvider.queryIcpOrderList(request)
                // The type argument picks the result type directly, with no separate JsonUtils
                // step as in the trade methods.
                response.mapStrictSuccess<IcpOrderListResponse.Data>()
            }.onSuccess {
                Logs.wtf("query icp order list success")
            }.onFailure {
                Logs.error("query icp order list failed, error = $it")
            }.getOrThrow()
        }
    }

    suspend fun queryIcpSummary(request: IcpSummaryRequest): IcpSummaryResponse.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query icp summary")
                val response = NetProviderService.cashProvider.queryIcpSummary(request)
                // Same as queryIcpOrderList, but it reads the summary endpoint into
                // IcpSummaryResponse.Data.
                response.mapStrictSuccess<IcpSummaryResponse.Data>()
            }.onSuccess {
                Logs.wtf("query icp summary success")
            }.onFailure {
                Logs.error("query icp summary failed, error = $it")
            }.getOrThrow()
        }
    }
}
