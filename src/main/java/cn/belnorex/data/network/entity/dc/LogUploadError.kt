/*
 * Pairs a time string with an api name under the keys time and api.
 */
package cn.belnorex.data.network.entity.dc

import com.google.gson.annotations.SerializedName

class LogUploadError(
    @SerializedName("time")
    val time: String,
    @SerializedName("api")
    val api: String
)
