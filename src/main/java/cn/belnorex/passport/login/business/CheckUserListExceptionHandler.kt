/*
 * Handles uncaught failures of the coroutine launched by ForgetPwdViewModel.checkUserList by
 * logging the throwable and posting it to requestThrowable, the same shared field that the other
 * operations' handlers fill.
 */
package cn.belnorex.passport.login.business

import cn.belnorex.logger.Logs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CheckUserListExceptionHandler(private val model: ForgetPwdViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception)
        model.requestThrowable.value = exception
    }
}
