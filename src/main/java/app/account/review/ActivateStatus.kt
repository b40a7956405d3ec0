/*
 * Activation state as an AccountStatus; Inactive is its only case.
 */
package app.account.review

sealed class ActivateStatus : AccountStatus {
    object Inactive : ActivateStatus()
}
