/*
 * Declares one form-encoded POST to /zero-auth/oauth/token, a path outside the /api prefix the
 * other providers use, and returns a BaseResponse-wrapped result.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.zeropocket.response.LoginWithAuthorizationResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TestIOssProvider {
    @FormUrlEncoded
    @POST("/zero-auth/oauth/token")
    suspend fun authorize(@FieldMap mapParams: Map<String, String>): BaseResponse<LoginWithAuthorizationResponse>
}
