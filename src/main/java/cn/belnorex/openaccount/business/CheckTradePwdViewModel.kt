/*
 * Checks an activation code with the server and publishes the outcome as a CodeSendState in one
 * stream. checkTradePwd launches in viewModelScope with ExceptionHandler attached. On success, the
 * returned pwdStatus text is parsed and mapped to a ResultCode, which decides between Activated
 * and Idle. Any thrown failure skips the rest of the launch body, and ExceptionHandler posts to
 * the same stateLiveData, so observers see both paths through one LiveData.
 */
package cn.belnorex.openaccount.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.review.CodeSendState

import account.openstatus.OpenAccountStatusHelper

import util.parseIntValueOrDefault
import util.parseLongValueOrDefault

import cn.belnorex.data.network.entity.openaccount.CheckTradePwdReq
import cn.belnorex.data.network.entity.openaccount.CheckTradePwdResponse
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.openaccount.service.OpenAccountService

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import state.ResultCode

internal class CheckTradePwdViewModel : ViewModel() {
    private val stateLiveData = ExternalLiveData<CodeSendState>()

    fun getStateLiveData(): ExternalLiveData<CodeSendState> {
        return stateLiveData
    }

    /**
     * Returns the launched Job. The session id is read fresh on each call.
     */
    fun checkTradePwd(activeCode: String) = viewModelScope.launch(
            ExceptionHandler(this)
    ) {
        val session = MiddlewareManager.userProtocol.getSessionId()
        val data = OpenAccountService.checkTradePwd(
                session, CheckTradePwdReq(activeCode)
        )
        // Parsed with -1 as the fallback, so a missing or unparsable status still goes through
        // mapPwdStatus and lands in the Idle branch unless it maps to CodeThree or CodeFour.
        val statusCode = parseIntValueOrDefault(data.pwdStatus, -1)
        val pwdStatus = OpenAccountStatusHelper.mapPwdStatus(statusCode)
        // Only CodeThree and CodeFour count as activated. Every other status resets the screen to
        // Idle and is only logged.
        if (pwdStatus is ResultCode.CodeFour || pwdStatus is ResultCode.CodeThree) {
            stateLiveData.setValue(
                    CodeSendState.Activated(activeCode)
            )
        } else {
            stateLiveData.setValue(
                    CodeSendState.Idle
            )
            Logs.d("abnormal trade pwd status, pwdStatus = ${pwdStatus.status}")
        }
    }

    /**
     * Maps a failed check onto a CodeSendState. Each code checked below gets its own state,
     * and any other exception becomes Failed carrying the exception.
     */
    private class ExceptionHandler(
            val model: CheckTradePwdViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

        /**
         * stateLiveData is private to the view model, so the handler reaches it through model.
         */
        override fun handleException(
                context: CoroutineContext,
                exception: Throwable
        ) {
            Logs.d("check trade pwd failed, error = $exception")
            model.stateLiveData.setValue(
                    when {
                        // All three code branches also require NetRequestFailedWithDataException.
                        // The same code carried by any other exception type falls through to
                        // Failed.
                        exception is NetRequestFailedWithDataException && exception.code == "2401" -> {
                            // If the payload is absent or not a CheckTradePwdResponse.Data,
                            // errorTimes falls back to -1, so Countdown(-1) is posted.
                            val data = (exception.data as? CheckTradePwdResponse.Data)
                            val errorTimes = parseLongValueOrDefault(data?.errorTimes, -1)
                            Logs.d("check trade pwd failed, errorTimes = $errorTimes")
                            CodeSendState.Countdown(errorTimes)
                        }
                        exception is NetRequestFailedWithDataException && exception.code == "4071" -> {
                            CodeSendState.Sending
                        }
                        exception is NetRequestFailedWithDataException && exception.code == "2405" -> {
                            CodeSendState.Sent
                        }
                        else -> {
                            CodeSendState.Failed(exception)
                        }
                    }
            )
        }
    }

    companion object
}
