/*
 * Coroutine exception handler that does not act on an uncaught exception itself: it wraps the
 * callback and the exception in an ErrorCallbackRunnable2 and hands that to
 * DeviceStatus.runOnMainThread.
 */
package cn.belnorex.watchlist

import cn.belnorex.utils.android.DeviceStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler(key: CoroutineExceptionHandler.Key, private val callback: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DeviceStatus.runOnMainThread(ErrorCallbackRunnable2(callback, exception))
    }
}
