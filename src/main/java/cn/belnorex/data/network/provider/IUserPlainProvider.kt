/*
 * Declares user-service calls for statements, cash flows, customer info, reset tokens, code
 * validation, biometric unbinding, key settings, identity checks and user creation. The two list
 * queries take a free-form map that Retrofit expands into query parameters, while the rest use
 * path ids, a single query value or a typed body. querySetting alone returns a Single; every other
 * method is suspend.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.IdCheckRequest
import cn.belnorex.data.network.entity.login.KaIntervalResponse
import cn.belnorex.data.network.entity.login.PiStatusResponse
import cn.belnorex.data.network.entity.login.QueryCodeRequest
import cn.belnorex.data.network.entity.login.QueryCodeResponse
import cn.belnorex.data.network.entity.login.ResetTokenRequest
import cn.belnorex.data.network.entity.login.ResetTokenResponse
import cn.belnorex.data.network.entity.login.VerificationCodeRequest
import cn.belnorex.data.network.entity.user.CreateUserRequest
import cn.belnorex.data.network.entity.user.CreateUserResponse
import cn.belnorex.data.network.entity.user.CustomerInfoResponse
import cn.belnorex.data.network.entity.user.UserSettingResp
import cn.belnorex.data.network.entity.trade.TransactionDataListResponse
import cn.belnorex.data.network.entity.trade.CashFlowResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import io.reactivex.rxjava3.core.Single

interface IUserPlainProvider {

    /**
     * 日结单、月结单列表（TransactionDataListRequest 的查询参数；结单文件在 /v3/aggregate/reports/file/{ossid}）
     */
    @GET("/v3/aggregate/reports")
    suspend fun getStatementList(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): TransactionDataListResponse

    /**
     * 资金流水（currency、start、count，可选 fromdate、todate：yyyy-MM-dd），按日期分组，新的在前
     */
    @GET("/v3/aggregate/cashflows")
    suspend fun getCashFlow(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): CashFlowResponse

    /**
     * 客户信息（交易密码状态 pwdstatus）
     */
    @GET("/v2/users/customer")
    suspend fun getCustomerInfo(@Query("uin") uin: String): CustomerInfoResponse

    /**
     * One of several v1 paths in this interface; the statement and cash flow calls use v3 and the
     * others v2.
     */
    @POST("/v1/users/{uin}/reset/token")
    suspend fun getResetToken(
        @Path("uin") uin: String,
        @Body request: ResetTokenRequest
    ): ResetTokenResponse

    /**
     * 验证校验码
     */
    @POST("/v2/users/verificationcode/validate")
    suspend fun verificationCode(@Body request: VerificationCodeRequest): BaseResponse<String>

    /**
     * 生物识别解绑接口
     */
    @POST("/v2/users/{uin}/biometrics/unbinding")
    suspend fun unbindBiometrics(@Path("uin") uin: String): EmptyResp

    /**
     * 获取用户配置信息
     */
    @GET("/v1/users/kainterval")
    suspend fun getKaInterval(): KaIntervalResponse

    /**
     * 查询pi字段铲平
     */
    @GET("/v2/users/{uin}/clients/{clientid}/pi")
    suspend fun getPiStatus(
        @Path("uin") uin: String,
        @Path("clientid") clientId: Int
    ): PiStatusResponse

    /**
     * 验证短信验证码
     */
    @POST("/v1/users/sms")
    suspend fun querySms(@Body request: QueryCodeRequest): QueryCodeResponse

    /**
     * Same request and response types as the v2 checkUser in IUserEncryptProvider and
     * IUserNotLoginEncryptProvider, but bound to the v1 path.
     */
    @POST("/v1/users/check")
    suspend fun checkUser(@Body request: CheckUserRequest): CheckUserResponse

    /**
     * createUser likewise uses v1 here and v2 in IUserNotLoginEncryptProvider, with the same
     * types.
     */
    @POST("/v1/users")
    suspend fun createUser(@Body request: CreateUserRequest): CreateUserResponse

    /**
     * 身份证检测
     */
    @POST("/v2/users/{uin}/idnumber/check")
    suspend fun idNumberCheck(
        @Path("uin") uin: String,
        @Body request: IdCheckRequest
    ): BaseResponse<String>


    /**
     * Returns a cold Single, so nothing is sent until it is subscribed. It needs an RxJava 3 call
     * adapter on the Retrofit instance.
     */
    @GET("/v1/users/setting")
    fun querySetting(): Single<UserSettingResp>
}
