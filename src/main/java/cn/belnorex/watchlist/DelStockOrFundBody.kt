/*
 * Deletes watchlist entries inside runner.afterPrevious: it builds one identifier per portfolio
 * item, gets a result on the IO dispatcher, and deletes the entries locally only when that result
 * allows it.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WatchlistService.delStockOrFundBody(
    req: DelStockRequest,
    callback: (success: Boolean) -> Unit,
    onError: (error: Throwable) -> Unit,
) {
    runner.afterPrevious {
        // 删除自选：依次取productId、stockCode，都为空时取空串
        val entries: MutableList<String> = mutableListOf<String>().apply {
            req.portfolio.forEach {
                // Priority is productId, then stockCode, then an empty string, so entries keeps
                // exactly one element per item.
                add(it.productId ?: (it.stockCode ?: ""))
            }
        }

        // 切换到IO线程获取结果
        val version = withContext(Dispatchers.IO) {
            delStockOrFundResult(
               entries, req, callback, onError
           )
        } ?: return@afterPrevious

        if (version.first) {
            modelCase.deleteWatchlistLocal(entries, version.second)
        }
    }
}
