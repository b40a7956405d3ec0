/*
 * Gson model holding a focus string and a nullable list of InfoItem entries.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class Constituents(
    @SerializedName("focus")
    val focus: String?,
    @SerializedName("info")
    val info: List<InfoItem>?
)
