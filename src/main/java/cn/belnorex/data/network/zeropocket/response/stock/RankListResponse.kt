/*
 * Ranking list response wrapping a nullable ArrayList of StockData, so callers must handle null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import java.util.ArrayList

data class RankListResponse(
    val quoteDataList: ArrayList<StockData>?
)
