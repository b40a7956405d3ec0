/*
 * Fetches BS point records for an asset and chart type from TradeRepository. It keeps them in a
 * per-instance BsPointCache keyed by asset id and graph type. getBSPoints only reads that cache,
 * while getTradeBSPoint queries the server and stores non-empty results when asked to.
 */
package cn.belnorex.stock.helper

import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.manager.BsPointCache
import cn.belnorex.middleware.manager.MiddlewareManager
import app.prefs.PreferenceFacade

class StockBSPointDelegate {

    companion object {
        private fun createCache(): BsPointCache {
            return BsPointCache()
        }
    }

    /**
     * The cache is created on first access, so an instance that never touches it allocates none.
     */
    private val cacheDelegate = lazy {
        createCache()
    }

    private val cache: BsPointCache by cacheDelegate

    fun getBSPoints(assetId: String, graphType: Int): List<TradeBSPointInfoResp.Data>? =
        cache.getBsPoints(assetId, graphType)

    suspend fun getTradeBSPoint(
        assetId: String,
        startMillis: Long,
        endMillis: Long,
        graphType: Int,
        isUpdateCache: Boolean
    ): List<TradeBSPointInfoResp.Data>? {
        val pr = MiddlewareManager

        // Returns null without sending a request unless three conditions hold: the user is logged
        // in, has an opened account, and the KEY_BS_POINT_ON preference is true (it defaults to
        // true).
        if (!pr.userProtocol.isLoggedIn() || !pr.userProtocol.isOpenAccount() || !PreferenceFacade.readBoolean(
                "KEY_BS_POINT_ON",
                "",
                true
            )
        ) {
            return null
        }
        // Both millisecond bounds are formatted with the yyyyMMdd pattern, so only the day reaches
        // the request.
        val start = DateUtils.normalizeDateString(startMillis, "yyyyMMdd")
        val end = DateUtils.normalizeDateString(endMillis, "yyyyMMdd")
        val request = TradeBSPointInfoRequest(
            pr.userProtocol.getAccount(),
            assetId,
            start,
            end,
            ChartStyleHelper.getGraphTimeUnit(graphType),
            "0"
        )
        val points = TradeRepository.tradeBSPointInfo(request)
        // A null or empty response is still returned to the caller, but it leaves any existing
        // cache entry for this asset and graph type untouched.
        if (isUpdateCache) {
            points?.let {
                if (it.isNullOrEmpty()) {

                } else {
                    cache.putBsPoints(assetId, graphType, it)
                }
            }
        }

        return points
    }
}
