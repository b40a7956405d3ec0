/*
 * Exposes passport functions to web pages through Jockey: each JsMethodAlias method reads a
 * JockeyRequest, delegates to PassportBridgeProvider and replies on that same request. Login works
 * differently. The request is cached, the success or cancel action fills the shared resultJson,
 * and the reply is sent from the ON_RESUME lifecycle callback once the host screen returns to the
 * foreground.
 */
package cn.belnorex.passport.bridge.jockey

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.passport.bridge.PassportBridgeProvider
import crypto.AesUtils
import app.host2.NewsPageHost
import jockey.JockeyBase
import webview.bridge.JsMethodAlias
import org.json.JSONObject
import app.jockey.JockeyRequest

/**jockey 桥接提供器 */
class PassportJockeyProvider(hostContract: NewsPageHost) : JockeyBase(hostContract),
    LifecycleObserver {

    private val bridgeProvider = PassportBridgeProvider(mHostContract)

    //缓存需要返回的要登录的数据
    private var pendingPayloads: JockeyRequest? = null

    /**
     * Reused across logins: fillLoginResult and clearLoginResult overwrite the same four keys, so
     * it holds the result of the most recent login that finished.
     */
    private val resultJson = JSONObject()

    private fun sendResponse(payloads: JockeyRequest, jsonObject: JSONObject) {
        payloads.respond(jsonObject)
    }

    private fun fillLoginResult() = MiddlewareManager.run {
        resultJson.put("uin", userProtocol.getLoginUin())
        resultJson.put("session", userProtocol.getSessionId())
        resultJson.put("cipher", AesUtils.getCipher())
        resultJson.put("isCanceled", "0")
    }

    /**
     * Keeps the same keys as a success, blanked, so the page always sees one shape and tells the
     * cases apart by isCanceled "0" or "1".
     */
    private fun clearLoginResult() {
        resultJson.put("uin", "")
        resultJson.put("session", "")
        resultJson.put("cipher", "")
        resultJson.put("isCanceled", "1")
    }

    //region JsBridge

    @JsMethodAlias("getCurrentClient")
    fun getCurrentClient(payloads: JockeyRequest) {
        payloads.respond(bridgeProvider.getCurrentClientData())
    }

    @JsMethodAlias("getPassport")
    fun getPassport(payloads: JockeyRequest) {
        Logs.wtf("getPassport for Jockey")
        payloads.respond(bridgeProvider.getSessionInfo())
    }

    @JsMethodAlias("getUserBasic")
    fun getUserBasic(payloads: JockeyRequest) {
        Logs.wtf("getUserBasic for Jockey, params = ${payloads.request}")
        val params = payloads.request
        // The reply is sent asynchronously from the callback, not when this method returns.
        bridgeProvider.requestData(params) {
            sendResponse(payloads, it)
        }
    }

    /**
     * Nothing is sent here. A second call before the next resume replaces the cached request, so
     * only the latest caller gets an answer.
     */
    @JsMethodAlias("login")
    fun login(payloads: JockeyRequest) {
        //先缓存需要回调的数据
        pendingPayloads = payloads
        //处理data
        val channel = payloads.request.optString("channel").takeIf { it.isNotEmpty() }
        // optString gives an empty string for a missing key and takeIf maps that to null, so
        // absent and blank parameters reach loginForJockey the same way.
        val utmSource = payloads.request.optString("utmSource").takeIf { it.isNotEmpty() }
        val utmMedium = payloads.request.optString("utmMedium").takeIf { it.isNotEmpty() }
        //正常调用登录流程
        bridgeProvider.loginForJockey(
            channel,
            utmSource,
            utmMedium,
            successAction = { fillLoginResult() },
            cancelAction = { clearLoginResult() }
        )
    }

    @JsMethodAlias("switchClient")
    fun switchClient(payloads: JockeyRequest) {
        // The whole request is passed on, so any reply comes from the bridge provider.
        bridgeProvider.switchClient(payloads)
    }

    //endregion

    //region LifeCycle
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume but replies only while a login request is pending. Clearing it
        // afterwards stops later resumes from answering the same request twice.
        pendingPayloads?.respond(resultJson)
        pendingPayloads = null
    }

    //endregion
}
