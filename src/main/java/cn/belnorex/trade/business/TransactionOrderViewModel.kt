/*
 * Thin view model for the order screen. It forwards stock-client questions and client switching to
 * MiddlewareManager.userClientProtocol, and it refreshes the notification bar.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import cn.belnorex.middleware.manager.CmsNotificationBarManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.model.UserClientModel
import kotlinx.coroutines.Job

class TransactionOrderViewModel : ViewModel() {

    /**
     * Read from the protocol on each access, never cached.
     */
    val isStockClientAvailable: Boolean
        get() {
            return MiddlewareManager.userClientProtocol.hasClientOfType(SwitchClientType.Stock)
        }

    val currentClient: ExternalLiveData<UserClientModel?>
        get() = MiddlewareManager.userClientProtocol.getClientLiveData()

    val stockClients: List<UserClientModel>
        get() = MiddlewareManager.userClientProtocol.getClientsByType(SwitchClientType.Stock)

    fun showNotificationBar() {
        // Refreshes the bar for a single fixed id.
        CmsNotificationBarManager.refreshNotificationBar(listOf("1003"))
    }

    fun switchClient(clientModel: UserClientModel): Job {
        // Returns the protocol's job, so callers can wait for the switch to finish.
        return MiddlewareManager.userClientProtocol.switchClient(clientModel)
    }
}
