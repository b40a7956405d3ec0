package cn.belnorex.data.network.zeropocket.request

import retrofit2.http.Field

/**
 * 有权限的登录接口
 */
class LoginWithAuthorizationRequest(
    @Field("password") val password: String = "YOUR_PASSWORD_HASH",
    @Field("username") val username: String = "admin",
    @Field("grant_type") val grant_type: String = "password"
)
