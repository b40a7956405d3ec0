/*
 * Declares the ad-info POST twice, sending the same AdInfosRequest body, once with a Save-To-Cache
 * header and once with a Request-From-Cache header.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.om.AdInfosRequest
import cn.belnorex.data.network.entity.om.AdInfosResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IOmProvider {

    //获取App广告信息
    @POST("/api/zero-biz-cms/open/wt/common_api/find_ad_link")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryAdInfos(@Body request: AdInfosRequest): AdInfosResponse

    //获取App广告信息
    @POST("api/zero-biz-cms/open/wt/common_api/find_ad_link")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryAdInfosFromCache(@Body request: AdInfosRequest): AdInfosResponse

}
