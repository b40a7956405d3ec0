/*
 * Exposes two JS bridge calls to a web page, goLC and goOCR. Each passes the request payload to an
 * OpenAccountBridgeProvider, and in the callback it serialises the response to JSON and replies
 * through the same JockeyRequest.
 */
package app.jockey2

import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import cn.belnorex.openaccount.bridge.OpenAccountBridgeProvider
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.bridge.GoLcJockeyEntity
import cn.belnorex.data.bridge.GoOcrJockeyEntity
import cn.belnorex.logger.Logs
import jockey.JockeyBase
import org.json.JSONObject
import webview.bridge.JsMethodAlias

class GoJockeyHandler(
    hostContract: NewsPageHost
) : JockeyBase(hostContract) {

    /**
     * Built from the host contract held by JockeyBase.
     */
    private val requester = OpenAccountBridgeProvider(this.mHostContract)

    fun onGoLcResponse(req: JockeyRequest, response: GoLcJockeyEntity.Resp) {
        // The response goes to a JSON string with JsonUtils and is then parsed into a JSONObject,
        // because respond takes a JSONObject.
        req.respond(JSONObject(JsonUtils.toJson(response)))
    }

    fun onGoOcrResponse(req: JockeyRequest, response: GoOcrJockeyEntity.Resp) {
        req.respond(JSONObject(JsonUtils.toJson(response)))
    }

    @JsMethodAlias("goLC")
    fun handleGoLc(payloads: JockeyRequest) {
        Logs.wtf("start to exec goLC jockey event")
        requester._goLC(payloads.request) { response ->
            onGoLcResponse(payloads, response)
        }
    }

    @JsMethodAlias("goOCR")
    fun handleGoOcr(payloads: JockeyRequest) {
        Logs.wtf("start to exec goOCR jockey event")
        requester._goOCR(payloads.request) { response ->
            onGoOcrResponse(payloads, response)
        }
    }

}
