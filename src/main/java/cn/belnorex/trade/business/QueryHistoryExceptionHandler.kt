/*
 * Coroutine exception handler for the initial history load; it only logs the error, so the history
 * LiveData stays unset when reading or parsing throws.
 */
package cn.belnorex.trade.business

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QueryHistoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "query trade stock search history failed, error = $exception")
    }
}
