/*
 * One suspending POST that sends a free-form map as the search body; @JvmSuppressWildcards avoids
 * a wildcard type.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.search.FundSearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface IFundSearchProvider {

    @POST("/v1/f360/find_funds")
    suspend fun searchFund(@Body request: Map<String, @JvmSuppressWildcards Any>): FundSearchResponse
}
