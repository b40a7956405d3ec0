/*
 * Coroutine exception handler for switching the displayed value that logs an uncaught failure,
 * naming the model's tabId in the message.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reads model.tabId only when an exception is handled; it logs the failure and takes no other
 * recovery step.
 */
class SwitchTabExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception, "${model.tabId} tab: switch displayed value failed")
    }
}
