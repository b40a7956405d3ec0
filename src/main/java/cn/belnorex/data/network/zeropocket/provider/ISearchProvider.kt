/*
 * Declares a single Retrofit suspend call that POSTs a BaseRequest of search parameters and
 * decodes the stock search reply directly, with no BaseResponse wrapper.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.search.SearchStockParams
import cn.belnorex.data.network.zeropocket.response.search.StockSearchResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ISearchProvider {
    @POST(API_SEARCH_STOCK)
    suspend fun searchStock(@Body req: BaseRequest<SearchStockParams>): StockSearchResponse

    companion object {
        /**
         * The leading slash resolves this path from the base URL's host root.
         */
        private const val API_SEARCH_STOCK = "/api/zero-search/open/assetInfo/search_stk_cct"
    }
}
