/*
 * Fetches core index figures in the same way as the cash flow query: isHK() picks the HK or US
 * provider method, mapStrictSuccess processes the reply, and exceptions reach the caller after
 * logging.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponse
import cn.belnorex.logger.Logs

suspend fun getFinanceCoreIndex(request: CoreIndexRequest): CoreIndexResponse {
    return runCatching {
        Logs.wtf("start request k line")
        val response = if (request.isHK()) {
            InterfaceProviderService.mktQuotProvider.getFinanceCoreIndexHK(request)
        } else {
            InterfaceProviderService.mktQuotProvider.getFinanceCoreIndexUS(request)
        }
        response.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("request k line success")
    }.onFailure {
        // Logged at debug level, while the start and success messages use wtf.
        Logs.d("request k line failed, error = $it")
    }.getOrThrow()
}
