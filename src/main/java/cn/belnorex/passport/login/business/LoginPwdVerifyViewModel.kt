/*
 * Runs three network requests for the password login flow, each as a coroutine in viewModelScope.
 * Each sends its result to a success callback and its failure to an error callback through its own
 * CoroutineExceptionHandler. Every method returns the launched Job, so a caller can cancel it, and
 * cancellation does not reach the error callback. Nothing is stored in the view model, so callers
 * hold all state.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.service.LoginService
import cn.belnorex.passport.service.QueryCodeService
import cn.belnorex.passport.service.UserCodeService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginPwdVerifyViewModel : ViewModel() {
    /**
     * Callbacks run on the scope's main dispatcher. If successAction itself throws, that exception
     * also reaches failedAction through the handler.
     */
    fun checkUser(
        account: String,
        type: String,
        successAction: (CheckUserResponse.Data) -> Unit,
        failedAction: (Throwable) -> Unit
    ) = viewModelScope.launch(
        LoginCheckUserErrorHandler(failedAction)
    ) {
        val res = LoginService.checkUser(account, type)
        successAction(res)
    }

    /**
     * Forwards any exception the launched block does not catch to the callback. It is passed to
     * launch so that it applies to this root coroutine.
     */
    class LoginCheckUserErrorHandler(private val failedAction: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            failedAction(exception)
        }
    }


    fun verifyLoginPwd(
        uin: String,
        salt: String,
        pwd: String,
        successAction: (response: VerifyPwdResponse.Data) -> Unit,
        failedAction: (throwable: Throwable) -> Unit
    ) = viewModelScope.launch(
        LoginVerifyPwdErrorHandler(failedAction)
    ) {
        val res: VerifyPwdResponse.Data = UserCodeService.verifyLoginPwd(uin, pwd)
        successAction(res)
    }

    class LoginVerifyPwdErrorHandler(private val failedAction: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            failedAction(exception)
        }
    }

    fun queryCode(
        loginName: String,
        verificationType: String,
        registerType: String,
        retry: Boolean,
        action: (String) -> Unit,
        errorAction: (Throwable) -> Unit
    ) = viewModelScope.launch(
        LoginQueryCodeErrorHandler(errorAction)
    ) {
        // Only the captcha key of the response goes to action. An exception thrown by action also
        // reaches errorAction.
        val response = QueryCodeService.queryCode(loginName, registerType)
        action(response.captchaKey)
    }

    class LoginQueryCodeErrorHandler(private val failedAction: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            failedAction(exception)
        }
    }
}
