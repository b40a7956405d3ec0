/*
 * Declares one suspending POST with no body that returns agent info inside the BaseResponse
 * envelope.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.zeropocket.response.agent.UserAgentInfo
import retrofit2.http.POST

interface IAgentProvider {

    @POST("/api/zero-biz-agent/open/info/get_agent_info")
    suspend fun fetchAgentInfo(): BaseResponse<UserAgentInfo>
}
