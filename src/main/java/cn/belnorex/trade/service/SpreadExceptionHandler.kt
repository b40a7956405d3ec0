/*
 * Coroutine exception handler for spread-table loading that only logs the failure, so a failed
 * fetch leaves the table already loaded in place.
 */
package cn.belnorex.trade.service

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SpreadExceptionHandler constructor(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.d("load spread table fail = $exception")
    }
}
