/*
 * Logs every uncaught exception from its coroutine at error level, passing the throwable to the
 * logger as its own argument with a fixed message.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The constructor can only receive CoroutineExceptionHandler.Key, the single value of that type.
 */
class AutoPushExceptionHandler2(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.Companion.e(exception, "auto push watchlist stock failed")
    }

}
