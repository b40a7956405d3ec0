/*
 * Fetches the delivered list for a request from the shared market quotation provider and passes
 * the reply through mapStrictSuccess, logging the start, the success and any failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredListResponse
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredRequest
import cn.belnorex.logger.Logs

suspend fun getDeliveredList(re: DeliveredRequest): DeliveredListResponse {
    return runCatching {
        Logs.wtf("start to query stock calendar purchasing")
        val response = InterfaceProviderService.mktQuotProvider.getDeliveredList(re)
        response.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query stock calendar purchasing success")
    }.onFailure {
        // Runs only when the provider call or mapStrictSuccess threw; getOrThrow then rethrows
        // that same exception rather than returning a default.
        Logs.d("query stock calendar purchasing failed, error = $it")
    }.getOrThrow()
}
