/*
 * Resolves clients, accounts and sub-accounts from the list that UserManager.getClientList()
 * returns, searching that list afresh on every call. Lookups chain: findClient narrows to one
 * client, findAccount to one of that client's accounts, and the sub-account searches go through
 * that account's hsAccount. Any missing link yields null, which the getters turn into a 0,
 * empty-string or false default.
 */
package cn.belnorex.passport.helper

import cn.belnorex.user.account.entity.AccountEntity
import cn.belnorex.user.account.entity.ClientEntity
import cn.belnorex.user.account.entity.HsSubAccountEntity
import cn.belnorex.user.service.UserManager

object AccountLookup {
    /**
     * Linear search; if several clients share an id, the first one in list order wins.
     */
    fun findClient(clientId: Int): ClientEntity? {
        return UserManager.getClientList().find { it.clientId == clientId }
    }

    fun findFirstAccount(clientId: Int): AccountEntity? {
        return findClient(clientId)?.accounts?.firstOrNull()
    }

    fun findAccount(clientId: Int, accountId: Int): AccountEntity? {
        return findClient(clientId)?.accounts?.find { it.accountId == accountId }
    }

    fun findActiveSubAccount(clientId: Int, accountId: Int): HsSubAccountEntity? {
        // Returns the first sub-account in list order that has status 1 and type "0" or "M", so
        // when both kinds exist, whichever comes first is chosen.
        return findAccount(clientId, accountId)?.hsAccount?.subAccounts?.find { it.status == 1 && (it.fundAccountType == "0" || it.fundAccountType == "M") }
    }

    fun getDefaultSubAccount(clientId: Int, accountId: Int): HsSubAccountEntity? {
        // Unlike findActiveSubAccount, status is not checked here, so a sub-account of type "0" is
        // returned whatever its status.
        return findAccount(clientId, accountId)?.hsAccount?.subAccounts?.find { it.fundAccountType == "0" }

    }

    fun getFundAccountType(currentClientId: Int, currentAccountId: Int): String {
        return findActiveSubAccount(currentClientId, currentAccountId)?.fundAccountType ?: ""
    }

    fun getAccountId(clientId: Int): Int {
        // 0 is returned both for an unknown client and for a client with no accounts, so callers
        // cannot tell those cases apart.
        return findFirstAccount(clientId)?.accountId ?: 0
    }

    fun getClientType(clientId: Int): Int {
        return findClient(clientId)?.type ?: 0
    }

    /**
     * 判断是否有1类账户
     */
    fun hasType1Client(): Boolean {
        // Returns at the first match without scanning the rest.
        UserManager.getClientList().forEach {
            if (it.type == 1) return true
        }
        return false
    }

    fun getCapitalAccount(clientId: Int, brokerAccountId: Int): String {
        return findActiveSubAccount(clientId, brokerAccountId)?.capitalAccount ?: ""
    }

    /**
     * Same lookup as findFirstAccount.
     */
    fun getFirstAccount(clientId: Int): AccountEntity? {
        return findClient(clientId)?.accounts?.firstOrNull()
    }

    fun hasPermission(
        permissionFlag: Long,
        clientId: Int,
        accountId: Int
    ): Boolean {
        // A missing account gives false. Otherwise, with permissionFlag 0b101 and bit 56 set,
        // permission bits 0 and 2 both set give true, but clearing bit 2 gives false.
        findAccount(clientId, accountId)
            ?.let {
                val permission: Long = it.permission
                // bit 56 must be set, as well as every bit of permissionFlag
                return permission and 0x100000000000000L > 0L && permission and permissionFlag == permissionFlag
            } ?: return false
    }
}
