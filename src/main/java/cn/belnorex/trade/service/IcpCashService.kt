/*
 * Wraps the order-list and summary queries of CashRepository as suspend calls, each run on the
 * Default dispatcher, and returns the response data directly; any exception from the repository
 * reaches the calling coroutine.
 */
package cn.belnorex.trade.service

import cn.belnorex.data.network.entity.trade.IcpOrderListRequest
import cn.belnorex.data.network.entity.trade.IcpOrderListResponse
import cn.belnorex.data.network.entity.trade.IcpSummaryRequest
import cn.belnorex.data.network.entity.trade.IcpSummaryResponse
import cn.belnorex.data.network.repository.CashRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IcpCashService {

    suspend fun queryIcpOrderList(request: IcpOrderListRequest): IcpOrderListResponse.Data {
        return withContext(Dispatchers.Default) { CashRepository.queryIcpOrderList(request) }
    }

    suspend fun queryIcpSummary(request: IcpSummaryRequest): IcpSummaryResponse.Data {
        return withContext(Dispatchers.Default) { CashRepository.queryIcpSummary(request) }
    }
}
