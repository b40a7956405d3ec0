/*
 * Wraps a Gson JsonArray under the key data and leaves its entries untyped.
 */
package cn.belnorex.data.network.entity.dc

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class LogUploadData(
    @SerializedName("data")
    val data: JsonArray
)
