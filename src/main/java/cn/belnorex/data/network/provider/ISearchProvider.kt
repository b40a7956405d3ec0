/*
 * Declares one suspend brand search. A caller passing only keyword sends rows=999 and
 * omitHeader=true from the default arguments.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.search.BrandSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ISearchProvider {

    //品牌商智能搜索
    @GET("/solr/brand/v1/smartBox")
    suspend fun searchBrand(
        @Query("kw") keyword: String,
        @Query("rows") rows: Int = 999,
        @Query("omitHeader") omitHeader: Boolean = true
    ): BrandSearchResponse

}
