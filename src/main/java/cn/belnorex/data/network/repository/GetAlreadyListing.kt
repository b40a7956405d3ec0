/*
 * Loads the already-listed items for the given request from the market quote provider and returns
 * them as an unwrapped list, logging the start and the outcome.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingItem
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingRequest
import cn.belnorex.logger.Logs

/**
 * 已上市列表查询
 */
suspend fun getAlreadyListing(request: AlreadyListingRequest): List<AlreadyListingItem> =
    runCatching {
        Logs.wtf("start to query stock calendar purchasing")
        // Errors are not swallowed: runCatching captures them only so onFailure can log the
        // message before getOrThrow rethrows it.
        InterfaceProviderService.mktQuotProvider.getAlreadyListing(request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query stock calendar purchasing success")
    }.onFailure {
        Logs.error("query stock calendar purchasing failed, error = $it")
    }.getOrThrow()
