/*
 * Declares the Retrofit endpoints for sign-in, sign-out, verification codes, phone and email
 * binding, login and trade passwords, account switching, user profile, app update checks and file
 * uploads. Each method maps to one HTTP request. Callers build the field maps or request bodies,
 * and the annotations add only the path, verb, encoding and static headers. Replies come in three
 * shapes: a BaseResponse envelope, a ZeroBaseResponse envelope, or a bare response type, so
 * success is checked differently per method. The companion object repeats the paths as constants
 * that the annotations never reference.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.login.IdCheckRequest
import cn.belnorex.data.network.entity.user.OpenVAAccCheckModel
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.component.ZeroBaseResponse
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.BizParams
import cn.belnorex.data.network.zeropocket.request.ChangeTradeAccountParams
import cn.belnorex.data.network.zeropocket.request.LoginWithPwdRequest
import cn.belnorex.data.network.zeropocket.request.ReBindAccountParams
import cn.belnorex.data.network.zeropocket.request.ReBindEmailParams
import cn.belnorex.data.network.zeropocket.request.login.BindOpenAccPhoneRequest
import cn.belnorex.data.network.zeropocket.request.login.CheckEmailParams
import cn.belnorex.data.network.zeropocket.request.login.CheckPhoneParams
import cn.belnorex.data.network.zeropocket.request.login.ModifyTradePwdReq
import cn.belnorex.data.network.zeropocket.request.login.NickNameParams
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.ReSetTradePwdReq
import cn.belnorex.data.network.zeropocket.request.login.UpdateLoginPasswordParams
import cn.belnorex.data.network.zeropocket.request.login.UserSwitchParams
import cn.belnorex.data.network.zeropocket.request.login.ValidTradePwdReq
import cn.belnorex.data.network.zeropocket.request.security.Fetch2FaCodeRequest
import cn.belnorex.data.network.zeropocket.request.security.Verify2FACodeRequest
import cn.belnorex.data.network.zeropocket.request.security.VerifyPwdRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.UserLoginResponse
import cn.belnorex.data.network.zeropocket.response.ZeroUserInfoVo
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.data.network.zeropocket.response.login.BindOpenAccPhoneResponse
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.data.network.zeropocket.response.security.Fetch2FaCodeResponseData
import cn.belnorex.data.network.zeropocket.response.security.VerifyPwdData
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

/**
 * Retrofit builds the implementation from these annotations. The base URL of the Retrofit instance
 * supplies the host for the slash-prefixed paths and the full prefix for the one relative path.
 */
interface IUserLoginProvider {
    /**
     * This is a form-encoded POST to the token endpoint. Each mapParams entry becomes one
     * URL-encoded form field. When headerMaps is omitted, ZeroUtil.getDeviceInfoHeaderMap() is
     * evaluated anew at each call. userLogin, userTradeLogin, userCompanyLogin and verifyCodeLogin
     * share this path, encoding and return type, so which login takes place depends only on the
     * fields the caller puts in mapParams.
     */
    @FormUrlEncoded
    @POST("/api/zero-auth-biz/open/oauth/token")
    suspend fun userLogin(
        @HeaderMap headerMaps: Map<String, String> = ZeroUtil.getDeviceInfoHeaderMap(),
        @FieldMap mapParams: Map<String, String>
    ): LoginResponse

    /**
     * The request shape is identical to userLogin, and only the method name differs.
     */
    @FormUrlEncoded
    @POST("/api/zero-auth-biz/open/oauth/token")
    suspend fun userTradeLogin(
        @HeaderMap headerMaps: Map<String, String> = ZeroUtil.getDeviceInfoHeaderMap(),
        @FieldMap mapParams: Map<String, String>
    ): LoginResponse

    /**
     * The request shape is again identical to userLogin.
     */
    @FormUrlEncoded
    @POST("/api/zero-auth-biz/open/oauth/token")
    suspend fun userCompanyLogin(
        @HeaderMap headerMaps: Map<String, String> = ZeroUtil.getDeviceInfoHeaderMap(),
        @FieldMap mapParams: Map<String, String>
    ): LoginResponse

    /**
     * loginWithPwd posts to this same path, but it sends a JSON body and expects a
     * ZeroBaseResponse envelope instead of a bare LoginResponse, so the two styles cannot be
     * swapped.
     */
    @FormUrlEncoded
    @POST("/api/zero-auth-biz/open/oauth/token")
    suspend fun verifyCodeLogin(
        @HeaderMap headerMaps: Map<String, String> = ZeroUtil.getDeviceInfoHeaderMap(),
        @FieldMap mapParams: Map<String, String>
    ): LoginResponse

