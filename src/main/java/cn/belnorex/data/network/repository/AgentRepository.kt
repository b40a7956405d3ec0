/*
 * Fetches the agent info on the IO dispatcher through the agent provider, unwraps it with
 * mapBusinessSuccess and logs the outcome; any failure reaches the caller as an exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.response.agent.UserAgentInfo
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @documentation  代理人
 */
object AgentRepository {

    suspend fun fetchAgentInfo() : UserAgentInfo = withContext(Dispatchers.IO) {
        // runCatching only logs a failure, and getOrThrow then rethrows it, so callers must handle
        // the exception themselves.
        runCatching {
            Logs.wtf("start to fetch agent info")
            val responseResult = InterfaceProviderService.agentProvider
                .fetchAgentInfo()
                .mapBusinessSuccess()
            return@runCatching responseResult
        }.onSuccess {
            Logs.wtf("fetch agent info success")
        }.onFailure {
            Logs.error("fetch agent info failed, error = $it")
        }.getOrThrow()
    }

}
