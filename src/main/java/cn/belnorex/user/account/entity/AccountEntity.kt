/*
 * Mutable record for one account. hsAccount and vaAccount share the HsAccountEntity type.
 */
package cn.belnorex.user.account.entity

class AccountEntity(
    var accountId: Int,
    var permission : Long,
    var status: Int,
    var fnzAccount: FnzAccountEntity,
    var hsAccount: HsAccountEntity,
    var vaAccount: HsAccountEntity
)
