/*
 * Builds the display model for a no-account status view: four fixed introduction entries, each
 * with an icon, title and description read from resources, plus one open-account button. Callers
 * go through createOpenAccountStatusModel, which picks the button label, sub text and click
 * handler from NoAccountStatus and passes them to createModel. The OpenAccountNow click first
 * checks hasEsopAccount and login state before routing. The OpenAccountContinue click navigates
 * straight to the open-account URL.
 */
package cn.belnorex.openaccount.model

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import cn.belnorex.base.manager.AppActivityManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.openaccount.R

/**
 * Holds the four introductions and the button in the order createModel builds them; the getters
 * return those same instances.
 */
class NoAccountStatusModel(
    private val firstIntroduction: Introduction,
    private val secondIntroduction: Introduction,
    private val thirdIntroduction: Introduction,
    private val fourthIntroduction: Introduction,
    private val openAccountButton: OpenAccountButton,
    private val status: NoAccountStatus
) {

    fun getFirstIntroduction(): Introduction {
        return firstIntroduction
    }

    fun getFourthIntroduction(): Introduction {
        return fourthIntroduction
    }

    fun getOpenAccountButton(): OpenAccountButton {
        return openAccountButton
    }

    fun getSecondIntroduction(): Introduction {
        return secondIntroduction
    }

    fun getThirdIntroduction(): Introduction {
        return thirdIntroduction
    }

    class Introduction(
        @param:DrawableRes val iconRes: Int,
        val title: String,
        val desc: String
    )

    /**
     * Only subContent is mutable, so callers can change the button's secondary text after the
     * model is built.
     */
    class OpenAccountButton(
        val content: String,
        private var subContent: String?,
        val clickListener: View.OnClickListener?
    ) {
        fun setSubContent(subContent: String?) {
            this.subContent = subContent
        }

        fun getSubContent(): String? {
            return subContent
        }
    }

    companion object {
        /**
         * If hasEsopAccount() is true, a cancelable dialog on the top activity offers switchEsop.
         * The login check and navigation are never reached on that branch.
         */
        private fun onOpenAccountClick(v: View) {
            Logs.log("on click button open account now")
            if (MiddlewareManager.userProtocol.hasEsopAccount()) {
                val act = AppActivityManager.getLazyInstance().topActivity
                // With no top activity, no dialog is shown and the click has no effect.
                if (act != null) {
                    DialogManager.createDialog(
                        act,
                        content = act.getString(cn.belnorex.middleware.R.string.middleware_esop_bind_switch_tips),
                        confirmText = act.getString(cn.belnorex.middleware.R.string.middleware_to_switch),
                        confirmAction = { _, _ ->
                            MiddlewareManager.mineProtocol
                                .switchEsop(act)
                        },
                        cancelable = true,
                        cancelOnTouchOutside = true
                    ).show()
                }
            } else {
                // Navigation uses the clicked view's context, not the top activity.
                if (MiddlewareManager.userProtocol.isLoggedIn) {
                    // 未开户，直接进开户界面
                    RouteManager.navigate(
                        ServerConfigManager.getInstance().getOpenAccountUrl2(),
                        v.context
                    )
                } else {
                    // 未登陆，跳转登陆界面
                    LoginAgent.startLoginDefault()
                }
            }
        }

        /**
         * Unlike onOpenAccountClick, this does no ESOP or login check before navigating.
         */
        private fun onOpenAccountContinueClick(v: View) {
            Logs.log("on click button open account continue")
            // 未完整开户，跳转到开户界面
            RouteManager.navigate(
                ServerConfigManager.getInstance().getOpenAccountUrl2(),
                v.context
            )
        }

        /**
         * The four introductions are always the same resources in the same order. Only the button
         * content, sub content and listener differ between statuses.
         */
        private fun createModel(
            context: Context,
            status: NoAccountStatus,
            btnContent: String,
            btnSubContent: String,
            btnClickListener: View.OnClickListener
        ): NoAccountStatusModel {
            val first: Introduction =
                Introduction(
                    R.drawable.ic_charge_transparency,
                    context.getString(R.string.charge_transparency),
                    context.getString(R.string.charge_transparency_hint)
                )
            val second: Introduction =
                Introduction(
                    R.drawable.ic_convenient_manage,
                    context.getString(R.string.convenient_manage),
                    context.getString(R.string.convenient_manage_hint)
                )
            val third: Introduction =
                Introduction(
                    R.drawable.ic_invest_global_market,
                    context.getString(R.string.invest_global_market),
                    context.getString(R.string.invest_global_market_hint)
                )

            val fourth =
                Introduction(
                    R.drawable.ic_brand_endorsement,
                    context.getString(R.string.brand_endorsement),
                    context.getString(R.string.brand_endorsement_hint)
                )

            // The Kotlin lambda passed by the caller arrives here as a View.OnClickListener
            // through SAM conversion.
            val openAccountButton = OpenAccountButton(btnContent, btnSubContent, btnClickListener)
            return NoAccountStatusModel(
                first, second, third, fourth, openAccountButton, status
            )
        }

        /**
         * The btnSubContent argument reaches the button only for OpenAccountNow. For example,
         * calling this with OpenAccountContinue and "x" gives the open_account_continue label and
         * an empty sub content.
         */
        fun createOpenAccountStatusModel(
            context: Context, status: NoAccountStatus,
            btnSubContent: String
        ): NoAccountStatusModel {
            // The when is used as an expression with no else, so adding a NoAccountStatus value
            // requires a new branch here.
            return when (status) {
                NoAccountStatus.OpenAccountNow -> createModel(
                    context,
                    status,
                    context.getString(R.string.open_account_at_once),
                    btnSubContent
                ) { v: View -> onOpenAccountClick(v) }

                NoAccountStatus.OpenAccountContinue -> createModel(
                    context,
                    status,
                    context.getString(R.string.open_account_continue),
                    ""
                ) { v: View -> onOpenAccountContinueClick(v) }
            }
        }
    }
}
