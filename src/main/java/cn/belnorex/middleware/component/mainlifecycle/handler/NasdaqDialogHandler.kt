/*
 * Decides whether to queue an agreement confirmation dialog for a logged-in user. When the user
 * answers, it saves the chosen status and reloads the user info. execute refreshes user info
 * before dialogs are built. createDialogs then runs a chain of early-return checks against the
 * user protocol and builds one ConfirmAgreementDialog wrapped in a queue entry. The dismissed flag
 * is shared by both methods: once the dialog closes, execute stops refreshing and createDialogs
 * stops producing the entry.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import app.heatmap2.ConfirmAgreementDialog
import android.content.Context
import cn.belnorex.data.network.entity.user.EditUserReq
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import dialog.QueueDialog
import app.dialogqueue.QueueEntry
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NasdaqDialogHandler : LifecycleDialogHandler<Any?> {
    /**
     * 对话框是否被关闭，防止重复触发逻辑
     */
    private var dismissed = false

    /**
     * The result of fetchUserInfo becomes the response later passed to createDialogs, but
     * createDialogs ignores it and re-reads state from the user protocol; null is returned when
     * logged out or after a dismiss.
     */
    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene)  =
        // 已自动登录且弹窗未关闭时刷新用户信息
       if (MiddlewareManager.userProtocol.isLoggedIn() && !dismissed) {
           MiddlewareManager.userProtocol.fetchUserInfo(
               uin = MiddlewareManager.userProtocol.getToken(),
               loginId = MiddlewareManager.userProtocol.getLastLoginTime(),
               clientId = MiddlewareManager.userProtocol.getDefaultClientId()
           )
        } else null


    /**
     * Each guard returns null, which means no entry is queued. To pass, the user must be logged
     * in, have a risk tier of 0 or below, be a guest user, need no real-name step, and satisfy
     * hasActiveHsTradingAcct. For example, a logged-in guest with risk tier 1 stops at the second
     * check.
     */
    override fun createDialogs(context: Context, response: Any?, scope: CoroutineScope): List<QueueEntry>? {
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return null
        }

        if(MiddlewareManager.userProtocol.getRiskTier() > 0) {
            return null
        }

        if (!MiddlewareManager.userProtocol.isGuestUser()) {
            return null
        }

        if (MiddlewareManager.userProtocol.isRealNameRequired()) {
            return null
        }

        if (!MiddlewareManager.userProtocol.hasActiveHsTradingAcct()) {
            return null
        }

        // 已经弹出过弹窗，不能再弹窗
        if (dismissed) {
            return null
        }

        // The show callback passes the user's choice on as an Int status, which showBusinessDialog
        // saves before closing the dialog.
        val dialog = ConfirmAgreementDialog(context).show { lifecycleDialog, status ->
            status as Int
            showBusinessDialog(scope = scope, context = context, dialog = lifecycleDialog, status = status)
        }
        // dismissed is set only on dismiss, so the dialog is rebuilt on later passes until it has
        // actually closed once.
        dialog.setOnDismissListener {
            dismissed = true
        }
        return listOf(NasdaqDialogItem(dialog))
    }

    /**
     * Any two NasdaqDialogItem instances compare equal and share one hash code, which keeps equals
     * and hashCode consistent and makes a second entry of this type match the first.
     */
    class NasdaqDialogItem(dialog: QueueDialog) : QueueEntry(dialog) {
        init { priority = 40 }

        // 同类型的条目视为相同
        override fun equals(other: Any?): Boolean = other is NasdaqDialogItem

        override fun hashCode(): Int = 1240
    }

    companion object {
        /**
         * The order is update, then refetch, then dismiss, so the refreshed info already reflects
         * the saved status. If either call throws, the remaining steps are skipped and
         * ExceptionHandler closes the dialog instead.
         */
        private fun showBusinessDialog(scope: CoroutineScope, context: Context, dialog: LifecycleDialog, status: Int) = scope.launch(
            Dispatchers.Main + ExceptionHandler(context, dialog)
        ) {
            UserRepository.updateUserData(
                uin = MiddlewareManager.userProtocol.getToken(),
                req = EditUserReq(null, null, status)
            )

            MiddlewareManager.userProtocol.fetchUserInfo(
                uin = MiddlewareManager.userProtocol.getToken(),
                loginId = MiddlewareManager.userProtocol.getLastLoginTime(),
                clientId = MiddlewareManager.userProtocol.getDefaultClientId()
            )

            dialog.dismiss()
        }
    }

    /**
     * Reports a failure through ErrorHelper with the context the dialog was built from, then
     * dismisses the dialog so it does not stay open after an error.
     */
    private class ExceptionHandler(private val activityContext: Context, private val dialog: LifecycleDialog) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorHelper.handleError(this.activityContext, exception)

            this.dialog.dismiss()
        }
    }
}
