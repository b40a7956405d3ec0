/*
 * Sends a single Int under the status key.
 */
package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

class WitchIntroUpdatesRequest(
    @SerializedName("status")
    val status: Int
)
