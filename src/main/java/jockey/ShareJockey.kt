/*
 * Forwards H5 share requests to a ShareBridge built from the page host. shareContent answers with
 * a result of success, fail or cancel, depending on which of its three callbacks the bridge
 * invokes. showSharePanel hands the request over and sends no reply.
 */
package jockey

import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.ShareBridge
import org.json.JSONObject
import webview.bridge.JsMethodAlias

// 分享相关的 Jockey 接口

class ShareJockey(hostContract: NewsPageHost) : JockeyBase(hostContract) {
    private val shareProvider = ShareBridge(mHostContract)

    @JsMethodAlias("shareContent")
    fun handleShareContent(payloads: JockeyRequest) {
        Logs.warn("start to exec shareContent jockey event")

        // The lambdas are positional: the first replies success, the second fail and the third
        // cancel, each as a one-key map serialized by JsonUtils.
        shareProvider.showShareDialog(payloads.request, {
            payloads.respond(JSONObject(JsonUtils.toJson(mapOf("result" to "success"))))
        }, {
            payloads.respond(JSONObject(JsonUtils.toJson(mapOf("result" to "fail"))))
        }, {
            payloads.respond(JSONObject(JsonUtils.toJson(mapOf("result" to "cancel"))))
        })
    }

    @JsMethodAlias("showSharePanel")
    fun handleShowSharePanel(payloads: JockeyRequest) {
        Logs.warn("start to exec showSharePanel jockey event")
        shareProvider.handleShare(payloads.request)
    }
}
