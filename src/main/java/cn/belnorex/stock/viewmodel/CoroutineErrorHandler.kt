/*
 * Coroutine exception handler that logs each uncaught exception through Logs.e and does nothing
 * more; the caller supplies its context key.
 */
package cn.belnorex.stock.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception)
    }
}
