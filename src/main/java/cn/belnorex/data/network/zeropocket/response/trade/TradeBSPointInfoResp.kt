/*
 * Declares the response for trade buy and sell points: the payload is a list of Data records, and
 * ExtraData carries summary figures.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.graph.constant.BSPointType
import java.math.BigDecimal

/**
 * 交易买卖点数据
 *
 */
class TradeBSPointInfoResp : BaseResponse<ArrayList<TradeBSPointInfoResp.Data>>() {
    /**
     * Summary for one asset over a start to end date range, with amounts and average prices held
     * as nullable strings rather than BigDecimal.
     */
    data class ExtraData(
        val assetId: String?,
        val stockType: Int,
        val startDate: Long,
        val endDate: Long,
        val bsPointType: BSPointType,
        val ordersSize: Int,
        val buyAmount: String?,
        val sellAmount: String?,
        val avgBuyPrice: String?,
        val avgSellPrice: String?
    )

    /**
     * One element of the payload list; every field is nullable, so callers must handle missing
     * time, side, amounts, prices and entrustNos.
     */
    data class Data(
        val businessTime: Long?,
        val entrustBs: String?,
        val buyAmount: BigDecimal?,
        val sellAmount: BigDecimal?,
        val buyPrice: BigDecimal?,
        val sellPrice: BigDecimal?,
        val entrustNos: List<String>?
    )
}
