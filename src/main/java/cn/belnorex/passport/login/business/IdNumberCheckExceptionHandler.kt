/*
 * Receives uncaught failures of the idNumberCheck coroutine, including the
 * NetRequestFailedException thrown on a non-success code, then logs each one and posts it to the
 * model's requestThrowable.
 */
package cn.belnorex.passport.login.business

import cn.belnorex.logger.Logs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class IdNumberCheckExceptionHandler(private val model: ForgetPwdViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception)
        model.requestThrowable.value = exception
    }
}
