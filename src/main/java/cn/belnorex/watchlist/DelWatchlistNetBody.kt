/*
 * Runs the network side of a watchlist deletion. It calls the market repository, queues
 * callback(true) for the main thread, and launches a child coroutine that deletes the items' stock
 * reminders. It then maps the response into local storage. The callback does not wait for the
 * reminder cleanup or the local update.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import android.text.TextUtils
import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindParams
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.utils.android.DeviceStatus
import cn.belnorex.watchlist.helper.WatchlistResponseMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.delWatchlistNetBody(
    service: WatchlistService,
    req: DelStockRequest,
    callback: (success: Boolean) -> Unit,
) {
    // 删除自选 - 网络更新数据
    val response = MarketRepository.delStockOrFund(req)

    // 更新UI
    DeviceStatus.runOnMainThread {
        callback(true)
    }

    launch {
        // Failures are swallowed here, but the first failing item skips the reminders of all items
        // after it.
        runCatching {
            req.portfolio.forEach {
                // Uses stockCode when it is non-empty and productId otherwise, which is the
                // reverse of the priority used in delStockOrFundBody.
                val code = if (TextUtils.isEmpty(it.stockCode)) (it.productId
                    ?: "") else (it.stockCode ?: "")
                val requestCode = StockRemindRequest()
                requestCode.params = StockRemindParams(code)
                StockRepository.deleteStockRemind(requestCode)
            }
        }
    }


    val convert = WatchlistResponseMapper.convert(response)
    AnalyticsTracker.updateVersion(convert.version)

    // 完成本地数据更新
    service.modelCase.updateStockList(convert, 2)
}
