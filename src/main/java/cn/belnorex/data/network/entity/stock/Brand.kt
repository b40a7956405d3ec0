/*
 * Gson model pairing a name with a nullable list of brand strings.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class Brand(
    @SerializedName("brands")
    val brands: List<String>?,
    @SerializedName("name")
    val name: String?
) {

}
