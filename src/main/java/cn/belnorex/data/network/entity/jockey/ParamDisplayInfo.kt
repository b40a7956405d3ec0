/*
 * Texts Gson parses for a trade screen: a title, two descriptions, a header amount and rows as
 * KeyValueInfo, plus texts for loading and success.
 */
package cn.belnorex.data.network.entity.jockey

import com.google.gson.annotations.SerializedName

class ParamDisplayInfo(
    @SerializedName("title")
    val title: String?,

    @SerializedName("desc1")
    val desc1: String?,

    @SerializedName("desc2")
    val desc2: String?,

    @SerializedName("headerAmount")
    val headerAmount: KeyValueInfo?,

    @SerializedName("contentArray") //每一行描述
    val contentArray: List<KeyValueInfo>?,

    @SerializedName("loadingDesc1")
    val processText1: String?,

    @SerializedName("loadingDesc2")
    val processText2: String?,

    @SerializedName("successDesc")
    val successText: String?
)
