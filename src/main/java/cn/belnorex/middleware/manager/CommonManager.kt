/*
 * Caches the logged-in user's agent information in a double-checked, lazily created singleton.
 * fetchAgentInfo returns at once when the user is not logged in. Otherwise it loads the info in a
 * coroutine on the default dispatcher and stores it in agentInfo. If the load fails, the handler
 * only logs, so agentInfo keeps its previous value.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.data.network.repository.AgentRepository
import cn.belnorex.data.network.zeropocket.response.agent.UserAgentInfo
import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CommonManager {
    /**
     * 代理人信息
     */
    var agentInfo: UserAgentInfo? = null

    private val scope = CoroutineScope(SupervisorJob())

    /**
     * 清除代理人信息
     */
    fun clearAgentInfo() {
        agentInfo = null
    }

    /**
     * 获取代理人信息
     */
    fun fetchAgentInfo() {
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        scope.launch(AgentInfoExceptionHandler()) {
            val getFetchAgentInfo = AgentRepository.fetchAgentInfo()
            // The assignment happens only when the request completes, so a read right after
            // fetchAgentInfo may still see the old value or null.
            agentInfo = getFetchAgentInfo
        }
    }

    private class AgentInfoExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("fetch Agent info fail-> $exception")
        }
    }

    companion object {

        @Volatile
        private var instance: CommonManager? = null

        fun getInstance(): CommonManager {
            if (instance == null) {
                synchronized(CommonManager::class.java) {
                    if (instance == null) {
                        instance = CommonManager()
                    }
                }
            }
            return instance!!
        }
    }
}