    /**
     * 账号密码登录
     */
    @POST("/api/zero-auth-biz/open/oauth/token")
    suspend fun loginWithPwd(
        @HeaderMap headerMaps: Map<String, String> = ZeroUtil.getDeviceInfoHeaderMap(),
        @Body req: LoginWithPwdRequest,
    ): ZeroBaseResponse<UserLoginResponse>

    /**
     * Unlike every other call here this is not suspend and returns a Single wrapper. Only this call
     * and updateEmail carry the Add_Authorization flag header.
     */
    @GET("/api/zero-auth-biz/open/oauth/logout")
    @Headers("SUPER_Android_Internal_Add_Authorization: true")
    fun logout(): Single<ZeroBaseResponse<JsonObject>>

    /**
     * It uses the same path, request type and response type as
     * IVerificationCodeProvider.queryCode.
     */
    @POST("/api/zero-platform/open/fetch_captcha")
    suspend fun querySms(@Body request: QueryCodeParams): QueryCodeNewResponse

    /** 校验身份证 */
    @POST("/api/zero-biz-cust/open/checkIdCard")
    suspend fun checkIdCard(@Body req: IdCheckRequest): BaseResponse<Any>

    /** 检验手机号是否可以注册 */
    @POST("/api/zero-biz-cust/open/check_open_phone")
    suspend fun checkOpenPhone(@Body req: CheckPhoneParams): BaseResponse<Any>

    /** 检验邮箱是否可以使用 */
    @POST("/api/zero-biz-cust/open/check_open_email")
    suspend fun checkOpenEmail(@Body req: CheckEmailParams): BaseResponse<Any>

    /** 手机号绑定开户 */
    @POST("/api/zero-biz-cust/open/phoneBindOpen")
    suspend fun bindOpenPhone(@Body request: BindOpenAccPhoneRequest): BindOpenAccPhoneResponse

    /** 检验手机号是否可以使用 */
    @POST("/api/zero-biz-cust/open/check_phone")
    suspend fun checkPhone(@Body req: CheckPhoneParams): BaseResponse<Any>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL and keeps
     * any path segments the base URL has. The slash-prefixed paths here replace the base URL's
     * path instead. This is the only call whose body is wrapped in BaseRequest.
     */
    @POST("checkoutPhoneLock")
    suspend fun checkPhoneIsLocked(@Body req: BaseRequest<BizParams>): ZeroBaseResponse<JsonObject>

    /** 更新用户手机号 */
    @POST("/api/zero-biz-cust/open/update_phone")
    suspend fun reBindAccount(@Body reBindAccountReq: ReBindAccountParams): BaseResponse<Any>

    /**
     * It takes the same ReBindAccountParams as reBindAccount but posts to update_open_phone
     * instead of update_phone.
     */
    @POST("/api/zero-biz-cust/open/update_open_phone")
    suspend fun changeOpenPhone(@Body req: ReBindAccountParams): BaseResponse<Any>

    /** 检验邮箱是否已经绑定 */
    @POST("/api/zero-biz-cust/open/check_email")
    suspend fun checkEmail(@Body req: CheckEmailParams): BaseResponse<Any>

    /**
     * Retrofit adds the annotated header with the literal value true, alongside the JSON body
     * built from req.
     */
    @Headers("SUPER_Android_Internal_Add_Authorization: true")
    @POST("/api/zero-biz-cust/open/update_email")
    suspend fun updateEmail(@Body req: ReBindEmailParams): BaseResponse<Any>

    /** 重置登录密码 */
    @POST("/api/zero-biz-cust/open/reset_pwd")
    suspend fun resetLoginPasswordByCode(@Body req: Any): BaseResponse<Any>

    /** 更新登录密码 */
    @POST("/api/zero-biz-cust/open/update_pwd")
    suspend fun updatePwd(@Body req: UpdateLoginPasswordParams): BaseResponse<Any>

    /** 获取用户账号列表 */
    @POST("/api/zero-biz-cust/open/getAcctList")
    suspend fun getAccountList(): BaseResponse<List<LoginResponse.acct>>

    /** 切换交易账户 */
    @POST("/api/zero-biz-cust/open/account/switch_trade_acct")
    suspend fun userChangeAccount(
        @Body req: ChangeTradeAccountParams
    ): BaseResponse<Any>

    /** 注销用户 */
    @GET("/api/zero-biz-cust/open/cancel_cust")
    suspend fun deleteAccount(): BaseResponse<Any>

    /** 设置用户名称 */
    @POST("/api/zero-biz-cust/open/set_nick_name")
    suspend fun setNickName(
        @Body req: NickNameParams
    ): BaseResponse<Any>

