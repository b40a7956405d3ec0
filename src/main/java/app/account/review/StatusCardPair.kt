/*
 * Builds the display models for two account review status cards: a required information-review
 * card and an optional identity-review card. createCards maps the information status to the first
 * card and the identity status to the second, then wraps both through the private constructor.
 * Each StatusCardModel carries texts, style and drawable resource ids, and click listeners. Most
 * listeners either navigate through RouteNavigator to a URL from AppConfig or open a dialog from
 * DialogManager or RejectReasonHelper. Descriptions that need clickable parts come as a
 * statusDescGetter callback. The card view calls it with its TextView, and the callback then
 * builds and applies the spans.
 */
package app.account.review

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.dialog.DialogView
import app.margin.RouteNavigator
import app.resources3.ColorRes2
import app.resources3.MiscResourceIds
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import account.openstatus.RejectReasonHelper
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.TradePwdHelper
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.skin.content.res.SkinCompatResources

/**
 * The constructor is private, so instances come only from createCards. firstCard is always set,
 * while secondCard is null when the identity status matches none of the handled cases.
 */
class StatusCardPair private constructor(
    val firstCard: StatusCardModel,
    val secondCard: StatusCardModel?,
) {
    /**
     * Holds immutable data for one card. By default it has no title drawable (0), the fill status
     * style, no operate texts and no listeners. When statusDescGetter is non-null, it is meant to
     * write a spanned text into the description TextView in place of the plain statusDesc.
     */
    class StatusCardModel(
        val statusTitle: String,
        @DrawableRes val statusTitleDrawableRes: Int = 0,
        val statusName: String,
        @StyleRes val statusNameStyleRes: Int = StyleResourceIds.AccountReviewFillStatusName,
        val statusDesc: String,
        val accountOperate: String? = null,
        val otherAccountOperate: String? = null,
        val statusTitleClickListener: View.OnClickListener? = null,
        val statusDescGetter: ((TextView) -> Unit)? = null,
        val accountOperateClickListener: View.OnClickListener? = null,
        val otherAccountOperateClickListener: View.OnClickListener? = null
    )

    companion object {

        fun createCards(
            context: Context,
            informationReviewStatus: OpenAcctRejectStatus,
            identityReviewStatus: WitnessRejectStatus?
        ): StatusCardPair {
            // One title listener is shared by every identity card and shows a single-button tip
            // dialog. Information cards never receive it.
            val onClickTitleListener: View.OnClickListener? =
                View.OnClickListener { showTradePwdConfirmDialog(context, it) }

            // This when has no else branch, so these three cases must cover every
            // OpenAcctRejectStatus for the code to compile.
            val firstCard = when (informationReviewStatus) {
                OpenAcctRejectStatus.Unknown -> createInfoUnfilledCard(context)
                is OpenAcctRejectStatus.ReasonList -> createInfoReviewCard(
                    context,
                    informationReviewStatus
                )
                OpenAcctRejectStatus.Processing -> createInfoPendingCard(context)
            }

            // A null identityReviewStatus, or any value not listed here, falls to else and
            // produces no second card.
            val secondCard = when (identityReviewStatus) {
                is WitnessRejectStatus.Rejected ->
                    createIdentityRejectedCard(context, onClickTitleListener, identityReviewStatus)
                WitnessRejectStatus.Passed -> createFailedCard(context, onClickTitleListener)
                WitnessRejectStatus.Pending -> createReviewingCard(context, onClickTitleListener)
                WitnessRejectStatus.NoReason -> createUnverifiedCard(context, onClickTitleListener)
                else -> null
            }

            return StatusCardPair(firstCard, secondCard)
        }

        /**
         * The information card for a status still being processed uses the pending style and has
         * no operate button or listeners.
         */
        private fun createInfoPendingCard(context: Context): StatusCardModel {
            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.infoStatusTitle),
                statusName = context.getString(StringResourceIds.infoStatusNameReviewing),
                statusNameStyleRes = StyleResourceIds.AccountReviewPendingStatusName,
                statusDesc = context.getString(StringResourceIds.infoStatusDesc)
            )
        }

        /**
         * The rejected information card always offers a resubmit button that opens openAccountUrl.
         * Its description depends on whether any reject reason text was built.
         */
        private fun createInfoReviewCard(
            context: Context,
            informationReviewStatus: OpenAcctRejectStatus.ReasonList
        ): StatusCardModel {
            val interviewHotline = context.getString(StringResourceIds.infoRejectedDesc)
            val customerService = context.getString(StringResourceIds.viewRejectReason)
            // The two parts are joined by a single space. This joined text is what the getter
            // shows, with only the customerService part made clickable.
            val interviewHotlineCall = "$interviewHotline $customerService"

            val reasonStr =
                RejectReasonHelper.buildRejectReasons(context, informationReviewStatus.reason)

            // A non-empty reason text selects both the short statusDesc and the span getter. An
            // empty one gives the plain rejected description with no getter, so the reason dialog
            // cannot be reached from this card.
            val reasonSafe = reasonStr.isNotEmpty()

            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.infoStatusTitle),
                statusName = context.getString(StringResourceIds.statusNameRejected),
                statusNameStyleRes = StyleResourceIds.AccountReviewRejectStatusName,
                statusDesc = if (reasonSafe) customerService else interviewHotline,
                accountOperate = context.getString(StringResourceIds.operateResubmit),
                statusDescGetter = if (reasonSafe) {
                    { applyInfoStatusDesc(interviewHotlineCall, customerService, reasonStr, it) }
                } else null,
                accountOperateClickListener = View.OnClickListener { onResubmitClick(it) },
            )
        }

        /**
         * Passes the full text and the link text to SpanUtils.setClickableSpan in the link color.
         * A tap on the link shows the reasons dialog, whose action reopens the account form.
         */
        private fun applyInfoStatusDesc(
            interviewHotlineCall: String,
            customerService: String,
            reasonStr: String,
            textView: TextView
        ) {
            // The color is resolved from the TextView's context each time the getter runs, not
            // when the card is created.
            val accentColor =
                SkinCompatResources.resolveColor(textView.context, MiscResourceIds.linkTextColor)

            SpanUtils.setClickableSpan(
                textView,
                interviewHotlineCall,
                customerService,
                accentColor
            ) {
                // reasonStr is the text captured when the card was built, so a later status change
                // needs a rebuilt card.
                showOpenAcctFailedDialog(textView, reasonStr)
            }
        }

        /**
         * The unverified identity card has a verify button that logs and navigates to
         * verificationUrl2.
         */
        private fun createUnverifiedCard(
            context: Context,
            onClickTitleListener: View.OnClickListener?
        ): StatusCardModel {
            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.identityStatusTitle),
                statusTitleDrawableRes = ColorRes2.identityStatusTitleIcon,
                statusName = context.getString(StringResourceIds.identityStatusNameUnverified),
                statusDesc = context.getString(StringResourceIds.identityDescUnverified),
                accountOperate = context.getString(StringResourceIds.identityOperateVerify),
                accountOperateClickListener = View.OnClickListener { onVerificationUrlClick(it) },
                statusTitleClickListener = onClickTitleListener
            )
        }

        /**
         * The reviewing identity card uses the pending style and has no operate buttons.
         */
        private fun createReviewingCard(
            context: Context,
            onClickTitleListener: View.OnClickListener?
        ): StatusCardModel {
            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.identityStatusTitle),
                statusTitleDrawableRes = ColorRes2.identityStatusTitleIcon,
                statusName = context.getString(StringResourceIds.identityStatusNameReviewing),
                statusNameStyleRes = StyleResourceIds.AccountReviewPendingStatusName,
                statusDesc = context.getString(StringResourceIds.identityDescReviewing),
                statusTitleClickListener = onClickTitleListener
            )
        }

        /**
         * This card shows the initial status name and description and has no operate buttons.
         * createCards uses it for WitnessRejectStatus.Passed.
         */
        private fun createFailedCard(
            context: Context,
            onClickTitleListener: View.OnClickListener?
        ): StatusCardModel {
            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.identityStatusTitle),
                statusTitleDrawableRes = ColorRes2.identityStatusTitleIcon,
                statusName = context.getString(StringResourceIds.statusNameInitial),
                statusDesc = context.getString(StringResourceIds.identityDescInitial),
                statusTitleClickListener = onClickTitleListener
            )
        }

        /**
         * Builds the rejected identity card, whose texts, buttons and link actions depend on the
         * witness reject reason code.
         */
        private fun createIdentityRejectedCard(
            context: Context,
            onClickListener: View.OnClickListener?,
            identityReviewStatus: WitnessRejectStatus.Rejected,
        ): StatusCardModel {
            val witnessReason: String = identityReviewStatus.witnessRejectReason
            // Defaults before the when: no description spans, no second button text, and a main
            // button that opens witnessUrl2.
            var onStatusDescClick: ((TextView) -> Unit)? = null
            var statusDesc: String
            var operateText: String? = null
            var accountOperate: String? = null
            // Codes "1", "2" and "3" keep this witnessUrl2 listener. Code "4" and unlisted codes
            // replace it with a verificationUrl2 listener.
            var onAccountOperateClickListener: View.OnClickListener? =
                View.OnClickListener { onWitnessUrlClick(it) }
            // This is a val with deferred initialization, so each branch below must assign it
            // exactly once or the code does not compile.
            val onOtherAccountOperateClickListener: View.OnClickListener?
            // Reason codes "1" to "4" have fixed texts; any other code gets contact and reason links
            when (witnessReason) {
                "1", "3" -> {
                    // Codes "1" and "3" show a second button whose listener goes to
                    // verificationUrl2.
                    operateText = context.getString(StringResourceIds.witnessOtherOperate)
                    statusDesc = context.getString(StringResourceIds.witnessDescReason1)
                    accountOperate = context.getString(StringResourceIds.witnessOperateRetry)

                    onOtherAccountOperateClickListener = View.OnClickListener { onVerifyRetryClick(it) }
                    onStatusDescClick = null
                }
                "2" -> {
                    // Code "2" matches "1" and "3" except for its description text and second
                    // listener, which also navigates to verificationUrl2.
                    operateText = context.getString(StringResourceIds.witnessOtherOperate)
                    statusDesc = context.getString(StringResourceIds.witnessDescReason2)
                    accountOperate = context.getString(StringResourceIds.witnessOperateRetry)

                    onOtherAccountOperateClickListener = View.OnClickListener { onOpenAccountClick(it) }
                    onStatusDescClick = null
                }
                "4" -> {
                    // Code "4" sets no operateText, so the card has no second button text. Its
                    // main button goes to verificationUrl2.
                    statusDesc = context.getString(StringResourceIds.witnessDescReason4)
                    accountOperate = context.getString(StringResourceIds.witnessOperateReason4)

                    onAccountOperateClickListener = View.OnClickListener { onReopenAccountVerification(it) }
                    onOtherAccountOperateClickListener = null
                    onStatusDescClick = null
                }
                else -> {
                    // The helper returns the reason text to show in the dialog. Whether it is
                    // empty decides if a second link is added.
                    val operateText2 = RejectReasonHelper.getWitnessReasonText(context, witnessReason, identityReviewStatus.witnessRejectReasonMsg)

                    val statusDescReal = context.getString(StringResourceIds.witnessDescRejected)
                    val statusDescClickable = context.getString(StringResourceIds.witnessDescContact)
                    // Holds (start, length) pairs measured in the final statusDesc string, with
                    // one entry per clickable part.
                    val statusDescActions = mutableListOf<Pair<Int, Int>>()

                    var statusDesc2: String

                    if (operateText2.isEmpty()) {
                        // For example, with a real text of length 9 and a contact text of length
                        // 10, the pair is (9, 10). The text is the two parts joined with no space.
                        statusDescActions.add(Pair(statusDescReal.length, statusDescClickable.length))
                        statusDesc2 = statusDescReal + statusDescClickable
                    } else {
                        val statusDescClickable2 = context.getString(StringResourceIds.viewRejectReason)

                        statusDescActions.add(Pair(statusDescReal.length, statusDescClickable.length))
                        // A space separates the two links. With the same lengths, 9 + 10 + 1 = 20,
                        // so the reason link starts at 20 and spans the length of the
                        // viewRejectReason text.
                        statusDesc2 = statusDescReal + statusDescClickable + " "
                        statusDescActions.add(Pair(statusDesc2.length, statusDescClickable2.length))
                        statusDesc2 += statusDescClickable2
                    }

                    // The lambda below reads statusDesc when it runs. This is its last assignment,
                    // so the lambda sees the text whose offsets statusDescActions describes.
                    statusDesc = statusDesc2
                    accountOperate = context.getString(StringResourceIds.operateResubmit)

                    // Colors and actions are paired with statusDescActions by index. The contact
                    // link opens the contact list dialog and the reason link opens the reason
                    // dialog, and with one pair only the first color and action are used. Inside
                    // the inner lambdas, it still refers to the TextView passed to this getter.
                    onStatusDescClick = {
                        val accentColor =
                            SkinCompatResources.resolveColor(it.context, MiscResourceIds.linkTextColor)

                        applyClickableSpans(it, statusDesc, statusDescActions, arrayOf(
                            SkinColorHelper.getBackgroundColor(it.context),
                            accentColor
                        ), arrayOf(
                            { showWitnessOptionsDialog(it, context) },
                            { showRejectReasonDialog(it, operateText2) }
                        ))
                    }

                    // For unlisted codes, the main resubmit button goes to verificationUrl2 and
                    // there is no second button.
                    onAccountOperateClickListener = View.OnClickListener { onReopenVerificationClick(it) }
                    onOtherAccountOperateClickListener = null
                }
            }

            // otherAccountOperate is operateText, which is only set for codes "1", "2" and "3".
            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.identityStatusTitle),
                statusTitleDrawableRes = ColorRes2.identityStatusTitleIcon,
                statusName = context.getString(StringResourceIds.statusNameRejected),
                statusNameStyleRes = StyleResourceIds.AccountReviewRejectStatusName,
                statusDesc = statusDesc,
                accountOperate = accountOperate,
                otherAccountOperate = operateText,
                statusTitleClickListener = onClickListener,
                statusDescGetter = onStatusDescClick,
                accountOperateClickListener = onAccountOperateClickListener,
                otherAccountOperateClickListener = onOtherAccountOperateClickListener
            )
        }

        // Each target is a (start, length) pair; colors and actions are matched to it by index
        private fun applyClickableSpans(
            textView: TextView,
            origin: String,
            targetList: List<Pair<Int, Int>>,
            @ColorInt colorArray: Array<Int>,
            clickActionArray: Array<() -> Unit>,
        ) {
            // Starts from the plain text so the spans are added to a fresh SpannableString each
            // time.
            val spannable = SpannableString(origin)

            targetList.forEachIndexed { index, possibleString: Pair<Int, Int> ->
                val startPos = possibleString.first
                val length = possibleString.second

                // colorArray and clickActionArray need at least as many entries as targetList, or
                // this indexing throws ArrayIndexOutOfBoundsException.
                val color = colorArray[index]
                val action = clickActionArray[index]

                // A negative start skips that target. The span ends at start + length, and setSpan
                // throws if that end runs past the text.
                if (startPos >= 0) spannable.setSpan(
                    ActionClickableSpan(color, action),
                    startPos,
                    length + startPos,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannable
            // LinkMovementMethod lets taps on the TextView reach the ClickableSpan onClick
            // handlers.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * A clickable span that runs a fixed action and draws in a fixed color. Because
         * updateDrawState does not call super, the framework's default link color and underline
         * are not applied.
         */
        private class ActionClickableSpan(
            private val color: Int,
            private val action: () -> Unit
        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                action.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }

        private fun onVerifyRetryClick(view: View) {
            // The retry button for codes "1" and "3" navigates to verificationUrl2.
            RouteNavigator.navigate(AppConfig.instance.verificationUrl2, view.context)
        }

        private fun onOpenAccountClick(view: View) {
            // The second button for code "2" also navigates to verificationUrl2.
            RouteNavigator.navigate(AppConfig.instance.verificationUrl2, view.context)
        }

        private fun onWitnessUrlClick(view: View) {
            // The default main-button action for the rejected identity card logs the tap and then
            // opens witnessUrl2.
            Logs.wtf("click open account witness url again")
            RouteNavigator.navigate(AppConfig.instance.witnessUrl2, view.context)
        }

        private fun onReopenVerificationClick(view: View) {
            Logs.wtf("click open account verification again")
            RouteNavigator.navigate(AppConfig.instance.verificationUrl2, view.context)
        }

        private fun showRejectReasonDialog(textView: TextView, originRejectStr: String) {
            // The dialog shows the reason text, and its action reopens verification.
            RejectReasonHelper.showReasonDialog(context = textView.context,
                msg = originRejectStr,
                action = { context, dialog -> reopenVerificationAfterReject(textView, context, dialog) })
        }

        private fun reopenVerificationAfterReject(textView: TextView, context: Context, dialog: DialogView) {
            // Navigation uses the TextView's context rather than the context or dialog passed in
            // by the dialog action.
            RouteNavigator.navigate(AppConfig.instance.verificationUrl2, textView.context)
        }

        private fun showWitnessOptionsDialog(textView: TextView, context: Context) {
            // The title and button texts come from the context captured when the card was built.
            // The dialog itself and its contact items use the TextView's context.
            DialogManager.createListDialog(
                textView.context,
                title = context.getString(StringResourceIds.contactDialogTitle),
                contentList = TradePwdHelper.buildContactDialogItems(textView.context),
                btnText = context.getString(StringResourceIds.contactDialogLeftButton)
            ).show()
        }

        private fun showOpenAcctFailedDialog(textView: TextView, originRejectStr: String) {
            // Works like showRejectReasonDialog, but the dialog action leads back to the account
            // opening form instead of verification.
            RejectReasonHelper.showReasonDialog(context = textView.context,
                msg = originRejectStr,
                action = { context, dialog -> reopenOpenAcctAfterFailed(textView, context, dialog) })
        }

        private fun reopenOpenAcctAfterFailed(textView: TextView, context: Context, dialog: DialogView) {
            // This opens openAccountUrl using the TextView's context.
            RouteNavigator.navigate(AppConfig.instance.openAccountUrl, textView.context)
        }

        private fun onReopenAccountVerification(view: View) {
            // The main-button action for reason code "4" logs the tap and navigates to
            // verificationUrl2.
            Logs.wtf("click open account verification again")
            RouteNavigator.navigate(AppConfig.instance.verificationUrl2, view.context)
        }

        private fun onVerificationUrlClick(view: View) {
            // The verify button on the unverified card logs the tap and navigates to
            // verificationUrl2.
            Logs.wtf("click open account verification url")
            RouteNavigator.navigate(AppConfig.instance.verificationUrl2, view.context)
        }

        private fun createInfoUnfilledCard(context: Context): StatusCardModel {
            // The card for an Unknown information status shows the initial name in the default
            // fill style and has no buttons.
            return StatusCardModel(
                statusTitle = context.getString(StringResourceIds.infoStatusTitle),
                statusName = context.getString(StringResourceIds.statusNameInitial),
                statusDesc = context.getString(StringResourceIds.infoStatusDesc)
            )
        }

        private fun onResubmitClick(view: View) {
            // The resubmit action on the rejected information card logs the tap and opens
            // openAccountUrl.
            Logs.wtf("click open account re submit")
            RouteNavigator.navigate(AppConfig.instance.openAccountUrl, view.context)
        }

        private fun showTradePwdConfirmDialog(context: Context, view: View) {
            // The texts come from the context given to createCards, while the dialog is shown on
            // the tapped view's context.
            val title = context.getString(StringResourceIds.identityStatusTipTitle)
            val content = context.getString(StringResourceIds.identityStatusTipContent)
            DialogManager.createSingleButtonDialog(view.context, alertMsg = content, title = title, button = context.getString(StringResourceIds.confirm)).show()
        }
    }
}
