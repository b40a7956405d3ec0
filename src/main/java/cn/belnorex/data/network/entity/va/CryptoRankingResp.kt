/*
 * Wraps a list of CryptoRankingModel entries; the list defaults to null.
 */
package cn.belnorex.data.network.entity.va

data class CryptoRankingResp(
    val data: ArrayList<CryptoRankingModel>? = null
)
