/*
 * Wraps nullable rows of strings; data has no default and must be passed.
 */
package cn.belnorex.data.network.entity.va

data class CryptoQuoteModel(
    val data:List<List<String>>?
)
