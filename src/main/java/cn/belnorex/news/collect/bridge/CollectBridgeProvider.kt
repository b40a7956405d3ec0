/*
 * Answers bridge requests that ask whether a news item is in the signed-in user's collection, and
 * requests that change that collection. Both entry points check login first and reply with failure
 * right away when the user is logged out. Otherwise they launch a coroutine on the host activity's
 * lifecycle scope and call CollectedNewsService from it. Each launch carries an exception handler
 * that holds the same response object or callback, so a thrown error still produces a failure
 * reply. Change attempts are also broadcast as a NewsActionEvent on the DetailSource detail
 * channel before the callback runs.
 */
package cn.belnorex.news.collect.bridge

import androidx.lifecycle.lifecycleScope
import app.data.source.DetailSource
import eventbus.EventBus
import app.host.HostContract
import app.host.activityHolder
import app.jockey.JockeyRequest
import app.messenger.NewsActionEvent
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteItemReq
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.news.service.CollectedNewsService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject

class CollectBridgeProvider(private val hostContract: HostContract) {

    /**
     * Replies through payloads.respond with a JSON object whose result and isCollected fields are
     * the ints 1 or 0. A result of 0 means the check did not complete, and isCollected is then
     * also 0.
     */
    fun checkCollectedNewsStatus(payloads: JockeyRequest) {
        val newsId = payloads.data.optString("newsID", "")
        val source = payloads.data.optString("source", "")
        Logs.warn("checkCollectedNewsStatus for Jockey, newsId = $newsId")
        val checkResult = JSONObject()

        // A logged-out user gets result 0 without any service call being made.
        val isLogin = MiddlewareManager.userProtocol.isLoggedIn()
        if (!isLogin) {
            Logs.wtf("failed to checkCollectedNewsStatus for Jockey, newsId = $newsId, the user isLogin = $isLogin")
            checkResult.put("result", 0)
            checkResult.put("isCollected", 0)
            payloads.respond(checkResult)
            return
        }

        // If the coroutine throws, CheckStatusExceptionHandler fills the same checkResult with
        // zeros and responds instead.
        hostContract.activityHolder.getHostActivity().lifecycleScope.launch(CheckStatusExceptionHandler(newsId, checkResult, payloads)) {
            val isCollected = CollectedNewsService.isNewsCollected(newsId)
            Logs.warn("checkCollectedNewsStatus for Jockey success, newsId = $newsId, isCollected = $isCollected")
            checkResult.put("result", 1)
            checkResult.put("isCollected", if (isCollected) 1 else 0)
            payloads.respond(checkResult)
        }
    }

    /**
     * The callback gets true only when the service call reports success. Logged-out users, an
     * unknown action or a thrown exception all give false.
     */
    fun modifyCollectedNewsStatus(jsonObject: JSONObject, callback: (Boolean) -> Unit) {
        val action = jsonObject.optString("action", "")
        val newsId = jsonObject.optString("newsID", "")
        val source = jsonObject.optString("source", "")
        Logs.warn("modifyCollectedNewsStatus for bridge, action = $action, newsId = $newsId")

        val isLogin = MiddlewareManager.userProtocol.isLoggedIn()
        if (!isLogin) {
            Logs.wtf("failed to modifyCollectedNewsStatus for bridge, action = $action, newsId = $newsId, the user isLogin = $isLogin")
            callback.invoke(false)
            return
        }

        hostContract.activityHolder.getHostActivity().lifecycleScope.launch(ModifyStatusExceptionHandler(action, newsId, callback)) {
            // The user is reloaded before the collection service is called.
            MiddlewareManager.userProtocol.reloadUser()

            val changeResult: Boolean
            // "add" calls deleteCollectedNews with the flag true, and "delete" calls
            // removeCollectedNews with the flag false. Any other action, for example "toggle",
            // skips the service and yields false.
            when (action) {
                "add" -> {
                    changeResult = CollectedNewsService.deleteCollectedNews(CollectInfoNewsDeleteRequest().apply {
                        params = CollectInfoNewsDeleteItemReq(newsId, true)
                    })
                }
                "delete" -> {
                    changeResult = CollectedNewsService.removeCollectedNews(CollectInfoNewsDeleteRequest().apply {
                        params = CollectInfoNewsDeleteItemReq(newsId, false)
                    })
                }
                else -> {
                    Logs.wtf("failed to modifyCollectedNewsStatus for bridge, action is not match, action = $action, newsId = $newsId")
                    changeResult = false
                }
            }

            // Dispatched for every action that reaches this point, including unmatched ones and
            // failed calls, so listeners receive changeResult false as well.
            EventBus.channel(DetailSource::class.java).detail.dispatchValue(NewsActionEvent(action, newsId, source, changeResult))
            Logs.warn("modifyCollectedNewsStatus for bridge finished, action = $action, newsId = $newsId, changeResult = $changeResult")
            callback.invoke(changeResult)
        }
    }

    /**
     * Attached as a coroutine context element under the CoroutineExceptionHandler key, so
     * exceptions left uncaught by the launched block are routed here.
     */
    class CheckStatusExceptionHandler(
        private val newsId: String,
        private val checkResult: JSONObject,
        private val payloads: JockeyRequest
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("checkCollectedNewsStatus for Jockey failed, newsId = $newsId, the error = $exception")
            checkResult.put("result", 0)
            checkResult.put("isCollected", 0)
            payloads.respond(checkResult)
        }
    }

    /**
     * On an exception it passes false to the caller's callback.
     */
    class ModifyStatusExceptionHandler(private val action: String, private val newsId: String, private val callback: (Boolean) -> Unit
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("modifyCollectedNewsStatus for bridge failed, action = $action, newsId = $newsId, the error = $exception")
            callback.invoke(false)
        }
    }

}
