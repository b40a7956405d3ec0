/*
 * Holds a titled function area and its entries.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

/**
 * The list field has no SerializedName, so its JSON key is list.
 */
class FunctionAreaResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("clickTarget")
    val clickTarget: String?,
    val list: List<FunctionAreaItemResponse>?
)
