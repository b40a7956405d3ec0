/*
 * Declares one suspend GET for more tick-by-tick trade detail, with its query built entirely from
 * the caller's map.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.stock.TradeDetailMoreResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IStockProvider {


    //获取股票逐笔成交更多数据
    @GET("/app/v3/quote/user/query/tradedetailmorebytime")
    suspend fun getTradeDetailMore(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): TradeDetailMoreResponse

}
