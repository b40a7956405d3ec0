/*
 * Coroutine exception handler for upload failures: each uncaught exception is logged, then passed
 * to the service's lowVersionError, then delivered to the callback through an
 * UploadErrorCallbackRunnable given to DeviceStatus.runOnMainThread, in that order.
 */
package cn.belnorex.watchlist

import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.DeviceStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UploadExceptionHandler(key: CoroutineExceptionHandler.Key, val service: WatchlistService, private val callback: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception,"upload Watchlist to network failed")
        service.lowVersionError(exception)
        DeviceStatus.runOnMainThread(UploadErrorCallbackRunnable(callback,exception))
    }
}
