/*
 * Immutable record of one rejected opening step, its reasons and message.
 */
package cn.belnorex.user.account.entity

class AccountStatusOpenAcctRejectReason(val step: String, val reasons: List<String>, val msg: String)
