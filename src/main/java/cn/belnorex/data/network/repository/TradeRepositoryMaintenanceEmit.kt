/*
 * Emits the maintenance data fetched by TradeRepository.getMaintenance into the collector, once
 * per call.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.cms.CmsNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CmsNotificationResponse.Data>.emitMaintenance() {
    emit(TradeRepository.getMaintenance())
}
