/*
 * Builds the content for the account-opening result screen: a title, an icon resource, a
 * description, a button label and the button's click action. Each public factory takes a status
 * and picks a private builder through a `when` over that status. The builder reads its strings
 * from the given context at once. The success button routes to the activation page with an extra
 * chosen from the trade password status, while the locked button opens the contact-us dialog.
 */
package cn.belnorex.openaccount.model

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.router.internal.RouteManager
import res.IntRes
import res.StringRes
import status.TradePwdStatus

class OpenAccountDoneModel(
    val statusName: String,
    @DrawableRes val statusNameDrawableRes: Int,
    val statusDesc: String,
    val operateBtnName: String,
    val operateClickListener: View.OnClickListener
) {
    companion object {
        //开户成功
        fun createOpenAccountSucceedModel(
            context: Context,
            status: OpenAccountStatus,
            pwdStatus: TradePwdStatus
        ): OpenAccountDoneModel {
            // Used as an expression with no else branch, this `when` must cover every status
            // value, so a new status needs its own branch here before the code compiles.
            return when (status) {
                OpenAccountStatus.Success -> {
                    buildSucceedModel(context, pwdStatus)
                }
            }
        }

        //开户成功
        private fun buildSucceedModel(
            context: Context,
            pwdStatus: TradePwdStatus
        ): OpenAccountDoneModel {
            // The click lambda keeps pwdStatus, so the route extra reflects the status passed at
            // build time, not any status at click time.
            return OpenAccountDoneModel(
                context.getString(StringRes.open_acct_success),
                IntRes.open_acct_success_icon,
                context.getString(StringRes.open_acct_set_pwd_hint),
                context.getString(StringRes.open_acct_set_pwd),
                {
                    //去激活
                    routeToActivateAccount(pwdStatus, it)
                }
            )
        }



        private fun routeToActivateAccount(
            pwdStatus: TradePwdStatus,
            it: View
        ) {
            RouteManager.routeTo(
                "/belnorex_open_account/ActivateAccountActivity",
                context = it.context
            ) {
                // AlreadySet sends VALUE_TYPE_CHECK_TRADE_PWD; every other status sends
                // VALUE_TYPE_SET_TRADE_PWD.
                withString(
                    "ACTIVATE_ACCOUNT_TYPE",
                    when (pwdStatus) {
                        TradePwdStatus.AlreadySet -> {
                            "VALUE_TYPE_CHECK_TRADE_PWD"
                        }
                        else -> {
                            "VALUE_TYPE_SET_TRADE_PWD"
                        }
                    }
                )
            }
        }


        //账户锁定
        fun createAccountLockedModel(
            context: Context,
            status: AccountLockStatus
        ): OpenAccountDoneModel {
            // Same exhaustive `when` as the success factory: each lock status needs its own branch
            // here.
            return when (status) {
                AccountLockStatus.Locked -> {
                    buildLockedModel(context)
                }
            }
        }


        //账户锁定
        private fun buildLockedModel(context: Context) = OpenAccountDoneModel(
            context.getString(StringRes.account_status_lock_title),
            IntRes.account_lock_icon,
            context.getString(StringRes.account_status_lock_info),
            context.getString(StringRes.middleware_contact_us),
            {
                showContactDialog(it)
            }
        )

        /**
         * Uses the clicked view's context, so the dialog opens on whatever hosts the button.
         */
        private fun showContactDialog(it: View) {
            DialogHelper.showContactUsDialog(it.context)
        }
    }
}
