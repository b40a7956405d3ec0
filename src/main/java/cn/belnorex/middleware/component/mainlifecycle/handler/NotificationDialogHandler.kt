/*
 * Fetches maintenance notices for logged-in users, stores them through NotificationPopupHelper,
 * and later queues a notice dialog at most once per notice id for each handler instance. execute
 * collects the maintenance flow into one shared collector that saves each emitted item.
 * createDialogs asks NotificationPopupHelper whether a notice should show and which id it has.
 * When the dialog closes, the id is added to shownIds and a display count kept in preferences
 * under the cached model's version is incremented.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import android.content.Context
import cn.belnorex.data.network.entity.cms.CmsNotificationResponse
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import config.EnvConfig
import dialog.QueueDialog
import app.dialogqueue.QueueEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.PreferenceFacade

/**
 * 维护公告弹窗
 */
class NotificationDialogHandler : LifecycleDialogHandler<Any?> {

    /**
     * Holds the ids whose dialog has been dismissed. It lives only in memory on this instance,
     * while the per-version display count is kept in preferences.
     */
    private val shownIds = ArrayList<Long>()

    class NotificationCollector : FlowCollector<CmsNotificationResponse.Data> {

        /**
         * 存储维护公告数据
         * @param data 维护公告
         */
        private suspend fun saveNotification(data: CmsNotificationResponse.Data) {
            NotificationPopupHelper.updateNotificationConfig(data)
        }

        override suspend fun emit(value: CmsNotificationResponse.Data) {
            saveNotification(value)
        }

        companion object {
            /**
             * A single shared collector; it holds no state, so every collection behaves the same.
             */
            val instance: NotificationCollector = NotificationCollector()
        }
    }

    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene): Any? {
        // 如果用户未登录，不拉取
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return null
        }
        val flow = TradeRepository.getMaintenanceFlow()
        // collect suspends until the flow completes, saving every emitted item in order.
        flow.collect(NotificationCollector.instance)
        // Returns Unit when logged in and null otherwise; createDialogs does not read this
        // response.
        return Unit
    }

    class NotificationDialogItem(dialog: QueueDialog) : QueueEntry(dialog) {

        init { priority = 20 }

        // 同类型的条目视为相同
        override fun equals(other: Any?): Boolean = other is NotificationDialogItem

        override fun hashCode(): Int = 620
    }

    // 弹窗管理是否弹窗需要读取数据
    override fun createDialogs(
        context: Context,
        response: Any?,
        scope: CoroutineScope
    ): List<QueueEntry>? {
        // The first value of the pair is the notice id and the second says whether it should be
        // shown. When the second is false, nothing is built.
        val pair = NotificationPopupHelper.shouldShowNotification()
        val id = pair.first
        val show = pair.second
        if (show) {
            // id已被消费，不再弹窗
            if (shownIds.contains(id)) {
                Logs.wtf("current notification has already been showed")
                return null
            }
            // If createNotificationDialog returns null, the let block is skipped and the method
            // returns null.
            val notificationDialog = NotificationPopupHelper.createNotificationDialog(context)
            notificationDialog?.let { dialog ->
                // 不可点击空白处要手动关闭
                dialog.setCancelable(false)
                // The id is recorded and the count is increased only on dismiss, so a dialog that
                // was built but never closed can be offered again. The key is the prefix plus the
                // cached version, or 0 when no model is cached. For example, with version 7 and a
                // stored count of 2, NOTIFICATION_VERSION_PREFIX7 becomes 3.
                dialog.setOnDismissListener {
                    shownIds.add(id)
                    // 从偏好配置读取用户弹窗次数
                    val cacheModel = NotificationPopupHelper.getCachedModel()
                    val cacheKey = (cacheModel?.version ?: 0L).toString()
                    val cacheTimes = PreferenceFacade.getInt2(
                        "NOTIFICATION_VERSION_PREFIX" + cacheKey,
                        EnvConfig.currentEnv(),
                        0
                    )
                    PreferenceFacade.putInt2(
                        "NOTIFICATION_VERSION_PREFIX" + cacheKey,
                        EnvConfig.currentEnv(),
                        cacheTimes + 1
                    )
                }
                return listOf(NotificationDialogItem(notificationDialog))
            }
        }
        // 未获取到要弹窗的model，或者不需要弹窗
        return null
    }
}
