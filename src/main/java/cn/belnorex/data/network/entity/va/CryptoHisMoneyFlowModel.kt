/*
 * Holds NetMoneyDetail entries for one asset id; both fields are nullable.
 */
package cn.belnorex.data.network.entity.va

data class CryptoHisMoneyFlowModel(
    val assetId: String? = null,
    val data: ArrayList<NetMoneyDetail>? = null
)
