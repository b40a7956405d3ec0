/*
 * Offers a trade-password reset dialog when the user protocol is signed and MiddlewareManager
 * reports that the trade password needs a reset. The dismissed field links separate calls of
 * getBusinessDialog to the dialog's own listeners. Dismissing the dialog sets it, after which
 * getBusinessDialog returns null, and the confirm button clears it again. trigger does nothing.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import android.content.Context

import cn.belnorex.middleware.component.mainlifecycle.LifecycleHandler
import cn.belnorex.middleware.component.mainlifecycle.TriggerEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.manager.MiddlewareManager

import kotlinx.coroutines.CoroutineScope

import dialogkit.DialogBase

import dialogpriority.PriorityDialogElement

/**
 * 交易密码弹窗
 */
class TradePwdDialogHandler : LifecycleHandler {

    /**
     * Lives as long as this handler instance. It is changed only by the listeners of a dialog this
     * handler created.
     */
    private var dismissed = false

    override suspend fun trigger(env: TriggerEnv, triggerScene: TriggerScene) {}

    override fun getBusinessDialog(
        context: Context,
        data: Any?,
        scope: CoroutineScope
    ): PriorityDialogElement? {

        val userProtocol = MiddlewareManager.userProtocol
        // All three conditions must hold. Once the dismiss listener has set dismissed, no new
        // dialog is built even if the reset is still needed.
        if (userProtocol.isSigned() && MiddlewareManager.isTradePwdNeedReset() && !dismissed) {
            val dialog = DialogHelper.createResetPasswordDialog(context,
                rightClickClosure = { _, _ ->
                    // 确认后允许弹窗重新弹出
                    dismissed = false
                }).setOnDismissListener { dismissed = true }
            return TradePwdDialog(dialog)
        }
        return null
    }

    class TradePwdDialog(dialog: DialogBase) : PriorityDialogElement(dialog) {
        /**
         * Equality goes by type only, so any two instances count as one queue element, and the
         * constant hashCode matches it.
         */
        override fun equals(other: Any?): Boolean {
            return other is TradePwdDialog
        }

        override fun hashCode(): Int {
            return 31
        }

        /**
         * Fixed rank this element carries in the priority dialog queue.
         */
        override fun priority(): Int {
            return 1
        }
    }
}
