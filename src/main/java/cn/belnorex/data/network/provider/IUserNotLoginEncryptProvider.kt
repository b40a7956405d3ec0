/*
 * Declares user-service calls for password reset, SMS code check, user check, user creation and
 * device registration. Four of them match IUserEncryptProvider declarations path for path, while
 * createUser posts to /v2/users, which no other interface here binds.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.QueryCodeRequest
import cn.belnorex.data.network.entity.login.QueryCodeResponse
import cn.belnorex.data.network.entity.login.ResetPwdRequest
import cn.belnorex.data.network.entity.login.ResetPwdResponse
import cn.belnorex.data.network.entity.user.CreateUserRequest
import cn.belnorex.data.network.entity.user.CreateUserResponse
import cn.belnorex.data.network.entity.user.DeviceTokenRequest
import cn.belnorex.data.network.entity.user.DeviceTokenResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Single

interface IUserNotLoginEncryptProvider {
    @POST("/v2/users/{uin}/reset/passwd")
    suspend fun resetPassword(
        @Path("uin") uin: String,
        @Body request: ResetPwdRequest
    ): ResetPwdResponse

    /**
     * 验证短信验证码
     */
    @POST("/v2/users/sms")
    suspend fun querySms(@Body request: QueryCodeRequest): QueryCodeResponse

    @POST("/v2/users/check")
    suspend fun checkUser(@Body request: CheckUserRequest): CheckUserResponse

    /**
     * Posts to the collection root /v2/users, while IUserPlainProvider posts the same
     * CreateUserRequest to /v1/users.
     */
    @POST("/v2/users")
    suspend fun createUser(@Body request: CreateUserRequest): CreateUserResponse



    /**
     * The only non-suspend call here. It returns a Single that sends nothing until subscribed.
     */
    @POST("/v2/users/devices")
    fun registerDevice(@Body req: DeviceTokenRequest): Single<DeviceTokenResponse>
}
