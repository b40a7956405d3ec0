/*
 * Fetches the coupon type list from the market provider and logs the start, success or failure;
 * any failure is logged and then rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.CouponsReq
import cn.belnorex.data.network.entity.stock.CouponsResponse
import cn.belnorex.logger.Logs

private suspend fun queryCoupons(req: CouponsReq): List<CouponsResponse.CouponsTypeResponse> = runCatching {
    Logs.wtf("start to query coupons")
    // If the result is null, !! throws a NullPointerException, which is logged and rethrown like
    // any other failure.
    NetProviderService.marketProvider.queryCoupons(req).mapStrictSuccess()!!
}.onSuccess {
    Logs.wtf("query coupons success")
}.onFailure {
    Logs.error("query coupons failed, error = $it")
}.getOrThrow()
