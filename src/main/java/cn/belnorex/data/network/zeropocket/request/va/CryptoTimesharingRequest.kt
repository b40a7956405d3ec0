/*
 * Holds one required asset id as the only query parameter.
 */
package cn.belnorex.data.network.zeropocket.request.va

class CryptoTimesharingRequest(
    val assetId: String,
)
