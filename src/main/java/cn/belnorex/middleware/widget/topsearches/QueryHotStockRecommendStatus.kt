/*
 * Fetches the reminder status and stores it. A null status keeps the current value, but that value
 * is still re-assigned and re-emitted.
 */
package cn.belnorex.middleware.widget.topsearches

import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs

internal suspend fun queryHotStockRecommendStatus() {
    val status =
        MarketRepository.getHotStockRecommendStatus().status ?: HotStockReminderManager.mutableStatus.value
    Logs.info("query hot stock reminder, is open = ${status == 2}")
    HotStockReminderManager.mutableStatus.value = status
}
