/*
 * Runs account lookup, password reset and update, reset-token and ID-number checks, each as a
 * coroutine in viewModelScope that posts its result to its own live-data field. Failures never
 * reach the caller: each launch installs its own exception handler, which logs the throwable and
 * posts it to the shared requestThrowable. Observers must therefore watch both the result field
 * and requestThrowable, and requestThrowable alone does not tell which call failed. The returned
 * Job lets a caller cancel; kotlinx.coroutines does not pass cancellation to these handlers.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.IdCheckRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.passport.service.LoginService

import kotlin.Triple

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgetPwdViewModel : ViewModel() {

    /**
     * 错误信息
     */
    val requestThrowable = ExternalLiveData<Throwable>()

    /**
     * 验证用户是否存在
     */
    val checkUserResult = ExternalLiveData<List<Triple<String, String, CheckUserResponse.Data>>>()
    /**
     * Wraps the single lookup in a one-element list with an empty first element so it can share
     * checkUserResult with checkUserList, e.g. account "a@b" posts [("", "a@b", data)].
     */
    fun checkUser(account: String, type: String): Job {
        return viewModelScope.launch(CheckUserExceptionHandler(this)) {
            val userData = LoginService.checkUser(account, type)
            checkUserResult.value = listOf(Triple("", account, userData))
        }
    }

    /**
     * 验证多个用户是否存在
     */
    fun checkUserList(account: String, type: String): Job {
        return viewModelScope.launch(CheckUserListExceptionHandler(this)) {
            // Both check methods write checkUserResult, so an observer sees whichever call
            // finished last.
            checkUserResult.value = LoginService.checkUncertaintyUser(account, type)
        }
    }

    /**
     * 修改密码
     */
    val resetPasswordResult = ExternalLiveData<Any>()
    /**
     * The phone and email resets share resetPasswordResult, so observers cannot tell the two paths
     * apart from the emitted value.
     */
    fun resetPasswordByPhone(areaCode: String,
                             phone: String,
                             password: String,
                             captchaCode: String,
                             captchaKey: String): Job {
        return viewModelScope.launch(ResetPasswordByPhoneExceptionHandler(this)) {
            resetPasswordResult.value = LoginService.resetLoginPasswordByPhone(
                areaCode,
                phone,
                password,
                captchaCode,
                captchaKey
            )
        }
    }

    fun resetPasswordByEmail(
        email: String,
        password: String,
        captchaCode: String,
        captchaKey: String
    ): Job {
        return viewModelScope.launch(ResetPasswordByEmailExceptionHandler(this)) {
            resetPasswordResult.value = LoginService.resetLoginPasswordByEmail(
                email,
                password,
                captchaCode,
                captchaKey
            )
        }
    }

    val updatePasswordResult = ExternalLiveData<String>()
    fun updatePassword(oldPassword: String, newPassword: String): Job {
        return viewModelScope.launch(UpdatePasswordExceptionHandler(this)) {
            updatePasswordResult.value = LoginService.updatePassword(oldPassword, newPassword)
        }
    }

    val forgetTokenMutableLiveData = ExternalLiveData<String>()
    fun getResetToken(
        uin: String,
        account: String,
        verificationCode: String,
        idNumber: String?
    ): Job {
        // The token is posted only after getResetToken returns; a thrown failure skips the post
        // and goes to GetResetTokenExceptionHandler instead.
        return viewModelScope.launch(GetResetTokenExceptionHandler(this)) {
            val result = LoginService.getResetToken(uin, account, verificationCode, idNumber)
            forgetTokenMutableLiveData.value = result
        }
    }

    /**
     * 身份证检测接口
     */
    val idNumberCheckResult = ExternalLiveData<String>()
    fun idNumberCheck(idNumber: String): Job {
        return viewModelScope.launch(IdNumberCheckExceptionHandler(this)) {
            val request = IdCheckRequest(idNumber)
            // On a non-success code the lambda throws NetRequestFailedException carrying the
            // response code and message, which ends the coroutine before the success post below
            // and hands the error to IdNumberCheckExceptionHandler; the mapped value is not kept.
            InterfaceProviderService.userLoginProvider.checkIdCard(request).map {
                if (!it.isCodeSuccess())
                    throw NetRequestFailedException(it.code, it.msg)
                else
                    return@map ""
            }
            // The empty string only signals that the check passed, so observers act on the
            // emission rather than its content.
            idNumberCheckResult.value = ""
        }
    }

}
