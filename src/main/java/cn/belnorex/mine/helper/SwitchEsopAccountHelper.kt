/*
 * Switches the signed-in user to another account of the given type and copies the returned account
 * data into the current user. Work runs in a process-wide scope that is never cancelled, so a
 * switch keeps running after the caller leaves.
 */
package cn.belnorex.mine.helper

import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.logger.Logs
import cn.belnorex.passport.helper.UserInfoSynchronizer
import cn.belnorex.user.service.UserManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SwitchEsopAccountHelper {

    /**
     * With SupervisorJob, one failed switch does not cancel the scope. With no dispatcher given,
     * the work runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    fun switchAccount(
        type: Int,
        errorCallback: (message: String) -> Unit
    ): Job {
        return scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.d("switchAccount failed, error = $throwable")
            // The handler runs on the coroutine's background thread, not main, and a null message
            // becomes an empty string.
            errorCallback(throwable.message.orEmpty())
        }) {
            UserLoginRepository().switchEsopAccount(type.toString()).let {
                UserInfoSynchronizer.updateAccountFromUserInfo(UserManager.getUser(), it)
            }
        }
    }
}
