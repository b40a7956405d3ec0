/*
 * Builds the display data for an account-opening status screen from two review statuses. The
 * information review always produces the first card, and the identity review may produce a second
 * card. Each card is an OrderToolbarHost holding strings and style or drawable ids resolved from
 * the Context, plus click handlers that log and navigate through RouteManager to URLs read from
 * ServerConfigManager.instance. Descriptions that need clickable parts come as a statusDescGetter,
 * which builds spans on a given TextView through setClickableSpans or ChangeCalculator. No state
 * is kept between calls: every call resolves strings and creates listeners anew.
 */
package cn.belnorex.openaccount.model

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.helper.TradePwdStatusCheckHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.openaccount.helper.OpenAccountHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import res.Colors
import res.IntRes
import res.StringRes2
import res.Styles

/**
 * The first card is always present; secondCardModel is null when the factory gets no matching
 * identity status.
 */
class AccountOpeningStatusModel(
    val firstCardModel: OrderToolbarHost,
    val secondCardModel: OrderToolbarHost?,
) {

    /**
     * Plain data for one status card. statusTitleDrawableRes defaults to 0 and statusNameStyleRes
     * to Styles.statusDefault. When statusDescGetter is set, it writes its own text onto the
     * TextView, and that text may differ from statusDesc.
     */
    class OrderToolbarHost(
        val statusTitle: String,
        @param:DrawableRes val statusTitleDrawableRes: Int = 0,
        val statusName: String,
        @param:StyleRes val statusNameStyleRes: Int = Styles.statusDefault,
        val statusDesc: String,
        val accountOperate: String? = null,
        val otherAccountOperate: String? = null,
        val statusTitleClickListener: View.OnClickListener? = null,
        val statusDescGetter: ((TextView) -> Unit)? = null,
        val accountOperateClickListener: View.OnClickListener? = null,
        val otherAccountOperateClickListener: View.OnClickListener? = null,
    )

    /**
     * Stateless factory functions; every card builder takes the Context only to resolve strings
     * when it is called.
     */
    companion object {

        /**
         * Entry point that maps each status value to one card builder and pairs the results.
         */
        fun createAccountOpeningStatusModel(
            context: Context,
            informationReviewStatus: InformationReviewStatus,
            identityReviewStatus: IdentityReviewStatus?
        ): AccountOpeningStatusModel {
            // A single listener instance is passed to every identity card; information cards get
            // no title listener.
            val statusTitleClickListener = View.OnClickListener {
                showWitnessHintDialog(context, it)
            }
            // The when has no else, so it is exhaustive over InformationReviewStatus, and a new
            // subtype must be handled here before this compiles.
            val firstCard = when (informationReviewStatus) {
                InformationReviewStatus.Judging -> {
                    createInformationJudgingCardModel(context)
                }
                is InformationReviewStatus.Failed -> {
                    createInformationReviewFailedCardModel(context, informationReviewStatus)
                }
                InformationReviewStatus.Passed -> {
                    createInformationPassedCardModel(context)
                }
            }
            // The else arm covers null and any value not listed, and both leave the second card
            // null.
            val secondCard = when (identityReviewStatus) {
                IdentityReviewStatus.InProgress -> {
                    createIdentityInProgressCardModel(context, statusTitleClickListener)
                }
                IdentityReviewStatus.Judging -> {
                    createIdentityJudgingCardModel(context, statusTitleClickListener)
                }
                is IdentityReviewStatus.Failed -> {
                    createIdentityReviewFailedCardModel(
                        context,
                        statusTitleClickListener,
                        identityReviewStatus
                    )
                }
                IdentityReviewStatus.Passed -> {
                    createIdentityPassedCardModel(context, statusTitleClickListener)
                }
                else -> null
            }
            return AccountOpeningStatusModel(firstCard, secondCard)
        }

        /**
         * Builds the failed identity card. The title, icon, name and failed style are fixed, while
         * the description and buttons depend on identityReviewStatus.code, compared as an exact
         * string.
         */
        private fun createIdentityReviewFailedCardModel(
            context: Context,
            statusTitleClickListener: View.OnClickListener?,
            identityReviewStatus: IdentityReviewStatus.Failed,
        ): OrderToolbarHost {
            val statusTitle = context.getString(StringRes2.witnessJudge)
            val statusTitleDrawableRes = IntRes.statusTitleIcon
            val statusName = context.getString(StringRes2.judgedFailed)
            val statusNameStyleRes = Styles.statusFailed
            // Declared without a value: every when branch must assign statusDesc and
            // accountOperate before the return, which the compiler checks.
            var statusDesc: String
            val accountOperate: String?
            var otherAccountOperate: String? = null
            // This default stays in place for codes "1", "2" and "3"; only code "4" and the else
            // branch replace it.
            var accountOperateClickListener: View.OnClickListener? =
                View.OnClickListener { openWitnessAgain(it) }
            var statusDescGetter: ((TextView) -> Unit)? = null
            var otherAccountOperateClickListener: View.OnClickListener? = null
            when (identityReviewStatus.code) {
                "1", "3" -> {
                    statusDesc = context.getString(StringRes2.clearNonReflective)
                    accountOperate = context.getString(StringRes2.uploadNow)
                    otherAccountOperate = context.getString(StringRes2.otherOperate)
                    // Codes "1" and "3" share this branch and differ from "2" only in which helper
                    // the second button calls; both helpers navigate to verificationUrl2.
                    otherAccountOperateClickListener =
                        View.OnClickListener { openVerification(it) }
                }
                "2" -> {
                    statusDesc = context.getString(StringRes2.failedLivingRecognition)
                    accountOperate = context.getString(StringRes2.uploadNow)
                    otherAccountOperate = context.getString(StringRes2.otherOperate)
                    otherAccountOperateClickListener =
                        View.OnClickListener { openVerificationDefault(it) }
                }
                "4" -> {
                    statusDesc = context.getString(StringRes2.verifyFailedOtherMethod)
                    accountOperate = context.getString(StringRes2.verifyNow)
                    accountOperateClickListener =
                        View.OnClickListener { openVerificationAgain(it) }
                }
                else -> {
                    // Any other code, including an empty one, ends up here and gets a resubmit
                    // button plus a description with clickable spans.
                    accountOperate = context.getString(StringRes2.reSubmit)
                    accountOperateClickListener =
                        View.OnClickListener { openVerificationAgainOnRetry(it) }
                    // reason may be empty, and that decides whether a second, "view reason" span
                    // is added.
                    val reason = OpenAccountHelper.getIdentityReason(
                        context,
                        identityReviewStatus.code,
                        identityReviewStatus.detail
                    )
                    val contactUs = context.getString(StringRes2.failWitnessHintPrefix)
                    val contactUsColon = context.getString(StringRes2.withdrawFunds)
                    // Entries are (start, length) in statusDesc. Index 0 is the part after the
                    // contactUs prefix, and index 1, when present, is the appended viewReason
                    // text.
                    val targetList = mutableListOf<Pair<Int, Int>>()
                    if (reason.isEmpty()) {
                        // With no reason, the description is prefix plus contactUsColon, and only
                        // that second part is clickable.
                        targetList.add(Pair(contactUs.length, contactUsColon.length))
                        statusDesc = contactUs + contactUsColon
                    } else {
                        val content = context.getString(StringRes2.viewReason)
                        // Example with lengths 10, 4 and 4: the first pair is (10, 4), statusDesc
                        // becomes 15 characters, the second pair is (15, 4), and the final text is
                        // 19 characters.
                        targetList.add(Pair(contactUs.length, contactUsColon.length))
                        statusDesc = contactUs + contactUsColon + " "
                        targetList.add(Pair(statusDesc.length, content.length))
                        statusDesc += content
                    }
                    // The lambda captures the var statusDesc and reads it when the view calls the
                    // getter, after the when has finished assigning it. The two arrays follow
                    // targetList order, so index 0 gets the primary colour and the contact dialog,
                    // and index 1 gets linkText and the reason dialog. With an empty reason, only
                    // index 0 is used.
                    statusDescGetter = { view: TextView ->
                        val contactUsClickHandler: () -> Unit = {
                            DialogManager.showListDialog(
                                view.context,
                                title = context.getString(StringRes2.contactUsIfDeposit),
                                items = TradePwdStatusCheckHelper.getDialogContactUsListModels(view.context),
                                cancelText = context.getString(StringRes2.cancel)
                            ).show()
                        }
                        val reasonClickHandler: () -> Unit = {
                            OpenAccountHelper.showRejectReasonDialog(view.context, reason) { _, _ ->
                                RouteManager.navigate(ServerConfigManager.instance.verificationUrl2, view.context)
                            }
                        }
                        setClickableSpans(
                            view,
                            statusDesc,
                            targetList,
                            arrayOf(
                                ThemeColors.primaryColor(view.context),
                                SkinCompatResources.getColor(view.context, Colors.linkText)
                            ),
                            arrayOf(contactUsClickHandler, reasonClickHandler)
                        )
                    }
                }
            }
            // Optional fields left null by the branch above, such as otherAccountOperate for code
            // "4" or the else branch, go into the card as null.
            return OrderToolbarHost(
                statusTitle = statusTitle,
                statusTitleDrawableRes = statusTitleDrawableRes,
                statusName = statusName,
                statusNameStyleRes = statusNameStyleRes,
                statusDesc = statusDesc,
                accountOperate = accountOperate,
                otherAccountOperate = otherAccountOperate,
                statusTitleClickListener = statusTitleClickListener,
                statusDescGetter = statusDescGetter,
                accountOperateClickListener = accountOperateClickListener,
                otherAccountOperateClickListener = otherAccountOperateClickListener
            )
        }

        /**
         * The identity review is still in progress. It gets the default name style and one button
         * that opens verificationUrl2.
         */
        private fun createIdentityInProgressCardModel(
            context: Context,
            statusTitleClickListener: View.OnClickListener?,
        ): OrderToolbarHost {
            val statusTitle = context.getString(StringRes2.witnessJudge)
            val statusTitleDrawableRes = IntRes.statusTitleIcon
            val statusName = context.getString(StringRes2.inProgress)
            val statusDesc = context.getString(StringRes2.witnessHint)
            val accountOperate = context.getString(StringRes2.witnessOperate)
            val accountOperateClickListener = View.OnClickListener { openVerificationUrl(it) }
            return OrderToolbarHost(
                statusTitle = statusTitle,
                statusTitleDrawableRes = statusTitleDrawableRes,
                statusName = statusName,
                statusDesc = statusDesc,
                accountOperate = accountOperate,
                statusTitleClickListener = statusTitleClickListener,
                accountOperateClickListener = accountOperateClickListener
            )
        }

        /**
         * The passed identity card uses the success style and has no buttons, only the shared
         * title listener.
         */
        private fun createIdentityPassedCardModel(
            context: Context,
            statusTitleClickListener: View.OnClickListener?,
        ): OrderToolbarHost {
            val statusTitle = context.getString(StringRes2.witnessJudge)
            val statusTitleDrawableRes = IntRes.statusTitleIcon
            val statusName = context.getString(StringRes2.judgeSuccess)
            val statusNameStyleRes = Styles.statusSuccess
            val statusDesc = context.getString(StringRes2.witnessDataPass)
            return OrderToolbarHost(
                statusTitle = statusTitle,
                statusTitleDrawableRes = statusTitleDrawableRes,
                statusName = statusName,
                statusNameStyleRes = statusNameStyleRes,
                statusDesc = statusDesc,
                statusTitleClickListener = statusTitleClickListener
            )
        }

        /**
         * The identity review is judging. It gets the default style, no buttons, and only the
         * shared title listener.
         */
        private fun createIdentityJudgingCardModel(
            context: Context,
            statusTitleClickListener: View.OnClickListener?,
        ): OrderToolbarHost {
            val statusTitle = context.getString(StringRes2.witnessJudge)
            val statusTitleDrawableRes = IntRes.statusTitleIcon
            val statusName = context.getString(StringRes2.judging)
            val statusDesc = context.getString(StringRes2.submittedWitnessData)
            return OrderToolbarHost(
                statusTitle = statusTitle,
                statusTitleDrawableRes = statusTitleDrawableRes,
                statusName = statusName,
                statusDesc = statusDesc,
                statusTitleClickListener = statusTitleClickListener
            )
        }

        /**
         * Builds the failed information card. When the reason text is non-empty, the view gets a
         * getter that shows "failed text + space + view reason" with the last part clickable.
         */
        private fun createInformationReviewFailedCardModel(
            context: Context,
            informationReviewStatus: InformationReviewStatus.Failed,
        ): OrderToolbarHost {
            val failedDesc = context.getString(StringRes2.failJudgeResubmit)
            val statusContent = context.getString(StringRes2.viewReason)
            // finalDesc is rendered only by the getter below; it is built even when isHasContent
            // is false and then goes unused.
            val finalDesc = failedDesc + " " + statusContent
            // content is the reason text shown in the dialog, and whether it is empty decides the
            // description form.
            val content = OpenAccountHelper.getInformationReason(
                context,
                informationReviewStatus.reason
            )
            val isHasContent = content.isNotEmpty()
            val statusTitle = context.getString(StringRes2.onlineDataJudge)
            val statusName = context.getString(StringRes2.judgedFailed)
            // If a reason exists, statusDesc holds only the viewReason string, while the getter
            // renders finalDesc. Without a reason, the plain failedDesc is the whole description.
            val statusDesc = if (isHasContent) statusContent else failedDesc
            val statusDescGetter: ((TextView) -> Unit)? =
                if (isHasContent) {
                    { textView: TextView ->
                        ChangeCalculator.setClickableText(
                            textView,
                            finalDesc,
                            statusContent,
                            SkinCompatResources.getColor(textView.context, Colors.linkText)
                        ) {
                            // The dialog's confirm callback ignores its two arguments and
                            // navigates to openAccountUrl2, the same target as the resubmit
                            // button.
                            OpenAccountHelper.showRejectReasonDialog(
                                textView.context,
                                content
                            ) { _, _ ->
                                RouteManager.navigate(ServerConfigManager.instance.openAccountUrl2, textView.context)
                            }
                        }
                    }
                } else null
            val accountOperate = context.getString(StringRes2.reSubmit)
            val accountOperateClickListener = View.OnClickListener { resubmitOpenAccount(it) }
            return OrderToolbarHost(
                statusTitle = statusTitle,
                statusName = statusName,
                statusNameStyleRes = Styles.statusFailed,
                statusDesc = statusDesc,
                statusDescGetter = statusDescGetter,
                accountOperate = accountOperate,
                accountOperateClickListener = accountOperateClickListener
            )
        }

        /**
         * The passed information card uses the success style. It shares the dataJudgingPleaseWait
         * description with the judging card and has no listeners or buttons.
         */
        private fun createInformationPassedCardModel(
            context: Context,
        ): OrderToolbarHost {
            return OrderToolbarHost(
                statusTitle = context.getString(StringRes2.onlineDataJudge),
                statusName = context.getString(StringRes2.judgePass),
                statusNameStyleRes = Styles.statusSuccess,
                statusDesc = context.getString(StringRes2.dataJudgingPleaseWait)
            )
        }

        /**
         * The judging card differs from the passed card only in its name string and its default
         * style.
         */
        private fun createInformationJudgingCardModel(
            context: Context,
        ): OrderToolbarHost {
            return OrderToolbarHost(
                statusTitle = context.getString(StringRes2.onlineDataJudge),
                statusName = context.getString(StringRes2.judging),
                statusDesc = context.getString(StringRes2.dataJudgingPleaseWait)
            )
        }

        /**
         * The dialog is attached to the clicked view's context, while its text comes from the
         * Context captured when the card was built.
         */
        private fun showWitnessHintDialog(context: Context, view: View) {
            DialogManager.showConfirmDialog(
                view.context,
                message = context.getString(StringRes2.whyWitnessHint),
                confirmText = context.getString(StringRes2.iKnow)
            ).show()
        }

        /**
         * Only this helper targets witnessUrl2; resubmitOpenAccount targets openAccountUrl2, and
         * the others target verificationUrl2.
         */
        private fun openWitnessAgain(view: View) {
            Logs.info("click open account witness url again")
            RouteManager.navigate(ServerConfigManager.instance.witnessUrl2, view.context)
        }

        private fun openVerification(view: View) {
            RouteManager.navigate(ServerConfigManager.instance.verificationUrl2, view.context)
        }

        private fun openVerificationDefault(view: View) {
            RouteManager.navigate(ServerConfigManager.instance.verificationUrl2, view.context)
        }

        private fun openVerificationAgain(view: View) {
            Logs.info("click open account verification again")
            RouteManager.navigate(ServerConfigManager.instance.verificationUrl2, view.context)
        }

        private fun openVerificationAgainOnRetry(view: View) {
            Logs.info("click open account verification again")
            RouteManager.navigate(ServerConfigManager.instance.verificationUrl2, view.context)
        }

        private fun openVerificationUrl(view: View) {
            Logs.info("click open account verification url")
            RouteManager.navigate(ServerConfigManager.instance.verificationUrl2, view.context)
        }

        private fun resubmitOpenAccount(view: View) {
            Logs.info("click open account re submit")
            RouteManager.navigate(ServerConfigManager.instance.openAccountUrl2, view.context)
        }

        // Each pair is (start, length) of a clickable part, coloured and handled by the entry at the same index
        private fun setClickableSpans(
            textView: TextView,
            origin: String,
            targetList: List<Pair<Int, Int>>,
            @ColorInt colorArray: Array<Int>,
            clickActionArray: Array<() -> Unit>
        ) {
            // Spans are set on a copy of origin. A pair with a negative start is skipped, but its
            // colour and action are still matched by index. colorArray and clickActionArray must
            // each hold at least targetList.size entries, or indexing throws.
            val string = SpannableString(origin)
            targetList.forEachIndexed { index, pair ->
                val start = pair.first
                // Despite its name, end holds a length, so the span covers start until start +
                // end.
                val end = pair.second
                val colorInt = colorArray[index]
                val action = clickActionArray[index]
                if (start >= 0) {
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span,
                    // and text inserted at its end does not.
                    string.setSpan(
                        ColorClickableSpan(colorInt, action),
                        start,
                        start + end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.text = string
            // ClickableSpan only gets clicks when the TextView has LinkMovementMethod, so without
            // this line the spans would be coloured but inert.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