    /** 设置用户开关 */
    @POST("/api/zero-biz-cust/open/set_user_switch")
    suspend fun setUserSwitch(
        @Body req: UserSwitchParams
    ): BaseResponse<Any>

    /** 设置交易密码 */
    @POST("/api/zero-biz-cust/open/modify_pwd")
    suspend fun modifyPwd(
        @Body req: ModifyTradePwdReq
    ): BaseResponse<Any>

    /** 重置交易密码 */
    @POST("/api/zero-biz-cust/open/resetTradePwd")
    suspend fun resetTradePwd(
        @Body req: ReSetTradePwdReq
    ): BaseResponse<Any>

    /** 校验交易密码 */
    @POST("/api/zero-biz-cust/open/valid_pwd")
    suspend fun validPwd(
        @Body req: ValidTradePwdReq
    ): BaseResponse<Any>

    /** 获取交易密码失败次数 */
    @POST("/api/zero-biz-cust/open/trade_pwd_fail_count")
    suspend fun tradePwdFailCount(
        @Body req: ValidTradePwdReq
    ): BaseResponse<Any>

    /** 获取用户信息 */
    @POST("/api/zero-biz-cust/open/fetch_user_info")
    suspend fun fetchUserInfo(
        @Body req: NoParamsRequest
    ): BaseResponse<ZeroUserInfoVo>

    /** 获取 2FA 验证码 */
    @POST("/api/zero-biz-cust/open/get2faCaptcha")
    suspend fun fetch2FaCode(
        @Body request: Fetch2FaCodeRequest
    ): BaseResponse<Fetch2FaCodeResponseData>

    /** 校验 2FA 验证码 */
    @POST("/api/zero-biz-cust/open/trade2fa")
    suspend fun verify2FaCode(
        @Body request: Verify2FACodeRequest
    ): BaseResponse<Any>

    /**
     * This is a GET with no query. Headers default to the device info map, as in the login calls.
     * The reply is a bare AppUpdateCheckResponse, not a BaseResponse.
     */
    @GET("/api/zero-biz-cms/open/wt/common_api/app_update_check")
    suspend fun appUpdateCheck(
        @HeaderMap headerMaps: Map<String, String> = ZeroUtil.getDeviceInfoHeaderMap()
    ): AppUpdateCheckResponse

    @POST("/api/zero-biz-cust/open/upload_user_icon")
    @Multipart
    @Headers("SUPER_Android_Internal_upload_file: true")
    suspend fun uploadUserIcon(@Part file: MultipartBody.Part): BaseResponse<Any>

    /**
     * It has the same multipart shape as uploadUserIcon but is sent with PUT to the reportLog
     * path.
     */
    @PUT("/api/zero-biz-cms/open/wt/reportLog/upload")
    @Multipart
    @Headers("SUPER_Android_Internal_upload_file: true")
    suspend fun uploadLog(@Part file: MultipartBody.Part): BaseResponse<Any>
    /**
     * This is a GET with no parameters, and the result arrives as OpenVAAccCheckModel inside
     * BaseResponse.
     */
    @GET("/api/zero-biz-cust/open/open_va_account_check")
    suspend fun checkOpenVAAccount(): BaseResponse<OpenVAAccCheckModel>

    /**
     * acctType is appended as a URL-encoded query parameter, so a value v yields
     * switch_esop_acct?acctType=v. The reply carries a ZeroUserInfoVo, the same type fetchUserInfo
     * returns.
     */
    @GET("/api/zero-biz-cust/open/account/switch_esop_acct")
    suspend fun switchEsopAccount(
        @Query("acctType") acctType: String
    ): BaseResponse<ZeroUserInfoVo>

    /**
     * It posts to tradeUnlock, a different path from validPwd's valid_pwd, and returns a typed
     * VerifyPwdData instead of Any.
     */
    @POST("/api/zero-biz-cust/open/tradeUnlock")
    suspend fun verifyPwd(@Body request: VerifyPwdRequest): BaseResponse<VerifyPwdData>

