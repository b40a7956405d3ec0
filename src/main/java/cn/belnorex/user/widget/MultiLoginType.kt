/*
 * Lists the login choices offered by MultiLoginSelectorDialog, each pairing a label string
 * resource with the loginType number passed to its callback.
 */
package cn.belnorex.user.widget

import androidx.annotation.StringRes
import app.resources3.StringResourceIds

internal enum class MultiLoginType(
    @StringRes val text: Int,
    val loginType: Int
) {
    PHONE(StringResourceIds.loginPhone, 5),
    UidEmail(StringResourceIds.loginUidEmail, 2),
    Company(StringResourceIds.loginCompany, 3),
}
