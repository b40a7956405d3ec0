/*
 * Holds one entry in a function area: its title, description, image URL and click target.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class FunctionAreaItemResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("imgUrl")
    val imgUrl: String?,
    @SerializedName("clickTarget")
    val clickTarget: String?
)
