/*
 * A ViewModel that runs the verification-code flows: requesting SMS, email, click, captcha and 2FA
 * codes, binding a phone or email, changing the open phone, logging in by password or by code, and
 * checking a 2FA code. Every non-suspend method launches one coroutine in viewModelScope with its
 * own CoroutineExceptionHandler, which sends failures to a Throwable LiveData or an errorAction
 * callback; most also log them. Success is reported by setting a LiveData or by calling action
 * with a captcha key. The suspend helpers move the request to IO or Default and unwrap it with
 * mapBusinessSuccess, and the WithoutSuspend wrappers call them.
 */
package cn.belnorex.passport.login.business

import androidx.annotation.Keep
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.constant.CustomerStatus
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.login.LoginRequest
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.request.ReBindAccountParams
import cn.belnorex.data.network.zeropocket.request.ReBindEmailParams
import cn.belnorex.data.network.zeropocket.request.login.CaptchaQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.ClickQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.EmailQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.data.network.zeropocket.request.security.Fetch2FaCodeRequest
import cn.belnorex.data.network.zeropocket.request.security.Verify2FACodeRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.data.network.zeropocket.response.security.Fetch2FaCodeResponseData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.helper.LoginActionHelper
import cn.belnorex.passport.service.LoginService
import cn.belnorex.passport.service.QueryCodeService
import cn.belnorex.user.service.UserManager

import app.messenger.LoginResultMessenger

