/*
 * Describes one broker entry in the sellData list of a buy-or-sell brokers response.
 */
package cn.belnorex.data.network.zeropocket.response.stock

/**
 * Every field except isDeleted and status is a String, so counts and ratios must be parsed before
 * any arithmetic.
 */
data class BrokersSellData(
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
