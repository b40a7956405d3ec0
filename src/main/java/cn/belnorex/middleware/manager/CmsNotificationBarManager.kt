/*
 * Fetches notification-bar text from the CMS and pushes a Show or Hide result to each position's
 * event channel. refreshNotificationBar allows at most one request per 60 seconds, tracked in
 * lastQueryTime. A language-change event clears that window and refetches codes 1002 and 1003, and
 * a failed request also clears it so the next call can retry. Each channel's content comes from
 * buildNotificationResult, which joins the reasons of all items whose position matches that
 * channel's code.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.data.network.entity.cms.NotificationBarResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.CmsNotificationModel
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.service.CmsService
import cn.belnorex.utils.android.DeviceStatus
import eventbus.EventBus
import events.NotificationEvents
import app.prefs.PreferenceFacade
import app.util.StringUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CmsNotificationBarManager {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later refreshes can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob())

    // 60秒内不允许重复请求
    private var lastQueryTime: Long = 0

    /**
     * A list of pairs is used rather than a map, so all four "1001" entries survive. Each of those
     * channels receives the same 1001 result.
     */
    private val callbacks = listOf(
        "1002" to EventBus.of(NotificationEvents::class.java).pos1002Notification(),
        "trade" to EventBus.of(NotificationEvents::class.java).tradeNotification(),
        "financing" to EventBus.of(NotificationEvents::class.java).financingNotification(),
        "news" to EventBus.of(NotificationEvents::class.java).newsNotification(),
        "secPositions" to EventBus.of(NotificationEvents::class.java).secPositionsNotification(),
        "fundPositions" to EventBus.of(NotificationEvents::class.java).fundPositionsNotification(),
        "eCash" to EventBus.of(NotificationEvents::class.java).eCashNotification(),

        "1001" to EventBus.of(NotificationEvents::class.java).pos1001Notification(),
        "1001" to EventBus.of(NotificationEvents::class.java).pos1001SecondNotification(),
        "1001" to EventBus.of(NotificationEvents::class.java).pos1001ThirdNotification(),
        "1001" to EventBus.of(NotificationEvents::class.java).pos1001FourthNotification(),

        "1003" to EventBus.of(NotificationEvents::class.java).pos1003Notification()
    )

    /**
     * The language observer is registered once, on the main thread, when the object is first used.
     */
    init {
        DeviceStatus.runOnMainThread {
            observeLanguageChange()
        }
    }

    private fun observeLanguageChange() {
        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT")
            .observeForever {
                // 语言切换，重新查询cms数据
                lastQueryTime = 0
                refreshNotificationBar(
                    listOf(
                        "1002",
                        "1003"
                    )
                )
            }
    }

    /**
     * 调用接口，更新通知栏数据
     * @param posCodes 当前需要更新的 position code
     */
    fun refreshNotificationBar(posCodes: List<String>) {
        val time = System.currentTimeMillis()
        // Example: a call at 30 000 ms after one at 0 ms is dropped, while a call at 60 000 ms
        // passes. A lastQueryTime of 0 lets the first call through.
        if (time - lastQueryTime < 60 * 1000L) {
            return
        }
        // The time is stamped before launching, so calls inside the window are rejected even while
        // the first request is still running.
        lastQueryTime = time

        scope.launch(CmsNotificationExceptionHandler()) {
            val resp = CmsService.queryCmsNotificationBar(posCodes)
            // The response version is saved before any channel is dispatched.
            PreferenceFacade.putInt("KEY_NOTIFICATION_VERSION", "", resp.version)
            // A null list becomes empty, which sends Hide to every channel.
            val list = resp.list?.toList() ?: ArrayList()
            // Every channel gets a value, not only the codes in posCodes. A channel whose code has
            // no match in the response receives Hide.
            callbacks.forEach { (pos, callback) ->
                val result = buildNotificationResult(pos, list)
                if (result != null) {
                    callback.dispatchValue(result)
                } else {
                    callback.dispatchValue(CmsNotificationResult.Hide())
                }
            }
        }
    }

    private fun buildNotificationResult(
        pos: String,
        items: List<NotificationBarResp.BarItem>
    ): CmsNotificationResult? {
        // Matching is a substring test on position, so one item can feed several codes. A null
        // position never matches.
        val filtered = items.filter { it.position?.contains(pos) == true }
        val content = StringUtils.joinIterable("; ", null, filtered.map { it.reason ?: "" })
        // If no content results, null is returned and the caller turns it into Hide.
        if (!content.isNullOrEmpty()) {
            return CmsNotificationResult.Show(CmsNotificationModel(content))
        }
        return null
    }

    /**
     * On failure, this logs the error and resets lastQueryTime, so the next refresh is not blocked
     * by the 60-second window.
     */
    private class CmsNotificationExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("get cms notification failed, error = $exception")
            lastQueryTime = 0
        }
    }
}
