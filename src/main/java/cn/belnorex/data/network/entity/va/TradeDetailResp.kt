/*
 * Pairs a nullable trade list with a required, non-null previous close.
 */
package cn.belnorex.data.network.entity.va

data class TradeDetailResp(
    val data: ArrayList<TradeDetailModel>?,
    val prevClose: Float
)
