/*
 * Handles deletion coroutine failures by logging the exception and passing it to
 * service.lowVersionError, then posting the callback with the exception to the main thread. It
 * works once it is added to a coroutine's context.
 */
package cn.belnorex.watchlist

import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.DeviceStatus

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteExceptionHandler(private val service: WatchlistService, private val callback: (Throwable) -> Unit):
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "delete Watchlist form network failed")
        service.lowVersionError(exception)
        DeviceStatus.runOnMainThread(ErrorCallbackRunnable(callback, exception))
    }

}
