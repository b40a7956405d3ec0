/*
 * Password change state: initial, or holding the previous password in lastPwd.
 */
package app.account.review

sealed class PwdModifyStatus {

    object Initial : PwdModifyStatus()

    class PreviousPwd(
        val lastPwd: String,
    ) : PwdModifyStatus()
}
