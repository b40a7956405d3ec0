/*
 * Logs an exception from requestSignDerivative's coroutine, then passes it to the errorAction
 * callback supplied by that method's caller, so the caller decides how the failure is shown.
 */
package cn.belnorex.mine.business

import cn.belnorex.logger.Logs
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class RequestSignDerivativeErrorHandler(private val errorAction: (throwable: Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception)
        errorAction.invoke(exception)
    }
}
