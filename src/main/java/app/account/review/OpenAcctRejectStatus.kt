/*
 * Account-opening rejection state as an AccountStatus: unknown, processing, or a list of rejection
 * reasons.
 */
package app.account.review

import cn.belnorex.user.account.entity.AccountStatusOpenAcctRejectReason

sealed class OpenAcctRejectStatus(
) : AccountStatus {

    object Unknown : OpenAcctRejectStatus()

    object Processing : OpenAcctRejectStatus()

    class ReasonList(
        val reason: List<AccountStatusOpenAcctRejectReason>,
    ) : OpenAcctRejectStatus()
}
