/*
 * Password-set state as an AccountStatus; Unset is its only case.
 */
package app.account.review

sealed class PwdSetStatus : AccountStatus {
    object Unset : PwdSetStatus()
}
