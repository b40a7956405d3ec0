/*
 * Texts Gson parses for a verify screen: a title, a description, a loading text and a success
 * text, all nullable.
 */
package cn.belnorex.data.network.entity.jockey

import com.google.gson.annotations.SerializedName

class ParamVerifyDisplayInfo(
    @SerializedName("title")
    val title: String?,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("loadingDesc")
    val loadingDesc: String?,

    @SerializedName("successDesc")
    val successDesc: String?
)
