/*
 * Fetches the quote level with a request that carries no parameters, and yields null instead of
 * throwing when the call or its mapping fails.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.logger.Logs

private suspend fun getQuotLevel(request: NoParamsRequest) : QuotLevelEntity?{

    val result = runCatching {
        val mktQuotProvider = InterfaceProviderService.mktQuotProvider
        val response =  mktQuotProvider.getQuotLevel(request)
        mapStrictSuccess(response)
    }
    result.onSuccess {
        Logs.wtf("request k line success")
    }.onFailure {
        Logs.error("request k line failed, error = $it")
    }
    // getOrNull turns any captured failure into null after logging, so callers must handle a null
    // QuotLevelEntity rather than catch an exception.
    return result.getOrNull()
}
