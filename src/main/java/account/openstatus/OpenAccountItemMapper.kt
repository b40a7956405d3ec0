/*
 * Turns account-opening progress into a card shown on screen. buildStepItems builds a list of
 * AccountStatus entries from the open-account status, witness status, reject count and password
 * result. buildItems then uses only the first entry, picks one of four card factories by its type,
 * and also reports whether that entry is the inactive trading status. collectReviewItems puts an
 * information-review status first and adds an optional witness status after it.
 * createInformationItem later combines the two into one card pair. The object holds no state;
 * Context is used only when building cards.
 */
package account.openstatus

import android.content.Context
import cn.belnorex.constant.OpenAccountStatus
import cn.belnorex.user.account.entity.AccountStatusOpenAcctRejectReason
import app.account.review.ActivateStatus
import app.account.review.OpenAcctRejectStatus
import app.account.review.OpenAccountCard
import app.account.review.PwdSetStatus
import app.account.review.ReviewStepBase
import app.account.review.StatusAction
import app.account.review.StatusCardPair
import app.account.review.AccountStatus
import app.account.review.WitnessRejectStatus
import state.ResultCode
import state.StatusCode
import state.WayType

/**
 * 开户条目构建器。
 *
 * 将 [OpenAccountStatus] 与资料审核状态合并为可直接展示的状态条目列表。
 */
internal object OpenAccountItemMapper {

    /**
     * 构建开户状态条目列表。
     *
     * 仅根据首个状态生成对应条目；返回值 first 表示该状态是否为未激活的交易状态。
     *
     * 返回空列表表示当前流程状态无需要展示的条目。
     */
    fun buildItems(
        context: Context,
        openAcctStatus: OpenAccountStatus,
        witnessStatus: StatusCode,
        witnessWay: WayType,
        rejectTimes: Int,
        pwdStatus: ResultCode,
        isESOPClient: Boolean,
        isCompanyClient: Boolean,
        isFromEsop: Boolean,
        btnSubContent: String,
        openAcctRejectReason: List<AccountStatusOpenAcctRejectReason>,
        witnessRejectReason: String,
        witnessRejectReasonMsg: String,
    ): Pair<Boolean, List<Any>> {
        // This list ends up with at most one card, because only the first status is turned into a
        // card.
        val items = mutableListOf<Any>()

        val rawStatuses = buildStepItems(
            openAcctStatus = openAcctStatus,
            witnessStatus = witnessStatus,
            witnessWay = witnessWay,
            rejectTimes = rejectTimes,
            pwdStatus = pwdStatus,
            isESOPClient = isESOPClient,
            isCompanyClient = isCompanyClient,
            isFromEsop = isFromEsop,
            openAcctRejectReason = openAcctRejectReason,
            witnessRejectReason = witnessRejectReason,
            witnessRejectReasonMsg = witnessRejectReasonMsg,
        )
        // Example: a COMPLETE account with CodeOne maps to null and yields no statuses, so the
        // result is false with an empty list.
        if (rawStatuses.isEmpty()) {
            return false to items
        }

        var needSwitchToTrans = false
        // Entries after the first are ignored, except the witness status that the reject branch
        // looks up below.
        when (val status = rawStatuses.first()) {
            is OpenAcctRejectStatus -> {
                // collectReviewItems puts the witness entry after the information entry, so the
                // whole list is searched rather than the first element. When it is missing, the
                // card pair gets null.
                val witnessItem = rawStatuses
                    .filterIsInstance<WitnessRejectStatus>()
                    .firstOrNull()
                items.add(
                    createInformationItem(
                        context = context,
                        informationReviewStatus = status,
                        identityReviewStatus = witnessItem,
                    ),
                )
            }
            is ReviewStepBase -> {
                // Covers the Done and Pending entries from the NOT_START and EDITING branches.
                items.add(createStepItem(context, status, btnSubContent))
            }
            is PwdSetStatus -> {
                items.add(createPasswordItem(context, status, pwdStatus))
            }
            is ActivateStatus -> {
                if (status == ActivateStatus.Inactive) {
                    // This flag is true only for the Inactive result, which comes from password
                    // codes zero and two.
                    needSwitchToTrans = true
                }
                items.add(createTradeItem(context, status))
            }
            else -> {
                // 其余状态不生成条目
            }
        }

        return needSwitchToTrans to items
    }

    fun createStepItem(
        context: Context,
        step: ReviewStepBase,
        btnSubContent: String,
    ): OpenAccountCard {
        return OpenAccountCard.forStatus(
            context = context,
            status = step,
            btnSubContent = btnSubContent,
        )
    }

    private fun createPasswordItem(
        context: Context,
        pwdStatus: PwdSetStatus,
        pwdOriState: ResultCode,
    ): StatusAction {
        return StatusAction.createForStatus(
            context = context,
            status = pwdStatus,
            pwdStatus = pwdOriState,
        )
    }

