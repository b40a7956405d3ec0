/*
 * Builds a two-button dialog that asks the user to log in again after an abnormal login, for the
 * main lifecycle's priority dialog queue. trigger does no work and returns null. The dialog is
 * built only from the data handed to getBusinessDialog, which must be the Boolean false. Both
 * buttons dismiss the top of the queue when the click context is a DialogQueueActivity. Dismissing
 * the dialog then logs out through MiddlewareManager.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import android.content.Context
import android.content.DialogInterface

import resource.AppStrings

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.component.mainlifecycle.LifecycleHandler
import cn.belnorex.middleware.component.mainlifecycle.TriggerEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager

import kotlinx.coroutines.CoroutineScope

import dialogkit.DialogBase
import dialogkit.DialogQueueActivity

import dialogpriority.PriorityDialogElement

/**
 * APP 异常登录弹窗处理器
 */
class AppAbnormalityLoginDialogHandler : LifecycleHandler {

    override suspend fun trigger(env: TriggerEnv, triggerScene: TriggerScene): Any? {
        return null
    }

    override fun getBusinessDialog(
        context: Context,
        data: Any?,
        scope: CoroutineScope
    ): PriorityDialogElement? {
        // Only a Boolean false selects this dialog. True, null or any other type returns null, so
        // nothing is queued.
        if (data is Boolean && !data) {
            Logs.debug("App abnormality login, show login dialog")
            val title = context.getString(AppStrings.middleware_notify)
            val message = context.getString(AppStrings.middleware_account_abnormal_need_verify)
            val leftBtn = context.getString(AppStrings.middleware_give_up)
            val rightBtn = context.getString(AppStrings.middleware_login_again)
            // The right button starts login before closing the dialog. The left button only closes
            // it, and both rely on the click context being a DialogQueueActivity.
            val dialog = DialogManager.createTwoButtonDialog(
                context, title, message, leftBtn, rightBtn,
                { ctx, _ ->
                    LoginAgent.startLogin()
                    (ctx as? DialogQueueActivity)?.dialogQueue()?.dismissTop()
                },
                { ctx, _ ->
                    (ctx as? DialogQueueActivity)?.dialogQueue()?.dismissTop()
                }
            )
            // Logout runs on any dismissal of this dialog, whichever button led to it.
            dialog.setOnDismissListener { logoutOnDismiss(it) }
            return AbnormalityLoginDialog(dialog)
        }
        return null
    }

    private fun logoutOnDismiss(di: DialogInterface) {
        MiddlewareManager.Logout()
    }

    class AbnormalityLoginDialog(dialog: DialogBase) : PriorityDialogElement(dialog) {
        /**
         * Equality goes by type only, so the queue treats any two instances as the same element.
         * hashCode returns a constant to stay consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is AbnormalityLoginDialog
        }

        override fun hashCode(): Int {
            return 248
        }

        /**
         * Fixed rank this element carries in the priority dialog queue.
         */
        override fun priority(): Int {
            return 8
        }
    }
}
