/*
 * Builds display data for account status cards: a name, an icon resource, a description, a button
 * label and a click listener. Each sealed status maps through an exhaustive when to one factory,
 * which reads its strings from the Context when the action is created. Password buttons route to
 * the activate-account screen with a type chosen from the ResultCode, while activation buttons
 * open a bottom select dialog.
 */
package app.account.review

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import app.margin.RouteNavigator
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import cn.belnorex.middleware.helper.DialogHelper
import com.alibaba.android.arouter.facade.Postcard
import state.ResultCode

/**
 * The constructor is private, so instances come only from the companion factories, and each field
 * set is filled by one of the two button factories.
 */
class StatusAction private constructor(
    val statusName: String?,
    @DrawableRes val statusNameDrawableRes: Int,
    val statusDesc: String?,
    val operateBtnName: String?,
    val operateClickListener: View.OnClickListener?,
) {
    companion object {

        private fun routeToActivateAccount(pwdStatus: ResultCode, view: View) {
            RouteNavigator.navigateWithBlock(
                "/belnorex_open_account/ActivateAccountActivity",
                view.context,
            ) {
                putActivateAccountType(pwdStatus)
            }
        }

        /**
         * Sets ACTIVATE_ACCOUNT_TYPE: CodeFour yields the check-trade-password value, and any
         * other code yields the set-trade-password value.
         */
        private fun Postcard.putActivateAccountType(pwdStatus: ResultCode) {
            withString(
                "ACTIVATE_ACCOUNT_TYPE",
                if (pwdStatus == ResultCode.CodeFour)
                    "VALUE_TYPE_CHECK_TRADE_PWD"
                else
                    "VALUE_TYPE_SET_TRADE_PWD",
            )
        }

        private fun openSecurityHelp(view: View) {
            DialogHelper.showBottomSelectDialog(view.context)
        }

        fun createForStatus(
            context: Context,
            status: PwdSetStatus,
            pwdStatus: ResultCode,
        ): StatusAction {
            // This when over the sealed type is exhaustive, so adding a case fails compilation
            // until that case is mapped here.
            return when (status) {
                PwdSetStatus.Unset -> createPwdButton(context, pwdStatus)
            }
        }


        /**
         * The listener captures pwdStatus and uses it on click to pick the route extra, not when
         * the action is created.
         */
        fun createPwdButton(context: Context, pwdStatus: ResultCode) = StatusAction(
            context.getString(StringResourceIds.pwdStatusName),
            ColorRes2.pwdStatusIcon,
            context.getString(StringResourceIds.pwdStatusDesc),
            context.getString(StringResourceIds.pwdOperateBtnName),
            { routeToActivateAccount(pwdStatus, it) },
        )

        fun createInfoButton(context: Context) = StatusAction(
            context.getString(StringResourceIds.activateStatusName),
            ColorRes2.activateStatusIcon,
            context.getString(StringResourceIds.activateStatusDesc),
            context.getString(StringResourceIds.activateOperateBtnName),
            { openSecurityHelp(it) },
        )

        fun createForActivate(context: Context, status: ActivateStatus): StatusAction {
            return when (status) {
                ActivateStatus.Inactive -> createInfoButton(context)
            }
        }
    }
}
