/*
 * Fetches basic security information for one asset id, building the request itself instead of
 * taking one from the caller, and returns the unwrapped BriefInfoResponse.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailParams
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.data.network.zeropocket.response.stock.BriefInfoResponse
import cn.belnorex.logger.Logs

/**
 * 证券基本信息接口
 */
suspend fun getBriefInfo(assetId: String): BriefInfoResponse =
    runCatching {
        Logs.wtf("start to query brief info")
        // The request starts empty, and apply sets params that hold only the asset id.
        InterfaceProviderService.mktQuotProvider.getBriefInfo(NewStockDetailRequest().apply {
            setParams(NewStockDetailParams(assetId))
        }).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query brief info success")
    }.onFailure {
        Logs.error("query brief info failed, error = $it")
    }.getOrThrow()
