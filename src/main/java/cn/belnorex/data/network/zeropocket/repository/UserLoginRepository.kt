/*
 * Wraps the login, two-factor, password-check and account-switch network calls behind suspend
 * functions that move each request onto Dispatchers.IO with withContext. Callers pass plain
 * values; the methods build request objects or string maps, encrypt passwords with RSAUtil where
 * needed, and call the matching InterfaceProviderService provider. Some return the raw response,
 * while others pass it through mapBusinessSuccess or mapStrictSuccess to yield only its data.
 * Several wrap the call in runCatching to log the outcome and then rethrow, or, in fetchUserInfo,
 * return null. logout and uploadDeviceInfo are plain functions; uploadDeviceInfo starts an Rx
 * subscription instead of suspending.
 */
package cn.belnorex.data.network.zeropocket.repository

import app.schedule.MainScheduler
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.component.ZeroBaseResponse
import cn.belnorex.data.network.zeropocket.request.ChangeTradeAccountParams
import cn.belnorex.data.network.zeropocket.request.LoginBizParams
import cn.belnorex.data.network.zeropocket.request.LoginWithPwdRequest
import cn.belnorex.data.network.zeropocket.request.login.BindOpenAccPhoneRequest
import cn.belnorex.data.network.zeropocket.request.login.ValidTradePwdReq
import cn.belnorex.data.network.zeropocket.request.security.Fetch2FaCodeRequest
import cn.belnorex.data.network.zeropocket.request.security.Verify2FACodeRequest
import cn.belnorex.data.network.zeropocket.request.security.VerifyPwdRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.LoginWithAuthorizationResponse
import cn.belnorex.data.network.zeropocket.response.UserLoginResponse
import cn.belnorex.data.network.zeropocket.response.ZeroUserInfoVo
import cn.belnorex.data.network.zeropocket.response.login.BindOpenAccPhoneResponse
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.data.network.zeropocket.response.security.Fetch2FaCodeResponseData
import cn.belnorex.data.network.zeropocket.response.security.VerifyPwdData
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields, so every call reads its provider from InterfaceProviderService at the moment it
 * runs, and any instance behaves the same as another.
 */
class UserLoginRepository {

    /**
     * fetch2FaCode
     * 根据使用场景，获取验证码生成
     */
    suspend fun fetch2FaCode(sceneType: String): BaseResponse<Fetch2FaCodeResponseData> {
        return withContext(Dispatchers.IO) {
            Logs.wtf("fetch2FaCode start")
            InterfaceProviderService.userLoginProvider.fetch2FaCode(Fetch2FaCodeRequest(sceneType))
        }
    }

    /**
     * companyLogin
     * 通过用户名/手机号+密码登录
     */
    suspend fun companyLogin(
        username: String,
        password: String,
        openCode: String = "",
        grant_type: String = "corp_author",
        areaCode: String = "",
        checkType: String = "3",
    ): LoginResponse.Data {
        // Removes every plus sign, so an area code given as "+852" is sent as "852"; a code
        // without one passes through unchanged.
        val newAreaCode = areaCode.replace("+", "")
        // Encryption runs on the caller's dispatcher before the switch to IO, and only the
        // encrypted value goes into the request map.
        val pwd = RSAUtil.encrypt(password)
        return withContext(Dispatchers.IO) {
            // Uses its own endpoint, userCompanyLogin, with grant_type "corp_author" and checkType
            // "3" as defaults; mapBusinessSuccess reduces the response to LoginResponse.Data.
            InterfaceProviderService.userLoginProvider.userCompanyLogin(mapParams = mapOf("username" to username, "password" to pwd, "openCode" to openCode, "grant_type" to grant_type, "areaCode" to newAreaCode, "checkType" to checkType)).mapBusinessSuccess()
        }
    }

    /**
     * verify2FaCode
     * 根据使用场景，校验验证码
     */
    suspend fun verify2FaCode(
        sceneType: String,
        captcha: String,
        captchaKey: String,
        cancel2fa: String,
    ): BaseResponse<Any> {
        return withContext(Dispatchers.IO) {
            Logs.wtf("verify2FaCode start")
            InterfaceProviderService.userLoginProvider
                .verify2FaCode(Verify2FACodeRequest(sceneType, captcha, captchaKey, cancel2fa))
        }
    }

    /**
     * userLoginByCaptcha
     * 通过手机号+验证码登录
     */
    suspend fun userLoginByCaptcha(
        area: String,
        phone: String,
        openCode: String = "",
        captchaCode: String = "",
        captchaKey: String = "",
        grant_type: String = "register",
    ): LoginResponse.Data {
        // All six keys are always present; parameters left at their defaults are sent with empty
        // values rather than left out.
        val map = mapOf(
            "area" to area,
            "captchaCode" to captchaCode,
            "captchaKey" to captchaKey,
            "grant_type" to grant_type,
            "openCode" to openCode,
            "phone" to phone
        )
        // Shares the private userLogin call with userLoginByPassword; only the map contents and
        // the grant_type default of "register" differ.
        return userLogin(map).mapBusinessSuccess()
    }

