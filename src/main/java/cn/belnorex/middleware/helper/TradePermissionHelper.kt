/*
 * Decides whether the logged-in user may use a trading feature identified by a permission flag,
 * and can show a toast when access is denied. hasPermission logs the request, then checks an
 * active HS account first and an FNZ account second; checkPermissionWithHint wraps it with the
 * hint.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import analytics.AppEventReporter
import androidx.annotation.StringRes
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast

object TradePermissionHelper {
    fun hasPermission(flag: Long): Boolean {
        AppEventReporter.logInfo("super_app_trade", "bind obj with permission: $flag")

        val userClientProtocol = MiddlewareManager.getUserClientProtocol()
        val userProtocol = MiddlewareManager.getUserProtocol()

        val isClientReady = userClientProtocol.isLoggedInClient()
        val hasHsAccount = userProtocol.hasActiveHsTradingAcct()
        val hasFnzAccount = userProtocol.hasActiveFNZTradingAcct()

        // HS takes priority, so a user with both active accounts is checked only against HS flags;
        // with no logged-in client, or with neither account, the result is false.
        return when {
            isClientReady && hasHsAccount -> {
                // HS 账户权限检查
                userProtocol.hasPermissionFlag(flag)
            }
            isClientReady && hasFnzAccount -> {
                // FNZ 账户权限检查
                userProtocol.hasClientPermission(
                    flag,
                    userProtocol.getDefaultClientId()
                )
            }
            else -> false
        }
    }

    fun checkPermissionWithHint(
        context: Context,
        flag: Long,
        @StringRes hintTextId: Int
    ): Boolean {
        val hasPermission = hasPermission(flag)
        if (!hasPermission) {
            // The hint appears only on denial; a granted check has no side effect beyond the
            // logging in hasPermission.
            CustomToast.showHint(context, hintTextId)
        }
        return hasPermission
    }
}
