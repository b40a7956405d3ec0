/*
 * Handles news-collection requests carried by a JockeyRequest. Checking and changing collected
 * status go to a CollectBridgeProvider built from the host contract. setFavoriteStatus instead
 * updates the favorite check on the hosting activity.
 */
package app.news.jockey

import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import cn.belnorex.news.collect.bridge.CollectBridgeProvider
import cn.belnorex.news.module.jockey.NewsJockeyActivity
import jockey.JockeyBase
import org.json.JSONObject
import webview.bridge.JsMethodAlias

/**
 * 资讯收藏相关
 */
class NewsCollectJockey(hostContract: NewsPageHost) : JockeyBase(hostContract) {

    private val bridge = CollectBridgeProvider(mHostContract)

    /**
     * 检查收藏状态
     */
    @JsMethodAlias("checkCollectedNewsStatus")
    fun checkCollectedNewsStatus(payloads: JockeyRequest) = bridge.checkCollectedNewsStatus(payloads)

    /**
     * 收藏/取消收藏
     */
    @JsMethodAlias("modifyCollectedNewsStatus")
    fun modifyCollectedNewsStatus(payloads: JockeyRequest) = bridge.modifyCollectedNewsStatus(payloads.request) {
        // The bridge reports a Boolean, and respondWithResult answers the request with it as 1 or
        // 0.
        respondWithResult(payloads, it)
    }

    /**
     * 设置收藏状态
     */
    @JsMethodAlias("setFavoriteStatus")
    fun setFavoriteStatus(payloads: JockeyRequest) {
        // optBoolean yields false when isFavorite is absent or is not a boolean.
        val isFavorite = payloads.request.optBoolean("isFavorite")
        val activity = mHostContract.getActivityHolder()?.getActivity()
        // With no holder, or with an activity of another type, nothing changes and no response is
        // sent.
        if (activity is NewsJockeyActivity) {
            activity.setFavoriteChecked(isFavorite)
        }
    }

    private fun respondWithResult(payloads: JockeyRequest, result: Boolean) {
        val response = JSONObject()
        response.put("result", if (result) 1 else 0)
        payloads.respond(response)
    }
}
