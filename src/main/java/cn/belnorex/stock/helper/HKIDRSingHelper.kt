/*
 * Runs TradeRepository.grantHKIDR on a coroutine and reports the outcome through two callbacks,
 * returning the Job so callers can cancel it.
 */
package cn.belnorex.stock.helper

import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object HKIDRSingHelper {

    private val scope = CoroutineScope(SupervisorJob())

    fun switchAccount(successCallback: () -> Unit, errorCallback: (String) -> Unit): Job {
        // Exceptions are logged and passed to errorCallback as their message, or an empty string
        // when there is none. The SupervisorJob keeps one failure from cancelling later launches
        // in the scope.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.error("switchAccount failed, error = $throwable")
            errorCallback(throwable.message ?: "")
        }

        return scope.launch(handler) {
            val data = TradeRepository.grantHKIDR()
            successCallback()
        }
    }

}
