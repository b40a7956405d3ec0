/*
 * Logs any uncaught exception from a top coroutine at debug level; the exception appears only as
 * its string form in the message.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TopExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.Companion.d("top watchlist stock failed, error = $exception")
    }

}
