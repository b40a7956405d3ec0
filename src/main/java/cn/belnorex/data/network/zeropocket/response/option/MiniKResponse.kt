/*
 * Carries one price for an asset, with date and time as strings.
 */
package cn.belnorex.data.network.zeropocket.response.option

data class MiniKResponse(
    val assetId: String,
    val date: String,
    val price: String,
    val time: String,
)
