/*
 * Logs any uncaught coroutine failure and posts it as a Failed status on the given
 * MinuteViewModel, acting as both context element and handler.
 */
package cn.belnorex.quote.detail.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(private val minuteViewModel: MinuteViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception)
        // postValue lets this run from whichever thread the failing coroutine was on.
        minuteViewModel.status.postValue(Status.Failed(exception))
    }
}
