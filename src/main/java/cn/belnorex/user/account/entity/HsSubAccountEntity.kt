/*
 * Holds one sub-account's broker and capital accounts, type and status.
 */
package cn.belnorex.user.account.entity

class HsSubAccountEntity(
    var brokerAccount: String,
    var capitalAccount: String,
    var fundAccountType: String,
    var status: Int
)
