/*
 * Sends the new status through MarketRepository, then stores it locally. The store happens only
 * after the request returns, so a thrown error leaves the old value in place.
 */
package cn.belnorex.middleware.widget.topsearches

import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusReq
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs

internal suspend fun updateHotStockRecommendStatus(status: Int) {
    MarketRepository.updateHotStockRecommendStatus(
        HotStockRecommendSwitchStatusReq(status)
    )
    Logs.info("update hot stock reminder, is open = ${status == 2}")
    HotStockReminderManager.mutableStatus.value = status
}
