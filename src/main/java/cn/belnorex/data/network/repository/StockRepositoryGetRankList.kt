/*
 * Fetches the rank list from NetProviderService's market provider, logs start, success or failure,
 * and rethrows any failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.zeropocket.request.stock.RankListRequest
import cn.belnorex.data.network.zeropocket.response.stock.RankListResponse
import cn.belnorex.logger.Logs

/**
 * 获取排行榜
 */
private suspend fun getRankList(request: RankListRequest): RankListResponse {
    val result = runCatching {
        Logs.wtf("start to query rank list")
        // There is no market branch here: one marketProvider call serves every request.
        val marketProvider = NetProviderService.marketProvider
        mapStrictSuccess(marketProvider.getRankList(request))
    }
    result.onSuccess {
        Logs.wtf("query rank list success")
    }.onFailure {
        Logs.error("query rank list failed, error = $it")
    }

    // After logging, getOrThrow returns the mapped RankListResponse or rethrows whatever the
    // provider call or mapStrictSuccess threw.
    return result.getOrThrow()
}
