/*
 * Queries, on Dispatchers.IO, the new stock offerings that can be applied for, passing the request
 * straight to tradeProvider.getCanApply.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询可申购的新股
 */
suspend fun TradeRepository.getCanApplyCall(re: CanApplyRequest) = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to query stock calendar purchasing")
        val response = InterfaceProviderService
            .tradeProvider
            .getCanApply(re)
        // mapStrictSuccess unwraps the response body; anything it throws is logged by onFailure
        // and rethrown to the caller by getOrThrow.
        val list = response.mapStrictSuccess()
        return@runCatching list
    }.onSuccess {
        Logs.wtf("query stock calendar purchasing success")
    }.onFailure {
        Logs.error("query stock calendar purchasing failed, error = $it")
    }.getOrThrow()
}
