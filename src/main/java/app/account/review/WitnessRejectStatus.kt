/*
 * Witness review state as an AccountStatus: passed, pending, no reason, or rejected with two
 * reason strings.
 */
package app.account.review

/**
 * 见证状态
 * */
sealed class WitnessRejectStatus : AccountStatus {
    object Passed : WitnessRejectStatus()
    object Pending : WitnessRejectStatus()

    object NoReason : WitnessRejectStatus()

    class Rejected(
        val witnessRejectReason:String,
        val witnessRejectReasonMsg:String
    )
        : WitnessRejectStatus()
}
