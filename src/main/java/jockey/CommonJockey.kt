/*
 * Routes general H5 bridge calls to one CommonBridgeProvider built from the page host. Each
 * handler logs a start line and calls the provider. When the provider yields a result, the handler
 * wraps it in a JSONObject and sends it back through the request's respond. Log verification, app
 * info and domain answers are sent synchronously, risk confirmation and location answer later
 * through callbacks, and log printing and URL opening send no reply.
 */
package jockey

import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.CommonBridgeProvider
import org.json.JSONObject
import webview.bridge.JsMethodAlias

// JS 与 Native 交互的通用 bridge
class CommonJockey(hostContract: NewsPageHost) : JockeyBase(hostContract) {

    /**
     * Created at construction, after JockeyBase has already set mHostContract, and shared by every
     * handler in this class.
     */
    private val bridgeProvider = CommonBridgeProvider(mHostContract)

    @JsMethodAlias("appEvent")
    fun handleAppEvent(payloads: JockeyRequest) {
        Logs.warn("start to app event")

        // The verifyLog result goes straight into JSONObject's constructor and is sent as the
        // reply.
        val resp = bridgeProvider.verifyLog(payloads.request)
        payloads.respond(JSONObject(resp))

        Logs.warn("exec app event jockey event finished")
    }

    @JsMethodAlias("appLog")
    // 用来打 H5 传来的日志
    fun handleAppLog(payloads: JockeyRequest) {
        Logs.warn("start to exec appLog jockey event")

        bridgeProvider.printLog(payloads.request, "JSBridge Log")

        Logs.warn("exec appLog jockey event finished")
    }

    @JsMethodAlias("confirmRisk")
    fun handleConfirmRisk(payloads: JockeyRequest) {
        Logs.warn("start to exec confirmRisk jockey event")

        // The reply is sent from the callback, so the finished log below is written when
        // confirmRisk returns and may come before the reply.
        bridgeProvider.confirmRisk { resp ->
            payloads.respond(JSONObject(JsonUtils.toJson(resp)))
        }

        Logs.warn("exec confirmRisk jockey event finished")
    }

    @JsMethodAlias("getAppInfo")
    // 获取 App 相关信息
    fun handleGetAppInfo(payloads: JockeyRequest) {
        Logs.warn("start to exec getAppInfo jockey event")

        val resp = bridgeProvider.getAppInfo()
        payloads.respond(JSONObject(JsonUtils.toJson(resp)))

        Logs.warn("exec getAppInfo jockey event finished")
    }

    @JsMethodAlias("getLocation")
    // 获取位置信息
    fun handleGetLocation(payloads: JockeyRequest) {
        Logs.warn("start to app location")

        // Here the finished log sits inside the callback, so it marks the moment the location
        // reply is sent.
        bridgeProvider.getAppLocation(mHostContract) { resp ->
            payloads.respond(JSONObject(resp))
            Logs.warn("exec app location jockey event finished")
        }
    }

    @JsMethodAlias("getCurrentAP")
    // 获取当前网络域名信息
    fun handleGetCurrentAp(payloads: JockeyRequest) {
        Logs.warn("start to exec getCurrentAP jockey event")

        val resp = bridgeProvider.getNetDomain()
        payloads.respond(JSONObject(JsonUtils.toJson(resp)))

        Logs.warn("exec getCurrentAP jockey event finished")
    }

    @JsMethodAlias("jumpWithPrivateURL")
    fun handleJumpWithPrivateUrl(payloads: JockeyRequest) {
        Logs.warn("start to exec jumpWithPrivateURL jockey event")

        // No reply is sent; the whole request is handed to openUrl.
        bridgeProvider.openUrl(payloads.request)

        Logs.warn("exec jumpWithPrivateURL jockey event finished")
    }
}
