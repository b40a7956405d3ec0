/*
 * Wraps account lookup, sign-up, login, logout and password changes around two repositories: most
 * suspend functions move to the IO dispatcher and call LoginRepository, while a lazily built
 * UserLoginRepository handles password login and logout. A successful login writes the user id,
 * session, account and login id into UserManager on the main thread, then loads and persists the
 * user's own profile and posts a LoginResultMessenger on the EventBus. createUser ends by calling
 * login, and checkUncertaintyUser is built on checkUserOrNull. The reset and update calls
 * RSA-encrypt passwords before sending them.
 */
package cn.belnorex.passport.service

import android.text.TextUtils
import app.messenger.LoginResultMessenger
import app.prefs.PreferenceFacade
import app.rx.ThreadSwitcher
import app.util.NumberParser
import singleton.DebugSwitch
import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.LoginRequest
import cn.belnorex.data.network.entity.login.ResetTokenRequest
import cn.belnorex.data.network.entity.user.CreateUserRequest
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.data.network.zeropocket.request.login.ResetLoginPasswordByEmailParams
import cn.belnorex.data.network.zeropocket.request.login.ResetLoginPasswordParams
import cn.belnorex.data.network.zeropocket.request.login.UpdateLoginPasswordParams
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.helper.PassportAccountHelper
import cn.belnorex.user.service.UserManager
import events.EventBus
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginService {

    /**
     * Built on the first read of repository; Kotlin's default lazy is synchronized, so concurrent
     * first calls still create one instance.
     */
    private val repositoryLazy = lazy {
        createRepository()
    }

    private val repository: UserLoginRepository
        get() = repositoryLazy.value

    /**
     * Checks the account with both the +852 and +853 prefixes and collects every match.
     * Throws the +852 lookup error when nothing was found.
     */
    suspend fun checkUncertaintyUser(account: String, type: String): List<Triple<String, String, CheckUserResponse.Data>> {
        return withContext(Dispatchers.IO) {
            val pairs = mutableListOf<Triple<String, String, CheckUserResponse.Data>>()
            // The two lookups run one after another, not in parallel; for account "91234567" they
            // query "+85291234567" and then "+85391234567", and each match stores the bare account
            // with its prefix.
            val phoneCode852Resp = checkUserOrNull("+852$account", type)
            if (phoneCode852Resp.first != null) {
                pairs.add(Triple(first = "+852", second = account, third = phoneCode852Resp.first!!))
            }
            val phoneCode853Resp = checkUserOrNull("+853$account", type)
            if (phoneCode853Resp.first != null) {
                pairs.add(Triple(first = "+853", second = account, third = phoneCode853Resp.first!!))
            }
            if (pairs.isEmpty()) {
                // Only the +852 failure is rethrown; an error from the +853 lookup is dropped.
                phoneCode852Resp.second?.apply { throw this }
            }
            return@withContext pairs
        }
    }

    /**
     * Unlike checkUserOrNull, this runs on the caller's dispatcher and lets repository errors
     * propagate. The default flag is read from DebugSwitch on each call.
     */
    suspend fun checkUser(
        account: String,
        type: String,
        useNewApiTmpKeyRequest: Boolean = DebugSwitch.isNewApiEnabled(),
    ): CheckUserResponse.Data {
        val req = CheckUserRequest(account = account, type = type)
        return if (useNewApiTmpKeyRequest) {
            // The new-API path is told to use the new API only when UserManager already holds both
            // a uin and a session.
            LoginRepository.checkUser(body = req, useNewAPI = UserManager.hasUinAndSession())
        } else {
            LoginRepository.checkUserPlain(body = req)
        }
    }

    /**
     * Returns exactly one non-null side: (data, null) on success or (null, error) on failure, so
     * repository failures reach the caller as a value rather than an exception.
     */
    suspend fun checkUserOrNull(
        account: String,
        type: String,
        useNewApiTmpKeyRequest: Boolean = DebugSwitch.isNewApiEnabled()
    ): Pair<CheckUserResponse.Data?, Throwable?> {
        return withContext(context = Dispatchers.IO) {
            runCatching {
                val req = CheckUserRequest(account = account, type = type)
                val data = if (useNewApiTmpKeyRequest) {
                    LoginRepository.checkUser(body = req, useNewAPI = UserManager.hasUinAndSession())
                } else {
                    LoginRepository.checkUserPlain(body = req)
                }
                data to null
            }.onSuccess {
                Logs.wtf("check user success")
            }.onFailure {
                Logs.error("check user failed, error = $it, return null")
            }.getOrElse { null to it }
        }
    }

    suspend fun createUser(
        account: String,
        password: String,
        verificationCode: String,
        accessToken: String,
        openID: String,
        openidType: String,
        channel: String,
        utmSource: String,
        utmMedium: String,
    ): LoginBusinessData {
        return withContext(context = Dispatchers.IO) {
            val accountTypeCode = PassportAccountHelper.getAccountTypeCode(account)
            // Unparseable input falls back to -1, which is then turned into null; "12" sends 12,
            // while "abc" or "-1" sends no channel.
            val channelValue = NumberParser.parseLongOrDefault(channel, -1L).takeIf { it != -1L }
            val request = CreateUserRequest(
                registerName = account,
                pwd = password,
                verificationCode = verificationCode,
                type = accountTypeCode,
                aver = 1L,
                accessToken = accessToken,
                openId = openID,
                openidType = openidType,
                channel = channelValue,
                utmSource = utmSource,
                utmMedium = utmMedium
            )
            val response = LoginRepository.createUser(body = request)
            // The !! makes a response without salt or uin throw a NullPointerException before any
            // login is attempted.
            val salt = response.salt!!
            val uin = response.uin!!
            val loginId = response.loginId
            // A registration that succeeds is followed right away by a login with concealLogin
            // set, so the caller receives the new session.
            login(account = account, password = password, salt = salt, uin = uin, loginId = loginId, concealLogin = true)
        }
    }

    private fun createRepository() = UserLoginRepository()

    suspend fun getResetToken(
        uin: String,
        account: String,
        verificationCode: String,
        idNumber: String?
    ): String {
        return withContext(context = Dispatchers.IO) {
            val request = ResetTokenRequest(
                idNumber = idNumber,
                registerName = account,
                verificationCode = verificationCode
            )
            // A response without a token yields an empty string rather than null.
            LoginRepository.getResetToken(uin, request).token.orEmpty()
        }
    }

    suspend fun login(
        account: String,
        password: String,
        salt: String,
        uin: String,
        loginId: Long?,
        concealLogin: Boolean = false,
        verification: LoginRequest.Verification? = null
    ): LoginBusinessData {
        return withContext(Dispatchers.IO) {
            runCatching {
                // mapStrictSuccess unwraps the response into a result carrying userId and
                // sessionId; a failure here skips every UserManager write and the event.
                val result = repository.loginWithPwd(0, account, password).mapStrictSuccess()
                // The four setters run on the main dispatcher, and the profile fetch that follows
                // waits until they have finished.
                withContext(Dispatchers.Main) {
                    UserManager.setUin2(result.userId.toString())
                    UserManager.setSession2(result.sessionId)
                    UserManager.setAccount2(account)
                    // A null loginId is stored as 0.
                    UserManager.setLoginId2(loginId ?: 0)
                }
                UserManager.getMyUserInfoAndPersist()
                // The event is posted only after the session and profile are stored, so listeners
                // see a populated UserManager.
                EventBus.getInstance()
                    .post(LoginResultMessenger(uin = result.userId.toString(), session = result.sessionId, account = account))

                // The returned uin is result.userId, the same value UserManager and the event get.
                return@runCatching LoginBusinessData(
                    uin = result.userId.toString(),
                    session = result.sessionId,
                    loginName = account
                )
            }.onSuccess {
                Logs.wtf("login success")
            }.onFailure {
                Logs.error("login failed, error = $it")
            }.getOrThrow()
        }
    }

    fun logout2(session: String): Single<LoginBusinessData> {
        // The logged-out event, carrying no uin or session, is posted before the network call,
        // whether or not the call later succeeds.
        EventBus.getInstance().post(LoginResultMessenger())
        return repository.logout(session)
            .map {
                LoginBusinessData()
            }
            .onErrorReturn {
                // Any logout error is turned into an empty LoginBusinessData, so the returned
                // Single does not signal an error.
                defaultBusinessData(it)
            }
            .compose(ThreadSwitcher())
    }

    private fun defaultBusinessData(error: Throwable) = LoginBusinessData()

    suspend fun resetLoginPasswordByEmail(email: String, password: String, captchaCode: String, captchaKey: String): Any {
        return withContext(Dispatchers.IO) {
            // A logged-in user's own cust type is sent; otherwise the value saved under
            // "reset_pwd_cust_type" is read, using the defaults passed here.
            val custType =
                if (MiddlewareManager.getUserProtocol().isLoggedIn()) {
                    UserManager.getCustType2().orEmpty()
                } else {
                    PreferenceFacade.readStringWithDefault("reset_pwd_cust_type", "", "4")
                }

            val encode = RSAUtil.encrypt(password)
            val request = ResetLoginPasswordByEmailParams(
                password = encode,
                captchaCode = captchaCode,
                captchaKey = captchaKey,
                email = email,
                custType = custType
            )
            // The repository's result is returned unchanged as Any.
            LoginRepository.resetPasswordByEmail(request)
        }
    }

    suspend fun resetLoginPasswordByPhone(areaCode: String, phone: String, password: String, captchaCode: String, captchaKey: String): Any {
        return withContext(Dispatchers.IO) {
            val custType =
                if (MiddlewareManager.getUserProtocol().isLoggedIn()) {
                    UserManager.getCustType2().orEmpty()
                } else {
                    // Same cust-type rule as the email reset.
                    PreferenceFacade.readStringWithDefault("reset_pwd_cust_type", "", "4")
                }
            val params = ResetLoginPasswordParams(
                areaCode = areaCode, phone = phone, password = RSAUtil.encrypt(password), captchaCode = captchaCode, captchaKey = captchaKey, custType = custType
            )
            LoginRepository.resetPasswordByPhone(params)
        }
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String): String {
        return withContext(Dispatchers.IO) {
            // An empty old password is sent as an empty string without encryption; a non-empty one
            // is RSA-encrypted like the new password.
            val oldPwd = if (TextUtils.isEmpty(oldPassword)) {
                ""
            } else {
                RSAUtil.encrypt(oldPassword)
            }
            val request = UpdateLoginPasswordParams(oldPwd, RSAUtil.encrypt(newPassword))
            // The repository's result is discarded and the function always returns an empty
            // string; a thrown error still reaches the caller.
            LoginRepository.updatePassword(request)
            ""
        }
    }
}
