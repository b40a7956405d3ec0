/*
 * A two-state review step, Pending or Done, that also implements AxisRenderer and AccountStatus.
 */
package app.account.review

sealed class ReviewStepBase : AxisRenderer, AccountStatus {
    object Pending : ReviewStepBase()
    object Done : ReviewStepBase()
}
