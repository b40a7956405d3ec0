/*
 * Swallows every uncaught exception from its coroutine, without logging or rethrowing it.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmptyExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Because this returns normally, kotlinx.coroutines treats the exception as handled and does
     * not pass it to the global handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // do nothing
    }
}
