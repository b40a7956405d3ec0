/*
 * Banner list response. Each item's iconUrl is read from the JSON key thumbnailUrl, and the other
 * fields use their own names.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DigitalCurrencyBannerResp(val items: List<Item>) : Serializable {
    data class Item(val id: Int, val title: String, val subtitle: String, @SerializedName("thumbnailUrl") val iconUrl: String, val contentUrl: String) : Serializable
}
