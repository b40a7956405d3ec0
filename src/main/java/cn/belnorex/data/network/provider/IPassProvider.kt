/*
 * Declares two suspend invite-code endpoints: a GET for the user's code and a POST creating a
 * relation from a CodeRelationRequest. Both decode into InviteCodeResponse.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.entity.login.InviteCodeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IPassProvider {

    //查询用户邀请码
    @GET("/app/v1/auth/user/query/invitecode")
    suspend fun getInviteCode():InviteCodeResponse

    //创建邀请邀请关系
    @POST("/app/v1/auth/user/create/invitecoderelation")
    suspend fun createInviteCodeRelation(@Body request:CodeRelationRequest):InviteCodeResponse

}
