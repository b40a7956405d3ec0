/*
 * Describes one tab by its title, key and url, each nullable from JSON.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class TabBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("url")
    val url: String?
)
