/*
 * LoginRepository gives callers suspend entry points for login, registration, verification-code,
 * password-reset, account and update-check calls. Each one moves its work onto Dispatchers.IO.
 * Most forward their arguments unchanged to a top-level function in this package that does the
 * real request. The phone, email and update checks instead call
 * InterfaceProviderService.userLoginProvider directly and pass its result through mapStrictSuccess
 * inside runCatching. That block logs the start, the success or the failure, then rethrows any
 * failure unchanged. The object holds no fields, so calls share no state here and need no
 * particular order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CardCountResponse
import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.entity.login.InviteCodeResponse
import cn.belnorex.data.network.entity.login.PiStatusResponse
import cn.belnorex.data.network.entity.login.ResetTokenRequest
import cn.belnorex.data.network.entity.login.ResetTokenResponse
import cn.belnorex.data.network.entity.login.VerificationCodeRequest
import cn.belnorex.data.network.entity.user.CreateUserRequest
import cn.belnorex.data.network.entity.user.CreateUserResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.AppUpdateCheckRequest
import cn.belnorex.data.network.zeropocket.request.login.CheckEmailParams
import cn.belnorex.data.network.zeropocket.request.login.CheckPhoneParams
import cn.belnorex.data.network.zeropocket.request.login.EmailQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.ResetLoginPasswordByEmailParams
import cn.belnorex.data.network.zeropocket.request.login.ResetLoginPasswordParams
import cn.belnorex.data.network.zeropocket.request.login.UpdateLoginPasswordParams
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.logger.Logs
import singleton.DebugSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginRepository {
    /**
     * 用户校验
     */
    suspend fun checkUser(
        body: CheckUserRequest,
        useNewAPI: Boolean
    ): CheckUserResponse.Data =
        withContext(Dispatchers.IO) {
            // The useNewAPI flag is not read here; it is passed straight through, and
            // checkUserBody decides what it selects.
            checkUserBody(useNewAPI, body)
        }

    /**
     * 校验用户
     */
    suspend fun checkUserPlain(body: CheckUserRequest): CheckUserResponse.Data = withContext(Dispatchers.IO) {
        checkUserPlainBody(body)
    }

    /**
     * 新用户注册
     */
    suspend fun createUser(
            body: CreateUserRequest,
            useNewApiTmpKeyRequest: Boolean = DebugSwitch.useNewApiTmpKeyRequest()
    ): CreateUserResponse.Data = withContext(Dispatchers.IO) {
        // The default comes from DebugSwitch and is evaluated afresh on every call that omits the
        // argument, so a changed switch affects later calls. Pass the flag explicitly to pin the
        // behaviour.
        createUserBody(useNewApiTmpKeyRequest, body)
    }

    /**
     * 创建邀请码关联
     */
    suspend fun createInviteCodeRelation(request: CodeRelationRequest): InviteCodeResponse.Data =
        withContext(Dispatchers.IO) {
            createInviteCodeRelationBody(request)
        }

    /**
     * 查询账号列表
     */
    suspend fun getAccountList(): List<LoginResponse.acct> =
        withContext(Dispatchers.IO) {
            getAccountListBody()
        }

    /**
     * 验证码校验
     */
    suspend fun verificationCode(request: VerificationCodeRequest): String =
        withContext(Dispatchers.IO) {
            // The fully qualified name is required because this member has the same name as the
            // top-level function. An unqualified call would resolve to the member itself and
            // recurse.
            cn.belnorex.data.network.repository.verificationCode(request)
        }

    /**
     * The uin travels alongside the request rather than inside it, and getResetTokenResult
     * receives both in that order.
     */
    suspend fun getResetToken(
        uin: String,
        request: ResetTokenRequest,
    ): ResetTokenResponse.Data =
        withContext(Dispatchers.IO) {
            getResetTokenResult(uin, request)
        }

    suspend fun querySms(request: QueryCodeParams): QueryCodeNewResponse.Data =
        withContext(Dispatchers.IO) {
            querySmsResult(request)
        }

    suspend fun resetPasswordByPhone(request: ResetLoginPasswordParams) =
        withContext(Dispatchers.IO) {
            // The call is qualified for the same reason as verificationCode. Without the package
            // prefix it would call this member again.
            cn.belnorex.data.network.repository.resetPasswordByPhone(request)
        }

    suspend fun checkPhone(request: CheckPhoneParams) =
            withContext(Dispatchers.IO) {
                // runCatching turns any exception from the provider call or from mapStrictSuccess
                // into a failed Result. This includes a coroutine CancellationException, which is
                // therefore logged before being rethrown.
                runCatching {
                    Logs.wtf("start check phone")
                    val result = InterfaceProviderService.userLoginProvider.checkPhone(request)
                    // Whatever mapStrictSuccess returns becomes the success value, and it fixes
                    // this function's inferred return type.
                    result.mapStrictSuccess()
                }.onSuccess {
                    Logs.wtf("check phone success")
                }.onFailure {
                    // onFailure only logs. The getOrThrow that follows rethrows the same
                    // exception, so callers still receive the original error.
                    Logs.error("check phone failed, error = $it")
                }.getOrThrow()
            }

    /**
     * Follows the same log-and-rethrow pattern as checkPhone against checkOpenPhone on the
     * provider, using identical log text.
     */
    suspend fun checkOpenPhone(request: CheckPhoneParams) =
            withContext(Dispatchers.IO) {
                runCatching {
                    Logs.wtf("start check phone")
                    val result = InterfaceProviderService.userLoginProvider.checkOpenPhone(request)
                    result.mapStrictSuccess()
                }.onSuccess {
                    Logs.wtf("check phone success")
                }.onFailure {
                    Logs.error("check phone failed, error = $it")
                }.getOrThrow()
            }

    suspend fun updatePassword(request: UpdateLoginPasswordParams) =
        withContext(Dispatchers.IO) {
            // The call is qualified to reach the top-level updatePassword instead of this member
            // of the same name.
            cn.belnorex.data.network.repository.updatePassword(request)
        }

    /**
     * Uses the same runCatching, log and rethrow shape as checkPhone, with the request going to
     * the provider's checkEmail.
     */
    suspend fun checkEmail(request: CheckEmailParams) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start check phone")
                val result = InterfaceProviderService.userLoginProvider.checkEmail(request)
                result.mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("check phone success")
            }.onFailure {
                Logs.error("check phone failed, error = $it")
            }.getOrThrow()
        }

    /**
     * Mirrors checkEmail but calls checkOpenEmail. The log lines are identical, so only the stack
     * trace shows which call failed.
     */
    suspend fun checkOpenEmail(request: CheckEmailParams) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start check phone")
                val result = InterfaceProviderService.userLoginProvider.checkOpenEmail(request)
                result.mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("check phone success")
            }.onFailure {
                Logs.error("check phone failed, error = $it")
            }.getOrThrow()
        }

    suspend fun queryEmailCode(request: EmailQueryCodeParams): QueryCodeNewResponse.Data =
        withContext(Dispatchers.IO) {
            queryEmailCodeResult(request)
        }

    suspend fun resetPasswordByEmail(request: ResetLoginPasswordByEmailParams) =
        withContext(Dispatchers.IO) {
            // The call is qualified so that it reaches the top-level resetPasswordByEmail rather
            // than recursing into this member.
            cn.belnorex.data.network.repository.resetPasswordByEmail(request)
        }

    suspend fun appUpdateCheck(req: AppUpdateCheckRequest):AppUpdateCheckResponse.Data =
            withContext(Dispatchers.IO) {
                runCatching {
                    Logs.wtf("appUpdateCheck")
                    val result = InterfaceProviderService.userLoginProvider.appUpdateCheck()
                    result.mapStrictSuccess()
                }.onSuccess {
                    Logs.wtf("appUpdateCheck")
                }.onFailure {
                    Logs.error("appUpdateCheck, error = $it")
                }.getOrThrow()

            }

    /**
     * This alias simply forwards to appUpdateCheck. It inherits the IO dispatch, the logging and
     * the rethrow from there.
     */
    suspend fun checkAppUpdate(req: AppUpdateCheckRequest): AppUpdateCheckResponse.Data = appUpdateCheck(req)

    /**
     * This alias forwards to querySms, so both names reach querySmsResult on Dispatchers.IO.
     */
    suspend fun queryCode(request: QueryCodeParams): QueryCodeNewResponse.Data = querySms(request)

    /**
     * The uin is passed straight to queryCardCountResult, and its result is returned as is.
     */
    suspend fun queryCardCount(uin:String): CardCountResponse.Data =
        withContext(Dispatchers.IO) {
            queryCardCountResult(uin)
        }

    /**
     * Both the uin and the clientId are forwarded unchanged to getPiStatusResult.
     */
    suspend fun getPiStatus(uin:String,clientId: Int): PiStatusResponse.Data =
        withContext(Dispatchers.IO) {
            getPiStatusResult(uin, clientId)
        }

}
