/*
 * Holds parameters for a flow-distribution query, and both fields must be supplied.
 */
package cn.belnorex.data.network.zeropocket.request.va

data class CryptoFlowDistributionRequest(
    val assetId: String,
    val type: String, // 交易所流入流出分布的统计周期
)
