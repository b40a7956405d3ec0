/*
 * Loads one page of delivered records from the market provider, as set by reverse, start and num,
 * and returns only its data; any error is logged and then rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.stock.DeliveredResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

private suspend fun queryDelivered(reverse: Int, start: Int, num: Int): DeliveredResponse.Data = runCatching {
    Logs.wtf("start to query delivered, reverse = $reverse, start = $start")
    NetProviderService.marketProvider.queryDelivered(reverse, start, num)
        .map {
            // A response that is not strictly successful becomes a NetRequestFailedException
            // carrying the server code and message.
            if (!it.isStrictSuccess()) {
                throw NetRequestFailedException(it.code, it.msg)
            }
            // A successful response with null data throws a NullPointerException here.
            it.data!!
        }
}.onSuccess {
    Logs.wtf("query delivered success")
}.onFailure {
    Logs.error("query delivered failed, error = $it")
}.getOrThrow()
