/*
 * Returns the service's subscription detail for the request as is, and any failure passes to the
 * calling coroutine.
 */
package cn.belnorex.stock.newstock.business

import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.stock.newstock.service.IpoApplyService

/**
 * 申购信息
 */
suspend fun fetchGotoApplyDetail(
        gotoApplySubRequest: GotoApplySubRequest
): GotoApplyDetail {
    return IpoApplyService.gotoApplySub(gotoApplySubRequest)
}
