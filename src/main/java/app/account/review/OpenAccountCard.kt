/*
 * Builds the data for an open-account card: four fixed introductions read from drawable and string
 * resources, plus one action button whose label and click behavior depend on the review step.
 * Callers go through forStatus, which picks the button text and listener for Pending or Done and
 * hands them to the private create to assemble the card. The listeners do their work at click
 * time. Pending always routes to the configured open-account URL. Done checks the user protocol in
 * order: confirmation dialog, direct navigation, or login.
 */
package app.account.review

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import app.activity.ActivityStackManager
import app.login.LoginHelper
import app.margin.RouteNavigator
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import common.CommonStrings
import dialog.DialogView

class OpenAccountCard private constructor(
    val firstIntroduction: Introduction,
    val secondIntroduction: Introduction,
    val thirdIntroduction: Introduction,
    val fourthIntroduction: Introduction,
    val openAccountButton: ActionButton,
    val status: ReviewStepBase,
) {
    /**
     * One introduction row: a drawable resource id plus title and description text already
     * resolved to strings.
     */
    class Introduction(@DrawableRes val iconRes: Int, val title: String, val desc: String)
    /**
     * Button model; subContent is a var so it can be changed after the card is built, and
     * clickListener is nullable even though create always supplies one.
     */
    class ActionButton(
        val content: String,
        var subContent: String?,
        val clickListener: View.OnClickListener?
    )

    /**
     * The only way to build a card, since the constructor is private.
     */
    companion object Factory {

        /**
         * Resolves all introduction strings through the given context at build time, so the card
         * keeps the text of whatever configuration was active then.
         */
        private fun create(
            context: Context,
            status: ReviewStepBase,
            btnContent: String,
            btnSubContent: String,
            btnClickListener: View.OnClickListener
        ): OpenAccountCard {
            val introduction1 = Introduction(
                iconRes = ColorRes2.firstIntroductionIcon,
                title = context.getString(StringResourceIds.firstIntroductionTitle),
                desc = context.getString(StringResourceIds.firstIntroductionDesc)
            )
            val introduction2 = Introduction(
                iconRes = ColorRes2.secondIntroductionIcon,
                title = context.getString(StringResourceIds.secondIntroductionTitle),
                desc = context.getString(StringResourceIds.secondIntroductionDesc)
            )
            val introduction3 = Introduction(
                iconRes = ColorRes2.thirdIntroductionIcon,
                title = context.getString(StringResourceIds.thirdIntroductionTitle),
                desc = context.getString(StringResourceIds.thirdIntroductionDesc)
            )

            val introduction4 = Introduction(
                iconRes = ColorRes2.fourthIntroductionIcon,
                title = context.getString(StringResourceIds.fourthIntroductionTitle),
                desc = context.getString(StringResourceIds.fourthIntroductionDesc)
            )

            // The button's sub-content is passed through unchanged, so it is an empty string for
            // Pending and the caller's value for Done.
            return OpenAccountCard(
                introduction1,
                introduction2,
                introduction3,
                introduction4,
                ActionButton(
                    btnContent, btnSubContent,
                    btnClickListener
                ),
                status
            )
        }

        /**
         * Used as an expression with no else branch, so Pending and Done must cover every
         * ReviewStepBase value or this will not compile.
         */
        fun forStatus(context: Context, status: ReviewStepBase, btnSubContent: String): OpenAccountCard {
            return when (status) {
                // Pending ignores btnSubContent and always gives the button an empty sub-content.
                ReviewStepBase.Pending -> {
                    create(
                        context,
                        status,
                        context.getString(StringResourceIds.openAccountContinue),
                        "",
                        View.OnClickListener { view ->
                            Logs.wtf("on click button open account continue")
                            // The URL is read from AppConfig on each click rather than when the
                            // card is built, so a later config change is picked up.
                            val host = AppConfig.getInstance().openAccountUrl
                            RouteNavigator.navigate(host, view.context)
                        }
                    )
                }
                // Done passes the caller's btnSubContent through as the button's sub-content.
                ReviewStepBase.Done -> {
                    create(
                        context,
                        status,
                        context.getString(StringResourceIds.openAccountNow),
                        btnSubContent,
                        View.OnClickListener { view ->
                            Logs.wtf("on click button open account now")
                            // The checks run in a fixed order: a required confirmation wins over
                            // canOpenAccount, and login is the fallback when neither holds.
                            if (MiddlewareManager.userProtocol.shouldConfirmOpenAccount()) {
                                // Ask for confirmation on the current screen before continuing
                                val activity = ActivityStackManager.getInstance().currentActivity
                                // With no current activity, this branch does nothing at all: no
                                // dialog, no navigation and no login.
                                if (activity != null) {
                                    // Only the confirm action calls handleOpenAccount; cancelling
                                    // or dismissing the cancelable dialog leads to no open-account
                                    // call.
                                    DialogManager.createTwoButtonDialog(
                                        activity,
                                        title = activity.getString(CommonStrings.openAccountDialogTitle),
                                        alertMsg = activity.getString(CommonStrings.openAccountDialogMessage),
                                        leftButton = activity.getString(StringResourceIds.cancel),
                                        rightButton = activity.getString(StringResourceIds.confirm),
                                        confirmAction = { _: Context, _: DialogView ->
                                            MiddlewareManager.mineProtocol.handleOpenAccount(activity)
                                        }
                                    ).apply { setCancelable(true) }.show()
                                }
                            } else if (MiddlewareManager.userProtocol.canOpenAccount()) {
                                // Users allowed to open an account skip the dialog and go straight
                                // to the configured URL.
                                val url = AppConfig.getInstance().openAccountUrl
                                RouteNavigator.navigate(url, view.context)
                            } else {
                                // With neither confirmation required nor permission granted, the
                                // user is sent to login instead.
                                LoginHelper.login()
                            }
                        }
                    )
                }
            }
        }
    }
}
