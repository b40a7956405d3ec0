/*
 * Decides whether to queue the NorthAgree dialog. When the user confirms, it submits the Applying
 * status for the default client and reloads the client list. execute does no work, so
 * createDialogs reads everything from preferences, MiddlewareManager and NorthAgreeHelper. An
 * entry is returned only when every guard passes, the context is a LifecycleEnv with envCode 0,
 * SHOW_BACNAGREE_ALERT is true and the stored status is Unknown. The agree job runs on the main
 * thread, and its failures go to ErrorHelper with a callback that handles code 40006 by showing a
 * toast.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import app.heatmap2.AgreementDialogBuilder
import android.annotation.SuppressLint
import android.content.Context
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NorthAgreeHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.NorthAgreeStatus
import cn.belnorex.middleware.widget.CustomToast
import config.EnvConfig
import dialog.QueueDialog
import app.dialogqueue.QueueEntry
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.PreferenceFacade
import resources.ResourceIds

/**
 * 北向创建自己类型的弹窗
 */
class NorthAgreeDialogHandler : LifecycleDialogHandler<Any?> {

    /**
     * Any two NorthAgreeDialogItem instances are equal and share a constant hash code, so a
     * repeated entry of this type matches an earlier one.
     */
    class NorthAgreeDialogItem(dialog:QueueDialog) : QueueEntry(dialog) {
        init { priority = 50 }

        // 同类型的条目视为相同
        override fun equals(other: Any?): Boolean = other is NorthAgreeDialogItem

        override fun hashCode(): Int = 1550
    }

    /**
     * Always null, so the response handed to createDialogs is null; createDialogs does not read it
     * anyway.
     */
    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene): Any? {
        return null
    }

    @SuppressLint("WrongConstant")
    override fun createDialogs(context: Context, response: Any?, scope: CoroutineScope): List<QueueEntry>? {

        // This flag is read before the guards but used only in the final check. It defaults to
        // false, so with no stored value the dialog never shows.
        val showBacnagreeAlert = PreferenceFacade.getBoolean2("SHOW_BACNAGREE_ALERT", EnvConfig.currentEnv(), false)

        // The guards run in order and each one returns null on failure. A user passes only when
        // logged in, not needing real-name, holding a normal trade account, not real-name
        // verified, and carrying permission flag 4096.
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return null
        }

        if (MiddlewareManager.userProtocol.isRealNameRequired()) {
            return null
        }

        /// 如果不存在普通交易账户，不弹窗
        if (!MiddlewareManager.hasNormalTradeAcct()) {
            return null
        }

        // 实名用户不弹窗
        if (MiddlewareManager.userProtocol.isRealNameVerified()) {
            return null
        }

        // 没有权限标志位 4096 不弹窗
        if (!MiddlewareManager.userProtocol.hasPermissionFlag(4096L)) {
            return null
        }

        // 处于不可检查状态的，不弹窗
        if(PreferenceFacade.getBoolean2("NORTH_AGREE_HANDLER_CAN_CHECK" + MiddlewareManager.userProtocol.getDefaultClientId()
                , "", true)
                .not()) {
            // The key is the prefix plus the default client id, with an empty suffix, so this flag
            // is kept per client. It defaults to true when it has never been written.
            return null
        }

        // Only this branch can yield an entry. Any context that is not a LifecycleEnv with envCode
        // 0, or a false alert flag, falls through to null.
        if (context is LifecycleEnv && context.envCode == 0 && showBacnagreeAlert) {
            val northAgreeStatus = NorthAgreeHelper.getNorthAgreeStatus()
            // Only NorthAgreeStatus.Unknown produces the dialog; any other status returns null.
            return when (northAgreeStatus) {

                NorthAgreeStatus.Unknown -> {
                    // Confirming in the dialog starts launchAgreeJob with this handler's scope and
                    // the same context.
                    listOf(NorthAgreeDialogItem(AgreementDialogBuilder(context).createDialog {
                        launchAgreeJob(scope = scope, context)
                    }))
                }
                else -> null
            }
        }
        return null
    }

    private class NorthAgreeExceptionHandler(private val activityContext: Context) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorHelper.handleError(activityContext, exception,
                    AgreeErrorCallback(activityContext))
        }
    }


    /**
     * Adapts onError to the (Int, String?) -> Boolean form passed to ErrorHelper. The Boolean
     * reports whether the code was handled here.
     */
    private class AgreeErrorCallback(private val activityContext: Context): (Int, String?) -> Boolean {
        override fun invoke(p1: Int, p2: String?): Boolean {
            return this.onError(p1, p2)
        }

        // 错误码 40006 时提示用户并视为已处理
        fun onError(code: Int, message: String?): Boolean {
            // Any code other than 40006 returns false, which leaves handling to ErrorHelper; the
            // message is not used.
            when(code) {
                40006-> {
                    CustomToast.showToastResource(activityContext, ResourceIds.northAgreeErrorTip)
                    return true
                }
            }
            return false
        }
    }

    companion object {
        /**
         * Sends the Applying status, converted to Int, for the default client, then refreshes the
         * client list. If the update throws, the refresh is skipped and NorthAgreeExceptionHandler
         * reports the error with the 40006 callback.
         */
        fun launchAgreeJob(scope: CoroutineScope, context: Context) = scope.launch(
                Dispatchers.Main + NorthAgreeExceptionHandler(context)) {
            UserRepository.updateClientInfo(
                MiddlewareManager.userProtocol.getToken(),
                MiddlewareManager.userProtocol.getDefaultClientId(),
                ClientInfoRequest.createNorthAgree(NorthAgreeStatus.Applying.status.toInt()))

            MiddlewareManager.userClientProtocol.refreshClientList()
        }
    }
}