    /**
     * userLoginByPassword
     * 通过用户名/手机号+密码登录
     */
    suspend fun userLoginByPassword(
        username: String,
        password: String,
        openCode: String = "",
        grant_type: String = "account",
        areaCode: String = "",
        checkType: String = "",
    ): LoginResponse.Data {
        //第一步rsa加密密码
        val pwd = RSAUtil.encrypt(password)
        // areaCode goes into the map exactly as passed; unlike companyLogin, no plus sign is
        // removed here.
        val map = mapOf(
            "username" to username,
            "password" to pwd,
            "grant_type" to grant_type,
            "openCode" to openCode,
            "areaCode" to areaCode,
            "checkType" to checkType
        )
        // The same userLogin endpoint as the captcha login; grant_type "account" tells the two
        // apart in the request.
        return userLogin(map).mapBusinessSuccess()
    }

    /**
     * tradeUserLogin
     * 通过交易账号+密码登录
     */
    suspend fun tradeUserLogin(
        tradeAccount: String,
        password: String,
        openCode: String = "",
        grant_type: String = "trade_acct",
        loginType: String = "",
        captchaCode: String = "",
        captchaKey: String = "",
    ): LoginResponse.Data {
        //第一步rsa加密密码
        val pwd = RSAUtil.encrypt(password)
        return withContext(Dispatchers.IO) {
            // Calls userTradeLogin directly instead of the shared userLogin, adding loginType and
            // the captcha pair to the encrypted password.
            InterfaceProviderService.userLoginProvider.userTradeLogin(
                mapParams = mapOf(
                    "tradeAccount" to tradeAccount,
                    "password" to pwd,
                    "grant_type" to grant_type,
                    "loginType" to loginType,
                    "openCode" to openCode,
                    "captchaCode" to captchaCode,
                    "captchaKey" to captchaKey
                )
            )
                .mapBusinessSuccess()
        }
    }

