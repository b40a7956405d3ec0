/*
 * Refreshes the user's data on the IO dispatcher: reloads clients, updates margin status when
 * allowed, then fetches account info, logging the outcome and rethrowing any failure to the
 * caller.
 */
package cn.belnorex.user.helper

import cn.belnorex.logger.Logs
import cn.belnorex.user.service.UserClientManager
import cn.belnorex.user.service.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object UserInfoUpdateHelper {
    suspend fun updateUserBaseInfo() {
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to update user base info")
                val clientId = UserClientManager.reloadClients()
                // A client id of 0 skips the margin update, as does a true isMarketCodeM.
                if (clientId != 0 && UserManager.isMarketCodeM().not()) {
                    UserManager.updateMarginStatus(clientId)
                }
                async {
                    UserManager.getUserAccountInfo(UserManager.getUin2(), UserManager.getLoginId2(), clientId)
                }.await()
            }.onSuccess {
                Logs.wtf("update user base info succeed")
            }.onFailure {
                Logs.wtf("update user base info failed, error = $it")
            }.getOrThrow()
        }
    }
}
