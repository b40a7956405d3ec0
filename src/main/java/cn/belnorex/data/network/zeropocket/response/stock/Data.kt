/*
 * Groups six required values; none is nullable and none has a default.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class Data(
    val pos: Int,
    val price: String,
    val time: Int,
    val type: Int,
    val up: Boolean,
    val volume: Long
)
