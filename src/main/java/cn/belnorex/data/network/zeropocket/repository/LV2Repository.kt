/*
 * Calls the common provider's switchQuotLevel on the IO dispatcher, logs start, success or
 * failure, and returns the mapped result, or null when anything throws.
 */
package cn.belnorex.data.network.zeropocket.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LV2Repository {

    suspend fun switchQuotLevel() = withContext(Dispatchers.IO) {
        Logs.wtf("start to switchQuotLevel")
        // Exceptions are logged and swallowed here, so callers get null instead of an exception.
        val ret = kotlin.runCatching {
            InterfaceProviderService.commonProvider.switchQuotLevel().mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("query app switchQuotLevel")
        }.onFailure { e ->
            Logs.error("query app switchQuotLevel failed, error = $e")
        }.getOrNull()
        ret
    }

}
