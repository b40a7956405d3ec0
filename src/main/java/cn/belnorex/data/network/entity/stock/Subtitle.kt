/*
 * A text line with an optional color type; its content is mutable.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class Subtitle(
    @SerializedName("ct")
    val colorType: String?,
    @SerializedName("content")
    var content: String?
)
