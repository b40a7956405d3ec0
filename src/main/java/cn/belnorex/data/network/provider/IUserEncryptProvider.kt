/*
 * Declares Retrofit calls for a user's account: password checks and changes, client info updates,
 * device registration, SMS and reset flows, account closing, login records and liveness results.
 * Most methods are suspend and put the uin in the path. registerDevice and one updateClientInfo
 * overload return an RxJava Single instead. The path /v2/users/{uin}/close is bound twice, POST to
 * close and GET to ask whether closing is possible, so the HTTP method alone picks the action.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.login.CardCountRequest
import cn.belnorex.data.network.entity.login.CardCountResponse
import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.ModifyPwdRequest
import cn.belnorex.data.network.entity.login.ModifyPwdResponse
import cn.belnorex.data.network.entity.login.QueryCodeRequest
import cn.belnorex.data.network.entity.login.QueryCodeResponse
import cn.belnorex.data.network.entity.login.ResetPwdRequest
import cn.belnorex.data.network.entity.login.ResetPwdResponse
import cn.belnorex.data.network.entity.login.VerifyPwdRequest
import cn.belnorex.data.network.entity.login.VerifyPwdRequestV2
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.data.network.entity.openaccount.ApplicationInfoReq
import cn.belnorex.data.network.entity.openaccount.ApplicationInfoResp
import cn.belnorex.data.network.entity.openaccount.ChangeTradePwdReq
import cn.belnorex.data.network.entity.openaccount.CheckTradePwdReq
import cn.belnorex.data.network.entity.openaccount.CheckTradePwdResponse
import cn.belnorex.data.network.entity.openaccount.SetTradePwdReq
import cn.belnorex.data.network.entity.openaccount.VerifyLivingDetectionResponse
import cn.belnorex.data.network.entity.user.AbnormalLoginResponse
import cn.belnorex.data.network.entity.user.AccountIfCanDeleteResponse
import cn.belnorex.data.network.entity.user.ClientBriefInfoResponse
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.entity.user.DeviceTokenRequest
import cn.belnorex.data.network.entity.user.DeviceTokenResponse
import cn.belnorex.data.network.entity.user.EditUserReq
import cn.belnorex.data.network.entity.user.MarginUpgradeStatusResponse
import cn.belnorex.data.network.entity.user.ReBindAccountRequest
import cn.belnorex.data.network.entity.user.UpdateTradePwdPromptRequest
import cn.belnorex.data.network.entity.user.VerifyCommonUseDeviceResponse

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Single

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path the
 * base URL carries.
 */
interface IUserEncryptProvider {
    /**
     * The uin is a String here and in most methods, but getMarginUpgradeStatus and the Single
     * overload of updateClientInfo take it as a Long.
     */
    @POST("/v1/users/{uin}/change/passwd")
    suspend fun modifyPwd(
        @Path("uin") uin: String,
        @Body request: ModifyPwdRequest
    ): ModifyPwdResponse

    /**
     * verifyPwd and verifyPwdV2 share VerifyPwdResponse but post different request types to v1 and
     * v3 paths, so the request the caller builds fixes the version.
     */
    @POST("/v1/users/{uin}/validate/pwd")
    suspend fun verifyPwd(
        @Path("uin") uin: String,
        @Body request: VerifyPwdRequest
    ): VerifyPwdResponse

    @POST("/v3/users/{uin}/trade/validate")
    suspend fun verifyPwdV2(
        @Path("uin") uin: String,
        @Body request: VerifyPwdRequestV2
    ): VerifyPwdResponse

    /**
     * The reply comes wrapped in BaseResponse<String>, so the outcome is read from the wrapper
     * rather than a dedicated response type.
     */
    @POST("/v1/users/{uin}/rebind/registerName")
    suspend fun reBindAccount(
        @Path("uin") uin: String,
        @Body reBindAccountReq: ReBindAccountRequest
    ): BaseResponse<String>

    /**
     * 修改交易密码
     */
    @POST("/v2/users/{uin}/trade/password")
    suspend fun changeTradePassword(
        @Path("uin") uin: String,
        @Body req: ChangeTradePwdReq,
    ): BaseResponse<Unit>



    /**
     * 验证资金密码
     */
    @POST("/v2/users/{uin}/activecode/validate")
    suspend fun checkTradePwd(
        @Path("uin") uin: String,
        @Body req: CheckTradePwdReq,
    ): CheckTradePwdResponse

    /**
     * type goes to the query string; for example, uin 42, clientId 1 and type 2 request
     * /v2/users/42/clients/1/changeapplications/status?type=2.
     */
    @GET("/v2/users/{uin}/clients/{clientId}/changeapplications/status")
    suspend fun getMarginUpgradeStatus(
        @Path("uin") uin: Long, @Path("clientId") clientId: Int,
        @Query("type") type: Int
    ): MarginUpgradeStatusResponse


