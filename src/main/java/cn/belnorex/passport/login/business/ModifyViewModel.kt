/*
 * Runs the user check and the login password change as coroutines in viewModelScope. Each reports
 * its outcome through a pair of observable holders, one for the result and one for the error. A
 * per-call CoroutineExceptionHandler logs the failure and writes it into the matching error
 * holder. Observers therefore watch both holders of a pair instead of receiving a callback.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.ModifyPwdResponse
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.service.LoginService
import cn.belnorex.passport.service.UserCodeService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModifyViewModel : ViewModel() {
    val verifyPwdResult: ExternalLiveData<VerifyPwdResponse.Data> = ExternalLiveData()
    val verifyPwdError: ExternalLiveData<Throwable> = ExternalLiveData()
    val modifyPwdResult: ExternalLiveData<ModifyPwdResponse.Data> = ExternalLiveData()
    val modifyPwdError: ExternalLiveData<Throwable> = ExternalLiveData()
    val checkUserResult: ExternalLiveData<CheckUserResponse.Data> = ExternalLiveData()
    val checkUserError: ExternalLiveData<Throwable> = ExternalLiveData()

    //检查用户信息是否有效
    fun checkUser(account: String, type: String) = viewModelScope.launch(
        ModifyCheckUserErrorHandler(this)
    ) {
        val res = LoginService.checkUser(account, type)
        checkUserResult.value = res
    }

    /**
     * Holds the view model so that, after logging, a failure can be published to its
     * checkUserError holder.
     */
    class ModifyCheckUserErrorHandler(private val viewModel: ModifyViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("check user failed, error = $exception")
            viewModel.checkUserError.value = exception
        }
    }

    //修改登录密码
    fun modifyLoginPwd(uin: String, token: String, password: String) =
        viewModelScope.launch(
            ModifyPwdErrorHandler(this)
        ) {
            val res = UserCodeService.modifyLoginPwd(uin, token, password)
            // The result is published before logout, so observers see success even if the Logout
            // call that follows throws. That exception would then also set modifyPwdError.
            modifyPwdResult.value = res
            MiddlewareManager.Logout {
            }
        }

    class ModifyPwdErrorHandler(private val viewModel: ModifyViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Receives uncaught exceptions from both the modify request and the Logout call, but not
         * from cancellation.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("modify pwd failed, error = $exception")
            viewModel.modifyPwdError.value = exception
        }
    }
}
