/*
 * Reads the details needed to open one fund document as the payload of BaseResponse: a URL, or a
 * host and path, plus a cookie and a referer value.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundDocumentUrlResponse : BaseResponse<FundDocumentUrlResponse.Data>() {

    class Data(
            @SerializedName("url")
            val url: String?,
            @SerializedName("host")
            val host: String?,
            @SerializedName("path")
            val path: String?,
            @SerializedName("cookie")
            val cookie: String?,
            @SerializedName("referer")
            val referer: String?
    )
}
