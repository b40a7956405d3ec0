/*
 * Describes one ranking entry; every field is nullable and defaults to null, and colorType is the
 * only integer.
 */
package cn.belnorex.data.network.entity.va

data class CryptoRankingModel(
    val assetId: String? = null,
    val colorType: Int? = null,
    val icon: String? = null,
    val price: String? = null,
    val rankValue: String? = null,
    val stkName: String? = null,
    val stockCode: String? = null,
    val stockType: String? = null
)
