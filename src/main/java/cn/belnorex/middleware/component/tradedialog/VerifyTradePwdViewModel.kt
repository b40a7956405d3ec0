/*
 * Runs the trade-password check behind a trade dialog and publishes each outcome as a LoadState.
 * submitTradeVerify either starts the password path (verifyPwdAction, which picks validPwd or
 * verifyPwd based on the account's unlock type) or, when 2FA info is supplied, checks the code
 * with verify2FaCode. Results go to mutableResultState, while loginWithPassword reports to
 * mutableDialogState. Anything thrown inside these coroutines is caught by a custom handler and
 * written to the matching state. A successful verifyPwd or 2FA check also records the current time
 * through MiddlewareManager.userProtocol.
 */
package cn.belnorex.middleware.component.tradedialog

import android.content.Context
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.manager.MiddlewareManager
import app.trade.model.LoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 校验交易密码 ViewModel
 */
class VerifyTradePwdViewModel : BaseTradeViewModel<VerifyTradeModel>(
    enableSwitchClient = false,
    enableWithoutPassword = false,
    enableBiometrics = true,
    enable2Fa = false
) {

    /**
     * Created on first use and then shared by every request this ViewModel makes.
     */
    private val repository by lazy {
        UserLoginRepository()
    }

    /**
     * This dialog supplies no extra verify items, so the list is always empty.
     */
    override fun buildVerifyItems(context: Context): List<Any> {
        return emptyList()
    }

    /**
     * Thrown errors reach ExceptionHandler, which writes dialogState, so callers watching that
     * state see both business failures and exceptions.
     */
    override fun loginWithPassword(tradeAccount: String, password: String) = viewModelScope.launch(ExceptionHandler(this)) {
        val response = repository.tradePwdFailCount(tradeAccount, password)
        // A non-null result means business success; null means the response carries a failure
        // code.
        val data = mapBusinessSuccess(response)
        if (data != null) {
            mutableDialogState.value = LoadState.Empty
        } else {
            // A null msg becomes an empty string so the exception always has a message.
            mutableDialogState.value = LoadState.Exception(
                NetRequestFailedWithDataException(
                    response.code,
                    response.msg ?: "",
                    response.data
                )
            )
        }
    }

    /**
     * Handles uncaught errors from loginWithPassword by writing them to the dialog state instead
     * of letting them propagate.
     */
    private class ExceptionHandler(private val model: VerifyTradePwdViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.mutableDialogState.value = LoadState.Exception(exception)
        }
    }

    /**
     * 校验交易密码，或在提供 2FA 信息时校验 2FA 验证码
     */
    override fun submitTradeVerify(
        isFingerLogin: Boolean,
        tradePassword: String,
        passwordType: Int,
        verify2FAInfo: Verify2FAInfo?,
        cancel2fa: String
    ) = viewModelScope.launch(PasswordFailHandler(passwordType, verify2FAInfo, this)) {
        // Without 2FA info this is the first password step; with it, only the code is checked and
        // the password is not re-sent.
        if (verify2FAInfo == null) {
            verifyPwdAction(isFingerLogin)
        } else {
            // 校验验证码逻辑
            val response =
                repository.verify2FaCode(
                    tradePageParams.type,
                    verify2FAInfo.code,
                    verify2FAInfo.captchaKey,
                    cancel2fa
                )
            val data = mapBusinessSuccess(response)
            if (data != null) {
                updateVerifyTime()
                mutableResultState.value = LoadState.Empty
            } else {
                // Any non-success 2FA response is reported as Rejected with fixed values, and the
                // server's code and message are dropped.
                mutableResultState.value =
                    LoadState.Rejected(NetRequestFailedWithDataException("-1", null, null))
            }
        }
    }

    /**
     * The state type depends on the stage: password-stage errors become Exception, and 2FA-stage
     * errors become Rejected, matching the non-thrown failure states.
     */
    class PasswordFailHandler(
        private val passwordType: Int,
        private val verify2FAInfo: Verify2FAInfo?,
        private val model: VerifyTradePwdViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logs only whether 2FA info was present, not its contents.
            Logs.debug("verify trade pwd dialog verify password failed, passwordType = $passwordType, verify2FAInfo == null: ${verify2FAInfo == null}, error = $exception")
            if (verify2FAInfo == null) {
                model.mutableResultState.value = LoadState.Exception(exception)
            } else {
                model.mutableResultState.value = LoadState.Rejected(exception)
            }
        }
    }

    /**
     * 校验交易密码，服务端要求时转入 2FA 校验
     */
    private suspend fun verifyPwdAction(isFingerLogin: Boolean) {
        // 账户状态不为 0 时直接校验交易密码
        if (tradePageParams?.displayInfo?.tradeUnlockType != 0) {
            // A null tradePageParams or displayInfo makes the comparison with 0 true, so such
            // cases also go through validPwd.
            validPwd()
            return
        }
        // Only 0 maps to "0"; every other value, for example 2, is sent as "1".
        val passwordType = if (passwordType == 0) {
            "0"
        } else {
            "1"
        }
        // The password is RSA-encrypted before it is sent; validPwd does the same.
        val response = repository.verifyPwd(passwordType, RSAUtil.encrypt(tradePassword))
        tradeAccount = JsonUtils.toJson(response)
        val data = mapBusinessSuccess(response)
        if (data != null) {
            // When the server asks for 2FA, the time is not updated yet; the response data is
            // handed on inside the exception state.
            if (data.need2fa) {
                captchaKey = data.captchaKey
                mutableResultState.value = LoadState.Exception(
                    NetRequestFailedWithDataException(
                        "2358", "need 2fa", data
                    )
                )
            } else {
                // Only a pass with no 2FA step refreshes the last-active time here.
                updateVerifyTime()
                mutableResultState.value = LoadState.Empty
            }
        } else {
            mutableResultState.value = LoadState.Exception(
                NetRequestFailedWithDataException(
                    response.code,
                    response.msg ?: "",
                    response.data
                )
            )
        }
    }

    /**
     * 更新交易密码校验时间
     */
    private fun updateVerifyTime() {
        MiddlewareManager.userProtocol.setLastActiveTime(System.currentTimeMillis())
    }

    /**
     * 校验交易密码
     */
    private suspend fun validPwd() {
        // Uses the account from userProtocol instead of the tradeAccount property.
        val accountId = MiddlewareManager.userProtocol.getAccount()
        val tradePassword = RSAUtil.encrypt(tradePassword)
        val response = repository.validPwd(accountId, tradePassword)
        val data = mapBusinessSuccess(response)
        if (data != null) {
            // Unlike verifyPwd, success here does not call updateVerifyTime.
            mutableResultState.value = LoadState.Empty
        } else {
            mutableResultState.value = LoadState.Exception(
                NetRequestFailedWithDataException(
                    response.code,
                    response.msg ?: "",
                    response.data
                )
            )
        }
    }

    /**
     * 未提供 2FA 信息时校验交易密码
     */
    private fun verifyPwdCode(verify2FAInfo: Verify2FAInfo?) = viewModelScope.launch {
        // A non-null argument makes this launch do nothing.
        if (verify2FAInfo == null) {
            validPwd()
        }
    }
}
