/*
 * Reports uncaught coroutine exceptions to the user by passing them, with the context captured at
 * construction, to ErrorHelper.showError.
 */
package cn.belnorex.passport.service

import android.content.Context

import cn.belnorex.passport.helper.ErrorHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, private val appContext: Context) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // A new MainScope is made for each exception, so the error is shown on the main thread
        // whatever thread the coroutine failed on.
        MainScope().launch {
            ErrorHelper.showError(appContext, exception)
        }
    }
}
