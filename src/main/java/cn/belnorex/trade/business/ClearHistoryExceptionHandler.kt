/*
 * Coroutine exception handler for clearing the stock search history; it only logs the throwable,
 * so the history LiveData keeps its previous value.
 */
package cn.belnorex.trade.business

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ClearHistoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "delete trade stock search history failed, error = $exception")
    }
}
