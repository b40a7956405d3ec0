/*
 * Queries the heatmap list through the market provider and unwraps a strictly successful response
 * to its data, logging the start, success or failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.data.network.zeropocket.request.market.HeatMapListRequest
import cn.belnorex.logger.Logs

suspend fun fetchHeatMapList(request: HeatMapListRequest): HeatMapResponse.Data = runCatching {
    Logs.wtf("start to query heatmap list")
    NetProviderService.marketProvider.getHeapMapList(request).mapStrictSuccess()
}.apply {
    if (isSuccess) {
        Logs.wtf("query heatmap list success")
    }
    // After logging, getOrThrow rethrows the caught failure, so callers must handle it themselves.
    exceptionOrNull()?.let {
        Logs.error("query heatmap list failed, error = $it")
    }
}.getOrThrow()
