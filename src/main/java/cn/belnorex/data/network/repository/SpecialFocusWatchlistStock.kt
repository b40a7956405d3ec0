/*
 * Sends a special-focus follow operation for watchlist assets to the portfolio provider and
 * returns the resulting groups. Any failure is logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockRequest
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.logger.Logs

suspend fun specialFocusWatchlistStock(req: SpecialFocusStockRequest): ArrayList<Group> {
    return try {
        Logs.wtf("start to query market hk quote")
        // Only assetIds and operateType are copied from the caller's request into a new
        // ZeroSpecialFocusStockParams. The reply is then unwrapped with mapStrictSuccess into an
        // ArrayList of Group.
        val result = InterfaceProviderService.portfolioProvider.optionStockFollow(ZeroSpecialFocusStockRequest().also {
            it.params = ZeroSpecialFocusStockParams(req.assetIds, req.operateType)
        }).mapStrictSuccess()
        Logs.wtf("query market hk quote success")
        result
    } catch (e: Throwable) {
        Logs.error("query market hk quote failed, error = $e")
        throw e
    }
}
