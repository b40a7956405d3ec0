/*
 * Coroutine exception handler that logs an uncaught failure with a fixed kline-change message and
 * does nothing else.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key it is given becomes its context-element key; coroutines look handlers up by
 * CoroutineExceptionHandler.Key.
 */
class KlineChangeExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception, "kline change value failed")
    }
}