    /**
     * 初始化资金密码
     */
    @POST("/v2/users/{uin}/trade/initialpasswd")
    suspend fun initializePassword(
        @Path("uin") uin: String,
        @Body req: SetTradePwdReq,
    ): BaseResponse<Unit>


    @POST("/v2/users/{uin}/clients/{clientid}")
    suspend fun updateClientInfo(
        @Path("uin") uin: String,
        @Path("clientid") clientId: Int,
        @Body req: ClientInfoRequest
    ): BaseResponse<Unit>

    /**
     * 更新资金密码提示
     */
    @POST("/v2/users/{uin}/tradepassword/prompt")
    suspend fun updateTradePwdPrompt(
        @Path("uin") uin: String,
        @Body req: UpdateTradePwdPromptRequest,
    ): BaseResponse<Unit>


    /**
     * Without suspend, Retrofit needs an RxJava 3 call adapter to build this Single, and the
     * request runs only when it is subscribed. The reply body is read as a generic JsonObject.
     */
    @POST("/v2/users/{uin}/clients/{clientId}")
    fun updateClientInfo(
        @Path("uin") uin: Long,
        @Path("clientId") clientId: Int,
        @Body req: ClientInfoRequest
    ): Single<BaseResponse<JsonObject>>

    /**
     * 用户信息编辑
     */
    @POST("/v1/users/{uin}/profile")
    suspend fun updateUserData(
        @Path("uin") uin: String,
        @Body req: EditUserReq
    ): BaseResponse<String>


    /**
     * Uses PUT, the only method here that does, and returns ApplicationInfoResp directly rather
     * than through BaseResponse.
     */
    @PUT("/v2/users/{uin}/application")
    suspend fun updateApplicationInfo(
        @Path("uin") uin: String,
        @Body request: ApplicationInfoReq
    ): ApplicationInfoResp


    /**
     * The path holds no uin, and as with the Single overload of updateClientInfo, nothing is sent
     * until the Single is subscribed.
     */
    @POST("/v2/users/devices")
    fun registerDevice(@Body req: DeviceTokenRequest): Single<DeviceTokenResponse>

    /**
     * 验证短信验证码
     */
    @POST("/v2/users/sms")
    suspend fun querySms(@Body request: QueryCodeRequest): QueryCodeResponse

    /**
     * resetPassword, querySms, checkUser and registerDevice are declared here with the same paths
     * and types as in IUserNotLoginEncryptProvider.
     */
    @POST("/v2/users/{uin}/reset/passwd")
    suspend fun resetPassword(
        @Path("uin") uin: String,
        @Body request: ResetPwdRequest
    ): ResetPwdResponse

    /**
     * 被邀请者验证接口
     */
    @POST("/yff_activ_api/find_card_count")
    suspend fun queryCardCount(@Body cardCount: CardCountRequest): CardCountResponse



    /**
     * Posts to the v2 path, while IUserPlainProvider has a v1 checkUser with the same request and
     * response types.
     */
    @POST("/v2/users/check")
    suspend fun checkUser(@Body request: CheckUserRequest): CheckUserResponse


    /**
     * 注销账号
     */
    @POST("/v2/users/{uin}/close")
    suspend fun deleteAccount(@Path("uin") uin: String): BaseResponse<Any>

    /**
     * 尝试注销账号
     */
    @GET("/v2/users/{uin}/close")
    suspend fun queryAccountIfCanDelete(@Path("uin") uin: String): AccountIfCanDeleteResponse


    /**
     * A GET carrying only the two path ids; for example, uin "42" and clientId 1 request
     * /v2/users/42/clients/1/brief.
     */
    @GET("/v2/users/{uin}/clients/{clientId}/brief")
    suspend fun getClientInfoBrief(
        @Path("uin") uin: String,
        @Path("clientId") clientId: Int
    ): ClientBriefInfoResponse


    /**
     * 获取异地登录信息
     */
    @GET("/v1/users/{uin}/abnormal/logins")
    suspend fun getAbnormalLoginRecord(
        @Path("uin") uin: String,
        @Query("start") start: Long,
        @Query("count") count: Int
    ): AbnormalLoginResponse


    /**
     * 验证用户常用设备
     */
    @GET("/v1/users/{uin}/deviceGranted")
    suspend fun verifyCommonDevice(
        @Path("uin") uin: String
    ): VerifyCommonUseDeviceResponse

    /**
     * 活体检测结果查询接口
     */
    @GET("/v2/users/{uin}/applications/{appid}/livingdetection/verify")
    suspend fun verifyLivingDetection(
        @Path("uin") uin: String,
        @Path("appid") appId: String
    ): VerifyLivingDetectionResponse

}
