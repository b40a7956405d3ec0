/*
 * Single-method interface returning an event source of AccountDetail; as a fun interface it can be
 * given as a lambda.
 */
package flow

import account2.AccountDetail
import bus.LiveEvent

fun interface NodeProvider {
    fun loadChild(): LiveEvent<AccountDetail>
}
