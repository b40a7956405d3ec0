/*
 * Gson model holding a start and end time, both as nullable strings.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class Extra(
    @SerializedName("st")
    val startTime: String?,
    @SerializedName("et")
    val endTime: String?
)
