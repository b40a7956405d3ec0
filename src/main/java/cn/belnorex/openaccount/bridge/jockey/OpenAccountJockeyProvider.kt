/*
 * Exposes the goLC and goOCR jockey actions by handing each payload's request to a single
 * open-account bridge. When the bridge calls back, the result is serialized with JsonUtil, parsed
 * into a JSONObject and used to resolve that same payload.
 */
package cn.belnorex.openaccount.bridge.jockey

import action.JockeyAction
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.provider.BaseJockeyProvider
import cn.belnorex.openaccount.bridge.OpenAccountBridgeProvider
import host.HostContract
import org.json.JSONObject
import payload.JockeyPayloads

/**
 * 开户相关 jockey协议：
 * - goOCR ocr识别
 * - goLC 活体检测
 */
class OpenAccountJockeyProvider(hostContract: HostContract) :
    BaseJockeyProvider(hostContract) {

    /**
     * Built once from the host, and both handlers share it.
     */
    private val openAccountBridge = OpenAccountBridgeProvider(getHost())

    @JockeyAction("goLC")
    fun handleGoLc(payloads: JockeyPayloads){
        Logs.log("start to exec goLC jockey event")
        openAccountBridge.goLcJockey(payloads.request){
            // The payload is resolved only inside the callback, so the caller gets no reply until
            // the bridge invokes it.
            payloads.resolve(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction("goOCR")
    fun handleGoOcr(payloads: JockeyPayloads){
        Logs.log("start to exec goOCR jockey event")
        openAccountBridge.goOcrJockey(payloads.request){
            payloads.resolve(JSONObject(JsonUtil.toJson(it)))
        }
    }

}