import events.EventBus

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class QueryCodeViewModel : ViewModel() {

    val verifySmsMutableLiveData = ExternalLiveData<Boolean>()

    /**
     * Set to true only after bindEmail's request and its UserManager updates finish. It is never
     * reset to false here.
     */
    val bindEmailMutableLiveData = ExternalLiveData<Boolean>()

    /**
     * Set to true only after reBindAccount, setArea and the profile refresh all succeed.
     */
    val bindPhoneMutableLiveData = ExternalLiveData<Boolean>()

    val changeOpenPhoneMutableLiveData = ExternalLiveData<Boolean>()

    /**
     * Set to true only by verifyCodeLogin, when the returned status equals
     * CustomerStatus.NotSyncLoginPhone.status.
     */
    val needVerifyTradePsw = ExternalLiveData<Boolean>()

    /**
     * Both login and verifyCodeLogin set this, so an observer cannot tell from it which path
     * finished.
     */
    val loginMutableLiveData = ExternalLiveData<Boolean>()

    /**
     * Gets failures from bindPhone, bindEmail and changeOpenPhone.
     */
    val requestThrowable = ExternalLiveData<Throwable>()
    /**
     * Gets failures from login, verifyCodeLogin and verifyPwdOr2FaCode. verifyCodeLogin also posts
     * a Throwable here when the login data is null.
     */
    val loginThrowable = ExternalLiveData<Throwable>()

    val forgetTokenMutableLiveData = ExternalLiveData<String>()
    val forgetTokenThrowable = ExternalLiveData<Throwable>()
    /**
     * On success verifyPwdOr2FaCode posts only an empty string. Observers react to the emission
     * and not to its content.
     */
    val trade2faMutableLiveData = ExternalLiveData<String>()

    /**
     * 请求接口获取2FA验证码
     */
    private suspend fun queryCode2fa(): Fetch2FaCodeResponseData? {
        // Runs on Dispatchers.IO. The declared return type allows null, so callers check the
        // result before reading captchaKey.
        return withContext(Dispatchers.IO) {
            InterfaceProviderService.userLoginProvider.fetch2FaCode(Fetch2FaCodeRequest("2")).mapBusinessSuccess()
        }
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(areaCode: String, phone: String, captchaCode: String, captchaKey: String): Job {
        // The handler is attached to the root launch, so any exception that escapes the block ends
        // up here instead of in the thread's default handler.
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                requestThrowable.value = throwable
            }
        return viewModelScope.launch(exceptionHandler) {
            UserRepository.reBindAccount(
                ReBindAccountParams(
                    areaCode = areaCode,
                    phone = phone,
                    captchaKey = captchaKey,
                    captchaCode = captchaCode
                )
            )
            // This runs only after reBindAccount returns. If the request throws, the stored area
            // and phone stay unchanged and the handler posts the error.
            UserManager.setArea(areaCode, phone)
            UserManager.refreshMyUserInfoAndPersist()
            bindPhoneMutableLiveData.value = true
        }
    }

    suspend fun captchaValidateFetchCaptcha(
        area: String,
        phone: String,
        graphCaptchaKey: String
    ): QueryCodeNewResponse.Data? {
        // Runs on Dispatchers.Default, with area, phone and the graph captcha key wrapped in
        // CaptchaQueryCodeParams. A null result goes back to the caller unchanged.
        return withContext(Dispatchers.Default) {
            InterfaceProviderService.verifyCodeProvider.captchaValidateFetchCaptcha(
                CaptchaQueryCodeParams(area, phone, graphCaptchaKey)
            ).mapBusinessSuccess()
        }
    }


    /**
     * 绑定邮箱
     */
    fun bindEmail(email: String, captchaCode: String, captchaKey: String): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                requestThrowable.value = throwable
            }
        return viewModelScope.launch(exceptionHandler) {
            UserRepository.updateEmail(
                ReBindEmailParams(
                    email = email,
                    captchaKey = captchaKey,
                    captchaCode = captchaCode
                )
            )
            // The local email is updated only after updateEmail succeeds. The refresh then reloads
            // the profile and persists it.
            UserManager.setEmail2(email = email)
            UserManager.refreshMyUserInfoAndPersist()
            bindEmailMutableLiveData.value = true
        }
    }

    /**
     * 更换openPhone
     */
    fun changeOpenPhone(areaCode: String, phone: String, captchaCode: String, captchaKey: String): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                requestThrowable.value = throwable
            }
        return viewModelScope.launch(exceptionHandler) {
            UserRepository.changeOpenPhone(
                ReBindAccountParams(
                    areaCode = areaCode,
                    phone = phone,
                    captchaKey = captchaKey,
                    captchaCode = captchaCode
                )
            )
            // Writes the open area and phone through setOpenArea, which is a different setter from
            // the setArea call in bindPhone.
            UserManager.setOpenArea(areaCode, phone)
            UserManager.refreshMyUserInfoAndPersist()
            changeOpenPhoneMutableLiveData.value = true
        }
    }

    fun login(
        account: String,
        password: String,
        salt: String,
        uin: String,
        loginId: Long?,
        verificationKey: String,
        verificationCode: String
    ): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                loginThrowable.value = throwable
            }
        return viewModelScope.launch(exceptionHandler) {
            // The key and code the user entered travel with the credentials as a
            // LoginRequest.Verification.
            val verification = LoginRequest.Verification(
                verificationKey,
                verificationCode
            )
            // If this suspend call throws, the success flag below is skipped and the handler posts
            // to loginThrowable.
            LoginService.login(
                account,
                password,
                salt,
                uin,
                loginId,
                false,
                verification
            )
            loginMutableLiveData.value = true
        }
    }

    /**
     * 发送验证码
     */
    fun queryCode(
        loginName: String,
        verificationType: String,
        registerType: String,
        retry: Boolean,
        action: (captchaKey: String) -> Unit,
        errorAction: (Throwable) -> Unit
    ): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                errorAction(throwable)
            }
        return viewModelScope.launch(exceptionHandler) {
            // The request uses the area code and phone stored in UserManager. orEmpty turns a
            // missing value into an empty string instead of null.
            val entity = QueryCodeService.queryCode(
                UserManager.getAreaCode2().orEmpty(),
                UserManager.getPhoneNum2().orEmpty()
            )
            // action gets the captchaKey on the viewModelScope dispatcher once the request
            // returns.
            action(entity.captchaKey)
        }
    }

    /**
     * 验证码登录
     */
    fun verifyCodeLogin(phone: String, areaCode: String, captchaKey: String, captchaCode: String): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                loginThrowable.value = throwable
            }
        return viewModelScope.launch(exceptionHandler) {
            val data = withContext(Dispatchers.IO) {
                // linkedMapOf keeps the insertion order of the form fields. openCode is read from
                // the device info each time the request is built.
                InterfaceProviderService.userLoginProvider.verifyCodeLogin(
                    mapParams = linkedMapOf(
                        "grant_type" to "register",
                        "area" to areaCode,
                        "phone" to phone,
                        "captchaKey" to captchaKey,
                        "captchaCode" to captchaCode,
                        "openCode" to ZeroUtil.getDeviceInfo().openCode
                    )
                ).mapBusinessSuccess()
            }
            // A null business result is reported to observers through loginThrowable.
            if (data == null) {
                loginThrowable.value = Throwable("the login data is empty")
                return@launch
            }

            // Reaching this line means data is not null, so the status checks below can read it
            // directly.
            Logs.debug("the login success data $data")

            // This status stops the login halfway: only the access token is stored and
            // needVerifyTradePsw fires. convertUserInfo, the quote level query, the login event
            // and loginMutableLiveData are all skipped for this path.
            if (data.status == CustomerStatus.NotSyncLoginPhone.status) {
                needVerifyTradePsw.value = true
                UserManager.setAccessToken2(accessToken = data.access_token)
                return@launch
            }
            LoginActionHelper.convertUserInfo(data)
            // A null quote level result leaves the stored entity as it was. The login still goes
            // on to the event and the success flag.
            val entity = StockRepository.getQuotLevel(NoParamsRequest())
            if (entity != null) {
                UserManager.setQuotLevelEntity(entity)
            }
            // The event reads uin, session and account from UserManager at post time, so it has to
            // stay after convertUserInfo and the quote level step.
            EventBus.instance.post(
                LoginResultMessenger(
                    UserManager.getUin2(),
                    UserManager.getSession2(),
                    UserManager.getAccount2()
                )
            )
            loginMutableLiveData.value = true
        }
    }

    /**
     * 获取验证码
     */
    suspend fun queryCode(area: String, phone: String): QueryCodeNewResponse.Data? {
        return withContext(Dispatchers.Default) {
            // Wraps the two arguments in QueryCodeParams and runs on Dispatchers.Default. The
            // nullable result is handed back unchanged.
            InterfaceProviderService.verifyCodeProvider.queryCode(
                QueryCodeParams(area, phone)
            ).mapBusinessSuccess()
        }
    }


    fun queryCodeWithoutSuspend(
        area: String, phone: String,
        deviceFingerprint: String,
        captchaSign: String,
        action: (captchaKey: String) -> Unit,
        errorAction: (Throwable) -> Unit
    ): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                errorAction(throwable)
            }
        return viewModelScope.launch(exceptionHandler) {
            // Delegates to clickValidateFetchCaptcha and passes captchaSign as its sign argument.
            val data = clickValidateFetchCaptcha(
                area = area,
                phone = phone,
                deviceFingerprint = deviceFingerprint,
                sign = captchaSign
            )
            // A null response and a key of null or "" both go to errorAction. For example, data
            // with captchaKey "" fails isNotEmpty and reaches the else branch.
            if (data != null && data.captchaKey?.isNotEmpty() == true) {
                action(data.captchaKey)
            } else {
                errorAction(Throwable("the captchaKey is empty"))
            }
        }
    }

    fun queryCode2faWithoutSuspend(
        action: (captchaKey: String) -> Unit,
        errorAction: (Throwable) -> Unit
    ): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                errorAction(throwable)
            }
        return viewModelScope.launch(exceptionHandler) {
            val data = queryCode2fa()
            // A null response and a null or empty captchaKey are both reported to errorAction.
            if (data != null && data.captchaKey?.isNotEmpty() == true) {
                action(data.captchaKey)
            } else {
                errorAction(Throwable("the captchaKey is empty"))
            }
        }
    }

    /**
     * The Int code is sent as given inside EmailQueryCodeParams, and no range check is made here.
     */
    suspend fun queryEmailCode(email: String, code: Int): QueryCodeNewResponse.Data? {
        return withContext(Dispatchers.Default) {
            InterfaceProviderService.verifyCodeProvider.queryEmailCode(
                EmailQueryCodeParams(email, code)
            ).mapBusinessSuccess()
        }
    }

    fun queryEmailCodeWithoutSuspend(
        email: String,
        code: Int,
        action: (captchaKey: String) -> Unit,
        errorAction: (Throwable) -> Unit
    ): Job {
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                Logs.e(throwable)
                errorAction(throwable)
            }
        return viewModelScope.launch(exceptionHandler) {
            val data = queryEmailCode(email, code)
            // The safe-call chain turns a null data or a null key into null, and null == true is
            // false, so both cases reach errorAction.
            if (data?.captchaKey?.isNotEmpty() == true) {
                action(data.captchaKey)
            } else {
                errorAction(Throwable("the captchaKey is empty"))
            }
        }
    }

    /**
     * 点选验证
     */
    suspend fun clickValidateFetchCaptcha(
        area: String,
        phone: String,
        deviceFingerprint: String,
        sign: String
    ): QueryCodeNewResponse.Data? {
        return withContext(Dispatchers.Default) {
            // Runs on Dispatchers.Default and sends the device fingerprint and sign along with the
            // area and phone.
            InterfaceProviderService.verifyCodeProvider.clickValidateFetchCaptcha(
                ClickQueryCodeParams(area, phone, deviceFingerprint, sign)
            ).mapBusinessSuccess()
        }
    }

    fun verifyPwdOr2FaCode(verify2FAInfo: Verify2FAInfo): Job {
        // Unlike the other handlers, this one does not call Logs.e. It only forwards the throwable
        // to loginThrowable.
        val exceptionHandler =
            CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
                loginThrowable.value = throwable
            }
        return viewModelScope.launch(exceptionHandler) {
            // sceneType "2" is the same literal that queryCode2fa sends in Fetch2FaCodeRequest.
            val data2fa = InterfaceProviderService.userLoginProvider.verify2FaCode(
                Verify2FACodeRequest(
                    sceneType = "2",
                    captcha = verify2FAInfo.code,
                    captchaKey = verify2FAInfo.captchaKey
                )
            )
            // When isCodeSuccess is false, the map lambda throws NetRequestFailedException with
            // the response code and message. That exception goes to the handler, and the next line
            // is skipped.
            data2fa.map { if (it.isCodeSuccess().not()) throw NetRequestFailedException(it.code, it.msg) }
            // This line is reached only when the response passed the isCodeSuccess check above.
            trade2faMutableLiveData.value = ""
        }
    }
}
