/*
 * Wraps a map of string arrays as the "data" field of a JSON request body.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class MiniLineReq(
        @SerializedName("data") val data: Map<String, Array<String>>
)
