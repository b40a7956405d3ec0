/*
 * Builds a prompt when getBusinessDialog receives the Boolean true, and the prompt's right button
 * routes to the device management page through RouteManager. Any other data returns null. trigger
 * returns null, so this handler relies entirely on the data passed to getBusinessDialog.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import android.content.Context

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.LifecycleHandler
import cn.belnorex.middleware.component.mainlifecycle.TriggerEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.component.tradedialog.helper.TradeDialogHelper
import cn.belnorex.middleware.router.internal.RouteManager

import kotlinx.coroutines.CoroutineScope

import dialogkit.DialogBase

import dialogpriority.PriorityDialogElement

/**
 * 可信设备数量达到上限时，弹窗提示前往设备管理
 */
class TrustDevicesDialogHandler : LifecycleHandler {

    companion object

    override fun getBusinessDialog(context: Context, data: Any?, scope: CoroutineScope): PriorityDialogElement? {
        // Only a Boolean true selects this dialog. False, null or any other type returns null.
        if (data is Boolean && data) {
            Logs.debug("show not allowed to maintain too many trusted devices dialog")
            val dialog = TradeDialogHelper.createDialog(context, { _, _ ->
                Logs.debug("devices trust dialog right btn click route to device manage page")
                // Routes with the context captured when the dialog was built, not the context
                // passed to the click handler.
                RouteManager.routeTo("/belnorex_mine/DeviceManageRnActivity", context)
            })
            return TrustDevicesDialog(dialog)
        }
        return null
    }

    override suspend fun trigger(env: TriggerEnv, triggerScene: TriggerScene): Any? {
        return null
    }

    class TrustDevicesDialog(dialog: DialogBase) : PriorityDialogElement(dialog) {
        /**
         * Equality goes by type only, so the queue treats any two instances as the same element,
         * and the constant hashCode stays consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is TrustDevicesDialog
        }

        override fun hashCode(): Int {
            return 217
        }

        /**
         * Fixed rank this element carries in the priority dialog queue.
         */
        override fun priority(): Int {
            return 7
        }
    }
}
