/*
 * Short-keyed "k"/"v" pair. value is Any?, so Gson fills it with whatever JSON type arrives, and
 * the value can be reassigned.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class ItemBean(
        @SerializedName("k") val key: String?,
        @SerializedName("v") var value: Any?,
        @SerializedName("zdk") val zdk: String?
)
