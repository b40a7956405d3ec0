/*
 * Declares the watchlist (portfolio) endpoints for Retrofit: each suspend function POSTs its
 * request object as the body and returns the decoded reply once the coroutine resumes. Tab (group)
 * operations and stock operations share one route prefix. Most calls return BaseResponse wrapping
 * the full list of Group, so a caller can replace its local watchlist with the reply after any
 * change.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.watchlist.AddTabResponse
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeletePortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateStockOrderRequest
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockRequest
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockRequest
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequest

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

interface IPortfolioProvider {

    /**
     * Unlike the stock calls, adding a tab returns AddTabResponse.Data rather than the group list,
     * so callers must refresh groups separately if they need them.
     */
    @POST(OPTION_TAB_ADD)
    suspend fun addTab(@Body body: AddGroupRequest): BaseResponse<AddTabResponse.Data>

    @POST(DEL_GROUP)
    suspend fun deleteTab(@Body body: DeleteGroupRequest): BaseResponse<ArrayList<Group>>

    /**
     * Both tab updates declare BaseResponse<Any>, so the payload stays untyped and only the
     * wrapper's own fields are usable.
     */
    @POST(UPDATE_GROUP)
    suspend fun updateTab(@Body body: UpdateGroupRequest): BaseResponse<Any>

    @POST(UPDATE_GROUP_ORDER)
    suspend fun updateTabOrder(@Body body: UpdateGroupOrderRequest): BaseResponse<Any>

    @POST(GET_ALL_OPTION_STOCK)
    suspend fun getAllOptionGroup(@Body body: WatchsGroupsRequest):
            BaseResponse<ArrayList<Group>>

    @POST(OPTION_STOCK_ADD)
    suspend fun addStockOrFund(@Body body: AddPortfolioRequest):
            BaseResponse<ArrayList<Group>>

    @POST(DEL_STOCK)
    suspend fun deleteStockOrFund(@Body body: DeletePortfolioRequest):
            BaseResponse<ArrayList<Group>>

    /**
     * Despite its name, this posts to UPDATE_STOCK_ORDER, so it reorders stocks within groups.
     */
    @POST(UPDATE_STOCK_ORDER)
    suspend fun uploadWatchlist(@Body body: UpdateStockOrderRequest):
            BaseResponse<ArrayList<Group>>

    @POST(TOP_STOCK)
    suspend fun topStock(@Body body: ZeroTopStockRequest): BaseResponse<ArrayList<Group>>

    @POST(OPTION_STOCK_FOLLOW)
    suspend fun optionStockFollow(@Body body: ZeroSpecialFocusStockRequest):
            BaseResponse<ArrayList<Group>>

    companion object {

        // The trailing slash lets each constant append a bare segment. The leading slash makes
        // Retrofit resolve these paths from the host root, dropping any path on the base URL.
        const val API_PORTFOLIO_ROUTE = "/api/zero-biz-cms/open/ptf_sn_api/"

        const val TOP_STOCK = "${API_PORTFOLIO_ROUTE}top_stock"

        const val OPTION_STOCK_ADD = "${API_PORTFOLIO_ROUTE}option_stock_add"

        const val OPTION_STOCK_FOLLOW = "${API_PORTFOLIO_ROUTE}option_stock_follow"

        const val DEL_STOCK = "${API_PORTFOLIO_ROUTE}del_stock"

        const val OPTION_TAB_ADD = "${API_PORTFOLIO_ROUTE}option_tab_add"

        const val DEL_GROUP = "${API_PORTFOLIO_ROUTE}del_group"

        const val UPDATE_GROUP = "${API_PORTFOLIO_ROUTE}update_group"

        // This segment is camelCase, unlike the others, and must match the server path exactly.
        const val GET_ALL_OPTION_STOCK = "${API_PORTFOLIO_ROUTE}getAllOptionStocks"

        const val UPDATE_STOCK_ORDER = "${API_PORTFOLIO_ROUTE}update_stock_order"

        const val UPDATE_GROUP_ORDER = "${API_PORTFOLIO_ROUTE}update_group_order"
    }
}
