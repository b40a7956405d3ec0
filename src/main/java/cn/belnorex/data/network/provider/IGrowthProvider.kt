/*
 * Coupon activity calls for tracking, claiming and customer type, all suspending and wrapped in
 * BaseResponse. Their paths have no leading slash, so Retrofit resolves them against the base
 * URL's path rather than the host root.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.market.CouponBurialPointRequest
import cn.belnorex.data.network.entity.market.CouponClaimRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IGrowthProvider {

    /**
     * 埋点上报
     */
    @POST("api/zero-biz-growth/open/activity/mkt_coupon/burial_point")
    suspend fun burialPoint(@Body request: CouponBurialPointRequest): BaseResponse<Any>

    /**
     * 领券
     */
    @POST("api/zero-biz-growth/open/activity/mkt_coupon/claim")
    suspend fun claimCoupon(@Body request: CouponClaimRequest): BaseResponse<Any>

    /**
     * 获取活动券用户类型
     */
    @GET("api/zero-biz-growth/open/activity/mkt_coupon/get_cust_type")
    suspend fun getCustomType(@Query("marketType") marketType: Int): BaseResponse<Int>
}
