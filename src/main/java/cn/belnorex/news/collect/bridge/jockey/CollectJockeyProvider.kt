/*
 * Exposes news-collection actions to the Jockey bridge. Each annotated method receives its
 * JockeyPayloads and delegates to a CollectBridgeProvider built from the same host contract.
 */
package cn.belnorex.news.collect.bridge.jockey

import cn.belnorex.middleware.bridge.jockey.provider.BaseJockeyProvider
import cn.belnorex.news.collect.bridge.CollectBridgeProvider
import host.HostContract
import jockey.JockeyAction
import org.json.JSONException
import org.json.JSONObject
import payload.JockeyPayloads

class CollectJockeyProvider(
    hostContract: HostContract
) : BaseJockeyProvider(hostContract) {

    /**
     * 内部桥接提供者，处理具体逻辑
     */
    private val bridgeProvider = CollectBridgeProvider(getHostContract())

    /**
     * 检测资讯收藏状态
     */
    @JockeyAction("checkCollectedNewsStatus")
    @Throws(JSONException::class)
    fun checkCollectedNewsStatus(payloads: JockeyPayloads) {
        // Only the request is passed on, and this method sends no response itself.
        bridgeProvider.checkCollectedNewsStatus(payloads.request)
    }

    /**
     * 收藏/取消收藏
     */
    @JockeyAction("modifyCollectedNewsStatus")
    fun modifyCollectedNewsStatus(payloads: JockeyPayloads) {
        // The completion flag is answered as a JSON object whose result is 1 for true and 0 for
        // false.
        bridgeProvider.modifyCollectedNewsStatus(payloads.request) { isOk ->
            val data = JSONObject().apply {
                put("result", if (isOk) 1 else 0)
            }
            payloads.sendResponse(data)
        }
    }
}
