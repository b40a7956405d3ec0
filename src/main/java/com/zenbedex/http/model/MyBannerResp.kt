/*
 * Serializable banner that holds an image URL and a jump URL, both mapped from JSON keys of the
 * same name.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MyBannerResp(@SerializedName("imageUrl") val imageUrl: String,
                   @SerializedName("jumpUrl") val jumpUrl: String) : Serializable {
    /**
     * Produces text such as MyBannerResp{imageUrl='a', jumpUrl='b'}, with each value wrapped in
     * single quotes.
     */
    override fun toString(): String {
        return "MyBannerResp{" +
                "imageUrl='" + imageUrl + '\''.toString() +
                ", jumpUrl='" + jumpUrl + '\''.toString() +
                '}'.toString()
    }
}
