/*
 * Request payload that carries one required asset identifier and nothing else.
 */
package cn.belnorex.data.network.zeropocket.request.trade

data class CryptoInfoRequest(
    val assetId:String
)
