/*
 * Runs a two-entry set-trade-password flow. The first entry is kept in
 * PwdModifyStatus.PreviousPwd, and the second must match it before the password is RSA-encrypted
 * and sent. stateLiveData tracks the step and resultLiveData reports outcomes: Idle on success,
 * Loading on a mismatch, Failed with the exception on error. A mismatch or any failure puts the
 * state back to Initial, so the next submit starts over.
 */
package cn.belnorex.openaccount.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.review.ErrorStatus
import app.account.review.PwdModifyStatus

import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.ReSetTradePwdReq
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetTradePwdViewModel : ViewModel() {
    private val stateLiveData = ExternalLiveData<PwdModifyStatus>()
    private val resultLiveData = ExternalLiveData<ErrorStatus>()

    /**
     * Starting at Initial makes the first submitNewPassword count as the first entry.
     */
    init {
        stateLiveData.value = PwdModifyStatus.Initial
    }

    fun getResultLiveData(): ExternalLiveData<ErrorStatus> {
        return resultLiveData
    }

    fun getStateLiveData(): ExternalLiveData<PwdModifyStatus> {
        return stateLiveData
    }

    val state: PwdModifyStatus?
        get() = stateLiveData.value

    /**
     * Example: with Initial, submitting "1234" stores PreviousPwd("1234") and returns null.
     * Submitting "1234" again launches the request and returns its Job. Submitting "1235" instead
     * posts Loading, resets to Initial and returns null. Any other state returns null with no
     * change.
     */
    fun submitNewPassword(newPwd: String): Job? {
        return when (val lastState = stateLiveData.value) {
            PwdModifyStatus.Initial -> {
                stateLiveData.value = PwdModifyStatus.PreviousPwd(newPwd)
                null
            }
            is PwdModifyStatus.PreviousPwd -> {
                confirmPassword(newPwd, lastState)
            }
            else -> null
        }
    }

    /**
     * 设置密码
     *
     * @param pwd 用户输入的两次密码中的一个
     */
    private fun initializePassword(pwd: String) = viewModelScope.launch(
            ExceptionHandler(this)
    ) {
        val user = InterfaceProviderService.userLoginProvider
        val account = MiddlewareManager.userProtocol.getAccount()
        val password = RSAUtil.encrypt(pwd)
        // The map block throws when isCodeSuccess is false, so Idle below is posted only for a
        // successful response.
        user.resetTradePwd(
                ReSetTradePwdReq(account, password)
        ).map {
            if (!it.isCodeSuccess) {
                throw NetRequestFailedException(it.code, it.msg)
            }
            ""
        }
        // State is left at PreviousPwd after success, so a further matching submit would send
        // again.
        resultLiveData.setValue(ErrorStatus.Idle)
    }

    private fun confirmPassword(
            newPwd: String,
            lastState: PwdModifyStatus.PreviousPwd
    ): Job? {
        return if (newPwd == lastState.lastPwd) {
            initializePassword(newPwd)
        } else {
            resultLiveData.setValue(ErrorStatus.Loading)
            stateLiveData.setValue(PwdModifyStatus.Initial)
            null
        }
    }

    private class ExceptionHandler(
            private val model: SetTradePwdViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

        /**
         * Resetting to Initial after any failure means both entries must be made again.
         */
        override fun handleException(
                context: CoroutineContext,
                exception: Throwable
        ) {
            Logs.d("initialize trade pwd failed, error  = $exception")
            model.resultLiveData.setValue(ErrorStatus.Failed(exception))
            model.stateLiveData.setValue(PwdModifyStatus.Initial)
        }
    }
}
