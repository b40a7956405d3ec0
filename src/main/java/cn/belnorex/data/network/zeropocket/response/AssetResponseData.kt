/*
 * Holds asset figures as nullable fields, so missing values stay null.
 */
package cn.belnorex.data.network.zeropocket.response

import java.io.Serializable

/**
 * Implements Serializable, so every field type must stay serializable too.
 */
class AssetResponseData(
    val cashAvailable: Double?,
    val close: String?,
    val collect: String?,
    val frozenCash: Double?,
    val marginCall: String?,
    val marketValue: Double?,
    val mvRatio: String?,
    val riskLevel: String?,
    val totalAsset: Double?,
    val totalCash: Double?,
    val warning: String?
) : Serializable {

}
