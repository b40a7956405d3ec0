/*
 * Fetches the latest reminder info for the stocks named by stockMask and returns it as a map from
 * string key to data, rethrowing any failure after logging it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.RemindLastInfoResponse
import cn.belnorex.logger.Logs

suspend fun getStockLastRemind(stockMask: String): Map<String, RemindLastInfoResponse.Data> = runCatching {
    Logs.wtf("start to get stock last remind")
    // The mapped result is returned as the map, with no further change.
    NetProviderService.marketProvider.getStockLastRemind(stockMask).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get stock last remind success")
}.onFailure {
    Logs.d("get stock last remind failed, error = $it")
}.getOrThrow()
