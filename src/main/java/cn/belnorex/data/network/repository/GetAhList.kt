/*
 * Fetches the AH-share list from the market provider of NetProviderService, not
 * InterfaceProviderService, and returns the unwrapped AHListResponse.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.AHListRequest
import cn.belnorex.data.network.entity.market.AHListResponse
import cn.belnorex.logger.Logs

/**
 * 请求AH股列表
 */
suspend fun getAhList(request: AHListRequest): AHListResponse =
    runCatching {
        Logs.wtf("start to query ah list")
        // The strictly mapped response becomes the result; on any exception the onFailure log runs
        // and getOrThrow rethrows it.
        NetProviderService.marketProvider.getAHList(request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query ah list success")
    }.onFailure {
        Logs.error("query ah list failed, error = $it")
    }.getOrThrow()
