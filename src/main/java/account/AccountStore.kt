/*
 * Keeps user accounts in an insertion-ordered map and saves the whole store as JSON under one
 * preference key. load rebuilds a store from that JSON, and putAccount writes through by calling
 * persist after every insert. getCurrentAccount reads the earliest-inserted entry. clear empties
 * memory only, while clearPersistedKeys removes saved keys without touching the map.
 */
package account

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.user.account.entity.UserEntity
import app.prefs.PreferenceFacade
import com.google.gson.JsonParseException

class AccountStore {

    /**
     * Insertion order decides the current account; putting an existing id again replaces its value
     * but keeps its original position.
     */
    private val accounts = LinkedHashMap<String, UserEntity>()


    fun clearPersistedKeys() {
        PreferenceFacade.helper.apply {
            removeKey(KEY_ACCOUNTS)
            removeKey("company_account_list")
            removeKey("current_company_account")
        }
    }

    /**
     * An empty map yields a fresh UserEntity rather than null.
     */
    fun getCurrentAccount(): UserEntity = accounts.values.firstOrNull() ?: UserEntity()

    fun persist() {
        PreferenceFacade.helper.putString2(KEY_ACCOUNTS, JsonUtils.toJson(this))
    }

    fun clear() {
        accounts.clear()
    }

    fun putAccount(accountId: String, account: UserEntity) {
        accounts[accountId] = account
        persist()
    }

    companion object {
        private const val KEY_ACCOUNTS = "ACCOUNTS"

        /**
         * Falls back to an empty store when nothing is saved or the saved data cannot be parsed.
         */
        fun load(): AccountStore {
            var strJson: String? = PreferenceFacade.helper.getStringOr(KEY_ACCOUNTS, "")
            Logs.debug("load persistent accounts: $strJson")
            // A saved empty string is treated the same as nothing saved.
            if (strJson.isNullOrEmpty()) {
                strJson = null
            }

            val accounts: AccountStore? = if (strJson != null) {
                try {
                    JsonUtils.fromJson(strJson, AccountStore::class.java)
                } catch (e: JsonParseException) {
                    Logs.d("accounts init failed: $e")
                    AccountStore()
                }
            } else {
                null
            }
            // Covers both the nothing-saved branch and a null parse result.
            return accounts ?: AccountStore()
        }
    }

}
