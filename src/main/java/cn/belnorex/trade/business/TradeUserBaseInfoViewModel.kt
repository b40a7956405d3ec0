/*
 * Gives the trading screens access to the user's client accounts and refreshes that client data.
 * Most methods pass straight through to the middleware user-client protocol. updateUserBaseInfo
 * refreshes the client list only for a logged-in user and reports completion through status.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.model.UserClientModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TradeUserBaseInfoViewModel : ViewModel() {
    /**
     * Set to Success both when the refresh is skipped and after it finishes; the error handler
     * only logs, so a failed refresh leaves status unchanged.
     */
    val status = ExternalLiveData<Status>()

    fun hasUserClient(): Boolean {
        return MiddlewareManager.getUserClientProtocol().hasClientOfType(SwitchClientType.All)
    }

    fun getUserClientList(): List<UserClientModel> {
        return MiddlewareManager.getUserClientProtocol().getClientsByType(SwitchClientType.All)
    }

    fun getClientModelLiveData(): ExternalLiveData<UserClientModel?> {
        return MiddlewareManager.getUserClientProtocol().getClientLiveData()
    }

    fun switchClient(clientModel: UserClientModel): Job {
        return MiddlewareManager.getUserClientProtocol().switchClient(clientModel)
    }

    /**
     * Returns null when nobody is logged in, so callers must handle having no Job to wait on.
     */
    fun updateUserBaseInfo(): Job? {
        return if (!MiddlewareManager.getUserProtocol().isLoggedIn()) {
            Logs.wtf("update user base info, but is not login, ignore this request")
            status.value = Status.Success
            null
        } else {
            viewModelScope.launch(UpdateUserBaseInfoErrorHandler()) {
                MiddlewareManager.getUserClientProtocol().refreshClientList()
                status.value = Status.Success
            }
        }
    }

    /**
     * Swallows refresh errors after logging them, so the coroutine fails without crashing the app.
     */
    private class UpdateUserBaseInfoErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Logs.error(exception)
        }
    }
}
