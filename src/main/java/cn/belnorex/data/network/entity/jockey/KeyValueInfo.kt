/*
 * Holds one Gson-parsed line of text pairs: a key, a value and a text under JSON "delete", each
 * with its own color string. Any field absent from the JSON stays null.
 */
package cn.belnorex.data.network.entity.jockey

import com.google.gson.annotations.SerializedName

class KeyValueInfo(
    @SerializedName("key")
    val keyText: String?,
    @SerializedName("keyColor")
    val keyColor: String?,

    @SerializedName("value")
    val valueText: String?,
    @SerializedName("valueColor")
    val valueColor: String?,

    @SerializedName("delete")
    val deleteText: String?,
    @SerializedName("deleteColor")
    val deleteColor: String?
)
