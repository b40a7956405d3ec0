/*
 * Wraps nullable string rows; data has no default, so it must be passed.
 */
package cn.belnorex.data.network.entity.va

data class CryptoKLineModel(
    val data: ArrayList<ArrayList<String>>?
)
