/*
 * Chooses the client id for trading: the current client if its type is a trade type, else the
 * first trade-type client in UserManager's list, else 0.
 */
package cn.belnorex.user.helper

import cn.belnorex.passport.helper.AccountLookup
import cn.belnorex.user.account.entity.ClientEntity
import cn.belnorex.user.service.UserClientManager
import cn.belnorex.user.service.UserManager

object ClientIdResolver {

    fun resolveClientId(): Int {
        val currentClientId = UserClientManager.getCurrentClientId()
        // With no current client and no type-1 client, returns 0 without reading the client list.
        if (currentClientId == 0 && !AccountLookup.hasType1Client()) {
            return currentClientId
        }

        val tradeClientList: List<ClientEntity> = UserManager.getClientList()
            .filter { client -> isTradeClientType(client.type) }

        val currentTradeClient = tradeClientList.firstOrNull { it.clientId == currentClientId }
        if (currentTradeClient != null) {
            return currentTradeClient.clientId
        }

        return tradeClientList.firstOrNull()?.clientId ?: 0
    }

    /**
     * Types 1, 2, 8 and 9 count as trade clients.
     */
    fun isTradeClientType(clientType: Int): Boolean {
        return clientType == 1 ||
                clientType == 2 ||
                clientType == 8 ||
                clientType == 9
    }
}
