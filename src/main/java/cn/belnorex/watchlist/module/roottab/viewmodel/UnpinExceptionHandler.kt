/*
 * Logs any uncaught exception from an unpin coroutine at debug level; the exception is formatted
 * into the message text, not passed separately.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UnpinExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.Companion.d("unpin watchlist stock failed, error = $exception")
    }

}
