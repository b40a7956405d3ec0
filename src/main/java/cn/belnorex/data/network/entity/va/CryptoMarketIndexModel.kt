/*
 * Holds rows of strings with an optional ts; as a plain class it gets no generated equals or copy.
 */
package cn.belnorex.data.network.entity.va

class CryptoMarketIndexModel(
    val idxs: List<List<String>>? = null,
    val ts: Long? = null
)