    /**
     * buildItems does not pass isCheckNormalTradeClient, so there it stays false and Inactive is
     * kept.
     */
    fun buildStepItems(
        openAcctStatus: OpenAccountStatus,
        witnessStatus: StatusCode,
        witnessWay: WayType,
        rejectTimes: Int,
        pwdStatus: ResultCode,
        isESOPClient: Boolean,
        isCompanyClient: Boolean,
        isFromEsop: Boolean,
        isCheckNormalTradeClient: Boolean = false,
        openAcctRejectReason: List<AccountStatusOpenAcctRejectReason>,
        witnessRejectReason: String,
        witnessRejectReasonMsg: String,
    ): List<AccountStatus> {
        val statuses = mutableListOf<AccountStatus>()

        // ESOP and company clients always take the password path, whatever openAcctStatus is.
        // Example: a company client in EDITING is still mapped from pwdStatus.
        if (isESOPClient || isCompanyClient || openAcctStatus == OpenAccountStatus.COMPLETE) {
            val mapped = mapPasswordStatus(pwdStatus)
            if (mapped != null) {
                if (mapped is ActivateStatus.Inactive) {
                    // 检查普通交易客户时不展示未激活的交易状态
                    if (!isCheckNormalTradeClient) {
                        statuses.add(mapped)
                    }
                } else {
                    statuses.add(mapped)
                }
            }
        } else if (openAcctStatus == OpenAccountStatus.NOT_START) {
            // 开户流程尚未开始
            statuses += listOf(ReviewStepBase.Done)
        } else if (openAcctStatus == OpenAccountStatus.EDITING) {
            // A positive reject count shows the reject reasons. Zero or a negative count shows
            // Pending instead.
            if (rejectTimes > 0) {
                statuses += collectReviewItems(
                    informationReviewStatus = OpenAcctRejectStatus.ReasonList(openAcctRejectReason),
                    witnessStatus = witnessStatus,
                    isFromEsop = isFromEsop,
                    witnessRejectReason = witnessRejectReason,
                    witnessRejectReasonMsg = witnessRejectReasonMsg,
                )
            } else {
                statuses += ReviewStepBase.Pending
            }
        } else if (openAcctStatus == OpenAccountStatus.ONLINE_REJECTED) {
            // A rejected status always uses the reason list, whatever the reject count is.
            statuses += collectReviewItems(
                informationReviewStatus = OpenAcctRejectStatus.ReasonList(openAcctRejectReason),
                witnessStatus = witnessStatus,
                isFromEsop = isFromEsop,
                witnessRejectReason = witnessRejectReason,
                witnessRejectReasonMsg = witnessRejectReasonMsg,
            )
        } else if (openAcctStatus == OpenAccountStatus.ONLINE_REVIEWING) {
            // Status values matched by no branch here leave the list empty.
            statuses += collectReviewItems(
                informationReviewStatus = OpenAcctRejectStatus.Unknown,
                witnessStatus = witnessStatus,
                isFromEsop = isFromEsop,
                witnessRejectReason = witnessRejectReason,
                witnessRejectReasonMsg = witnessRejectReasonMsg,
            )
        } else if (openAcctStatus == OpenAccountStatus.ONLINE_PASSED) {
            statuses += collectReviewItems(
                informationReviewStatus = OpenAcctRejectStatus.Processing,
                witnessStatus = witnessStatus,
                isFromEsop = isFromEsop,
                witnessRejectReason = witnessRejectReason,
                witnessRejectReasonMsg = witnessRejectReasonMsg,
            )
        }

        return statuses
    }

    private fun collectReviewItems(
        informationReviewStatus: OpenAcctRejectStatus,
        witnessStatus: StatusCode,
        isFromEsop: Boolean,
        witnessRejectReason: String,
        witnessRejectReasonMsg: String,
    ): List<AccountStatus> {
        val result = mutableListOf<AccountStatus>()
        // The information status is always first, so buildItems dispatches every review list to
        // its OpenAcctRejectStatus branch.
        result += informationReviewStatus

        val identityStatus = mapWitnessStatus(
            witnessStatus = witnessStatus,
            isFromEsop = isFromEsop,
            witnessRejectReason = witnessRejectReason,
            witnessRejectReasonMsg = witnessRejectReasonMsg,
        )
        if (identityStatus != null) {
            result += identityStatus
        }
        return result
    }

    private fun mapPasswordStatus(pwdOriState: ResultCode): AccountStatus? {
        // The when has no else branch, so it compiles only while these cases cover every
        // ResultCode. CodeOne, CodeThree and CodeUnset produce no entry.
        return when (pwdOriState) {
            ResultCode.CodeZero, ResultCode.CodeTwo -> ActivateStatus.Inactive
            ResultCode.CodeFour, ResultCode.CodeFive -> PwdSetStatus.Unset
            ResultCode.CodeOne, ResultCode.CodeThree, ResultCode.CodeUnset -> null
        }
    }

    private fun mapWitnessStatus(
        witnessStatus: StatusCode,
        isFromEsop: Boolean,
        witnessRejectReason: String,
        witnessRejectReasonMsg: String,
    ): AccountStatus? {
        // Flows started from ESOP get no witness entry, so the information card is paired with
        // null.
        if (isFromEsop) {
            return null
        }
        // Any other witness code maps to null and adds no entry.
        return when (witnessStatus) {
            StatusCode.StatusZero -> WitnessRejectStatus.NoReason
            StatusCode.StatusOne -> WitnessRejectStatus.Passed
            StatusCode.StatusTwo -> WitnessRejectStatus.Rejected(
                witnessRejectReason = witnessRejectReason,
                witnessRejectReasonMsg = witnessRejectReasonMsg,
            )
            StatusCode.StatusThree -> WitnessRejectStatus.Pending
            else -> null
        }
    }

    private fun createTradeItem(
        context: Context,
        rawStatus: ActivateStatus,
    ): StatusAction {
        return StatusAction.createForActivate(
            context = context,
            status = rawStatus,
        )
    }

    private fun createInformationItem(
        context: Context,
        informationReviewStatus: OpenAcctRejectStatus,
        identityReviewStatus: WitnessRejectStatus?,
    ): StatusCardPair {
        return StatusCardPair.createCards(
            context = context,
            informationReviewStatus = informationReviewStatus,
            identityReviewStatus = identityReviewStatus,
        )
    }
}
