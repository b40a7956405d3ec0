/*
 * Buy and sell counts; either is null when its key is missing.
 */
package cn.belnorex.data.network.entity.trade

class FundPendingCountData(
    val buy: Int?,
    val sell: Int?
)
