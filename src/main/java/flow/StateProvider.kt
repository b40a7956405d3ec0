/*
 * Groups four event sources: a StockKey, an enabled flag, and two AccountSummary streams, one for
 * the parent and one for the sibling.
 */
package flow

import account2.AccountSummary
import account2.StockKey
import bus.LiveEvent

interface StateProvider {
    fun loadAccount(): LiveEvent<StockKey>

    fun isEnabled(): LiveEvent<Boolean>

    fun loadParent(): LiveEvent<AccountSummary>

    fun loadSibling(): LiveEvent<AccountSummary>
}