    /**
     * Sends the trade account to userChangeAccount and returns whatever mapBusinessSuccess yields,
     * typed as Any?; any failure from the call or the mapping is logged and then rethrown by
     * getOrThrow, so callers must catch it.
     */
    suspend fun changeTradeAccountLogin(
        tradeAccount: String,
    ): Any? {
        return withContext(Dispatchers.IO) {
            // runCatching also catches coroutine cancellation, which is then logged as a failure
            // before being rethrown.
            runCatching {
                Logs.wtf("start to query stock calendar purchasing")
                InterfaceProviderService.userLoginProvider
                    .userChangeAccount(ChangeTradeAccountParams(tradeAccount))
                    .mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("query stock calendar purchasing success")
            }.onFailure {
                Logs.error("query stock calendar purchasing failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * Returns the raw LoginResponse so each caller applies mapBusinessSuccess itself.
     */
    private suspend fun userLogin(params: Map<String, String>): LoginResponse {
        return withContext(Dispatchers.IO) {
            InterfaceProviderService.userLoginProvider.userLogin(mapParams = params)
        }
    }

    /**
     * Unlike the surrounding methods, this one never throws for a failed request: any exception,
     * including one raised by mapStrictSuccess, is logged and turned into null by getOrNull.
     */
    suspend fun fetchUserInfo(sessionId: String, userId: String, flag: Long): ZeroUserInfoVo? {
        return withContext(Dispatchers.IO) {
            Logs.wtf("fetchUserInfo start")
            runCatching {
                val request = NoParamsRequest()
                // The request is built empty and its params set to a fresh NoParams before
                // sending.
                request.params = NoParams()
                InterfaceProviderService.userLoginProvider.fetchUserInfo(request).mapStrictSuccess()
            }.onSuccess {
                Logs.debug("the user info is onSuccess")
            }.onFailure {
                Logs.error(it)
            }.getOrNull()
        }
    }

    /**
     * 切换ESOP账号
     */
    suspend fun switchEsopAccount(type: String): ZeroUserInfoVo {
        // Failures are logged and rethrown, so a caller receives either the ZeroUserInfoVo from
        // mapStrictSuccess or an exception, never null.
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query stock calendar purchasing")
                InterfaceProviderService.userLoginProvider
                    .switchEsopAccount(type).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("query stock calendar purchasing success")
            }.onFailure {
                Logs.error("query stock calendar purchasing failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * 绑定开户手机号
     */
    suspend fun bindOpenPhone(request: BindOpenAccPhoneRequest): BindOpenAccPhoneResponse.Data {
        // Follows the same log-and-rethrow shape as switchEsopAccount, returning only the mapped
        // BindOpenAccPhoneResponse.Data.
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("bindOpenPhone")
                InterfaceProviderService.userLoginProvider
                    .bindOpenPhone(request).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("bindOpenPhone")
            }.onFailure {
                Logs.error("bindOpenPhone, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * 登出
     */
    fun logout(sessionId: String) = InterfaceProviderService.userLoginProvider.logout()

    /**
     * 用户登录密码重置校验
     */
    suspend fun verifyPwd(unlockType: String, password: String): BaseResponse<VerifyPwdData> {
        // Returns the raw BaseResponse without mapping, so the caller must inspect it; the
        // password is not passed through RSAUtil in this method.
        return withContext(Dispatchers.IO) {
            Logs.wtf("verifyPwd start")
            InterfaceProviderService.userLoginProvider
                .verifyPwd(VerifyPwdRequest(unlockType, password))
        }
    }

    /**
     * 密码校验错误次数接口
     */
    suspend fun tradePwdFailCount(tradeAccount: String, password: String): BaseResponse<Any> {
        // Builds the same ValidTradePwdReq as validPwd and differs only in calling the
        // tradePwdFailCount endpoint.
        return withContext(Dispatchers.IO) {
            Logs.wtf("validPwd start")
            InterfaceProviderService.userLoginProvider
                .tradePwdFailCount(ValidTradePwdReq(tradeAccount, password))
        }
    }

    /**
     *  密码校验接口
     */
    suspend fun validPwd(tradeAccount: String, password: String): BaseResponse<Any> {
        // Like tradePwdFailCount, returns the unmapped response and leaves encryption of the
        // password to whatever built it.
        return withContext(Dispatchers.IO) {
            Logs.wtf("validPwd start")
            InterfaceProviderService.userLoginProvider
                .validPwd(ValidTradePwdReq(tradeAccount, password))
        }
    }

    /**
     * 测试SSO登录
     */
    suspend fun testSSOLogin(): BaseResponse<LoginWithAuthorizationResponse> {
        return withContext(Dispatchers.IO) {
            Logs.wtf("testSSOLogin")
            runCatching {
                // linkedMapOf keeps the three keys in insertion order for the authorize call.
                InterfaceProviderService.ssoProvider.authorize(
                    linkedMapOf(
                        "grant_type" to "password",
                        "username" to "admin",
                        "password" to "YOUR_PASSWORD_HASH"
                    )
                )
            }.onSuccess {
                // Data is logged only for a strict success, but any response that arrives,
                // successful or not, is returned; only a thrown exception reaches getOrThrow.
                if (it.isStrictSuccess()) {
                    Logs.debug("the data is " + it.data)
                }
            }.onFailure {
                Logs.error("the exception is " + it.message)
            }.getOrThrow()
        }
    }

    /**
     * 用户上传设备信息
     */
    fun uploadDeviceInfo() {
        // Logs the process name so uploads skipped in other processes can be told apart.
        Logs.wtf("uploadDeviceInfo current process: ${BaseApp.getAppContext().applicationInfo.processName}")
        // The upload runs only in the main process and only after InterfaceProviderService is
        // initialized; otherwise nothing is sent and no retry is scheduled.
        if (AppInfoUtils.isMainProcess(BaseApp.getInstance()) && InterfaceProviderService.isInitialized()) {
            // subscribeOn puts the upload on the io scheduler, while observeOn delivers both
            // callbacks on the main scheduler; the method returns immediately without waiting.
            InterfaceProviderService.commonProvider.uploadDeviceInfo(ZeroUtil.getDeviceInfo())
                .observeOn(MainScheduler.mainScheduler)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Logs.debug("upload success " + it.data)
                }, {
                    // A failed upload is only logged at debug level; it is not reported to the
                    // caller.
                    Logs.debug("upload failed " + it.message)
                })
        }
    }

    /**
     * 根据凭证和密码登录
     */
    suspend fun loginWithPwd(certType: Int, certCode: String, pwd: String): ZeroBaseResponse<UserLoginResponse> {
        // Encryption happens before the IO switch; if it yields null, the !! below throws inside
        // runCatching, so that case is logged and rethrown like a network error.
        val password = RSAUtil.encrypt(pwd)
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to login")
                InterfaceProviderService.userLoginProvider.loginWithPwd(req = LoginWithPwdRequest().apply {
                    params = LoginBizParams(
                        certType = certType,
                        certCode = certCode,
                        pwd = password!!,
                        deviceInfo = ZeroUtil.getDeviceInfo()
                    )
                })
            }.onSuccess {
                // Success is logged only when code is the string "0"; a response with any other
                // code is still returned to the caller without an exception.
                if(it.code=="0"){
                    Logs.wtf("login success " + it.result)
                }
            }.onFailure {
                Logs.error("login failed, error = $it")
            }.getOrThrow()
        }
    }

}
