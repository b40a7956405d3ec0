/*
 * A login ViewModel that fetches SMS codes (with or without a graph captcha), logs in by trade
 * account, password, company account or LoginService, registers users, binds a phone and switches
 * trade accounts. Each action launches a coroutine in viewModelScope with a
 * CoroutineExceptionHandler that logs the throwable and either passes it to a caller callback or
 * shows it on the top activity. Repository logins all end in userLoginActionProcess, which
 * converts user info, posts EventBus events and then either raises accountChecked or publishes the
 * result through loginResultState. That state is kept in SavedStateHandle under
 * "login_result_key". companyLogin stores loginData so that a later account switch can replay the
 * completion step.
 */
package cn.belnorex.passport.login.business

import app.activity.ActivityStackManager
import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.data.network.zeropocket.request.login.BindOpenAccPhoneRequest
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.ErrorHelper as ErrorHandler
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.helper.LoginActionHelper
import cn.belnorex.passport.service.LoginBusinessData
import cn.belnorex.passport.service.LoginService
import app.login2.LoginAccountDialog
import events.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.messenger.LoginResultMessenger
import app.prefs.PreferenceFacade

class LoginViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {
    }

    /**
     * Assigned only in companyLogin. changeTradeAccountLogin replays it through
     * userLoginActionProcess after a switch and skips the replay while it is still null.
     */
    var loginData: LoginResponse.Data? = null

    /**
     * Created on the first request, so a ViewModel that never hits the repository never builds
     * one.
     */
    private val repository: UserLoginRepository by lazy {
        UserLoginRepository()
    }

    private val accountList = ExternalLiveData<List<Triple<String, String, CheckUserResponse.Data?>>>()

    private val statusLiveData = ExternalLiveData<Status>()

    /**
     * 验证码获取状态
     * -2 = 获取验证码失败
     *  0 = 无操作
     *  2 = 获取验证码成功
     */
    private val captchaStatus = MutableLiveData<Int>()

    /**
     * 当前编辑的国际区号
     */
    private var areaCode = MutableLiveData<String>()

    /**
     * 登录的步骤，初始为 0
     */
    private var loginStep = MutableLiveData<Int>()

    /**
     * 客户类型为 1 且未留手机号时置为 true
     */
    private var accountChecked = MutableLiveData<Boolean>()

    /**
     * Hands out the backing MutableLiveData itself, not a read-only view, so callers can both
     * observe the security-check flag and reset it.
     */
    val accountCheckedLiveData: MutableLiveData<Boolean>
        get() = accountChecked

    /**
     * 登录成功之后的数据
     */
    private val loginResultState: MutableLiveData<LoginBusinessData> =
        savedStateHandle.getLiveData(key = "login_result_key")

    /**
     * Read-only counterpart of loginResultState for observers. Writes still go through
     * loginResultState only.
     */
    val loginResultLiveData: LiveData<LoginBusinessData> = loginResultState.asLiveData()

    /**
     * Stored in SavedStateHandle so it survives process recreation. It reads as 0 when no value
     * has been saved yet.
     */
    var companyAuthSelectedTab: Int
        get() = savedStateHandle.get(key = "COMPANY_AUTH_SELECTED_TAB") ?: 0
        set(value) {
            savedStateHandle.set(key = "COMPANY_AUTH_SELECTED_TAB", value)
        }

    /**
     * Seeds areaCode from preferences and resets loginStep and captchaStatus to 0. postValue
     * delivers these later on the main thread, so reading .value right after construction can
     * still give null.
     */
    init {
        val areaCodeString = PreferenceFacade.helper.getStringWithSuffixOr("KEY_REGISTER_AREA_CODE", "", "86")
        areaCode.postValue(areaCodeString)
        Logs.debug("LoginViewModel hashCode ${hashCode()}")
        loginStep.postValue(0)
        captchaStatus.postValue(0)
    }

    /**
     * Falls back to 0 while the posted initial step has not been delivered yet.
     */
    val loginStepValue: Int
        get() = loginStep.value ?: 0

    /**
     * 图片验证码开始登录流程，需要有图片验证码输入。
     */
    fun startCaptchaVerifyCodeLoginProcess(
        area: String,
        phone: String,
        graphCaptchaKey: String,
        fetchCodeAction: suspend (String, String, String) -> QueryCodeNewResponse.Data?,
        fetchCodeSuccessAction: (String?) -> Unit
    ) {
        // Unlike startVerifyCodeLoginProcess, a thrown error here also calls
        // fetchCodeSuccessAction(null), so the caller always hears back. The error is shown only
        // when a current activity exists.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            fetchCodeSuccessAction(null)
            val topActivity = ActivityStackManager.instance.currentActivity
            topActivity?.let {
                ErrorHelper.showError(it, throwable)
            }
        }

        // viewModelScope runs on the main dispatcher, which is why captchaStatus can be set
        // through .value rather than postValue.
        viewModelScope.launch(handler) {
            val data = fetchCodeAction(area, phone, graphCaptchaKey)
            // A null response and an empty captchaKey both count as failure: the callback gets
            // null and the status becomes -2. On success the status is set to 2 before the
            // callback receives the key.
            if (data == null || data.captchaKey.isNullOrEmpty()) {
                fetchCodeSuccessAction(null)
                captchaStatus.value = -2
            } else {
                captchaStatus.value = 2
                fetchCodeSuccessAction(data.captchaKey)
            }
        }
    }

    /**
     * 输入完成后去服务器拿验证码
     */
    fun startVerifyCodeLoginProcess(
        area: String,
        phone: String,
        fetchCodeAction: suspend (String, String) -> QueryCodeNewResponse.Data?,
        fetchCodeSuccessAction: (String?) -> Unit
    ) {
        // This handler does not call fetchCodeSuccessAction, so on an exception the caller's
        // callback is never invoked.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            val topActivity = ActivityStackManager.instance.currentActivity
            topActivity?.let {
                ErrorHelper.showError(it, throwable)
            }
        }

        viewModelScope.launch(handler) {
            val data = fetchCodeAction(area, phone)
            // On failure only the status changes to -2. The callback runs only with a non-empty
            // captchaKey.
            if (data == null || data.captchaKey.isNullOrEmpty()) {
                captchaStatus.value = -2
            } else {
                captchaStatus.value = 2
                fetchCodeSuccessAction(data.captchaKey)
            }
        }
    }

    /**
     * 输入账户密码
     */
    fun tradeUserLogin(
        tradeAccount: String,
        password: String,
        openCode: String = ZeroUtil.getDeviceInfo().openCode,
        grant_type: String = "trade_acct",
        loginType: String = "0",
        captchaCode: String = "",
        captchaKey: String = "",
        errorAction: (Throwable) -> Unit
    ): Job {
        // Also catches the NullPointerException from result!! when the repository returns null,
        // and routes it to errorAction.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            errorAction(throwable)
        }
        return viewModelScope.launch(handler) {
            val result = repository.tradeUserLogin(tradeAccount, password, openCode, grant_type, loginType, captchaCode, captchaKey)
            userLoginActionProcess(result!!)
        }
    }

    /**
     * Runs on Dispatchers.IO, which is why LiveData updates use postValue. getOrThrow rethrows any
     * failure after it is logged, so the launching coroutine's handler still receives it.
     */
    suspend fun userLoginActionProcess(loginData: LoginResponse.Data) {
        withContext(context = Dispatchers.IO) {

            runCatching {
                // Hook -> 登陆完成后的Hook
                LoginActionHelper.convertUserInfo(loginData)

                val loginResultMessage =
                    LoginResultMessenger(uin = loginData.custId, session = loginData.access_token)
                EventBus.instance.post(loginResultMessage)

                val loginResultData = LoginBusinessData(uin = loginData.custId, session = loginData.access_token)
                // Example: custType "1" with custPhone "" sets accountChecked to true and leaves
                // loginResultState unchanged. custType "1" with a phone, or any other custType,
                // posts the login result instead.
                if (loginData.custType == "1" && loginData.custPhone.isEmpty()) {
                    // 安全校验
                    accountChecked.postValue(true)
                } else {
                    loginResultState.postValue(loginResultData)
                    // 无需等待，直接登录成功
                }
                // Posted in both branches, so EventBus subscribers see the result even when the
                // security check is pending.
                EventBus.instance.post(loginResultData)
            }.onSuccess {
                Logs.warn("login success")
            }.onFailure {
                Logs.info("login failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * 账户密码登录
     * @param username 账户
     * @param password 密码
     * @param openCode 设备码
     * @param grant_type 登录方式
     * @param areaCode 国家地区码
     * @param useCheckType 验证身份方式，为空时按账户类型选择
     * @param errorAction 错误处理
     */
    fun userLoginByPassword(
        username: String,
        password: String,
        openCode: String = ZeroUtil.getDeviceInfo().openCode,
        grant_type: String = "account",
        areaCode: String = "",
        useCheckType: String? = null,
        errorAction: (Throwable) -> Unit
    ): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            errorAction(throwable)
        }
        return viewModelScope.launch(handler) {
            val checkType = useCheckType ?: if (AccountUtils.isEmail(username)) "3" else "1"
            val result = repository.userLoginByPassword(username, password, openCode, grant_type, areaCode, checkType)
            userLoginActionProcess(result!!)
        }
    }

    /**
     * 绑定手机号
     */
    fun bindOpenAccPhone(
        area: String,
        phone: String,
        password: String,
        action: (String) -> Unit,
        errorAction: (Throwable) -> Unit
    ): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            errorAction(throwable)
        }
        return viewModelScope.launch(handler) {
            // The password is RSA-encrypted before it goes into the request. The caller's action
            // receives the tradeAccount from the response.
            val request =
                BindOpenAccPhoneRequest(area, phone, RSAUtil.encrypt(password))
            repository.bindOpenPhone(request).let {
                action(it.tradeAccount)
            }
        }
    }

    /**
     * 切换账户
     */
    fun changeTradeAccountLogin(tradeAccount: String, action: () -> Unit, errorAction: (Throwable) -> Unit): Job {
        // Unlike the other handlers, this one calls errorAction before it logs.
        val handler = CoroutineExceptionHandler { _, throwable ->
            errorAction(throwable)
            Logs.infoThrowable(throwable)
        }
        return viewModelScope.launch(handler) {
            // Order matters: the server switch completes first, then the caller's action runs,
            // then the stored loginData is replayed to publish the login state. If loginData is
            // null, only the action runs.
            repository.changeTradeAccountLogin(tradeAccount)
            action()
            loginData?.let { userLoginActionProcess(loginData = it) }
        }
    }

    /**
     * Clears the stored access token only when the auto-login switch is off. When it is on, the
     * token is left as is.
     */
    fun ensureUserProtocolAccepted() {
        val userProtocol = MiddlewareManager.userProtocol
        if (!AutoLoginManager.isAutoLoginSwitchOn()) {
            userProtocol.setAccessToken("")
        }
    }

    fun companyLogin(
        context: Context?,
        username: String,
        password: String,
        openCode: String,
        grant_type: String,
        areaCode: String,
        checkType: String,
        errorAction: (Throwable) -> Unit
    ): Job {
        // The response JSON is saved under "company_account_list", and a dialog lists acctList.
        // Picking an account calls changeTradeAccountLogin: its action saves the chosen detail
        // under "current_company_account", and its errors go to ErrorHandler when context is
        // non-null.
        val accountSelectHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            errorAction(throwable)
        }
        return viewModelScope.launch(accountSelectHandler) {
            val data =
                repository.companyLogin(username, password, openCode, grant_type, areaCode, checkType)
            data?.let {
                PreferenceFacade.helper.putString2("company_account_list", JsonUtils.toJson(data))

                val accountDialog =
                    LoginAccountDialog(context, data.acctList, selectedAccount = null) { tradeDetail ->

                        changeTradeAccountLogin(
                            tradeAccount = tradeDetail.tradeAccount,
                            action = {
                                // 记录公司账号的子账号信息
                                PreferenceFacade.helper.putString2("current_company_account", JsonUtils.toJson(tradeDetail))
                            },
                            errorAction = { throwable ->
                                context?.let { ErrorHandler.handleError(it, throwable) }
                            }
                        )
                    }
                // Stored before the dialog appears so that the switch triggered from the dialog
                // can replay it. The token is set so that the switch request carries this session.
                loginData = data
                MiddlewareManager.userProtocol.setAccessToken(data.access_token)

                // The let yields the dialog. A null response makes !! throw, and
                // accountSelectHandler routes that to errorAction instead of showing anything.
                accountDialog
            }!!.show()
        }
    }

    /**
     * 登录
     */
    fun login(
        account: String,
        password: String,
        salt: String,
        uin: String,
        loginId: Long?,
        errorAction: (Throwable) -> Unit
    ): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            errorAction(throwable)
        }
        // The result is set with .value on the main thread and then posted on EventBus. Unlike
        // userLoginActionProcess, there is no accountChecked branch here.
        return viewModelScope.launch(handler) {
            val loginData = LoginService.login(
                account,
                password,
                salt,
                uin,
                loginId
            )
            loginResultState.value = loginData
            EventBus.instance.post(loginData)
        }
    }

    /**
     * Observation follows the owner's lifecycle, so the action stops firing once the owner is
     * destroyed.
     */
    fun observeLoginStep(owner: LifecycleOwner, action: (Int) -> Unit) {
        loginStep.observe(owner, action)
    }

    fun register(
        account: String,
        password: String,
        verificationCode: String,
        accessToken: String? = null,
        openID: String? = null,
        openidType: String? = null,
        channel: String? = null,
        utmSource: String = "app_yf",
        utmMedium: String? = null,
        errorAction: (Throwable) -> Unit
    ): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.infoThrowable(throwable)
            errorAction(throwable)
        }
        // Null optional arguments become empty strings before the call. The result is published
        // the same way as in login.
        return viewModelScope.launch(handler) {
            val loginData = LoginService.createUser(
                account,
                password,
                verificationCode,
                accessToken.orEmpty(),
                openID.orEmpty(),
                openidType.orEmpty(),
                channel.orEmpty(),
                utmSource,
                utmMedium.orEmpty()
            )
            loginResultState.value = loginData
            EventBus.instance.post(loginData)
        }
    }

    /**
     * Repeats the init lookup, so any unsaved area code edited in the UI is replaced by the stored
     * preference.
     */
    fun resetAreaCode() {
        val areaCodeString = PreferenceFacade.helper.getStringWithSuffixOr("KEY_REGISTER_AREA_CODE", "", "86")
        areaCode.postValue(areaCodeString)
    }

    fun getAccountListLiveData(): ExternalLiveData<List<Triple<String, String, CheckUserResponse.Data?>>> {
        return accountList
    }

    fun getStatusLiveDataValue(): ExternalLiveData<Status> {
        return statusLiveData
    }

    /**
     * Returns the mutable instance, so observers read -2, 0 or 2 and may also reset it to 0
     * themselves.
     */
    fun getCaptchaStatusLiveData(): MutableLiveData<Int> {
        return captchaStatus
    }

    fun getAreaCodeLiveData(): MutableLiveData<String> {
        return areaCode
    }
}