    /**
     * These path strings mirror the annotation literals above, but the annotations do not use
     * them. Changing a constant therefore leaves the request path unchanged, and an edit must be
     * made in both places.
     */
    companion object {
        // This path is shared by userLogin, userTradeLogin, userCompanyLogin, verifyCodeLogin and
        // loginWithPwd.
        const val USER_LOGIN = "/api/zero-auth-biz/open/oauth/token" // 登录鉴权
        const val USER_LOGOUT = "/api/zero-auth-biz/open/oauth/logout" // 注销

        // It has the same value as the path of querySms and of
        // IVerificationCodeProvider.queryCode.
        const val FETCH_CAPTCHA = "/api/zero-platform/open/fetch_captcha" // 获取验证码

        const val CHECK_OPEN_PHONE = "/api/zero-biz-cust/open/check_open_phone" // 检验手机号是否可以注册
        const val CHECK_OPEN_EMAIL = "/api/zero-biz-cust/open/check_open_email" // 检验邮箱是否可以使用
        const val PHONE_BIND_OPEN = "/api/zero-biz-cust/open/phoneBindOpen" // 手机号绑定开户

        const val CHECK_ID_CARD = "/api/zero-biz-cust/open/checkIdCard" // 校验身份证
        const val CHECK_PHONE = "/api/zero-biz-cust/open/check_phone" // 检验手机号是否可以使用
        const val UPDATE_USER_PHONE_NUM = "/api/zero-biz-cust/open/update_phone" // 更新用户手机号
        const val UPDATE_OPEN_PHONE = "/api/zero-biz-cust/open/update_open_phone"
        const val CHECK_EMAIL = "/api/zero-biz-cust/open/check_email" // 检验邮箱是否可以使用
        const val UPDATE_EMAIL = "/api/zero-biz-cust/open/update_email" // 更新邮箱

        // RESET_PWD and UPDATE_PWD concern the login password, while the trade password goes
        // through MODIFY_PWD and RESET_TRADE_PWD.
        const val RESET_PWD = "/api/zero-biz-cust/open/reset_pwd" // 重置登录密码
        const val UPDATE_PWD = "/api/zero-biz-cust/open/update_pwd" // 更新登录密码

        const val FETCH_USER_INFO = "/api/zero-biz-cust/open/fetch_user_info" // 获取用户信息
        const val GET_ACCOUNT_LIST = "/api/zero-biz-cust/open/getAcctList" // 获取用户账号列表

        const val OPEN_VA_ACCOUNT_CHECK = "/api/zero-biz-cust/open/open_va_account_check" // 开 VA 账户检查

        const val CANCEL_CUST = "/api/zero-biz-cust/open/cancel_cust" // 注销用户

        const val SET_NICK_NAME = "/api/zero-biz-cust/open/set_nick_name" // 设置用户名称
        const val SET_USER_SWITCH = "/api/zero-biz-cust/open/set_user_switch" // 设置用户开关

        // modifyPwd sends a ModifyTradePwdReq, so this path handles the trade password rather than
        // the login password.
        const val MODIFY_PWD = "/api/zero-biz-cust/open/modify_pwd" // 设置交易密码

        const val RESET_TRADE_PWD = "/api/zero-biz-cust/open/resetTradePwd" // 重置交易密码

        // VALID_PWD and TRADE_PWD_FAIL_COUNT are both called with a ValidTradePwdReq body.
        const val VALID_PWD = "/api/zero-biz-cust/open/valid_pwd" // 校验交易密码

        const val TRADE_PWD_FAIL_COUNT = "/api/zero-biz-cust/open/trade_pwd_fail_count" // 获取交易密码错误次数

        const val APP_UPDATE_CHECK = "/api/zero-biz-cms/open/wt/common_api/app_update_check" // app 版本校验

        const val UPLOAD_USER_ICON = "/api/zero-biz-cust/open/upload_user_icon" // 上传用户头像

        const val UPLOAD_LOG = "/api/zero-biz-cms/open/wt/reportLog/upload" // 日志上传

        // This is the path of userChangeAccount, which posts a ChangeTradeAccountParams body.
        // SWITCH_ESOP_ACCT is instead reached by GET with a query parameter.
        const val USER_CHANGE_ACCOUNT = "/api/zero-biz-cust/open/account/switch_trade_acct"
        //切换期权账户
        const val SWITCH_ESOP_ACCT = "/api/zero-biz-cust/open/account/switch_esop_acct" // 切换期权账户

        // The value is relative, with no leading slash, matching the checkPhoneIsLocked
        // annotation.
        const val CHECK_PHONE_IS_LOCK = "checkoutPhoneLock"

        // This is the path of verifyPwd, which differs from VALID_PWD in both path and response
        // type.
        const val VERIFY_PWD = "/api/zero-biz-cust/open/tradeUnlock"
        // FETCH_2FA_CODE and VERIFY_2FA_CODE back fetch2FaCode and verify2FaCode, and each takes
        // its own request type.
        const val FETCH_2FA_CODE = "/api/zero-biz-cust/open/get2faCaptcha" // 获取 2FA 验证码
        const val VERIFY_2FA_CODE = "/api/zero-biz-cust/open/trade2fa" // 输入 2FA 验证码
    }
}
