/*
 * Connects the page's share-related Jockey actions to a ShareBridgeProvider built from the host
 * contract. shareContent replies to the request with its result. showSharePanel instead reports
 * item clicks as host events.
 */
package cn.belnorex.middleware.bridge.jockey.provider

import annotation.JockeyAction
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.ShareBridgeProvider
import host.HostContract
import org.json.JSONObject
import payload.JockeyPayloads

public class ShareJockeyProvider(hostContract: HostContract) : BaseJockeyProvider(hostContract) {

    private val bridgeProvider: ShareBridgeProvider = ShareBridgeProvider(hostContract())

    @JockeyAction(
        "shareContent"
    )
    public fun handleShareContent(payloads: JockeyPayloads) {
        Logs.info("start to exec shareContent jockey event")
        // Each outcome callback replies with a one-key object whose "result" value is "success",
        // "fail" or "cancel".
        bridgeProvider.share(payloads.request,
            onSharedSuccess = {
                payloads.respond(JSONObject(JsonUtil.toJson(mapOf("" + "" + "result" to "success"))))
            },
            onShareFailed = {
                payloads.respond(JSONObject(JsonUtil.toJson(mapOf("" + "" + "result" to "fail"))))
            },
            onShareCancel = {
                payloads.respond(JSONObject(JsonUtil.toJson(mapOf("" + "" + "result" to "cancel"))))
            })
    }

    @JockeyAction(
        "showSharePanel"
    )
    public fun handleShowSharePanel(payloads: JockeyPayloads) {
        Logs.info("start to exec showSharePanel jockey event")
        // This handler sends no reply to the request. Each panel item click emits a
        // "sharePanelClick" host event whose payload holds the clicked value under "platform".
        bridgeProvider.showSharePanel(payloads.request, onItemClick = {
            hostContract().emit("sharePanelClick", JSONObject().apply {
                put("platform", it)
            })
        })
    }
}
