/*
 * Builds a cold flow that fetches and emits one maintenance value each time it is collected.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.cms.CmsNotificationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getMaintenanceFlowCall(): Flow<CmsNotificationResponse.Data> = flow {
    emitMaintenance()
}
