/*
 * Holds percentage changes over several periods as nullable strings that default to null.
 */
package cn.belnorex.data.network.entity.va

data class CryptoHisChgModel(
    val changePct: String? = null,
    val changePct7d: String? = null,
    val changePct30d: String? = null,
    val changePct90d: String? = null,
    val changePct180d: String? = null,
    val changePct1y: String? = null,
)
