/*
 * Holds one broker entry from a stock response as an immutable data class with no logic.
 */
package cn.belnorex.data.network.zeropocket.response.stock

/**
 * Ratios, sums and times are all String, so math needs parsing; only isDeleted and status are Int.
 */
data class BrokersBuyData(
    val assetId: String,
    val brokerId: String,
    val brokerName: String,
    val buyOrSaleStatus: String,
    val createDept: String,
    val createTime: String,
    val createUser: String,
    val date: String,
    val dateInterval: String,
    val holdSum: String,
    val holdSumRatio: String,
    val id: String,
    val isDeleted: Int,
    val market: String,
    val newHoldStockRatio: String,
    val oldHoldStockRatio: String,
    val status: Int,
    val upDownHoldStockSum: String,
    val updateTime: String,
    val updateUser: String
)
