/*
 * Wraps three growth-service calls (a burial-point report, a coupon claim and a customer-type
 * query) in one pattern: each switches to the IO dispatcher, calls
 * InterfaceProviderService.growthProvider, passes the response through mapStrictSuccess, logs the
 * outcome and rethrows any failure to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.CouponBurialPointRequest
import cn.belnorex.data.network.entity.market.CouponClaimRequest
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GrowthRepository {

    /**
     * 坑位点击埋点
     * @param type 埋点类型
     */
    public suspend fun burialPoint(type: Int) {
        // Runs the network call on Dispatchers.IO so callers can invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            // runCatching captures any failure only so it can be logged; getOrThrow then rethrows
            // it, so callers must still handle the exception.
            kotlin.runCatching {
                Logs.wtf("start burial point")
                InterfaceProviderService.growthProvider.burialPoint(
                    CouponBurialPointRequest(type)
                ).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("burial point success")
            }.onFailure {
                Logs.error("burial point failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * 领取券
     * @param custType 客户类型
     */
    public suspend fun claimCoupon(custType: Int) {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                Logs.wtf("start claim coupon")
                InterfaceProviderService.growthProvider.claimCoupon(
                    CouponClaimRequest(custType)
                ).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("claim coupon success")
            }.onFailure {
                Logs.error("claim coupon failed, error = $it")
            }.getOrThrow()
        }
    }

    /**
     * 查询客户类型
     * @param marketType 市场类型
     */
    public suspend fun getCustomType(marketType: Int): Int {
        // The Int returned here is whatever mapStrictSuccess yields from the getCustomType
        // response.
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                Logs.wtf("start query cust type")
                InterfaceProviderService.growthProvider.getCustomType(
                    marketType
                ).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("query cust type success")
            }.onFailure {
                Logs.error("query cust type failed, error = $it")
            }.getOrThrow()
        }
    }
}
