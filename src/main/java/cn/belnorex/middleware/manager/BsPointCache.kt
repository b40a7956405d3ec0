/*
 * Keeps buy/sell point lists in memory per asset and chart type. Reads return null unless the user
 * is logged in and the KEY_BS_POINT_ON preference, default true, is on. Writes are not gated, so
 * data stored while the switch is off shows once it is on again.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import app.prefs.PreferenceFacade
import java.util.concurrent.ConcurrentHashMap

class BsPointCache {
    /**每个资产对应的买卖点信息*/
    private val bsPointCache = ConcurrentHashMap<String, List<TradeBSPointInfoResp.Data>>()
    /**
     * The two values are joined with an underscore, e.g. asset A1 and graph type 2 give A1_2.
     */
    fun buildCacheKey(assetId: String, graphType: Int): String {
        return assetId + "_" + graphType
    }

    fun getBsPoints(assetId: String, graphType: Int): List<TradeBSPointInfoResp.Data>? {
        if (MiddlewareManager.userProtocol.isLoggedIn()
            && PreferenceFacade.helper.getBoolean2("KEY_BS_POINT_ON", "", true)
        ) {
            return bsPointCache[buildCacheKey(assetId, graphType)]
        }
        return null
    }

    fun putBsPoints(assetId: String, graphType: Int, newData: List<TradeBSPointInfoResp.Data>): List<TradeBSPointInfoResp.Data> {
        val cacheKey = buildCacheKey(assetId, graphType)
        bsPointCache[cacheKey] = newData
        return newData
    }
}
