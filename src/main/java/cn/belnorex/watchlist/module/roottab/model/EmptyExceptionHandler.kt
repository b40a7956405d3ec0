/*
 * Coroutine exception handler that drops every uncaught exception. It registers under the
 * CoroutineExceptionHandler key, but its handler body does nothing, so no log, callback or message
 * follows a failure.
 */
package cn.belnorex.watchlist.module.roottab.model

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class EmptyExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}

}
