/*
 * Reads the maintenance status with a parameterless tradeProvider call on Dispatchers.IO.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取维护状态
 */
suspend fun TradeRepository.getMaintenanceCall() = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to get maintenance")
        val response = InterfaceProviderService
            .tradeProvider
            .getMaintenance()
        // The value from mapBusinessSuccess is returned as is; failures are logged as errors and
        // rethrown by getOrThrow, so callers must handle them.
        return@runCatching response.mapBusinessSuccess()
    }.onSuccess {
        Logs.wtf("get maintenance success")
    }.onFailure {
        Logs.error("get maintenance failed, error = $it")
    }.getOrThrow()
}
